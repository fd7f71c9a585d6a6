// Stand-in for TitleBar: a bar with a left view (back arrow by default), a centred title and a right view, built in code.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The library also draws a bottom line and takes its look from a style; this stub has
        // fixed colours and sizes and no line.
        setMinimumHeight(dp(48));
        leftView = addText(Gravity.START | Gravity.CENTER_VERTICAL, 15);
        titleView = addText(Gravity.CENTER, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        rightView = addText(Gravity.END | Gravity.CENTER_VERTICAL, 15);
        setLeftIcon(ContextCompat.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material));
        // title and rightTitle are read from the layout by name, in any namespace
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (!name.equals("title") && !name.equals("rightTitle")) continue;
            int res = attrs.getAttributeResourceValue(i, 0);
            (name.equals("title") ? titleView : rightView).setText(res != 0 ? context.getText(res) : attrs.getAttributeValue(i));
        }
    }

    private TextView addText(int gravity, int sp) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(0xff222222);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setCompoundDrawablePadding(dp(4));
        view.setOnClickListener(this);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        if (listener == null) return;
        if (view == leftView) listener.onLeftClick(view);
        else if (view == titleView) listener.onTitleClick(view);
        else listener.onRightClick(view);
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }
}
