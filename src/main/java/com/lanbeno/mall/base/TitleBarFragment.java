package com.lanbeno.mall.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.lanbeno.mall.action.TitleBarAction;

/**
 * 带标题栏和沉浸式状态栏的 Fragment
 */
public abstract class TitleBarFragment<A extends MyActivity> extends MyFragment<A> implements TitleBarAction {

    private TitleBar mTitleBar;

    private ImmersionBar mImmersionBar;

    /**
     * Subclasses override these hooks, like those of MyActivity.
     */
    public boolean isStatusBarEnabled() {
        return false;
    }

    public boolean isStatusBarDarkFont() {
        return true;
    }

    public View getNavBar() {
        return null;
    }

    @Override
    public TitleBar getTitleBar() {
        if (mTitleBar == null) {
            mTitleBar = obtainTitleBar((ViewGroup) getView());
        }
        return mTitleBar;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            // The title bar, or else the nav bar, is padded below the status bar.
            if (getTitleBar() != null) {
                ImmersionBar.setTitleBar(this, getTitleBar());
            } else if (getNavBar() != null) {
                ImmersionBar.setTitleBar(this, getNavBar());
            }
        }
    }

    /**
     * The fragment shown last sets the status bar again, e.g. when switching home tabs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
    }

    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont());
        }
        return mImmersionBar;
    }
}
