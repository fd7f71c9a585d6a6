/*
 * Lets a screen drive its title bar: the implementer supplies getTitleBar, and the default setters
 * forward the title, left icon and right title to it, doing nothing when it returns null.
 * obtainTitleBar gives implementers a way to find that bar in their view tree.
 */
package com.lanbeno.mall.action;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 标题栏意图
 */
public interface TitleBarAction extends OnTitleBarListener {

    TitleBar getTitleBar();

    default void setBarTitle(CharSequence title) {
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    default void setLeftIcon(Drawable drawable) {
        if (getTitleBar() != null) {
            getTitleBar().setLeftIcon(drawable);
        }
    }

    default void setRightTitle(CharSequence title) {
        if (getTitleBar() != null) {
            getTitleBar().setRightTitle(title);
        }
    }

    /**
     * 递归获取 ViewGroup 中的第一个 TitleBar 对象
     */
    default TitleBar obtainTitleBar(ViewGroup group) {
        if (group == null) {
            return null;
        }
        // The search is depth-first in child order, so a bar nested inside child 0 is returned
        // before a direct TitleBar at child 1.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            if (view instanceof ViewGroup) {
                TitleBar titleBar = obtainTitleBar((ViewGroup) view);
                // A null result means that subtree holds no bar, so the loop moves on to the next
                // sibling.
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }
}
