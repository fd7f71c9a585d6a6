/*
 * Outer list whose last adapter item holds a TabLayout and an inner list. onScrolled works out
 * whether that item is stuck at the top and how close it is, calling each listener only when its
 * value changes. A touch that starts on the last item is not intercepted, so the inner list gets
 * the gesture. The nested-scroll callbacks then make the outer list consume upward drags and
 * flings until it can scroll no further, and hand it the inner list's leftover downward drag.
 */
package com.lanbeno.mall.kotlin.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 外层列表：最后一项（TabLayout + 子列表）滑到顶部时吸顶，之后的滑动交给子列表
 */
public class ParentRecyclerView extends RecyclerView {

    private Function1<Boolean, Unit> mStickyListener;
    private Function1<Float, Unit> mStickyTopListener;
    private boolean isSticky;
    /**
     * Starts at 1, the "not near" value, so no callback fires until the value first moves away
     * from 1.
     */
    private float mStickyPercent = 1f;
    private boolean isTouchInChild;

    public ParentRecyclerView(Context context) {
        this(context, null);
    }

    public ParentRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParentRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 吸顶状态变化
    public void setStickyListener(Function1<Boolean, Unit> listener) {
        mStickyListener = listener;
    }

    // 最后一项距离吸顶的进度，1 为未靠近，0 为已吸顶
    public void setStickyTopListener(Function1<Float, Unit> listener) {
        mStickyTopListener = listener;
    }

    /**
     * Returns null while the last item is not laid out.
     */
    @Nullable
    public TabLayout getChildTabLayout() {
        View lastItem = getLastItemView();
        return lastItem == null ? null : findTabLayout(lastItem);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        View lastItem = getLastItemView();
        // Sticky means the last item is laid out and the outer list cannot scroll further down.
        boolean sticky = lastItem != null && !canScrollVertically(1);
        float percent = 1f;
        if (lastItem != null) {
            TabLayout tabLayout = findTabLayout(lastItem);
            // The TabLayout's height is the distance for the progress, with 1 used instead when
            // there is no TabLayout or its height is 0, to avoid dividing by zero.
            int range = tabLayout == null || tabLayout.getHeight() == 0 ? 1 : tabLayout.getHeight();
            // Example: with padding 0 and a tab height of 100, a last-item top of 50 gives 0.5 and
            // a top of 300 clamps to 1. Sticky always gives 0.
            percent = sticky ? 0f : Math.max(0f, Math.min(1f, (lastItem.getTop() - getPaddingTop()) / (float) range));
        }
        if (sticky != isSticky) {
            isSticky = sticky;
            if (mStickyListener != null) {
                mStickyListener.invoke(sticky);
            }
        }
        if (percent != mStickyPercent) {
            mStickyPercent = percent;
            if (mStickyTopListener != null) {
                mStickyTopListener.invoke(percent);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // 按在最后一项上时由子列表处理，外层通过嵌套滑动跟随
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View lastItem = getLastItemView();
            // A down event at or below the last item's top counts as a touch in the child, and
            // stopScroll halts any running outer fling.
            isTouchInChild = lastItem != null && e.getY() >= lastItem.getTop();
            if (isTouchInChild) {
                stopScroll();
            }
        }
        // The flag holds for the whole gesture and is only reset on the next down event.
        return !isTouchInChild && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts any nested scroll from a descendant that includes the vertical axis.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // 未吸顶时向上滑先滚动外层
        if (dy > 0 && canScrollVertically(1)) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // 子列表已到顶部，剩余的下滑交给外层
        if (dyUnconsumed < 0) {
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // An upward fling goes to the outer list while it can still scroll, and returning true
        // stops the inner list from flinging too.
        if (velocityY > 0 && canScrollVertically(1)) {
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }

    @Nullable
    private View getLastItemView() {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || getChildCount() == 0) {
            return null;
        }
        View lastChild = getChildAt(getChildCount() - 1);
        // The last child in layout order only counts if its adapter position is the last item, so
        // this returns null until that item is laid out.
        return getChildAdapterPosition(lastChild) == adapter.getItemCount() - 1 ? lastChild : null;
    }

    @Nullable
    private static TabLayout findTabLayout(@NonNull View view) {
        // Depth-first search that returns the first TabLayout found, or null.
        if (view instanceof TabLayout) {
            return (TabLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TabLayout tabLayout = findTabLayout(group.getChildAt(i));
                if (tabLayout != null) {
                    return tabLayout;
                }
            }
        }
        return null;
    }
}
