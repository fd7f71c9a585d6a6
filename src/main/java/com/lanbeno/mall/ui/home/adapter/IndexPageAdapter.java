/*
 * Builds the home page list from PageItem rows. Each row's own type picks one of seven registered
 * view-holder providers, and four of those providers receive the fragment.
 */
package com.lanbeno.mall.ui.home.adapter;

import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.ui.home.fragment.IndexFragment;
import com.lanbeno.mall.ui.home.viewholder.IndexAdImageViewHolder;
import com.lanbeno.mall.ui.home.viewholder.IndexCardViewHolder;
import com.lanbeno.mall.ui.home.viewholder.IndexCarouselHolder;
import com.lanbeno.mall.ui.home.viewholder.IndexMenuViewHolder;
import com.lanbeno.mall.ui.home.viewholder.IndexRankViewHolder;
import com.lanbeno.mall.ui.home.viewholder.IndexTabViewHolder;
import com.lanbeno.mall.ui.home.viewholder.IndexWebPromotionViewHolder;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * 首页Adapter
 */
public class IndexPageAdapter extends BaseProviderMultiAdapter<PageItem> {

  /**
   * These are the values PageItems report from getItemType; each must match the type of a
   * registered provider.
   */
  public static final int INDEX_CAROUSEL_VIEW = 0;
  public static final int INDEX_RANKING_VIEW = 1;
  public static final int INDEX_TAB_VIEW = 2;
  public static final int INDEX_MENU_VIEW = 3;
  public static final int INDEX_CARD_VIEW = 4;
  public static final int INDEX_PROMOTION = 5;
  public static final int INDEX_AD_BANNER = 6;

  public IndexPageAdapter(IndexFragment fragment) {

    addItemProvider(IndexCarouselHolder.getInstance(fragment));

    addItemProvider(IndexRankViewHolder.getInstance(fragment));

    addItemProvider(IndexCardViewHolder.getInstance(fragment));

    addItemProvider(IndexTabViewHolder.getInstance(fragment));

    // The menu, web promotion and ad-image providers are created without the fragment.
    addItemProvider(IndexMenuViewHolder.getInstance());

    addItemProvider(IndexWebPromotionViewHolder.getInstance());

    addItemProvider(IndexAdImageViewHolder.getInstance());
  }

  @Override
  protected int getItemType(List<? extends PageItem> list, int i) {
    // The type comes from the item itself, not from its position, so sections may appear in any
    // order.
    return list.get(i).getItemType();
  }
}
