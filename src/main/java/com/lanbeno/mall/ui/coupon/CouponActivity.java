/*
 * Lists coupons from GetCouponList and lets a tap either claim a coupon or open a page where it
 * can be spent. initView has to run before the response arrives, because onSucceed uses the
 * adapter it creates. A claimed coupon is flipped to received in place, so a second tap on the
 * same cell navigates instead of claiming again.
 */
package com.lanbeno.mall.ui.coupon;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetCouponList;
import com.lanbeno.mall.api.GetCouponReceive;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.kotlin.dataclass.Coupon;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.coupon.adapter.CouponAdapter;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

public class CouponActivity extends MyActivity
        implements OnHttpListener<HttpData<ArrayList<Coupon>>> {

    private CouponAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.coupon_rv);
        adapter = new CouponAdapter();
        adapter.addFooterView(getFooterBottomView(27));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Coupon coupon = (Coupon) adapter.getData().get(position);
            useCoupon(coupon);
        });
    }

    @Override
    protected void initData() {
        // 获取优惠券信息
        HttpHandler.getInstance().lifecycle(this)
                .doGet(new GetCouponList(), this);
    }

    @Override
    public void onSucceed(HttpData<ArrayList<Coupon>> result) {
        ArrayList<Coupon> coupons = result.getData();
        // Setting the empty view only here means the empty layout can appear once a response has
        // arrived, not while the first request is pending.
        adapter.setEmptyView(R.layout.search_empty);
        adapter.setList(coupons);
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    private void useCoupon(Coupon coupon) {
        // Navigation for a received coupon: a brand id other than "0" opens that brand's goods;
        // otherwise shop type "1" or "3" opens the brand page with that type, e.g. brandId "0"
        // with shopType "3" opens /app/brand with shopType 3; anything else returns home.
        if (coupon.getReceived()) {
            if (!"0".equals(coupon.getBrandId())) {
                RouterHelper.openPage(
                        "/app/brand/goods",
                        "brandId",
                        coupon.getBrandId()
                );
            } else {
                if ("1".equals(coupon.getShopType()) ||
                        "3".equals(coupon.getShopType())) {
                    RouterHelper.openPage(
                            "/app/brand",
                            "shopType",
                            coupon.getShopType()
                    );
                } else {
                    RouterHelper.openHome();
                }
            }
        } else {
            HttpHandler.getInstance().lifecycle(this)
                    .doGet(new GetCouponReceive().setId(coupon.getId()), new OnHttpListener<HttpData<String>>() {
                        @Override
                        public void onSucceed(HttpData<String> result) {
                            toast(result.getMessage());
                            // Only the local object is marked received; the list is not reloaded,
                            // and notifyDataSetChanged redraws every cell so this one shows its
                            // new state.
                            coupon.setReceived(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast(e.getMessage());
                        }
                    });
        }
    }
}
