/*
 * Binds cart group title rows, giving only the row to the cell's data binding; unlike the other
 * row providers, it needs no fragment.
 */
package com.lanbeno.mall.ui.home.adapter;

import androidx.databinding.DataBindingUtil;

import com.lanbeno.mall.R;
import com.lanbeno.mall.databinding.CartGroupTitleCellBinding;
import com.lanbeno.mall.entity.CheckedRow;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CartGoodsTitleProvider extends BaseItemProvider<CheckedRow> {

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {
        // The binding is attached once when the holder is made and fetched again in convert.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public int getItemViewType() {
        return CartGoodsAdapter.PRODUCT_TITLE;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CheckedRow checkedRow) {
        CartGroupTitleCellBinding dataBinding =
                DataBindingUtil.getBinding(baseViewHolder.itemView);
        // Without a binding, the row is left as it is.
        if (dataBinding == null) return;
        dataBinding.setItem(checkedRow);
        // Pending values are applied before the row is drawn.
        dataBinding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cart_group_title_cell;
    }
}
