/*
 * Shows the user's orders with one pager page per status. Each page is an OrderFragment built from
 * the API path at the same index in PATHS, and its tab title is the TABS entry at that index. The
 * incoming orderType is matched against PATHS to choose the opening tab. The search box and the
 * bar's right button each open another routed page.
 */
package com.lanbeno.mall.ui.order;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;
import java.util.List;

/**
 * 我的订单：按状态分标签，orderType（接口路径）选择打开的标签
 */
public class OrderListActivity extends MyActivity {
    /**
     * TABS and PATHS are parallel lists and must keep the same length and order, because the page
     * count comes from PATHS while titles are looked up by the same position.
     */
    private static final List<String> TABS = Arrays.asList("全部", "待付款", "待发货", "待收货", "待评价", "售后");
    private static final List<String> PATHS = Arrays.asList("/order", "/order/wait_pay", "/order/wait_send",
            "/order/wait_receive", "/order/wait_comment", "/order/service");

    private ViewPager2 orderViewPage;
    private TabLayout tabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        this.orderViewPage = findViewById(R.id.order_view_page);
        this.tabLayout = findViewById(R.id.order_bar_tab);
        setOnClickListener(R.id.order_search_box);
    }

    @Override
    protected void initData() {
        this.orderViewPage.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return OrderFragment.newInstance(PATHS.get(position));
            }

            @Override
            public int getItemCount() {
                return PATHS.size();
            }
        });
        // The mediator is attached after the adapter is set, because attach needs the pager to
        // already have an adapter.
        new TabLayoutMediator(this.tabLayout, this.orderViewPage, (tab, position) -> tab.setText(TABS.get(position))).attach();
        // 未知或没有 orderType 时显示全部
        int index = PATHS.indexOf(getString("orderType"));
        // indexOf gives -1 for a null or unmatched orderType, which Math.max turns into 0; for
        // example, "/order/wait_receive" opens index 3. Passing false skips the scroll animation.
        this.orderViewPage.setCurrentItem(Math.max(index, 0), false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.order_search_box) {
            RouterHelper.openPage("/app/order/search");
        }
    }

    @Override
    public void onRightClick(View view) {
        RouterHelper.openPage("/app/order/team");
    }
}
