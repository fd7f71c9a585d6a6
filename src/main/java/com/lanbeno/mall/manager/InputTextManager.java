/*
 * Enables a main view only while every registered text view holds non-empty text, and can dim it
 * while it is disabled. The builder collects the text views, the main view and the dim flag. On
 * build, the manager registers itself as a text watcher on each view and evaluates the state once.
 * After that, every text edit evaluates it again.
 */
package com.lanbeno.mall.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：所有输入框都有内容时才启用主按钮
 */
public final class InputTextManager implements TextWatcher {

    private final View mMainView;
    private final List<TextView> mViewSet;
    private final boolean isAlpha;

    /**
     * Registering the watcher before the first notifyChanged means the main view starts in the
     * correct state and then follows every edit.
     */
    private InputTextManager(View mainView, List<TextView> viewSet, boolean alpha) {
        mMainView = mainView;
        mViewSet = viewSet;
        isAlpha = alpha;
        for (TextView view : viewSet) {
            view.addTextChangedListener(this);
        }
        notifyChanged();
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    //判断是否都有内容
    public void notifyChanged() {
        // The first empty view disables the main view and returns. Whitespace counts as content,
        // so "  " keeps the main view enabled. With no views the loop is skipped and the main view
        // is enabled.
        for (TextView view : mViewSet) {
            if ("".equals(view.getText().toString())) {
                setEnabled(false);
                return;
            }
        }
        setEnabled(true);
    }

    private void setEnabled(boolean enabled) {
        mMainView.setEnabled(enabled);
        if (isAlpha) {
            // Half opacity marks the disabled state; when the flag is off, only the enabled state
            // changes.
            mMainView.setAlpha(enabled ? 1f : 0.5f);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // A text watcher also fires on setText, so code that fills a field updates the main view
        // too.
        notifyChanged();
    }

    public static final class Builder {
        private final List<TextView> mViewSet = new ArrayList<>();
        private View mMainView;
        private boolean isAlpha;

        public Builder addView(TextView view) {
            mViewSet.add(view);
            return this;
        }

        public Builder setMain(View view) {
            mMainView = view;
            return this;
        }

        //禁用时是否半透明
        public Builder setAlpha(boolean alpha) {
            isAlpha = alpha;
            return this;
        }

        public InputTextManager build() {
            // The builder's own list is handed to the instance, not a copy.
            return new InputTextManager(mMainView, mViewSet, isAlpha);
        }
    }
}
