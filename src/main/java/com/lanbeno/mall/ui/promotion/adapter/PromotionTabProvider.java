/*
 * Binds the PRODUCT_TAB row of a promotion page, inflating fragment_promotion_tab. The provider
 * keeps the PromotionTypeActivity given at construction. On each bind it passes that activity, the
 * view holder and the row's PromotionData list to PromotionTabViewHolder.getInstance.
 */
package com.lanbeno.mall.ui.promotion.adapter;

import androidx.annotation.NonNull;

import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.PromotionData;
import com.lanbeno.mall.ui.promotion.PromotionPageAdapter;
import com.lanbeno.mall.ui.promotion.PromotionRow;
import com.lanbeno.mall.ui.promotion.PromotionTabViewHolder;
import com.lanbeno.mall.ui.promotion.PromotionTypeActivity;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class PromotionTabProvider extends BaseItemProvider<PromotionRow> {

    /**
     * The activity passed through to every PromotionTabViewHolder this provider creates.
     */
    private final PromotionTypeActivity mPromotionTypeActivity;

    public PromotionTabProvider(PromotionTypeActivity promotionTypeActivity) {
        mPromotionTypeActivity = promotionTypeActivity;
    }

    @Override
    public int getItemViewType() {
        return PromotionPageAdapter.PRODUCT_TAB;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_tab;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PromotionRow item) {
        final ArrayList<PromotionData> promotionData = item.getPromotionData();
        // A row with a null list is not bound, so the tab area is left as it already stands.
        if (promotionData != null) {
            // 初始化tab页
            PromotionTabViewHolder.getInstance(helper, mPromotionTypeActivity, promotionData);
        }
    }
}
