/*
 * Hosts four CouponFragment pages in a ViewPager2 with matching tabs, each page identified by a
 * request path: "/coupon" for claimable coupons and "/coupon/user_coupon", with or without a
 * status query, for the rest. The pager opens on the second page.
 */
package com.lanbeno.mall.ui.coupon;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class UserCouponActivity extends MyActivity {

    /**
     * Built once in initView; createFragment hands back these same instances instead of making new
     * ones, so the list order must match the tab order.
     */
    private final ArrayList<Fragment> pageFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_coupon;
    }

    @Override
    protected void initView() {
        ViewPager2 pagerView = findViewById(R.id.view_page2);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ArrayList<KeyValueTag> keyValueTags = new ArrayList<KeyValueTag>();
        keyValueTags.add(new KeyValueTag("待领取", "/coupon", ""));
        keyValueTags.add(new KeyValueTag("待使用", "/coupon/user_coupon", ""));
        keyValueTags.add(new KeyValueTag("已使用", "/coupon/user_coupon?status=1", ""));
        keyValueTags.add(new KeyValueTag("已过期", "/coupon/user_coupon?status=0", ""));

        for (KeyValueTag valueTag : keyValueTags) {
            // The value, not the label, becomes the fragment's request path; labels only title the
            // tabs.
            pageFragments.add(CouponFragment.newInstance(valueTag.getValue().toString()));
        }
        pagerView.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return pageFragments.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return pageFragments.get(position);
            }
        });

        // Index 1 is the second entry, so the "/coupon/user_coupon" page is shown first.
        pagerView.setCurrentItem(1);
        new TabLayoutMediator(tabLayout, pagerView,
                (tab, position) -> tab.setText(keyValueTags.get(position).getLabel())
        ).attach();
    }

    @Override
    protected void initData() {

    }
}
