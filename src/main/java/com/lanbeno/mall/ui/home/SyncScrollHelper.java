/*
 * Drives the home header from two scroll sources. List scrolling slides the search bar up from
 * maxTranslationY to minTranslationY, fades the user icon and widens the bar's side margins.
 * Pulling the refresh header fades the toolbar, search bar and first background and, past
 * mMaxTranslationY, slides the second background down. The constructor looks up the views and sets
 * their start positions, so the fragment's views must exist before either sync method is used.
 */
package com.lanbeno.mall.ui.home;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.BaseActivity;
import com.lanbeno.mall.R;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.kotlin.weight.ParentRecyclerView;
import com.lanbeno.mall.ui.home.fragment.IndexFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;

/**
 * @desc 滚动listener监听
 */
public class SyncScrollHelper {

    private static final float BACK_DIMENSION_RATIO1 = 2f;

    /**
     * Resting translation of the search bar at the top of the list: status bar height plus
     * getNavBarHeight.
     */
    private final float maxTranslationY;
    /**
     * Smallest translation reached while scrolling: status bar height plus 6dp.
     */
    private final float minTranslationY;

    private final ImageView logoImageView;
    private final ConstraintLayout mSearchBarLayout;
    private final float maxMarginLeft;
    private final float maxMarginRight;

    // 用于刷新的mToolBar
    private final View mToolBarLayout;
    /**
     * Pull distance at which the header elements are fully faded and the second background starts
     * to move.
     */
    private final float mMaxTranslationY;
    /**
     * How far the second background hides above its place: half the screen width plus 80, e.g. 540
     * + 80 = 620 on a 1080px screen.
     */
    private final float mOffsetHeight;
    private final View mBackIv1;
    private final View mBackIv2;


    public SyncScrollHelper (IndexFragment fragment) {
        Resources resources = fragment.getResources();
        BaseActivity activity = fragment.getAttachActivity();
        int dp6 = Utils.dp2px(activity, 6);
        int dp9 = Utils.dp2px(activity, 9);
        maxMarginRight = Utils.dp2px(activity, 36);
        maxMarginLeft = Utils.dp2px(activity, 36);

        int stateHeight = Utils.getStatusBarHeight(resources);
        int searchLayoutH = Utils.getNavBarHeight(resources);
        int screenWidth = Utils.getScreenWidth(resources);

        // 初始化最小，最大位移量
        minTranslationY = stateHeight + dp6;
        maxTranslationY = stateHeight + searchLayoutH;
        float halfWidth = screenWidth / BACK_DIMENSION_RATIO1;


        // 初始化滚动控件
        logoImageView = fragment.findViewById(R.id.user_icon_iv);

        // 刷新view
        mToolBarLayout = fragment.findViewById(R.id.main_toolbar);
        mSearchBarLayout = fragment.findViewById(R.id.main_search_layout);
        mBackIv1 = fragment.findViewById(R.id.nav_bg_image);
        mBackIv2 = fragment.findViewById(R.id.main_back_img2);

        // 用于刷新
        mMaxTranslationY = halfWidth - maxTranslationY - searchLayoutH + dp9;
        mOffsetHeight = screenWidth - halfWidth + 80;


        // 设置初始状态
        mBackIv2.setTranslationY(-mOffsetHeight);
        mSearchBarLayout.setTranslationY(maxTranslationY);
    }

    public void syncRefreshPullDown (SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
                // The excess pull moves the background down: with mMaxTranslationY 300 and offset
                // 400, it sits at -(mOffsetHeight - 100).
                if (offset > mMaxTranslationY) {
                    float offsetY = offset - mMaxTranslationY;
                    mToolBarLayout.setAlpha(0);
                    mSearchBarLayout.setAlpha(0);
                    mBackIv1.setAlpha(0);
                    mBackIv2.setTranslationY(-(mOffsetHeight - offsetY));
                } else {
                    // Linear fade, 1 at no pull and 0 at the threshold; offset 150 of 300 gives
                    // 0.5. The background is pinned hidden again.
                    float alpha = (mMaxTranslationY - offset)/mMaxTranslationY;
                    mToolBarLayout.setAlpha(alpha);
                    mSearchBarLayout.setAlpha(alpha);
                    mBackIv1.setAlpha(alpha);
                    mBackIv2.setTranslationY(-mOffsetHeight);
                }
            }
        });
    }

    public void syncRecyclerViewScroll (ParentRecyclerView recyclerView) {

        // 设置滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the total scroll distance, not dy, so the header depends only on list
                // position. With a max of 200 and a min of 80, offset 100 gives a bar translation
                // of 200 - 70 = 130 and an icon alpha of 1 - 50/120 ≈ 0.58.
                float offsetY = recyclerView.computeVerticalScrollOffset();

                // 0.7的调解系数
                float parentTranslationY = maxTranslationY - (offsetY * .7f);

                // logo随滚动渐隐
                float alpha = 1f - (offsetY / 2f) / (maxTranslationY - minTranslationY);
                // Alpha reaches 0 once offsetY is twice the translation range, 240 in the example,
                // and is held there.
                if (alpha < 0) {
                    alpha = 0f;
                }
                logoImageView.setAlpha(alpha);
                // The bar stops at minTranslationY, from offset (200 - 80) / 0.7 ≈ 171 in the
                // example.
                if (parentTranslationY < minTranslationY) {parentTranslationY = minTranslationY;}
                mSearchBarLayout.setTranslationY(parentTranslationY);

                // 搜索栏左右边距随滚动增大，最多到maxMargin
                float beta = (1 - alpha) * 2;
                // beta doubles the fade progress, so the margins reach the full 36dp when the icon
                // is half faded, at offset 120 in the example.
                if (beta > 1) {beta = 1f;}
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) mSearchBarLayout.getLayoutParams();
                layoutParams.setMargins((int) (maxMarginLeft * beta), 0, (int) (maxMarginRight * beta), 0);
                // setLayoutParams makes the new margins take effect.
                mSearchBarLayout.setLayoutParams(layoutParams);
            }
        });

        // 设置吸顶
        int stickyColor = recyclerView.getResources().getColor(R.color.app_main_bg);
        int colorNoSticky = recyclerView.getResources().getColor(R.color.bg_f5);
        int maxLabelHeight = recyclerView.getResources().getDimensionPixelOffset(R.dimen.dp_18);
        // The tab strip takes the app background color while stuck and the light background
        // otherwise; the tab layout is looked up on each call and skipped if absent.
        recyclerView.setStickyListener(
                isSticky -> {
                    TabLayout tabLayout = recyclerView.getChildTabLayout();
                    if (tabLayout != null) {
                        tabLayout.setBackgroundColor(isSticky ? stickyColor : colorNoSticky);
                    }
                    // The callback type expects a value, so null is returned.
                    return null;
                });

        // 设置吸顶切换动画
        ArrayList<TabLayout.Tab> tabLayoutTabs = new ArrayList<>();
        // Tabs are gathered on the first call that finds the tab layout and reused later, since
        // tabLayoutTabs is only filled while empty; until then tabSize stays 0 and nothing
        // changes.
        recyclerView.setStickyTopListener(
                percent -> {
                    int tabSize = tabLayoutTabs.size();
                    if (tabSize == 0) {
                        TabLayout tabLayout = recyclerView.getChildTabLayout();
                        if (tabLayout != null) {
                            tabSize = tabLayout.getTabCount();
                            for (int i = 0; i < tabSize; i++) {
                                tabLayoutTabs.add(tabLayout.getTabAt(i));
                            }
                        }
                    }
                    int labelHeight;
                    for (int i = 0; i < tabSize; i++) {
                        TabLayout.Tab tab = tabLayoutTabs.get(i);
                        if (tab == null) continue;

                        TextView tabLabel = tab.view.findViewById(R.id.tab_label);
                        if (tabLabel != null) {
                            ViewGroup.LayoutParams layoutParams = tabLabel.getLayoutParams();
                            // Label height follows the sticky progress: a 54px maximum at percent
                            // 0.5 gives 27px, and 0 collapses the label.
                            labelHeight = (int) (maxLabelHeight * percent);
                            layoutParams.height = labelHeight;
                            tabLabel.setLayoutParams(layoutParams);
                        }
                    }
                    return null;
                });

    }
}
