/*
 * Lays out a horizontal settings row in code: a left title that takes all spare width, and a right
 * text view that carries a value or hint plus an optional end icon. The constructor builds both
 * children and then fills them from the widget_SettingBar XML attributes, so any setter called
 * later overwrites what the layout gave. Setters return this, so calls can be chained.
 */
package com.lanbeno.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanbeno.widget.R;

/**
 * 设置栏：左边标题，右边文字或提示加图标
 */
public class SettingBar extends LinearLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(50));

        mLeftView = new TextView(context);
        mLeftView.setTextColor(0xFF333333);
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 lets the title absorb the leftover space, which pushes the right
        // view to the end edge.
        addView(mLeftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mRightView = new TextView(context);
        mRightView.setTextColor(0xFF999999);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setCompoundDrawablePadding(dp(5));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.widget_SettingBar);
        mLeftView.setText(array.getString(R.styleable.widget_SettingBar_widget_leftText));
        mRightView.setText(array.getString(R.styleable.widget_SettingBar_widget_rightText));
        mRightView.setHint(array.getString(R.styleable.widget_SettingBar_widget_rightHint));
        setRightIcon(array.getDrawable(R.styleable.widget_SettingBar_widget_rightIcon));
        array.recycle();
    }

    /**
     * Converts dp to pixels for the current display and truncates the result. At density 2.0,
     * dp(15) gives 30 px; at density 1.5, dp(5) gives 7, since 7.5 is truncated.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public String getRightText() {
        return mRightView.getText().toString();
    }

    public SettingBar setRightHint(CharSequence hint) {
        mRightView.setHint(hint);
        return this;
    }

    public SettingBar setRightIcon(int id) {
        return setRightIcon(ContextCompat.getDrawable(getContext(), id));
    }

    public SettingBar setRightIcon(Drawable drawable) {
        // Relative placement puts the icon on the end side, which is the right side in
        // left-to-right layouts. Intrinsic bounds size it without a separate setBounds call, and
        // passing null removes it.
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }
}
