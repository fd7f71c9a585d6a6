/*
 * Order list adapter that gives every row the single item type passed at construction. That type
 * selects between the registered OrderProvider and TeamOrderProvider. Both providers receive the
 * same footer callback, which is handed the KeyValueTag of the tapped footer button. The string
 * constants are the action keys stored in those tags.
 */
package com.lanbeno.mall.ui.order.adapter;

import androidx.annotation.NonNull;

import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.lanbeno.mall.kotlin.dataclass.Order;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class OrderListAdapter extends BaseProviderMultiAdapter<Order> implements LoadMoreModule {

    public static final int ORDER_ITEM = 0;
    /**
     * Action keys stored as the tag of each footer button's KeyValueTag, so the footer callback
     * can tell the buttons apart.
     */
    public static final String ORDER_BTN_PAY = "order_btn_pay";
    public static final String ORDER_BTN_CANCEL = "order_btn_cancel";
    public static final String ORDER_BTN_COMMENT = "order_btn_comment";
    public static final String ORDER_BTN_ADDRESS = "order_btn_address";
    public static final String ORDER_BTN_REFUND = "order_btn_refund";
    public static final String ORDER_BTN_UN_REFUND = "order_btn_un_refund";
    public static final String ORDER_BTN_EXPRESS = "order_btn_express";
    public static final String ORDER_BTN_RECEIPT = "order_btn_receipt";
    public static final String ORDER_BTN_ADD_CART = "add_cart";
    public static final String ORDER_BTN_SHARE = "order_share";

    /**
     * Fixed for the adapter's lifetime, and returned for every position.
     */
    private final int mItemType;
    public static final int TEAM_ORDER_ITEM = 1;

    public interface OnFooterClick {
        void onFooterBtnClick(KeyValueTag btnClick);
    }


    public OrderListAdapter(int itemType, OnFooterClick footerClick) {
        mItemType = itemType;

        addItemProvider(new OrderProvider(footerClick));
        addItemProvider(new TeamOrderProvider(footerClick));
    }


    @Override
    protected int getItemType(@NonNull List<? extends Order> data, int position) {

        // Data and position are ignored, so one list never mixes the two row styles.
        return mItemType;
    }
}
