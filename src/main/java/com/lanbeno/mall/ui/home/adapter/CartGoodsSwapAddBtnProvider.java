/*
 * Binds rows of the swap add-button type in a cart group, handing the fragment and the row to the
 * cell's data binding.
 */
package com.lanbeno.mall.ui.home.adapter;

import androidx.databinding.DataBindingUtil;

import com.lanbeno.mall.R;
import com.lanbeno.mall.databinding.CartGroupSwapAddBtnCellBinding;
import com.lanbeno.mall.entity.CheckedRow;
import com.lanbeno.mall.ui.home.fragment.CartFragment;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CartGoodsSwapAddBtnProvider extends BaseItemProvider<CheckedRow> {
    private final CartFragment mFragment;
    public CartGoodsSwapAddBtnProvider(CartFragment fragment) {
        super();
        mFragment = fragment;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {
        // Binds the view once on creation, so convert can reuse the binding for each row.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public int getItemViewType() {
        return CartGoodsAdapter.PRODUCT_SWAP_ADD_BTN;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CheckedRow checkedRow) {
        CartGroupSwapAddBtnCellBinding dataBinding =
                DataBindingUtil.getBinding(baseViewHolder.itemView);
        // A view without a binding is left unbound.
        if (dataBinding == null) return;

        dataBinding.setFragment(mFragment);
        dataBinding.setItem(checkedRow);
        // Applies the new values immediately, so a reused view does not show the previous row.
        dataBinding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cart_group_swap_add_btn_cell;
    }
}
