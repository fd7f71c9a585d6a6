/*
 * A multi-type RecyclerView adapter for promotion pages that picks a provider for each
 * PromotionRow from the row's own item type. Which providers get registered depends on the
 * constructor. One constructor gives banner and product rows, the other gives the M9 banner and
 * tab rows.
 */
package com.lanbeno.mall.ui.promotion;

import com.lanbeno.mall.ui.promotion.adapter.PromotionBannerM9Provider;
import com.lanbeno.mall.ui.promotion.adapter.PromotionBannerProvider;
import com.lanbeno.mall.ui.promotion.adapter.PromotionProductProvider;
import com.lanbeno.mall.ui.promotion.adapter.PromotionTabProvider;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class PromotionPageAdapter extends BaseProviderMultiAdapter<PromotionRow> {

  /**
   * View-type codes are stored in each PromotionRow and returned by getItemType to choose the
   * provider that renders the row.
   */
  public final static int BANNER_ITEM = 1;
  public final static int PRODUCT_ITEM = 2;
  public final static int PRODUCT_TAB = 3;
  public final static int BANNER_M9 = 4;


  /**
   * PromotionTypeFragment uses this one for its grid of product rows.
   */
  public PromotionPageAdapter() {
    addItemProvider(new PromotionBannerProvider());
    addItemProvider(new PromotionProductProvider());
  }


  /**
   * PromotionTypeActivity uses this one for its page list, and passes itself on to the tab
   * provider.
   */
  public PromotionPageAdapter(PromotionTypeActivity promotionTypeActivity) {
    addItemProvider(new PromotionBannerM9Provider());
    addItemProvider(new PromotionTabProvider(promotionTypeActivity));
  }

  @Override
  protected int getItemType(List<? extends PromotionRow> list, int i) {
    return list.get(i).getItemType();
  }
}
