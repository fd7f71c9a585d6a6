/*
 * Shows the fragment_bbs layout only. initView and initData do nothing, and newInstance just calls
 * the no-argument constructor, so the page has no behaviour of its own.
 */
package com.lanbeno.mall.ui.home.fragment;

import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyFragment;
import com.lanbeno.mall.ui.home.HomeActivity;

public class BbsFragment extends MyFragment<HomeActivity> {

    public static BbsFragment newInstance() {
        return new BbsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bbs;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
