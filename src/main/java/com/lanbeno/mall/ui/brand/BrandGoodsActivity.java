/*
 * Shows one brand's products as a vertical list of rows, each row a named product group, with a
 * tab strip whose tabs mirror those rows. initData sends one GET built from brandId and query.
 * onSucceed fills the tabs and the adapter, then attaches a scroll listener and a tab listener.
 * The two listeners share isClick: a tab tap sets it, which pauses scroll-driven tab syncing until
 * scrolling goes idle. Otherwise, scrolling moves the tab indicator to the first visible row.
 */
package com.lanbeno.mall.ui.brand;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.kotlin.dataclass.BrandProductRow;
import com.lanbeno.mall.ui.brand.adapter.BrandGoodsRowAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

public class BrandGoodsActivity extends MyActivity implements OnHttpListener<HttpData<BrandProductRow>> {
    String brandId;

    String query = "";

    /**
     * True from a tab selection until the list next reaches SCROLL_STATE_IDLE; while it is set,
     * onScrolled leaves the indicator alone so the smooth scroll doesn't fight the tapped tab.
     */
    private boolean isClick = false;

    private TabLayout mTabLayout;
    private RecyclerView mBrandRowRv;
    private LinearLayoutManager linearLayoutManager;

    private BrandGoodsRowAdapter brandGoodsRowAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_goods;
    }

    @Override
    protected void initView() {
        mTabLayout = findViewById(R.id.brand_tab);
        mBrandRowRv = findViewById(R.id.brand_row_rv);
        brandGoodsRowAdapter = new BrandGoodsRowAdapter(this);
        mBrandRowRv.setAdapter(brandGoodsRowAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        mBrandRowRv.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        // The activity itself is passed as the listener, so the response comes back in onSucceed
        // or onFail.
        EasyHttp.get(this).api(getApiPath()).request(this);
    }

    @Override
    public void onSucceed(HttpData<BrandProductRow> result) {

        BrandProductRow brandProductRow = result.getData();
        setBarTitle(brandProductRow.getBrand().getName());
        ArrayList<BrandProductRow.BrandProduct> brandProductList = brandProductRow.getBrandProducts();
        // Tab i and adapter position i both stand for the i-th brand product, which lets the
        // listeners below use a row position as a tab position and back.
        int count = brandProductList.size();
        for(BrandProductRow.BrandProduct brandProduct:brandProductList){
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(brandProduct.getName());
            mTabLayout.addTab(tab);
        }
        // Visibility is only changed when at least one group exists, so with none the strip keeps
        // its layout visibility; from three tabs on it switches to scrollable mode.
        if(count>0){
            mTabLayout.setVisibility(View.VISIBLE);
        }
        if(count>2){
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // The empty view is registered before setList, so it is in place when the product list
        // turns out empty.
        BrandProductRow.EmptyData emptyData = result.getData().getEmptyData();
        if (emptyData != null) {
            brandGoodsRowAdapter.setEmptyView(buildEmptyView(emptyData));
        }

        brandGoodsRowAdapter.setList(brandProductList);

        // Listeners are attached after the tabs are added, so selections made while building the
        // tabs don't trigger a list scroll.
        rvSetOnScroll();
        tabSetOnClick();

    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    /**
     * The query is appended as is when it already holds a '?', otherwise one is added first:
     * brandId "12" with "sort=new" gives "/brands/12?sort=new", and the default empty query gives
     * "/brands/12?".
     */
    private String getApiPath() {
        String apiPath = "/brands/" + brandId;
        if (query.contains("?")) {
            apiPath += query;
        } else {
            apiPath += "?" + query;
        }
        return apiPath;
    }

    private View buildEmptyView(BrandProductRow.EmptyData emptyData) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.search_empty, mBrandRowRv, false);
        if (emptyData != null) {
            ImageView emptyIcon = emptyView.findViewById(R.id.empty_icon);
            TextView emptyText = emptyView.findViewById(R.id.empty_text);
            emptyText.setText(emptyData.getText());
            // The appended OSS parameters ask for the image padded to 400 by 400 and converted to
            // webp.
            GlideHelper.GlideLoadImg(emptyIcon, emptyData.getOssImageUrl()+"?x-oss-process=image/resize,m_pad,h_400,w_400/format,webp", com.lanbeno.mall.R.drawable.status_empty_ic);
        }
        return emptyView;
    }

    private void rvSetOnScroll(){
        mBrandRowRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    isClick = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if(!isClick){
                    if(linearLayoutManager!=null){
                        // Because rows and tabs share positions, the first visible row picks the
                        // tab: if row 3 reaches the top, the indicator moves to tab 3.
                        int headPos = linearLayoutManager.findFirstVisibleItemPosition();
                        mTabLayout.setScrollPosition(headPos,0F,true);
                    }
                }
            }
        });
    }

    private void tabSetOnClick(){
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isClick = true;

                int nowPos = tab.getPosition();

                if (linearLayoutManager!=null) {
                    int headPos = linearLayoutManager.findFirstVisibleItemPosition();
                    // An on-screen target's child view sits at index nowPos-headPos; scrolling by
                    // its top brings it to the top (first visible 2, tapped 4, child 2). An
                    // off-screen target uses smoothScrollToPosition instead.
                    if (nowPos<=linearLayoutManager.findLastVisibleItemPosition() && nowPos>=headPos){
                        int top = mBrandRowRv.getChildAt(nowPos-headPos).getTop();
                        mBrandRowRv.smoothScrollBy(0,top);
                    }else{
                        mBrandRowRv.smoothScrollToPosition(nowPos);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the already selected tab scrolls to its row again.
                onTabSelected(tab);
            }
        });
    }
}
