/*
 * Binds a regular product row in a cart group, passing the fragment and the row to the cell's data
 * binding.
 */
package com.lanbeno.mall.ui.home.adapter;

import androidx.databinding.DataBindingUtil;

import com.lanbeno.mall.R;
import com.lanbeno.mall.databinding.CartGroupRowCellBinding;
import com.lanbeno.mall.entity.CheckedRow;
import com.lanbeno.mall.ui.home.fragment.CartFragment;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CartGoodsProvider extends BaseItemProvider<CheckedRow> {
    private final CartFragment mFragment;

    public CartGoodsProvider(CartFragment fragment) {
        super();
        mFragment = fragment;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {
        // Attaches a binding to the new view once, so convert can fetch it with getBinding instead
        // of inflating again.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public int getItemViewType() {
        return CartGoodsAdapter.PRODUCT_ITEM;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CheckedRow checkedRow) {
        CartGroupRowCellBinding dataBinding =
                DataBindingUtil.getBinding(baseViewHolder.itemView);
        // Rows in the clear group hide the checkbox and the sub-and-add row, while all other
        // groups show them.
        boolean isShow = checkedRow.getGroup() != CartPageAdapter.CART_GROUP_CLEAR;

        baseViewHolder.setVisible(R.id.item_checked, isShow);
        // Visibility is set before this check, so it still applies when the view has no binding.
        if (dataBinding == null) return;

        dataBinding.setFragment(mFragment);
        dataBinding.setItem(checkedRow);
        dataBinding.setShowSubAndAddRow(isShow);
        // Runs pending bindings now, so a reused view shows the new row before it is drawn.
        dataBinding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cart_group_row_cell;
    }
}
