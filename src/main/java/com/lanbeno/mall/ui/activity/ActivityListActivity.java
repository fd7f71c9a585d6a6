/*
 * Lists the products of one activity, identified by the activityKey extra. initView reads the key
 * and sets up the list with a loading placeholder. initData requests the products for that key.
 * The response sets the bar title from the activity name and fills the list. Clicking an item
 * opens its product page with the same key, so the detail page knows which activity applies.
 */
package com.lanbeno.mall.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetActiveProduct;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.kotlin.dataclass.Active;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.activity.adapter.ActiveAdapter;
import com.hjq.http.listener.OnHttpListener;

/**
 * 限时购、拼团活动商品列表，点击商品带活动 key 打开详情
 */
public class ActivityListActivity extends MyActivity implements OnHttpListener<HttpData<Active>> {

    private String activityKey;
    private ActiveAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_list;
    }

    @Override
    protected void initView() {
        // Read here because initData runs later and sends this key in the request.
        activityKey = getString("activityKey");
        RecyclerView rv = findViewById(R.id.active_rv);
        mAdapter = new ActiveAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.loadding_page);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                RouterHelper.openProduct(((Active.Product) adapter.getData().get(position)).getProductNo(), activityKey));
    }

    @Override
    protected void initData() {
        HttpHandler.getInstance().lifecycle(this).doGet(new GetActiveProduct().setActivityKey(activityKey), this);
    }

    @Override
    public void onSucceed(HttpData<Active> result) {
        setBarTitle(result.getData().getActivity().getName());
        // Swapped after the response, so an empty product list shows the empty page instead of the
        // loader.
        mAdapter.setEmptyView(R.layout.search_empty);
        mAdapter.setList(result.getData().getProducts());
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }
}
