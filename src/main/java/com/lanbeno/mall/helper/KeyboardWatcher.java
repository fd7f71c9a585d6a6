/*
 * Watches for the soft keyboard opening and closing. A global layout listener is added to the
 * activity's content view at construction. On each layout it compares the visible frame's bottom
 * with the root view's height and reports only changes of state.
 */
package com.lanbeno.mall.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 功能：软键盘弹出和收起监听
 */
public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mContentView;
    private SoftKeyboardStateListener mListener;
    private boolean isSoftKeyboardOpened;

    /**
     * Creating a watcher registers it at once, and calls made before setListener report nothing.
     */
    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    private KeyboardWatcher(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(SoftKeyboardStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        // 可见区域比根布局矮出四分之一以上，认为键盘已弹出
        Rect rect = new Rect();
        mContentView.getWindowVisibleDisplayFrame(rect);
        // Example: with a root height of 2000 and rect.bottom = 1200, the gap is 800, which is
        // more than 500, so the keyboard counts as open with a height of 800. A bottom of 1900
        // leaves 100 and counts as closed.
        int rootHeight = mContentView.getRootView().getHeight();
        int keyboardHeight = rootHeight - rect.bottom;
        boolean opened = keyboardHeight > rootHeight / 4;
        // With no listener the saved state is left as it was, so the first change after
        // setListener is still reported.
        if (opened == isSoftKeyboardOpened || mListener == null) {
            return;
        }
        isSoftKeyboardOpened = opened;
        if (opened) {
            mListener.onSoftKeyboardOpened(keyboardHeight);
        } else {
            mListener.onSoftKeyboardClosed();
        }
    }

    public interface SoftKeyboardStateListener {

        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }
}
