/*
 * Full-screen pager for a list of image URLs. Every start overload ends in the four-argument one,
 * which packs the list, start index and title into Intent extras. initData reads them back, closes
 * on an empty list, and feeds the URLs to an ImagePreviewAdapter wrapped in RecyclerPagerAdapter.
 * One image gets no indicator, fewer than ten get dots, and ten or more get an "n/total" text that
 * onPageSelected updates. PhotoViewPager passes touches to onTouch, which closes the screen on a
 * long single-finger swipe up.
 */
package com.lanbeno.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanbeno.base.BaseActivity;
import com.lanbeno.base.RecyclerPagerAdapter;
import com.lanbeno.widget.view.IPhotoViewTouch;
import com.lanbeno.widget.view.PhotoViewPager;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import timber.log.Timber;

public class ImagePreviewActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, IPhotoViewTouch {

    private PhotoViewPager mViewPager;
    private CircleIndicator mCircleIndicatorView;
    private TextView mTextIndicatorView;
    private TitleBar mTitleBar;
    private ImagePreviewAdapter mAdapter;
    /**
     * Y of the first pointer at ACTION_DOWN and at its latest ACTION_MOVE; onTouch compares the
     * two on ACTION_UP.
     */
    private float mStartY;
    private float mEndY;
    /**
     * Index of the pointer that went down last; it becomes nonzero once a second finger touches,
     * which keeps that gesture from closing the screen.
     */
    private int mActivePointerIndex = 0;

    public static void start(Activity context, String imageUrl, String title) {
        List<String> urls = new ArrayList<>(1);
        urls.add(imageUrl);
        start(context, urls, title);
    }

    public static void start(Context context, String imageUrl) {
        List<String> urls = new ArrayList<>(1);
        urls.add(imageUrl);
        start(context, urls, 0, "");
    }

    public static void start(Context context, List<String> images, int position) {
        start(context, images, position, "");
    }

    public static void start(Context context, List<String> images, String title) {
        start(context, images, 0, title);
    }

    public static void start(Context context, List<String> images, int position, String title) {
        if (images == null || images.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // Over 2500 URLs, the list is cut to the one at position, so position must be in range
        // here; initData then sees a single image and ignores the index.
        if (images.size() > 2500) {
            images = Collections.singletonList(images.get(position));
        }
        // The extra is stored as an ArrayList, so any other List, the singleton above included, is
        // copied into one.
        if (images instanceof ArrayList) {
            intent.putExtra("picture", (ArrayList<String>) images);
        } else {
            intent.putExtra("picture", new ArrayList<>(images));
        }
        intent.putExtra("index", position);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.vp_image_preview_pager);
        mCircleIndicatorView = findViewById(R.id.ci_image_preview_indicator);
        mTextIndicatorView = findViewById(R.id.tv_image_preview_indicator);
        mTitleBar = findViewById(R.id.image_title_Bar);
        // Sends the pager's touch events to onTouch.
        mViewPager.setOnTouchLister(this);
    }

    @Override
    protected void initData() {

        List<String> images = getStringArrayList("picture");
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        mAdapter = new ImagePreviewAdapter();
        mAdapter.setList(images);
        mViewPager.setAdapter(new RecyclerPagerAdapter(mAdapter));
        String title = getString("title");
        mTitleBar.setTitle(title);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        // A single image needs neither an indicator nor a start page.
        if (images.size() == 1) return;
        if (images.size() < 10) {
            mCircleIndicatorView.setVisibility(View.VISIBLE);
            mCircleIndicatorView.setViewPager(mViewPager);
        } else {
            mTextIndicatorView.setVisibility(View.VISIBLE);
            // Only the text branch registers this listener, so swipes call onPageSelected only
            // when the text indicator is shown.
            mViewPager.addOnPageChangeListener(this);
        }

        int index = getInt("index");
        // An index out of range leaves the pager on page 0. onPageSelected is called directly so
        // the text is also set when the index is 0 and the page does not change; index 4 of 12
        // shows "5/12".
        if (index < images.size()) {
            mViewPager.setCurrentItem(index);
            onPageSelected(index);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mTextIndicatorView.setText((position + 1) + "/" + mAdapter.getItemCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        Timber.d("onScroll Down");
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = motionEvent.getY();
                mEndY = mStartY;
                mActivePointerIndex = motionEvent.getActionIndex();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mActivePointerIndex = motionEvent.getActionIndex();
                break;
            case MotionEvent.ACTION_MOVE:
                mEndY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Positive when the finger moved up, since y grows downward: down at 900 with the
                // last move at 500 gives 400, which passes 350 and closes the screen. A tap with
                // no move gives 0, because ACTION_DOWN set both ends to the same value.
                float distance = mStartY - mEndY;
                float absDistance = Math.abs(distance);
                if (mActivePointerIndex == 0 && absDistance > 350 && distance > 0) {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
