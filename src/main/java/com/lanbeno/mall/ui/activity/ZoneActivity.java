/*
 * Shows the zone page. One request to "/zone" returns an optional banner and grouped product rows.
 * On success, the banner, when present, becomes the list header, with its image loaded and, if it
 * has a link, a click that opens that link through the router. The loading placeholder is then
 * swapped for the empty page and the rows fill the list.
 */
package com.lanbeno.mall.ui.activity;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.kotlin.dataclass.ActivityGoodsRow;
import com.lanbeno.mall.router.myrouter.MyRouter;
import com.lanbeno.mall.ui.activity.adapter.ActivityGoodsRowAdapter;
import com.hjq.http.listener.OnHttpListener;

/**
 * 专区：顶部横幅，下面按分组两列显示商品
 */
public class ZoneActivity extends MyActivity implements OnHttpListener<HttpData<ActivityGoodsRow>> {

    private ActivityGoodsRowAdapter mAdapter;
    private ImageView mBannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zone;
    }

    @Override
    protected void initView() {
        RecyclerView rv = findViewById(R.id.zone_rv);
        mAdapter = new ActivityGoodsRowAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.loadding_page);
    }

    @Override
    protected void initData() {
        HttpHandler.getInstance().lifecycle(this).doGet("/zone", this);
    }

    @Override
    public void onSucceed(HttpData<ActivityGoodsRow> result) {
        BannerItem banner = result.getData().getBanner();
        // Checking mBannerView keeps a second successful response from adding a second header.
        // Once one banner is shown, later banners are ignored.
        if (banner != null && mBannerView == null) {
            mBannerView = new ImageView(this);
            mBannerView.setAdjustViewBounds(true);
            // Full width with wrapped height, and with adjustViewBounds set, the height follows
            // the image's aspect ratio.
            mBannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            GlideHelper.GlideLoadImg(mBannerView, banner.getOssImageUrl());
            // A banner without a link stays a plain image with no click handler.
            if (!TextUtils.isEmpty(banner.getLink())) {
                mBannerView.setOnClickListener(v -> MyRouter.open(banner.getLink()));
            }
            mAdapter.addHeaderView(mBannerView);
        }
        // Set after the data arrives, so the loader shows only until the first response.
        mAdapter.setEmptyView(R.layout.search_empty);
        mAdapter.setList(result.getData().getProducts());
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }
}
