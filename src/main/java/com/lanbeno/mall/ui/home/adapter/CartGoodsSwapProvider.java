/*
 * Binds swap-type product rows in a cart group: the checkbox shows except in the clear group, and
 * the fragment and the row go to the cell's data binding.
 */
package com.lanbeno.mall.ui.home.adapter;

import androidx.databinding.DataBindingUtil;

import com.lanbeno.mall.R;
import com.lanbeno.mall.databinding.CartGroupRowSwapCellBinding;
import com.lanbeno.mall.entity.CheckedRow;
import com.lanbeno.mall.ui.home.fragment.CartFragment;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CartGoodsSwapProvider extends BaseItemProvider<CheckedRow> {
    private final CartFragment mFragment;
    public CartGoodsSwapProvider(CartFragment fragment) {
        super();
        mFragment = fragment;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {
        // Creating the binding here lets convert fetch it for each row without inflating.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public int getItemViewType() {
        return CartGoodsAdapter.PRODUCT_SWAP;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CheckedRow checkedRow) {
        CartGroupRowSwapCellBinding dataBinding =
                DataBindingUtil.getBinding(baseViewHolder.itemView);
        // Set before the null check, so checkbox visibility still follows the group when no
        // binding exists.
        baseViewHolder.setVisible(R.id.item_checked, checkedRow.getGroup() != CartPageAdapter.CART_GROUP_CLEAR);
        if (dataBinding == null) return;
        dataBinding.setFragment(mFragment);
        dataBinding.setItem(checkedRow);
        // Flushes the bindings now, so the reused view reflects this row at once.
        dataBinding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cart_group_row_swap_cell;
    }
}
