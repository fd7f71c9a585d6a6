/*
 * Top-level cart list adapter in which each row is either a group or a placeholder page, and the
 * row's item type picks the layout. The three shop groups share one group layout and the clear
 * group has its own. Both kinds hand the fragment and the group to data binding, then attach the
 * group's own CartGoodsAdapter to a nested RecyclerView filled with its products. Loading and
 * not-logged-in rows only inflate their layouts and are not bound.
 */
package com.lanbeno.mall.ui.home.adapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.databinding.CartGroupCellBinding;
import com.lanbeno.mall.databinding.CartGroupClearCellBinding;
import com.lanbeno.mall.entity.CheckedGroupRow;
import com.lanbeno.mall.ui.home.fragment.CartFragment;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @desc 首页购物楼层
 */
public class CartPageAdapter extends BaseMultiItemQuickAdapter<CheckedGroupRow, BaseViewHolder> {
    /**
     * Item type codes; the group codes also serve as group ids, and the row providers check
     * CART_GROUP_CLEAR to hide checkboxes.
     */
    public static final int CART_GROUP_ZY = 1;
    public static final int CART_GROUP_HT_CD = 3;
    public static final int CART_GROUP_HT_SH = 5;
    public static final int CART_GROUP_CLEAR = -1;
    public static final int NOT_LOGIN = 0;
    public static final int LOAD_DING = 100;

    public CartPageAdapter(CartFragment fragment) {
        // Group codes 1, 3 and 5 share one layout, so they differ only in the data bound to it.
        addItemType(LOAD_DING, R.layout.loadding_page);
        addItemType(NOT_LOGIN, R.layout.not_login_empty);
        addItemType(CART_GROUP_ZY, R.layout.cart_group_cell);
        addItemType(CART_GROUP_HT_CD, R.layout.cart_group_cell);
        addItemType(CART_GROUP_HT_SH, R.layout.cart_group_cell);
        addItemType(CART_GROUP_CLEAR, R.layout.cart_group_clear_cell);
        mFragment = fragment;
    }

    private final CartFragment mFragment;

    // 填充view
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        // These two layouts get no binding, which matches convert doing nothing for them.
        if (viewType != NOT_LOGIN && viewType != LOAD_DING)
            DataBindingUtil.bind(holder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, CheckedGroupRow item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case CART_GROUP_ZY:
            case CART_GROUP_HT_CD:
            case CART_GROUP_HT_SH:
                buildCart(holder, item);
                break;
            case CART_GROUP_CLEAR:
                buildClearCart(holder, item);
                break;
            default:
                break;
        }
    }

    private void buildCart(BaseViewHolder holder, CheckedGroupRow item) {
        CartGroupCellBinding dataBinding =
                DataBindingUtil.getBinding(holder.itemView);
        if (dataBinding != null) {
            dataBinding.setFragment(mFragment);
            dataBinding.setGroup(item);
            dataBinding.executePendingBindings();
        }
        initRv(holder, item);
    }

    private void buildClearCart(BaseViewHolder holder, CheckedGroupRow item) {
        CartGroupClearCellBinding dataBinding =
                DataBindingUtil.getBinding(holder.itemView);
        if (dataBinding != null) {
            dataBinding.setFragment(mFragment);
            dataBinding.setGroup(item);
            dataBinding.executePendingBindings();
        }
        initRv(holder, item);
    }

    private void initRv(BaseViewHolder holder, CheckedGroupRow item) {
        RecyclerView rv = holder.getView(R.id.group_rv);
        CartGoodsAdapter adapter = item.getAdapter();
        // Rows without an adapter skip the nested list setup.
        if (adapter == null) return;
        // A new LinearLayoutManager is set on each bind, and setList then replaces the adapter's
        // rows with this group's products.
        rv.setLayoutManager(new LinearLayoutManager(mFragment.getAttachActivity()));
        rv.setAdapter(adapter);
        adapter.setList(item.getProducts());
    }
}
