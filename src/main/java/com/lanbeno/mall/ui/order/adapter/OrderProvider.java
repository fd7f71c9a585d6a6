/*
 * Binds one order card in the order list: status label and colour, total, payable and discount
 * amounts, a nested product list and a row of footer action buttons. Each nested RecyclerView gets
 * its adapter, layout manager and listener only the first time a view holder is bound; later binds
 * reuse that adapter and replace its data. The footer buttons are chosen from the order's status
 * class name, numeric status and declare status. Tapping a button passes its KeyValueTag to the
 * callback given at construction.
 */
package com.lanbeno.mall.ui.order.adapter;

import static com.lanbeno.mall.ui.order.adapter.OrderListAdapter.ORDER_BTN_ADDRESS;
import static com.lanbeno.mall.ui.order.adapter.OrderListAdapter.ORDER_BTN_ADD_CART;
import static com.lanbeno.mall.ui.order.adapter.OrderListAdapter.ORDER_BTN_CANCEL;
import static com.lanbeno.mall.ui.order.adapter.OrderListAdapter.ORDER_BTN_COMMENT;
import static com.lanbeno.mall.ui.order.adapter.OrderListAdapter.ORDER_BTN_EXPRESS;
import static com.lanbeno.mall.ui.order.adapter.OrderListAdapter.ORDER_BTN_PAY;
import static com.lanbeno.mall.ui.order.adapter.OrderListAdapter.ORDER_BTN_RECEIPT;
import static com.lanbeno.mall.ui.order.adapter.OrderListAdapter.ORDER_BTN_REFUND;
import static com.lanbeno.mall.ui.order.adapter.OrderListAdapter.ORDER_BTN_UN_REFUND;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.lanbeno.mall.kotlin.dataclass.Order;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderProvider extends BaseItemProvider<Order> {


    private final OrderListAdapter.OnFooterClick mFooterClick;
    /**
     * Refreshed from getContext() at the start of every convert, so the helper methods called
     * afterwards can read it.
     */
    private Context mContext;

    public OrderProvider(OrderListAdapter.OnFooterClick footerClick) {
        this.mFooterClick = footerClick;
    }

    @Override
    public int getItemViewType() {
        return OrderListAdapter.ORDER_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_list_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Order order) {

        // This must run before the init calls, which read mContext for spans, adapters, layout
        // managers and colours.
        mContext = getContext();

        initOrderStatus(baseViewHolder, order);
        initPrice(baseViewHolder, order);
        initProducts(baseViewHolder, order);
        initFooterBtn(baseViewHolder, order);
    }


    private void initOrderStatus(BaseViewHolder baseViewHolder, Order order) {

        baseViewHolder.setText(R.id.order_list_no, order.getOrderNo());

        baseViewHolder.setText(R.id.order_list_state, order.getStatusText().getText());
        // The same class name also selects the footer buttons in initFooterBtn.
        setStatesBgColor(baseViewHolder.getView(R.id.order_list_state),
                order.getStatusText().getClassName());

        baseViewHolder.setVisible(R.id.order_list_ys_tag, order.isPresale());

    }

    private void initPrice(BaseViewHolder baseViewHolder, Order order) {

        // Amounts arrive as strings and are summed with BigDecimal so the decimals stay exact; for
        // example, amount "99.90" plus express "10.00" gives 109.90.
        BigDecimal amount = new BigDecimal(order.getAmount()).add(new BigDecimal(order.getPriceExpress()));

        // The discount is the total minus the payable amount: 109.90 − 89.90 = 20.00 is shown,
        // while zero or a negative result hides the box.
        BigDecimal promotionPrice = amount.subtract(new BigDecimal(order.getAmountPayable()));


        //订单总额
        baseViewHolder.setText(R.id.amount, TextSpanHelper.getDecimalPointSpan(
                mContext, showFormatPrice(amount), 14, 12));

        //应付
        baseViewHolder.setText(R.id.amount_payable, TextSpanHelper.getDecimalPointSpan(
                mContext, order.getAmountPayable(), 14, 12));

        //有优惠
        if (promotionPrice.signum() > 0) {
            //优惠金额
            baseViewHolder.setText(R.id.amount_promotion, TextSpanHelper.getDecimalPointSpan(
                    mContext, showFormatPrice(promotionPrice), 14, 12));
            // Both branches set the box's visibility, because a recycled holder may last have
            // shown an order with the other case.
            baseViewHolder.setGone(R.id.promotion_price_box, false);

        } else {
            //没优惠
            baseViewHolder.setGone(R.id.promotion_price_box, true);
        }


    }

    private void initProducts(BaseViewHolder baseViewHolder, Order order) {
        // When the layout has no product list, products are skipped.
        RecyclerView rv = baseViewHolder.findView(R.id.order_goods_rv);

        if (rv == null) return;

        OrderGoodsAdapter productsAdapter;
        // An existing adapter means a rebound holder; reusing it avoids attaching the listener and
        // layout manager again.
        if (rv.getAdapter() == null) {

            productsAdapter = new OrderGoodsAdapter(mContext);
            rv.setAdapter(productsAdapter);

            // The listener reads the order number from the adapter at click time. After setOrderNo
            // on a rebind, a tap therefore opens the order now shown, not the one first bound.
            OrderGoodsAdapter clickAdapter = productsAdapter;
            productsAdapter.setOnItemClickListener((adapter, view, position) ->
                    RouterHelper.openPage("/app/order/detail",
                            "orderNo",
                            clickAdapter.getOrderNo()));

            rv.setLayoutManager(new LinearLayoutManager(mContext));

        } else {
            productsAdapter = (OrderGoodsAdapter) rv.getAdapter();
        }

        // Set on every bind, before the list is replaced, so the route opened on click always
        // carries this order's number.
        productsAdapter.setOrderNo(order.getOrderNo());

        productsAdapter.setList(order.getProducts());

    }

    private void initFooterBtn(BaseViewHolder baseViewHolder, Order order) {
        ArrayList<PageItem> pageItems = new ArrayList<>();


        // In the non-waiting branch this value goes into a string switch, where a null class name
        // is mapped to "".
        String status = order.getStatusText().getClassName();

        // Only this branch puts three buttons first; pay is keyed by the out-trade number, while
        // cancel and re-add use the order number.
        if ("waiting".equals(status)) {

            pageItems.add(new PageItem(FooterButtonAdapter.FULL_BTN_RED,
                    new KeyValueTag(order.getOutTradeNo(), "继续支付", ORDER_BTN_PAY)));

            pageItems.add(new PageItem(FooterButtonAdapter.BORDER_BTN,
                    new KeyValueTag(order.getOrderNo(), "取消订单", ORDER_BTN_CANCEL)));

            pageItems.add(new PageItem(FooterButtonAdapter.BORDER_BTN,
                    new KeyValueTag(order.getOrderNo(), "再次加购", ORDER_BTN_ADD_CART)));

        } else {

            // Every other status starts with the re-add button.
            pageItems.add(new PageItem(FooterButtonAdapter.BORDER_BTN,
                    new KeyValueTag(order.getOrderNo(), "再次加购", ORDER_BTN_ADD_CART)));

            // Numeric status 1, 2 or 3 adds the tracking button regardless of the class name.
            if (order.getStatus() > 0 && order.getStatus() < 4) {

                pageItems.add(new PageItem(FooterButtonAdapter.BORDER_BTN,
                        new KeyValueTag(order.getOrderNo(), "查看物流", ORDER_BTN_EXPRESS)));
            }

            switch (status == null ? "" : status) {

                // Refunding orders get a cancel-refund button keyed by the out-trade number.
                case "refunding":
                    //退款中
                    pageItems.add(new PageItem(FooterButtonAdapter.BORDER_BTN,
                            new KeyValueTag(order.getOutTradeNo(), "取消售后", ORDER_BTN_UN_REFUND)));
                    break;
                case "shipping":
                    // Refund and address change are offered only while declare status is 0 or 2;
                    // any other value leaves a shipping order with no extra buttons.
                    if (order.getDeclareStatus() == 0 || order.getDeclareStatus() == 2) {

                        pageItems.add(new PageItem(FooterButtonAdapter.BORDER_BTN,
                                new KeyValueTag(order.getOutTradeNo(), "申请退款", ORDER_BTN_REFUND)));

                        pageItems.add(new PageItem(FooterButtonAdapter.BORDER_BTN,
                                new KeyValueTag(order.getOrderNo(), "修改地址", ORDER_BTN_ADDRESS)));
                    }
                    break;
                case "evaluating":
                    //待评价
                    pageItems.add(new PageItem(FooterButtonAdapter.BORDER_BTN,
                            new KeyValueTag(order.getOrderNo(), "商品评价", ORDER_BTN_COMMENT)));
                    break;
                case "receiving":
                    //待收货
                    pageItems.add(new PageItem(FooterButtonAdapter.BORDER_BTN,
                            new KeyValueTag(order.getOrderNo(), "确认收货", ORDER_BTN_RECEIPT)));
                    break;

            }
        }

        // The button list is already built at this point, so a layout without this view simply
        // drops it.
        RecyclerView rv = baseViewHolder.findView(R.id.footer_btn_rv);

        if (rv == null) return;

        FooterButtonAdapter footerButtonAdapter;

        if (rv.getAdapter() == null) {
            footerButtonAdapter = new FooterButtonAdapter();

            // A reversed horizontal layout puts the first item at the right end, so the pay or
            // re-add button added first sits rightmost.
            rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, true));
            rv.setAdapter(footerButtonAdapter);

            // The tapped item is read from the current data, so the callback gets the button of
            // the order now bound; items without a tag are ignored.
            footerButtonAdapter.setOnItemClickListener(((adapter, view, position) -> {
                PageItem pageItem = (PageItem) adapter.getData().get(position);

                if (pageItem.getKeyValueTag() != null) {
                    mFooterClick.onFooterBtnClick(pageItem.getKeyValueTag());
                }

            }));

        } else {
            footerButtonAdapter = (FooterButtonAdapter) rv.getAdapter();
        }

        // The list is replaced on every bind, so buttons from a previously bound order never
        // remain.
        footerButtonAdapter.setList(pageItems);
    }


    private void setStatesBgColor(View view, String status) {

        // mutate gives this view its own drawable state, so setting the colour does not tint other
        // views sharing the same background. The cast requires the background to be a
        // GradientDrawable.
        GradientDrawable background = (GradientDrawable) view.getBackground().mutate();

        int colorId;

        // Null is mapped to "" and so reaches the default branch.
        switch (status == null ? "" : status) {
            case "waiting":
                colorId = R.color.waiting;
                break;
            // These four statuses share one colour.
            case "shipping":
            case "receiving":
            case "evaluating":
            case "commenting":
                colorId = R.color.commenting;
                break;
            case "refunding":
                colorId = R.color.refunding;
                break;
            case "group_fail":
                colorId = R.color.group_fail;
                break;
            case "cancel":
                colorId = R.color.cancel;
                break;
            case "grouping":
                colorId = R.color.grouping;
                break;
            default:
                //未取到值的时候，
                colorId = R.color.waiting;
                break;
        }

        background.setColor(ContextCompat.getColor(mContext, colorId));
    }

    /**
     * Only the BigDecimal values computed in initPrice pass through here; the payable amount is
     * shown as the raw string from the order.
     */
    private String showFormatPrice(BigDecimal amountPrice) {

        // The "0.00" pattern always gives two decimals and a leading zero: 14.5 becomes
        // "14.50", 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("0.00");

        return df.format(amountPrice);

    }
}
