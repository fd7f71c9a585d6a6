/*
 * Supplies the ranking row of the home list: a tab strip above a ViewPager2 whose pages are
 * IndexRankFragment instances, one per mTabArray entry. The multi-type adapter picks this provider
 * by getItemViewType and inflates getLayoutId. convert then fills the title from the host
 * IndexFragment and builds the tabs, the pages and two listeners that keep tab and page selection
 * in step. That setup runs only on the first bind of a given item view.
 */
package com.lanbeno.mall.ui.home.viewholder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.entity.TabItemData;
import com.lanbeno.mall.ui.home.adapter.IndexPageAdapter;
import com.lanbeno.mall.ui.home.fragment.IndexFragment;
import com.lanbeno.mall.ui.home.fragment.IndexRankFragment;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 首页排行榜
 */
public class IndexRankViewHolder extends BaseItemProvider<PageItem> {
    /**
     * Host fragment. Its strings fill the title, and it owns the pager's fragments, so they sit in
     * its child fragment manager and follow its lifecycle.
     */
    private final IndexFragment mIndexFragment;
    /**
     * Fixed tab list whose order is both tab order and page order. The third value of each entry
     * becomes the "type" argument of its page.
     */
    private final ArrayList<TabItemData> mTabArray = new ArrayList<>();

    public IndexRankViewHolder(IndexFragment indexFragment) {
        mIndexFragment = indexFragment;
        mTabArray.add(new TabItemData("日抛", "精致生活", "day"));
        mTabArray.add(new TabItemData("双周抛", "长抛期", "week"));
        mTabArray.add(new TabItemData("月抛", "实惠好物", "month"));
        mTabArray.add(new TabItemData("半年抛", "高性价比", "6month"));
    }

    public static IndexRankViewHolder getInstance(IndexFragment indexFragment) {
        return new IndexRankViewHolder(indexFragment);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PageItem data) {
        // The tabs, pages and listeners are wired once per item view. Later binds of that view
        // return here, so the title text is not refreshed either.
        if (baseViewHolder.<ViewPager2>getView(R.id.rankViewPager).getAdapter() != null){
            return;
        }
        initTitle(baseViewHolder);
        TabLayout tabLayout = baseViewHolder.getView(R.id.rankTabLayout);
        ViewPager2 viewPager2 = baseViewHolder.getView(R.id.rankViewPager);
        // Built up front and handed out by index in createFragment, so page i and tab i come from
        // the same entry.
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Starts from an empty strip so the tab count matches the fragment list built in the same
        // loop.
        tabLayout.removeAllTabs();
        for (TabItemData tabItemData : mTabArray) {
            Bundle args = new Bundle();
            args.putString("type",tabItemData.getType());
            fragments.add(IndexRankFragment.newInstance(args));
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabItemData.getTitle());
            tabLayout.addTab(tab);
        }
        FragmentStateAdapter adapter = new FragmentStateAdapter(mIndexFragment) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        };
        viewPager2.setAdapter(adapter);
        // Swiping selects the matching tab, and tapping a tab moves the pager below. When a tap
        // moves the pager, this callback selects a tab that is already selected. TabLayout reports
        // that as a reselect, so the two listeners do not loop.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                TabLayout.Tab tabAt = tabLayout.getTabAt(position);
                if (tabAt != null) {
                    tabAt.select();
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTitle(BaseViewHolder baseViewHolder) {
        // Both texts come from the host fragment by key. They are read only at first bind, because
        // later binds return early.
        baseViewHolder.setText(R.id.rank_title, mIndexFragment.getItemString("rank_name"));
        baseViewHolder.setText(R.id.rank_desc, mIndexFragment.getItemString("rank_desc"));
    }

    @Override
    public int getItemViewType() {
        // Key the page adapter uses to route ranking rows to this provider and its layout.
        return IndexPageAdapter.INDEX_RANKING_VIEW;
    }

    @Override
    public int getLayoutId() {
        return R.layout.index_ranking_view;
    }
}
