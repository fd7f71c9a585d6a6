/*
 * Runs the first-launch guide: a five-page ViewPager2 of SplashImageFragment pages with a circle
 * indicator, where the start button shows only on the last page and opens the home route. A
 * privacy dialog that back and outside touches cannot close is shown as soon as initData runs, and
 * declining it closes the activity half a second later. Before any of this, initActivity drops a
 * duplicate instance started from the launcher when the task already has a different root.
 */
package com.lanbeno.mall.ui.splash;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.dialog.PrivacyDialog;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.widget.dialog.BaseDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator3;

/**
 *  引导页
 */
public class SplashActivity extends MyActivity {

    private ViewPager2 mSplashViewPage;
    private CircleIndicator3 mCircleIndicatorView;
    private Button mStartBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        mSplashViewPage = findViewById(R.id.splashViewPage);
        mCircleIndicatorView = findViewById(R.id.ci_image_preview_indicator);
        mStartBtn = findViewById(R.id.start_btn);
        // Registers this activity as the start button's click handler; onClick routes that click
        // to goHome.
        setOnClickListener(mStartBtn);
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // 隐藏底部虚拟导航栏和顶部通知栏
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    protected void initData() {
        // The privacy dialog is shown before the pager is built, so it covers the first guide page
        // from the start.
        showConfirm();

        // Indices 0 to 4 each select a different image in SplashImageFragment; the instances are
        // built once here and the adapter hands them out, so the page count is the list size.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SplashImageFragment.newInstance(0));
        fragments.add(SplashImageFragment.newInstance(1));
        fragments.add(SplashImageFragment.newInstance(2));
        fragments.add(SplashImageFragment.newInstance(3));
        fragments.add(SplashImageFragment.newInstance(4));

        mSplashViewPage.setAdapter(new FragmentStateAdapter(this) {

            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instance for this position rather than creating a new
                // fragment.
                return fragments.get(position);
            }
        });

        mSplashViewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // position is the page at the left edge of the current scroll, so with five pages
                // the button appears only once index 4 is reached, and it hides again as soon as a
                // drag back moves position to 3.
                if (position == (fragments.size() -1)){
                    mStartBtn.setVisibility(View.VISIBLE);

                }else {
                    mStartBtn.setVisibility(View.INVISIBLE);
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
        // Bound after setAdapter, so the indicator is attached to a pager that already holds its
        // five pages.
        mCircleIndicatorView.setViewPager(mSplashViewPage);
    }

    @Override
    protected void initActivity() {
        // 如果当前 Activity 不是任务的根 Activity 且是从桌面图标启动的，则直接关闭
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            // A launcher MAIN intent reaching an instance that is not the task root means the app
            // is already running underneath; finishing and returning here skips
            // super.initActivity, so this copy sets nothing up.
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(intent.getAction())) {
                finish();
                return;
            }
        }
        super.initActivity();
    }

    /**
     * {@link View.OnClickListener}
     */
    @Override
    public void onClick(View view) {
        // Only the start button is registered in initView, so this is the single path to goHome.
        if(view == mStartBtn){
            goHome();
        }

    }


    @Override
    @Deprecated
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showConfirm() {
        // Not cancelable, so the user must choose: confirm only closes the dialog, while cancel
        // also ends the activity.
        new PrivacyDialog.Builder(getContext())
                .setCancelable(false)
                .setListener(new PrivacyDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                        postDelayed(SplashActivity.this::finish, 500);
                    }
                })
                .show();
    }
    private void goHome() {
        // Opens the home route and then finishes, so pressing back from home does not return to
        // the guide.
        RouterHelper.openHome();
        finish();
    }
}
