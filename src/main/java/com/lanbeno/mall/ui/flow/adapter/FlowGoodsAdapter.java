/*
 * Shows a list of CartProduct rows through data binding: each new view holder gets its
 * FlowCellShopGoodsBinding attached once at creation, and convert later fetches that binding to
 * set the current product on it.
 */
package com.lanbeno.mall.ui.flow.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lanbeno.mall.R;
import com.lanbeno.mall.databinding.FlowCellShopGoodsBinding;
import com.lanbeno.mall.kotlin.dataclass.CartProduct;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 订单页面商品适配器
 */
public class FlowGoodsAdapter extends BaseQuickAdapter<CartProduct, BaseViewHolder> {
    public FlowGoodsAdapter() {
        super(R.layout.flow_cell_shop_goods);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder baseViewHolder, int viewType) {
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CartProduct product) {
        FlowCellShopGoodsBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
        if (binding != null){
            binding.setItem(product);
            // Applies the new item now rather than on the next frame, so a reused row is laid out
            // with the current product's values.
            binding.executePendingBindings();
        }
    }
}
