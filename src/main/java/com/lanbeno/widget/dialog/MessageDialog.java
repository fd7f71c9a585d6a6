/*
 * Confirmation dialog with a title, a message and two buttons, using the shared message-dialog
 * layout. The Builder sets each text through setText, which also shows or hides the view, and
 * routes both buttons to onClick. There the dialog is closed and the listener is told which button
 * was pressed.
 */
package com.lanbeno.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanbeno.widget.R;

/**
 * 消息确认对话框
 */
public final class MessageDialog {

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        /**
         * Optional; without a listener the buttons only close the dialog.
         */
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.widget_message_dialog);
            mTitleView = findViewById(R.id.widget_title);
            mMessageView = findViewById(R.id.widget_message);
            mCancelView = findViewById(R.id.widget_cancel);
            mConfirmView = findViewById(R.id.widget_confirm);
            setOnClickListener(mCancelView, mConfirmView);
        }

        public Builder setTitle(CharSequence text) {
            return setText(mTitleView, text);
        }

        public Builder setMessage(CharSequence text) {
            return setText(mMessageView, text);
        }

        public Builder setConfirm(CharSequence text) {
            return setText(mConfirmView, text);
        }

        public Builder setCancel(CharSequence text) {
            return setText(mCancelView, text);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Empty text hides the view.
         */
        private Builder setText(TextView view, CharSequence text) {
            view.setText(text);
            // TextUtils.isEmpty treats null the same as "", so passing null also hides the view.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * Both buttons close the dialog before the listener is called.
         */
        @Override
        public void onClick(View view) {
            dismiss();
            if (mListener == null) {
                return;
            }
            // Any view other than confirm counts as cancel; only the two buttons are registered to
            // this listener.
            if (view == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }
}
