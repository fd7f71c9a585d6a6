/*
 * Text-input dialog built on the shared message-dialog layout. The Builder hides the message view,
 * shows the input field and routes both buttons to its onClick. Confirm hands the typed text to
 * OnListener.onConfirm. Cancel closes the dialog and calls onCancel, which callers may leave out
 * because it has a default.
 */
package com.lanbeno.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbeno.widget.R;

/**
 * 输入对话框
 */
public final class InputDialog {

    public interface OnListener {

        /**
         * 点击确定时回调，content 为输入的文字
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    /**
     * Not final, so PasswordDialog can extend it; inherited setters return this Builder type.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final EditText mInputView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            // The content view is set first because the lookups below read from it.
            setContentView(R.layout.widget_message_dialog);
            mTitleView = findViewById(R.id.widget_title);
            mInputView = findViewById(R.id.widget_input);
            mCancelView = findViewById(R.id.widget_cancel);
            mConfirmView = findViewById(R.id.widget_confirm);
            findViewById(R.id.widget_message).setVisibility(View.GONE);
            mInputView.setVisibility(View.VISIBLE);
            setOnClickListener(mCancelView, mConfirmView);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setContent(CharSequence text) {
            mInputView.setText(text);
            // Puts the cursor after the preset text.
            mInputView.setSelection(mInputView.length());
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Confirm passes the text on and closes the dialog, except when the text is blank: then
         * the dialog stays open and the listener decides.
         */
        @Override
        public void onClick(View view) {
            if (view == mConfirmView) {
                String content = mInputView.getText().toString();
                if (mListener != null) {
                    mListener.onConfirm(getDialog(), content);
                }
                // Whitespace-only text counts as blank: "  " trims to empty, so the dialog stays
                // open after onConfirm, while "a " closes it.
                if (!content.trim().isEmpty()) {
                    dismiss();
                }
            } else {
                // Cancel closes the dialog first and then tells the listener; getDialog() still
                // returns the dismissed dialog.
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }
}
