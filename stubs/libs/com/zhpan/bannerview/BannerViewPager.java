// Stand-in for BannerViewPager: banner on the real ViewPager2 with endless paging, auto play and a slider indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private static final int PAGE_STYLE_MULTI_PAGE = 8;
    private static final int GRAVITY_START = 2;
    private static final int GRAVITY_END = 4;

    private final ViewPager2 mViewPager;
    private final IndicatorView mIndicatorView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoopRunnable = this::scrollToNextPage;
    private BaseBannerAdapter<T> mBannerAdapter;
    private OnPageClickListener mOnPageClickListener;
    private boolean isAutoPlay;
    private boolean isLooping;
    private boolean isPausedByTouch;
    private boolean stopLoopWhenDetached = true;
    private int mInterval = 3000;
    private int mPageStyle;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorView = new IndicatorView(context);
        addView(mIndicatorView);
        setIndicatorGravity(0);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mBannerAdapter != null) mIndicatorView.onPageScrolled(mBannerAdapter.getRealPosition(position), positionOffset);
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mBannerAdapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mBannerAdapter;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        mOnPageClickListener = onPageClickListener;
        if (mBannerAdapter != null) mBannerAdapter.mPageClickListener = onPageClickListener;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        if (!autoPlay) stopLoop();
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /** The page turns at ViewPager2's own smooth-scroll speed. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        // The duration is ignored in this stub, unlike BannerViewPager, which applies it to the
        // page scroll.
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T> setRoundRect(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    public BannerViewPager<T> stopLoopWhenDetachedFromWindow(boolean stopLoopWhenDetached) {
        this.stopLoopWhenDetached = stopLoopWhenDetached;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int indicatorStyle) {
        mIndicatorView.mStyle = indicatorStyle;
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        mIndicatorView.mSlideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicatorView.mNormalWidth = normalWidth;
        mIndicatorView.mCheckedWidth = checkedWidth;
        mIndicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        mIndicatorView.mGap = gap;
        mIndicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        int margin = dp(10);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
                | (gravity == GRAVITY_START ? Gravity.START : gravity == GRAVITY_END ? Gravity.END : Gravity.CENTER_HORIZONTAL));
        params.setMargins(margin, 0, margin, margin);
        mIndicatorView.setLayoutParams(params);
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        mIndicatorView.setVisibility(visibility);
        return this;
    }

    public void create(List<T> data) {
        mBannerAdapter.mPageClickListener = mOnPageClickListener;
        mBannerAdapter.setData(data);
        // Only this page style gets a layout here, with a fixed reveal and page margin;
        // BannerViewPager also has overlap and scale styles and setters for those widths, which
        // this stub lacks.
        if (mPageStyle == PAGE_STYLE_MULTI_PAGE) {
            RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
            int reveal = dp(20);
            recyclerView.setPadding(reveal, 0, reveal, 0);
            recyclerView.setClipToPadding(false);
            mViewPager.setOffscreenPageLimit(1);
            mViewPager.setPageTransformer(new MarginPageTransformer(dp(10)));
        }
        mViewPager.setAdapter(mBannerAdapter);
        resetPages();
    }

    public void refreshData(List<T> list) {
        mBannerAdapter.setData(list);
        mBannerAdapter.notifyDataSetChanged();
        resetPages();
    }

    private void resetPages() {
        stopLoop();
        int size = mBannerAdapter.mList.size();
        if (size > 1) {
            int middle = BaseBannerAdapter.MAX_VALUE / 2;
            mViewPager.setCurrentItem(middle - middle % size, false);
        }
        mIndicatorView.mPageSize = size;
        mIndicatorView.onPageScrolled(0, 0);
        mIndicatorView.requestLayout();
        startLoop();
    }

    public void startLoop() {
        if (!isLooping && isAutoPlay && mBannerAdapter != null && mBannerAdapter.mList.size() > 1) {
            isLooping = true;
            mHandler.postDelayed(mLoopRunnable, mInterval);
        }
    }

    public void stopLoop() {
        if (isLooping) {
            isLooping = false;
            mHandler.removeCallbacks(mLoopRunnable);
        }
    }

    private void scrollToNextPage() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
        mHandler.postDelayed(mLoopRunnable, mInterval);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && isLooping) {
            isPausedByTouch = true;
            stopLoop();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isPausedByTouch) {
            isPausedByTouch = false;
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (stopLoopWhenDetached) startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (stopLoopWhenDetached) stopLoop();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    /** Sliders, one a page: the checked one is wider; style 0 draws them round, others as round rects. */
    private static class IndicatorView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();
        int mPageSize, mStyle, mSlideMode, mNormalWidth, mCheckedWidth, mGap;
        private int mPosition;
        private float mOffset;

        IndicatorView(Context context) {
            super(context);
            mNormalWidth = mCheckedWidth = mGap = (int) (8 * getResources().getDisplayMetrics().density);
        }

        void onPageScrolled(int position, float offset) {
            mPosition = position;
            mOffset = offset;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = mPageSize > 1 ? (mPageSize - 1) * (mNormalWidth + mGap) + mCheckedWidth : 0;
            setMeasuredDimension(width, mStyle == 0 ? Math.max(mNormalWidth, mCheckedWidth) : mNormalWidth);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mPageSize <= 1) return;
            // Slide mode 0 jumps to the nearer page, other modes pass the extra width on as the page scrolls
            int checked = mSlideMode == 0 && mOffset > 0.5f ? (mPosition + 1) % mPageSize : mPosition;
            float offset = mSlideMode == 0 ? 0 : mOffset;
            int extra = mCheckedWidth - mNormalWidth;
            float left = 0;
            for (int i = 0; i < mPageSize; i++) {
                float width = mNormalWidth;
                if (i == checked) width += extra * (1 - offset);
                else if (i == (checked + 1) % mPageSize) width += extra * offset;
                float height = mStyle == 0 ? width : mNormalWidth;
                float top = (getHeight() - height) / 2;
                mRect.set(left, top, left + width, top + height);
                // The slider colors are fixed in this stub, since it has no setter for them,
                // unlike BannerViewPager's setIndicatorSliderColor.
                mPaint.setColor(i == checked ? 0xFFFFFFFF : 0x88FFFFFF);
                canvas.drawRoundRect(mRect, height / 2, height / 2, mPaint);
                left += width + mGap;
            }
        }
    }
}
