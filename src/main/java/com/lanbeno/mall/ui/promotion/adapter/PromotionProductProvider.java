/*
 * Binds a product row of the PRODUCT_ITEM view type using the goods_cell_3 layout. convert hands
 * the row's ProductItem, with the context and the view holder, to
 * BrandGoodsViewHolder.getInstance. Rows without a ProductItem are left as the view already
 * stands.
 */
package com.lanbeno.mall.ui.promotion.adapter;

import androidx.annotation.NonNull;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.ui.brand.viewholder.BrandGoodsViewHolder;
import com.lanbeno.mall.ui.promotion.PromotionPageAdapter;
import com.lanbeno.mall.ui.promotion.PromotionRow;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PromotionProductProvider extends BaseItemProvider<PromotionRow> {

    @Override
    public int getItemViewType() {
        return PromotionPageAdapter.PRODUCT_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_cell_3;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PromotionRow item) {
        ProductItem productItem = item.getProductItem();
        if (productItem != null) {
            BrandGoodsViewHolder.getInstance(getContext(), helper, productItem);
        }
    }
}
