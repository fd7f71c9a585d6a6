/*
 * Shows product items in the goods_cell_3 layout and hands all binding of each cell to
 * BrandGoodsViewHolder.getInstance, along with the context given at construction.
 */
package com.lanbeno.mall.ui.product;

import android.content.Context;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.ui.brand.viewholder.BrandGoodsViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoodsCell3Adapter extends BaseQuickAdapter<ProductItem, BaseViewHolder> {

    /**
     * Kept only to pass into the shared binder for each item.
     */
    private final Context mContext;

    public GoodsCell3Adapter(Context context) {
        super(R.layout.goods_cell_3);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductItem item) {
        BrandGoodsViewHolder.getInstance(mContext, holder, item);
    }


}
