/*
 * A ViewPager that reports every touch event to an optional listener before normal dispatch. An
 * IllegalArgumentException raised while deciding whether to intercept is treated as a refusal to
 * intercept, so the child keeps the gesture.
 */
package com.lanbeno.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片预览用的 ViewPager：把触摸事件交给 IPhotoViewTouch，并忽略缩放手势引起的越界异常
 */
public class PhotoViewPager extends ViewPager {

    private IPhotoViewTouch mTouchListener;

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchLister(IPhotoViewTouch listener) {
        mTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mTouchListener != null) {
            // The listener's return value is ignored; the listener only observes, and the pager
            // still dispatches the event as usual.
            mTouchListener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // A pinch in PhotoView can leave a pointer index the pager no longer knows.
            return false;
        }
    }
}
