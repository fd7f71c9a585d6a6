/*
 * Builds a loading dialog from the widget_wait_dialog layout that the user cannot dismiss, because
 * setCancelable(false) runs in the constructor. setMessage shows the given text and hides the
 * message view when the text is null or empty.
 */
package com.lanbeno.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanbeno.widget.R;

/**
 * 加载中对话框，不能手动取消
 */
public final class WaitDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.widget_wait_dialog);
            setCancelable(false);
            mMessageView = findViewById(R.id.widget_message);
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            mMessageView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }
    }
}
