/*
 * Fetches one order by the number handed to the page and renders it as a list of sections:
 * product, receiver (only when the order has express data), price and order info. Until the
 * response arrives, the list holds a single loading row. The order's status class name picks the
 * footer buttons. Each button carries, in its KeyValueTag, the number to act on and a tag naming
 * the action, and onFooterBtnClick dispatches on that tag. Cancel and confirm-receipt go through
 * updateOrder, which on success reloads through initData so the status, sections and buttons are
 * all rebuilt.
 */
package com.lanbeno.mall.ui.order;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.action.OnSelectListener;
import com.lanbeno.mall.api.GetOrder;
import com.lanbeno.mall.api.OrderUpdate;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.dialog.PaySelectDialog;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.lanbeno.mall.kotlin.dataclass.OrderInfo;
import com.lanbeno.mall.kotlin.dataclass.PageComponent;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.order.adapter.FooterButtonAdapter;
import com.lanbeno.mall.ui.order.adapter.OrderDetailAdapter;
import com.hjq.http.listener.OnHttpListener;

import java.math.BigDecimal;
import java.util.ArrayList;

import static com.lanbeno.mall.ui.order.adapter.OrderListAdapter.ORDER_BTN_CANCEL;
import static com.lanbeno.mall.ui.order.adapter.OrderListAdapter.ORDER_BTN_EXPRESS;
import static com.lanbeno.mall.ui.order.adapter.OrderListAdapter.ORDER_BTN_PAY;
import static com.lanbeno.mall.ui.order.adapter.OrderListAdapter.ORDER_BTN_RECEIPT;

/**
 * 订单详情：商品、收货、价格、订单信息，底部按订单状态显示操作按钮
 */
public class OrderDetailActivity extends MyActivity implements OnHttpListener<HttpData<OrderInfo>> {

    private String orderNo;
    private TextView mStatusText;
    private OrderDetailAdapter mDetailAdapter;
    private FooterButtonAdapter mFooterAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        orderNo = getString("orderNo");
        mStatusText = findViewById(R.id.order_detail_status);

        RecyclerView rv = findViewById(R.id.order_detail_rv);
        mDetailAdapter = new OrderDetailAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mDetailAdapter);
        // A single LOAD_DING row stands in for the sections until onSucceed replaces the whole
        // list.
        ArrayList<PageComponent<?>> loading = new ArrayList<>();
        loading.add(new PageComponent<>(OrderDetailAdapter.LOAD_DING, null, null));
        mDetailAdapter.setList(loading);

        RecyclerView footerRv = findViewById(R.id.order_detail_footer_rv);
        mFooterAdapter = new FooterButtonAdapter();
        // Horizontal with reverseLayout set to true, so the first button in the list sits at the
        // far edge and later ones extend back from it.
        footerRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));
        footerRv.setAdapter(mFooterAdapter);
        // The clicked item's KeyValueTag carries the order or trade number as its label and the
        // action as its tag.
        mFooterAdapter.setOnItemClickListener((adapter, view, position) ->
                onFooterBtnClick(((PageItem) adapter.getData().get(position)).getKeyValueTag()));
    }

    @Override
    protected void initData() {
        HttpHandler.getInstance().lifecycle(this).doGet(new GetOrder(orderNo), this);
    }

    @Override
    public void onSucceed(HttpData<OrderInfo> result) {
        OrderInfo order = result.getData();
        mStatusText.setText(order.getStatusText().getText());

        ArrayList<PageComponent<?>> list = new ArrayList<>();
        list.add(new PageComponent<>(OrderDetailAdapter.INFO_PRODUCT, order, null));

        OrderInfo.ExpressInfo express = order.getExpress();
        // The receiver section is added only when express data exists; the address joins province,
        // city, street and detail with no separator.
        if (express != null) {
            ArrayList<KeyValueTag> address = new ArrayList<>();
            address.add(new KeyValueTag("收货人", express.getName() + " " + express.getPhone(), ""));
            address.add(new KeyValueTag("收货地址", express.getProvince() + express.getCity() + express.getStreet() + express.getAddress(), ""));
            list.add(new PageComponent<>(OrderDetailAdapter.INFO_ROW, new OrderInfo.RowInfo("收货信息", address), null));
        }

        ArrayList<KeyValueTag> price = new ArrayList<>();
        price.add(new KeyValueTag("商品总价", "¥" + order.getAmount(), ""));
        price.add(new KeyValueTag("运费", "¥" + order.getPriceExpress(), ""));
        // These amounts are shown as the order gives them. The discount row after them is computed
        // with BigDecimal; for example, amount 100, freight 10 and payable 95 show -¥15.
        price.add(new KeyValueTag("税费", "¥" + order.getPriceTaxation(), ""));
        // as on the order card: the total plus freight, less what is payable
        price.add(new KeyValueTag("优惠", "-¥" + new BigDecimal(order.getAmount()).add(new BigDecimal(order.getPriceExpress()))
                .subtract(new BigDecimal(order.getAmountPayable())), ""));
        // This payable row is the only one here tagged "price", which lets the row adapter render
        // it differently.
        price.add(new KeyValueTag("应付金额", "¥" + order.getAmountPayable(), "price"));
        list.add(new PageComponent<>(OrderDetailAdapter.INFO_ROW, new OrderInfo.RowInfo("价格信息", price), null));

        ArrayList<KeyValueTag> info = new ArrayList<>();
        // The order number and, below, the tracking number are tagged "copy", unlike the other
        // rows, which use an empty tag.
        info.add(new KeyValueTag("订单编号", order.getOrderNo(), "copy"));
        info.add(new KeyValueTag("下单时间", order.getCreatedAt(), ""));
        // The tracking row uses the carrier name as its label and appears only when the tracking
        // number is non-empty.
        if (express != null && express.getLogisticsNo() != null && !express.getLogisticsNo().isEmpty()) {
            info.add(new KeyValueTag(express.getExpressName(), express.getLogisticsNo(), "copy"));
        }
        if (order.getRemarkBuyer() != null && !order.getRemarkBuyer().isEmpty()) {
            info.add(new KeyValueTag("备注", order.getRemarkBuyer(), ""));
        }
        list.add(new PageComponent<>(OrderDetailAdapter.INFO_ROW, new OrderInfo.RowInfo("订单信息", info), null));
        mDetailAdapter.setList(list);

        // Footer buttons are rebuilt on every load, so after an update they match the new status.
        initFooterBtn(order);
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    private void initFooterBtn(OrderInfo order) {
        ArrayList<PageItem> pageItems = new ArrayList<>();
        // waiting gives pay and cancel, receiving gives confirm and track, and evaluating gives
        // track only; any other class name leaves the footer empty.
        switch (order.getStatusText().getClassName()) {
            case "waiting":
                // The pay button carries the trade number rather than the order number, and that
                // label is what RouterHelper.pay receives.
                pageItems.add(new PageItem(FooterButtonAdapter.FULL_BTN_RED, new KeyValueTag(order.getOutTradeNo(), "继续支付", ORDER_BTN_PAY)));
                pageItems.add(new PageItem(FooterButtonAdapter.BORDER_BTN, new KeyValueTag(order.getOrderNo(), "取消订单", ORDER_BTN_CANCEL)));
                break;
            case "receiving":
                pageItems.add(new PageItem(FooterButtonAdapter.FULL_BTN_RED, new KeyValueTag(order.getOrderNo(), "确认收货", ORDER_BTN_RECEIPT)));
                pageItems.add(new PageItem(FooterButtonAdapter.BORDER_BTN, new KeyValueTag(order.getOrderNo(), "查看物流", ORDER_BTN_EXPRESS)));
                break;
            case "evaluating":
                pageItems.add(new PageItem(FooterButtonAdapter.BORDER_BTN, new KeyValueTag(order.getOrderNo(), "查看物流", ORDER_BTN_EXPRESS)));
                break;
        }
        mFooterAdapter.setList(pageItems);
    }

    private void onFooterBtnClick(KeyValueTag keyValueTag) {
        String no = keyValueTag.getLabel();
        switch (keyValueTag.getTag()) {
            case ORDER_BTN_PAY:
                new PaySelectDialog.Builder(this)
                        .setOnSelectedListener(new OnSelectListener() {
                            @Override
                            public void onSelected(String payType) {
                                // Pays with the number from the button label and the type chosen
                                // in the dialog; cancelling the dialog does nothing.
                                RouterHelper.pay(no, payType);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                break;
            case ORDER_BTN_CANCEL:
                // Both status changes run through updateOrder only after the user confirms, and
                // they differ only in the path.
                showConfirm("取消订单", "确认取消订单吗?", dialog -> updateOrder("/order/cancel", no));
                break;
            case ORDER_BTN_RECEIPT:
                showConfirm("确认收货", "确认订单号" + no + "已经收货了吗?", dialog -> updateOrder("/order/receive", no));
                break;
            case ORDER_BTN_EXPRESS:
                // Opens the express page with the order number under the orderNo key, which is the
                // key ExpressActivity reads.
                RouterHelper.openPage("/app/order/express", "orderNo", no);
                break;
        }
    }

    private void updateOrder(String path, String no) {
        // Sends a GET built from the path and number set on OrderUpdate; on success the server
        // message is shown before the reload.
        HttpHandler.getInstance().lifecycle(this).doGet(new OrderUpdate().setPath(path).setOrderNo(no), new OnHttpListener<HttpData<String>>() {
            @Override
            public void onSucceed(HttpData<String> result) {
                toast(result.getMessage());
                // 重新加载，显示新的状态
                initData();
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }
}
