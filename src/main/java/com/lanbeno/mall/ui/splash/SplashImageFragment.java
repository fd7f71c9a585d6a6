/*
 * Shows one full-screen guide image chosen by the page index stored in its arguments. newInstance
 * writes the index, initView reads it back under the same key, and initImage maps it to one of
 * five drawables loaded through GlideHelper. Any index other than 1 to 4, including 0, shows the
 * first image.
 */
package com.lanbeno.mall.ui.splash;

import android.os.Bundle;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.base.TitleBarFragment;

public class SplashImageFragment extends TitleBarFragment<SplashActivity> {
    private static final String PAGE_INDEX = "index";
    private int mPageIndex;

    /**
     * The index is kept in the argument Bundle rather than a constructor parameter, so the
     * framework can recreate the fragment with the same page.
     */
    public static SplashImageFragment newInstance(int index) {
        SplashImageFragment splashImageFragment = new SplashImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_INDEX,index);
        splashImageFragment.setArguments(bundle);
        return splashImageFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash_image;
    }

    @Override
    protected void initView() {
        mPageIndex = getInt(PAGE_INDEX);
        initImage();
    }

    @Override
    protected void initData() {

    }
    private void initImage(){
        int drawable ;
        switch (mPageIndex) {
            case 1:
                drawable = R.drawable.sp_list_page2;
                break;
            case 2:
                drawable = R.drawable.sp_cart_page3;
                break;
            case 3:
                drawable = R.drawable.sp_brand_page4;
                break;
            case 4:
                drawable = R.drawable.sp_vip_page5;
                break;
            case 0:
            default:
                drawable = R.drawable.sp_home_page1;
                break;
        }
        GlideHelper.GlideLoadImg(findViewById(R.id.splashImage),drawable);
    }
}
