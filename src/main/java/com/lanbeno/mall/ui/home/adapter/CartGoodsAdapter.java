/*
 * Multi-type list adapter for the rows inside one cart group: each row's item type selects one of
 * the four providers registered here, and that provider binds the row.
 */
package com.lanbeno.mall.ui.home.adapter;

import com.lanbeno.mall.entity.CheckedRow;
import com.lanbeno.mall.ui.home.fragment.CartFragment;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * @desc 首页购物车adapter
 */
public class CartGoodsAdapter extends BaseProviderMultiAdapter<CheckedRow> {
    /**
     * View type codes; each must match one provider's getItemViewType, and CheckedRow.getItemType
     * must return one of them.
     */
    public static int PRODUCT_ITEM = 0;
    public static int PRODUCT_SWAP = 1;
    public static int PRODUCT_TITLE = 2;
    public static int PRODUCT_SWAP_ADD_BTN = 3;
    @Override
    protected int getItemType(List<? extends CheckedRow> list, int i) {
        return list.get(i).getItemType();
    }

    public CartGoodsAdapter(CartFragment fragment) {
        super();
        addItemProvider(new CartGoodsProvider(fragment));
        addItemProvider(new CartGoodsTitleProvider());
        addItemProvider(new CartGoodsSwapProvider(fragment));
        addItemProvider(new CartGoodsSwapAddBtnProvider(fragment));
    }
}
