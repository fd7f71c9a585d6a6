/*
 * Builds the ranking screen's tab area: four fixed tabs, each backed by a RankGoodsFragment that
 * receives its type in a bundle. initWeight fills a TabLayout and a ViewPager2 from the same list,
 * so tab index and page index match, and links the two with a page callback and a tab listener.
 * Each listener is stored in its view's tag and removed on the next bind, so rebinding the same
 * views replaces the listeners instead of stacking them.
 */
package com.lanbeno.mall.ui.rank;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.TabItemData;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class RankTabViewHolder {

    private final BaseViewHolder mBaseViewHolder;
    private final ArrayList<TabItemData> mTabArray = new ArrayList<>();
    private final RankActivity mRankActivity;

    public RankTabViewHolder(BaseViewHolder baseViewHolder, RankActivity rankActivity) {
        mBaseViewHolder = baseViewHolder;
        mRankActivity = rankActivity;

        // For each entry, getType supplies the fragment's "type" argument and getTitle supplies
        // the tab text.
        mTabArray.add(new TabItemData("日抛", "精致生活", "4"));
        mTabArray.add(new TabItemData("双周抛", "高性价比", "6"));
        mTabArray.add(new TabItemData("月抛", "实惠好物", "5"));
        mTabArray.add(new TabItemData("半年抛", "高性价比", "10"));
        initWeight();
    }

    public static RankTabViewHolder getInstance(BaseViewHolder baseViewHolder, RankActivity rankActivity) {
        return new RankTabViewHolder(baseViewHolder, rankActivity);
    }

    private void initWeight() {
        final TabLayout tabLayout = mBaseViewHolder.getView(R.id.tabLayout);
        final ViewPager2 viewPager = mBaseViewHolder.getView(R.id.viewPager);
        final ArrayList<Fragment> fragments = new ArrayList<>();
        // Old tabs are removed first so a rebind does not add a second set of four.
        tabLayout.removeAllTabs();
        for (TabItemData data : mTabArray) {
            final Bundle bundle = new Bundle();
            bundle.putString("type", data.getType());

            fragments.add(RankGoodsFragment.newInstance(bundle));
            final TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(data.getTitle());
            tabLayout.addTab(tab);
        }
        // The adapter is built on the activity and serves the fragments created in this call,
        // indexed in the same order as the tabs.
        viewPager.setAdapter(new FragmentStateAdapter(mRankActivity) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        });

        // A tag keyed by the view's own id holds the callback from the previous bind so it can be
        // unregistered here.
        final Object oldCallback = viewPager.getTag(R.id.viewPager);
        if (oldCallback instanceof ViewPager2.OnPageChangeCallback) {
            viewPager.unregisterOnPageChangeCallback((ViewPager2.OnPageChangeCallback) oldCallback);
        }
        final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) {
                    // Selecting a tab that is already selected only triggers onTabReselected,
                    // which does nothing, so the two listeners do not keep calling each other.
                    tab.select();
                }
            }
        };
        viewPager.registerOnPageChangeCallback(pageCallback);
        viewPager.setTag(R.id.viewPager, pageCallback);

        final Object oldListener = tabLayout.getTag(R.id.tabLayout);
        if (oldListener instanceof TabLayout.OnTabSelectedListener) {
            tabLayout.removeOnTabSelectedListener((TabLayout.OnTabSelectedListener) oldListener);
        }
        final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);
        tabLayout.setTag(R.id.tabLayout, tabListener);
    }
}
