package com.lanbeno.mall.ui.order;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.ui.order.adapter.OrderListAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/**
 * Group-buy orders shown as four tabs, each backed by an order list for one server path.
 */
public class TeamOrderActivity extends MyActivity {
    private ViewPager2 orderViewPage;
    private TabLayout tabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_order;
    }

    @Override
    protected void initView() {
        this.orderViewPage = findViewById(R.id.order_view_page);
        this.tabLayout = findViewById(R.id.order_bar_tab);
    }

    @Override
    protected void initData() {
        //标签
        ArrayList<String> tabs = new ArrayList<>(4);
        tabs.add("待付款");
        tabs.add("拼团中");
        tabs.add("拼团成功");
        tabs.add("拼团失败");
        // Paths are matched to tabs by index, so this order must follow the order of the tab
        // labels above.
        final String[] pagePaths = {"/team_buy/wait_pay", "/team_buy/grouping", "/team_buy/complete", "/team_buy/fail"};
        this.orderViewPage.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // A new instance is built for each request, and the page count comes from
                // the path list.
                return OrderFragment.newInstance(pagePaths[position], OrderListAdapter.TEAM_ORDER_ITEM);
            }

            @Override
            public int getItemCount() {
                return pagePaths.length;
            }
        });
        new TabLayoutMediator(this.tabLayout, this.orderViewPage, (tab, position) -> {
            // Assumes there are exactly as many labels as fragments, or this lookup goes out of
            // range.
            tab.setText(tabs.get(position));
        }).attach();
    }
}
