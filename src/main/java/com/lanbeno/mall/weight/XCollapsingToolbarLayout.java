/*
 * CollapsingToolbarLayout that reports when its scrim turns on or off. setScrimsShown passes the
 * call to the parent first. If the shown state differs from the last one seen, it records the new
 * state and notifies the listener set through setOnScrimsListener.
 */
package com.lanbeno.mall.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 可监听渐变状态的 CollapsingToolbarLayout
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private OnScrimsListener mListener;
    /**
     * Last state passed to setScrimsShown. It starts as false, so a first call with false is not
     * reported.
     */
    private boolean mScrimsShown;

    public XCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The parent runs first, so the scrim change has already been applied when the listener
        // hears of it.
        super.setScrimsShown(shown, animate);
        // 只在状态变化时回调
        if (mScrimsShown != shown) {
            mScrimsShown = shown;
            // A listener set later is not told the current state; it hears only the next change.
            if (mListener != null) {
                mListener.onScrimsStateChange(this, shown);
            }
        }
    }

    public void setOnScrimsListener(OnScrimsListener listener) {
        mListener = listener;
    }

    public interface OnScrimsListener {

        void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown);
    }
}
