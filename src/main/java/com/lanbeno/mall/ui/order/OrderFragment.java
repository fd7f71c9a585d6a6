/*
 * Shows one paged list of orders inside OrderListActivity and handles the action buttons under
 * each order. Lists load five orders per page; the first page comes from onResume through refresh,
 * and later pages come from the adapter's load-more callback, both through findList. isAjax allows
 * one list request at a time, and requestSeq makes callbacks from superseded requests do nothing.
 * Footer buttons route to pages, dialogs or order-update requests, and a successful cancel,
 * receipt or after-sale change reloads the list from page one.
 */
package com.lanbeno.mall.ui.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.action.OnSelectListener;
import com.lanbeno.mall.api.GetOrderList;
import com.lanbeno.mall.api.OrderUpdate;
import com.lanbeno.mall.api.PostOrderBuyAgain;
import com.lanbeno.mall.api.PostOrderServer;
import com.lanbeno.mall.base.MyFragment;
import com.lanbeno.mall.dialog.PaySelectDialog;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.lanbeno.mall.kotlin.dataclass.Order;
import com.lanbeno.mall.kotlin.dataclass.PagerListEntity;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.order.adapter.OrderListAdapter;
import com.lanbeno.widget.dialog.InputDialog;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * desc   : 订单列表
 */
public class OrderFragment extends MyFragment<OrderListActivity> implements OrderListAdapter.OnFooterClick {

    private static final String API_PATH = "API_PATH";
    private static final String ITEM_TYPE = "ITEM_TYPE";

    /**
     * Uses the default personal-order item type; the two-argument factory takes the type
     * explicitly, for example OrderListAdapter.TEAM_ORDER_ITEM.
     */
    public static OrderFragment newInstance(String path) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(API_PATH, path);
        bundle.putInt(ITEM_TYPE, OrderListAdapter.ORDER_ITEM);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The path is kept in the arguments and becomes the GetOrderList request in initView.
     */
    public static OrderFragment newInstance(String path, int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(API_PATH, path);
        bundle.putInt(ITEM_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private SwipeRefreshLayout mSwipeRefresh;

    /**
     * Page size sent with each request; a page returning fewer than this many orders is taken as
     * the last one.
     */
    private final int limit = 5;

    /**
     * One-based number of the next page to fetch, reset to 1 by refresh and advanced only in
     * setAdapterData.
     */
    private int page = 1;
    //默认是个人订单，1是团队订单
    private int orderType = OrderListAdapter.ORDER_ITEM;
    /**
     * True while a list request is in flight, so load-more triggers during a fetch are ignored.
     */
    private boolean isAjax = false;
    /**
     * Incremented by each list request; every callback compares its captured number with the
     * current value and returns early if a newer request has started since.
     */
    private int requestSeq = 0;
    /**
     * Created once per view in initView and reused for every page, with the page and limit set per
     * call.
     */
    private GetOrderList getOrderList;
    private OrderListAdapter mOrderListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        // Chooses both the adapter's item layout and which request handler findList uses, since
        // team and personal lists come back in different shapes.
        orderType = getInt(ITEM_TYPE);
        String path = getString(API_PATH);
        RecyclerView orderListRv = findViewById(R.id.order_list_rv);
        mSwipeRefresh = findViewById(R.id.swipe_refresh);
        getOrderList = new GetOrderList(path);

        mOrderListAdapter = new OrderListAdapter(orderType, this);
        // Scrolling to the end asks for the next page; findList drops the call if a request is
        // already running.
        mOrderListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> findList());
        orderListRv.setAdapter(mOrderListAdapter);
        orderListRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mSwipeRefresh.setOnRefreshListener(() -> refresh());
        // A loading page shows until the first successful response swaps in the search_empty view,
        // so an empty result then reads as "no orders".
        mOrderListAdapter.setEmptyView(R.layout.loadding_page);
        mOrderListAdapter.addChildClickViewIds(R.id.order_list_no, R.id.order_card, R.id.order_list_price);
        mOrderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Order order = (Order) adapter.getData().get(position);
            // Tapping the order number copies it; the card and price views both open the order
            // detail page.
            if (view.getId() == R.id.order_list_no) {
                copy(order.getOrderNo());
            } else {
                RouterHelper.openPage("/app/order/detail", "orderNo", order.getOrderNo());
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void refresh() {
        page = 1;
        // Clearing the list and showing the loading view again makes the next response land on an
        // empty adapter, since page is 1 and setAdapterData replaces rather than appends.
        mOrderListAdapter.setEmptyView(R.layout.loadding_page);
        mOrderListAdapter.setList(new ArrayList<>());
        // Clears the guard so the fresh request starts even if an older one is in flight; that
        // older request's callbacks then fail the requestSeq check and cannot reset the flag or
        // touch the new list.
        isAjax = false;
        findList();
    }

    private void findList() {
        // Only one list request runs at a time. A call made while one is in flight is dropped,
        // except from refresh, which supersedes it, and onEnd clears the flag.
        if (isAjax) return;
        isAjax = true;
        // Team orders come back as a plain list, other types as a paged wrapper whose inner list
        // is unwrapped.
        if (orderType == OrderListAdapter.TEAM_ORDER_ITEM) {
            findTeamOrderItemList();
        } else {
            findOrderItemList();
        }
    }

    private void findTeamOrderItemList() {
        // Captured so this request's callbacks can tell whether a refresh has replaced it.
        final int request = ++requestSeq;
        HttpHandler.getInstance()
                .lifecycle(this)
                .doGet(getOrderList.setPage(page, limit), new OnHttpListener<HttpData<ArrayList<Order>>>() {
            @Override
            public void onEnd(Call call) {
                // Only the latest request may clear the in-flight flag and stop the swipe spinner.
                if (request != requestSeq) return;
                isAjax = false;
                mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void onSucceed(HttpData<ArrayList<Order>> result) {
                if (request != requestSeq) return;
                // From here on an empty list shows the empty view instead of the loading page.
                mOrderListAdapter.setEmptyView(R.layout.search_empty);
                setAdapterData(result.getData());
            }

            @Override
            public void onFail(Exception e) {
                if (request != requestSeq) return;
                // Marks the load-more footer as failed, so the page that was not loaded can be
                // requested again.
                mOrderListAdapter.getLoadMoreModule().loadMoreFail();
                toast(e.getMessage());
            }
        });
    }

    private void findOrderItemList() {
        final int request = ++requestSeq;
        HttpHandler.getInstance()
                .lifecycle(this)
                .doGet(getOrderList.setPage(page, limit),
                        new OnHttpListener<HttpData<PagerListEntity<Order>>>() {
                    @Override
                    public void onEnd(Call call) {
                        if (request != requestSeq) return;
                        isAjax = false;
                        mSwipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onSucceed(HttpData<PagerListEntity<Order>> result) {
                        if (request != requestSeq) return;
                        mOrderListAdapter.setEmptyView(R.layout.search_empty);
                        // The orders sit one level deeper here than in the team response.
                        setAdapterData(result.getData().getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (request != requestSeq) return;
                        mOrderListAdapter.getLoadMoreModule().loadMoreFail();
                        toast(e.getMessage());
                    }
                });
    }

    @SingleClick
    @Override
    public void onFooterBtnClick(KeyValueTag keyValueTag) {
        // The tag picks the action and the label carries the order number it applies to.
        String tag = keyValueTag.getTag();
        String orderNo = keyValueTag.getLabel();
        switch (tag) {
            case "order_btn_address":
                RouterHelper.openPage("/app/address/add", "orderNo", orderNo);
                break;
            case "order_btn_comment":
                RouterHelper.openPage("/app/comment/product");
                break;
            case "add_cart":
                addCartByOrderNo(orderNo);
                break;
            case "order_btn_pay":
                showPaySelect(orderNo);
                break;
            case "order_btn_cancel":
                showConfirm("取消订单", "确认取消订单吗?",
                        dialog -> cancelOrder(orderNo));
                break;
            case "order_btn_receipt":
                showConfirm("确认收货", "确认订单号" + orderNo + "已经收货了吗?",
                        (dialog) -> receiptOrder(orderNo));
                break;
            case "order_btn_refund":
                new InputDialog.Builder(getContext())
                        .setTitle("请填写退款原因")
                        .setListener((dialog, inputText) -> {
                            // A blank or whitespace-only reason leaves the dialog open with a
                            // prompt; a non-blank one sends a "refund" request with that text and
                            // then closes it.
                            if (!inputText.trim().isEmpty()) {
                                refundOrder(orderNo, "refund", inputText);
                                dialog.dismiss();
                            } else {
                                toast("请填写退款原因");
                            }
                        })
                        .show();
                break;
            case "order_btn_express":
                RouterHelper.openPage("/app/order/express", "orderNo", orderNo);
                break;
            case "order_btn_un_refund":
                // Withdrawing an after-sale request reuses refundOrder with type "cancel" and a
                // fixed reason text.
                showConfirm("取消售后申请", "是否取消售后申请?",
                        (dialog) -> refundOrder(orderNo, "cancel", "用户取消申请"));
                break;
            case "order_share":
                // The order number is appended to an invite link as its invite code, and the link
                // is copied.
                copy("https://www.mall-host.example/team_buy/invite?invite_code=" + orderNo);
                break;
            default:
                break;
        }
    }

    /**
     * Only shows the server's message; the order list is not reloaded.
     */
    private void addCartByOrderNo(String orderNo) {
        HttpHandler.getInstance()
                .lifecycle(this)
                .doPost(new PostOrderBuyAgain().setOrderNo(orderNo), new OnHttpListener<HttpData<String>>() {
            @Override
            public void onSucceed(HttpData<String> result) {
                toast(result.getMessage());
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * The chosen pay type is passed with the order number to RouterHelper.pay; closing the dialog
     * without choosing does nothing.
     */
    private void showPaySelect(String orderNo) {
        new PaySelectDialog.Builder(getContext())
                .setOnSelectedListener(new OnSelectListener() {
                    @Override
                    public void onSelected(String payType) {
                        payOrder(orderNo, payType);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    private void payOrder(String orderNo, String payType) {
        RouterHelper.pay(orderNo, payType);
    }

    /**
     * Replaces the list on page 1 and appends otherwise, then advances page. For example, 5 orders
     * on page 1 fill the list, call loadMoreComplete and set page to 2; 3 orders next are
     * appended, 3 < 5 calls loadMoreEnd, and page becomes 3.
     */
    public void setAdapterData(ArrayList<Order> orders) {
        if (page == 1) {
            mOrderListAdapter.setList(orders);
        } else {
            mOrderListAdapter.addData(orders);
        }
        if (orders.size() < limit) {
            mOrderListAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mOrderListAdapter.getLoadMoreModule().loadMoreComplete();
        }
        page++;
    }

    /**
     * On success the list is rebuilt from page one so the order shows its new state.
     */
    private void cancelOrder(String orderNo) {
        HttpHandler.getInstance()
                .lifecycle(this)
                .doGet(new OrderUpdate().setPath("/order/cancel").setOrderNo(orderNo),
                        new OnHttpListener<HttpData<String>>() {
            @Override
            public void onSucceed(HttpData<String> result) {
                toast(result.getMessage());
                refresh();
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }

    private void receiptOrder(String orderNo) {
        HttpHandler.getInstance()
                .lifecycle(this)
                .doGet(new OrderUpdate().setPath("/order/receive").setOrderNo(orderNo),
                        new OnHttpListener<HttpData<String>>() {
            @Override
            public void onSucceed(HttpData<String> result) {
                toast(result.getMessage());
                refresh();
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * Used both for applying for a refund and for withdrawing an after-sale request, told apart by
     * type; success reloads the list.
     */
    private void refundOrder(String orderNo, String type, String inputText) {
        HttpHandler.getInstance()
                .lifecycle(this)
                .doPost(
                        new PostOrderServer()
                                .setOrderNo(orderNo)
                                .setType(type)
                                .setDescribe(inputText),
                        new OnHttpListener<HttpData<String>>() {
            @Override
            public void onSucceed(HttpData<String> result) {
                toast(result.getMessage());
                refresh();
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * initData does nothing, so this is where the first load happens, and each return to the
     * fragment reloads from page one.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }
}
