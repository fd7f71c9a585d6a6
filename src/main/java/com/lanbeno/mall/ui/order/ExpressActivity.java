/*
 * Loads the shipment record for the order number handed to the page and shows the carrier name,
 * the tracking number and the list of tracking events. The page is its own request listener, so
 * the single GET made in initData reports back to onSucceed or onFail.
 */
package com.lanbeno.mall.ui.order;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetOrderExpress;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.kotlin.dataclass.OrderExpress;
import com.lanbeno.mall.ui.order.adapter.ExpressAdapter;
import com.hjq.http.listener.OnHttpListener;

/**
 * 物流信息：快递公司、单号和物流轨迹
 */
public class ExpressActivity extends MyActivity implements OnHttpListener<HttpData<OrderExpress>> {

    private ExpressAdapter mAdapter;
    private TextView mExpressName;
    private TextView mExpressNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express;
    }

    @Override
    protected void initView() {
        mExpressName = findViewById(R.id.express_name);
        mExpressNo = findViewById(R.id.express_no);
        RecyclerView rv = findViewById(R.id.express_rv);
        mAdapter = new ExpressAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // Tapping the tracking number copies its current text; before data arrives, that text is
        // whatever the layout holds.
        mExpressNo.setOnClickListener(v -> copy(mExpressNo.getText().toString()));
    }

    @Override
    protected void initData() {
        HttpHandler.getInstance().lifecycle(this).doGet(new GetOrderExpress(getString("orderNo")), this);
    }

    @Override
    public void onSucceed(HttpData<OrderExpress> result) {
        OrderExpress orderExpress = result.getData();
        // Carrier and number are filled only when the response has an express block; otherwise
        // those views keep their layout text while the event list is still set.
        if (orderExpress.getExpress() != null) {
            mExpressName.setText(orderExpress.getExpress().getExpressName());
            mExpressNo.setText(orderExpress.getExpress().getLogisticsNo());
        }
        // The empty view is set just before the list, so an order with no tracking events shows
        // the empty layout instead of a blank list.
        mAdapter.setEmptyView(R.layout.search_empty);
        mAdapter.setList(orderExpress.getList());
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }
}
