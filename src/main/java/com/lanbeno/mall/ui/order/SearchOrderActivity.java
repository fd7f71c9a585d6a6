/*
 * Searches the user's orders by keyword and shows them in a paged list with load-more, plus
 * actions for each order. A search from the button or the keyboard's search key resets the page to
 * 1 and calls findOrder, which requests that page and hands the result to setAdapterData. The
 * adapter's load-more listener calls findOrder again for the following page. The page counter is
 * shared state: setAdapterData advances it after each successful load, and onSearch and refresh
 * reset it to 1. Footer buttons reach onFooterBtnClick, which dispatches on the tag; cancel,
 * receive and refund reload the list from page 1 on success.
 */
package com.lanbeno.mall.ui.order;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.action.OnSelectListener;
import com.lanbeno.mall.api.GetSearchOrder;
import com.lanbeno.mall.api.OrderUpdate;
import com.lanbeno.mall.api.PostOrderBuyAgain;
import com.lanbeno.mall.api.PostOrderServer;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.dialog.PaySelectDialog;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.lanbeno.mall.kotlin.dataclass.Order;
import com.lanbeno.mall.kotlin.dataclass.PagerListEntity;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.order.adapter.OrderListAdapter;
import com.lanbeno.widget.dialog.InputDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

public class SearchOrderActivity extends MyActivity implements OrderListAdapter.OnFooterClick {
    private EditText searchInput;
    /**
     * One request object is reused for every page, so the keywords set in onSearch stay on it and
     * load-more requests keep the same search while only page and limit change.
     */
    private GetSearchOrder getSearchOrder;
    /**
     * The 1-based number of the next page to request; only setAdapterData advances it.
     */
    private int page = 1;
    /**
     * Page size; a page with fewer than 5 orders is treated as the last one.
     */
    private final int limit = 5;
    private OrderListAdapter mOrderListAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_order;
    }

    @Override
    protected void initView() {
        RecyclerView orderListRv = findViewById(R.id.order_list_rv);
        this.searchInput = findViewById(R.id.search_input);
        this.getSearchOrder = new GetSearchOrder();
        setOnClickListener(R.id.search_btn);
        // This activity is passed as the footer-click listener, so the per-order buttons arrive at
        // onFooterBtnClick.
        this.mOrderListAdapter = new OrderListAdapter(OrderListAdapter.ORDER_ITEM, this);
        // Load-more calls findOrder with the current page, which setAdapterData already advanced
        // past the last loaded page, so the next page is fetched.
        this.mOrderListAdapter
                .getLoadMoreModule()
                .setOnLoadMoreListener(this::findOrder);
        // Only these three child views report clicks to the listener below.
        this.mOrderListAdapter.addChildClickViewIds(R.id.order_list_no,R.id.order_card,R.id.order_list_price);
        this.mOrderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Order order = mOrderListAdapter.getData().get(position);
            // The order-number view copies the number, while both the card and the price open the
            // detail page for that order.
            if(view.getId() == R.id.order_list_no){
                copy(order.getOrderNo());
            }else{
                RouterHelper.openPage("/app/order/detail",
                        "orderNo", order.getOrderNo());
            }
        });
        orderListRv.setLayoutManager(new LinearLayoutManager(this));
        orderListRv.setAdapter(this.mOrderListAdapter);
        bindOnChange();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_btn) {
            onSearch(this.searchInput.getText().toString());
        }
    }

    /**
     * 绑定回车函数
     */
    private void bindOnChange() {
        // Returning false leaves the editor action unconsumed, so the default handling of the key
        // still runs after the search.
        this.searchInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch(searchInput.getText().toString());
            }
            return false;
        });
    }

    public void onSearch(String keywords) {
        this.getSearchOrder.setKeywords(keywords);
        hideKeyboard(getCurrentFocus());
        // Resetting to page 1 makes setAdapterData replace the list rather than append to it.
        this.page = 1;
        this.findOrder();
    }

    private void findOrder() {
        EasyHttp.get(this)
                .api(this.getSearchOrder
                        .setPage(this.page)
                        .setLimit(this.limit))
                .request(new OnHttpListener<HttpData<PagerListEntity<Order>>>() {
                    @Override
                    public void onSucceed(HttpData<PagerListEntity<Order>> data) {
                        // The empty layout is set on every successful response, which also swaps
                        // out the loading layout that refresh installs.
                        mOrderListAdapter.setEmptyView(R.layout.search_empty);
                        setAdapterData(data.getData().getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                        // The page is not advanced on failure, so the next load-more retries the
                        // same page.
                        mOrderListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * 分页情况下的，数据处理
     *
     * @param data 数据
     */
    public void setAdapterData(ArrayList<Order> data) {
        // 加载更多
        if (this.page == 1) {
            // Page 1 replaces the list and later pages append to it.
            this.mOrderListAdapter.setList(data);
        } else {
            this.mOrderListAdapter.addData(data);
        }
        // With limit 5, a page of 3 orders ends load-more. A page of exactly 5 allows one more
        // request, and an empty page from that request then ends it. A null list goes to
        // loadMoreComplete.
        if (data != null && data.size() < this.limit) {
            this.mOrderListAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            this.mOrderListAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Incremented after every load, so after the first search returns, page is 2.
        this.page ++;
    }
    @Override
    @SingleClick
    public void onFooterBtnClick(KeyValueTag tags) {
        // The label is used as the order number for every tag except order_share, where it becomes
        // the invite code, and order_btn_comment, which ignores it.
        String tagValue = tags.getTag();
        String label = tags.getLabel();
        // Tags not listed here do nothing.
        switch (tagValue){
            case "order_btn_pay": // 支付
                showPaySelect(label);
                break;
            case "order_btn_cancel": //取消订单
                // The action is handed to showConfirm as a callback instead of being run directly.
                showConfirm("取消订单","确认取消订单吗?",dialog -> cancelOrder(label));
                break;
            case "order_btn_un_refund": //取消申请
                showConfirm("取消售后申请","是否取消售后申请?",
                        dialog -> refundOrder(label,"cancel","用户取消申请"));
                break;
            case "order_btn_receipt": //确认收货
                showConfirm("确认收货","确认订单号"+label+"已经收货了吗?",
                        dialog -> receiptOrder(label));
                break;
            case "order_btn_express":
                RouterHelper.openPage("/app/order/express","orderNo",label);
                break;
            case "order_btn_comment":
                RouterHelper.openPage("/app/comment/product");
                break;
            case "order_btn_refund":
                new InputDialog.Builder(getContext())
                        .setTitle("请填写退款原因")
                        .setListener((dialog,text)->{
                            // Blank or whitespace-only text only shows a toast and keeps the
                            // dialog open. The dialog is dismissed as soon as the request starts,
                            // not when it succeeds.
                            if(!text.trim().isEmpty()){
                                refundOrder(label,"refund",text);
                                dialog.dismiss();
                            }else{
                                toast("请填写退款原因");
                            }
                        })
                        .show();
                break;
            case "add_cart":
                addCartByOrderNo(label);
                break;
            case "order_btn_address":
                RouterHelper.openPage("/app/address/add","orderNo",label);
                break;
            case "order_share":
                copy("https://www.shop.example/team_buy/invite?invite_code="+label);
                break;
        }
    }

    /**
     * Unlike cancel, receive and refund, success here shows the server message without reloading
     * the list.
     */
    private void addCartByOrderNo(String orderNo){
        HttpHandler.getInstance()
                .lifecycle(this)
                .doPost(new PostOrderBuyAgain().setOrderNo(orderNo), new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        toast(data.getMessage());
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }
    private void showPaySelect(String orderNo){
        new PaySelectDialog.Builder(getContext())
                .setOnSelectedListener(new OnSelectListener() {
                    // The chosen pay type goes to payOrder with the order number; onCancel does
                    // nothing.
                    @Override
                    public void onSelected(String payType) {
                        payOrder(orderNo,payType);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }
    private void payOrder(String orderNo,String payType){
        RouterHelper.pay(orderNo,payType);
    }

    /**
     * Cancel and receive send the same OrderUpdate GET request with different paths, and both
     * reload the list on success.
     */
    private void cancelOrder(String orderNo) {
        HttpHandler.getInstance()
                .lifecycle(this)
                .doGet(new OrderUpdate()
                .setPath("/order/cancel")
                .setOrderNo(orderNo), new OnHttpListener<HttpData<String>>() {
            @Override
            public void onSucceed(HttpData<String> data) {
                toast(data.getMessage());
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
                .doGet(new OrderUpdate()
                        .setPath("/order/receive")
                        .setOrderNo(orderNo), new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        toast(data.getMessage());
                        refresh();
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }
    /**
     * Used both to request a refund (type "refund" with the user's reason) and to withdraw an
     * after-sales request (type "cancel" with a fixed description).
     */
    private void refundOrder(String orderNo,String type,String describe){
        HttpHandler.getInstance()
                .lifecycle(this)
                .doPost(new PostOrderServer()
                .setOrderNo(orderNo)
                .setType(type)
                .setDescribe(describe),new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        toast(data.getMessage());
                        //调用更新
                        refresh();
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    /**
     * Clears the list and shows the loading layout as the empty view while page 1 is requested
     * again with the last keywords.
     */
    private void refresh(){
        this.page = 1;
        this.mOrderListAdapter.setEmptyView(R.layout.loadding_page);
        this.mOrderListAdapter.setList(new ArrayList<>());
        findOrder();
    }
}
