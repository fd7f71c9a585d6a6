/*
 * Supplies the tabbed recommendation row of the home list: a TabLayout with a custom two-line cell
 * per tab above a ViewPager2 of IndexRecommendFragment pages, one per mTabArray entry. convert
 * decides whether to rebuild, initWeight creates pages, tabs and listeners, and changeSelect
 * restyles a tab's title and label. The provider remembers the last bound holder and an init flag,
 * so a single instance rebuilds whenever it is handed a different holder. Selected styling is
 * driven from the pager's page callback rather than the tab listener, and the unselected callback
 * resets the previous tab.
 */
package com.lanbeno.mall.ui.home.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.entity.TabItemData;
import com.lanbeno.mall.ui.home.adapter.IndexPageAdapter;
import com.lanbeno.mall.ui.home.fragment.IndexFragment;
import com.lanbeno.mall.ui.home.fragment.IndexRecommendFragment;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class IndexTabViewHolder extends BaseItemProvider<PageItem> {
    /**
     * Host fragment. It owns the pager's fragments and supplies the context for tab colors, so it
     * must be attached whenever changeSelect runs, as requireContext throws otherwise.
     */
    private final IndexFragment mIndexFragment;
    /**
     * Order gives tab and page order. Each entry's title and label fill the tab cell, and its type
     * string is passed to the page unchanged.
     */
    private final ArrayList<TabItemData> mTabArray = new ArrayList<>();
    /**
     * Holder set up most recently. initWeight reads every view from here, so it must be assigned
     * before that call.
     */
    private BaseViewHolder mBaseViewHolder;
    /**
     * Set at the end of initWeight. Together with mBaseViewHolder, it tells convert whether setup
     * can be skipped.
     */
    private boolean isInit = false;

    public IndexTabViewHolder(IndexFragment indexFragment) {
        mIndexFragment = indexFragment;
        mTabArray.add(new TabItemData("热门", "为你推荐", "hot"));
        mTabArray.add(new TabItemData("日抛", "精致生活", "1"));
        mTabArray.add(new TabItemData("双周抛", "高性价比", "3"));
        mTabArray.add(new TabItemData("月抛", "实惠好物", "2"));
        mTabArray.add(new TabItemData("半年抛", "经济实惠", "10"));
    }

    public static IndexTabViewHolder getInstance(IndexFragment indexFragment) {
        return new IndexTabViewHolder(indexFragment);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PageItem data) {
        // Compared before storing, so setup is skipped only when the same holder is bound again.
        if (isInit && mBaseViewHolder == baseViewHolder) {
            return;
        }
        mBaseViewHolder = baseViewHolder;
        initWeight();
    }

    private void initWeight() {
        TabLayout tabLayout = mBaseViewHolder.getView(R.id.tabLayout);
        ViewPager2 viewPager2 = mBaseViewHolder.getView(R.id.viewPager);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Starts from an empty strip so the tab count matches the fragment list.
        tabLayout.removeAllTabs();
        for (TabItemData tabItemData : mTabArray) {
            Bundle args = new Bundle();
            args.putString("type", tabItemData.getType());
            fragments.add(IndexRecommendFragment.newInstance(args));
            TabLayout.Tab tab = tabLayout.newTab();
            // Each tab gets its own cell, inflated without a parent and attached by setCustomView.
            // changeSelect later finds the title and label inside it.
            View customView = View.inflate(getContext(), R.layout.index_tab_view_cell, null);
            TextView title = customView.findViewById(R.id.tab_title);
            TextView label = customView.findViewById(R.id.tab_label);
            title.setText(tabItemData.getTitle());
            label.setText(tabItemData.getLabel());
            tab.setCustomView(customView);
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
        // A page change, from a swipe or from the tab listener below, styles the matching tab as
        // selected and selects it. If that tab was not yet selected, TabLayout fires
        // onTabUnselected for the old tab, which resets its colors. It also fires onTabSelected,
        // which only asks for the page already shown.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                TabLayout.Tab tabAt = tabLayout.getTabAt(position);
                if (tabAt != null) {
                    changeSelect(tabAt, true);
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only moves the pager; the selected styling follows through onPageSelected above.
                viewPager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeSelect(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        isInit = true;
    }

    private void changeSelect(TabLayout.Tab tab, boolean isSelect) {
        // Every color and the label background are resolved again on each call from the host's
        // context.
        Context context = mIndexFragment.requireContext();
        int selectedTitleColor = ContextCompat.getColor(context, R.color.main_500);
        int selectedLabelColor = ContextCompat.getColor(context, R.color.white);
        Drawable selectedLabelBg = ContextCompat.getDrawable(context, R.drawable.tab_select_label);
        int normalTitleColor = ContextCompat.getColor(context, R.color.app_main_text);
        int normalLabelColor = ContextCompat.getColor(context, R.color.text_200);
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView title = customView.findViewById(R.id.tab_title);
            TextView label = customView.findViewById(R.id.tab_label);
            if (isSelect) {
                title.setTextColor(selectedTitleColor);
                label.setTextColor(selectedLabelColor);
                label.setBackground(selectedLabelBg);
                // On a tab that is already selected this only yields a reselect, which is ignored,
                // so repeated calls from onPageSelected do not loop.
                tab.select();
            } else {
                title.setTextColor(normalTitleColor);
                label.setTextColor(normalLabelColor);
                label.setBackground(null);
            }
        }
    }

    @Override
    public int getItemViewType() {
        // Key the page adapter uses to route tab rows to this provider and its layout.
        return IndexPageAdapter.INDEX_TAB_VIEW;
    }

    @Override
    public int getLayoutId() {
        return R.layout.index_tab_view;
    }
}
