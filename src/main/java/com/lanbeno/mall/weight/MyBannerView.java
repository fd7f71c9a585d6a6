/*
 * Lets a banner hold back its auto-loop after attaching. When a positive delay is set, each attach
 * stops the loop and restarts it after that many milliseconds.
 */
package com.lanbeno.mall.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.zhpan.bannerview.BannerViewPager;

public class MyBannerView<T> extends BannerViewPager<T> {
    /**
     * Milliseconds, and a value of 0 or less keeps the parent's behaviour.
     */
    private int delayed = 0;

    public MyBannerView(Context context) {
        super(context);
    }

    public MyBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (delayed > 0) {
            stopLoop();
            postDelayed(this::startLoop, delayed);
        }
    }

    /**
     * Returns this for chaining, and takes effect on the next attach.
     */
    public BannerViewPager<T> setDelayed(int delayed) {
        this.delayed = delayed;
        return this;
    }
}
