/*
 * Shows a bottom date picker with confirm and cancel buttons. Confirm reads the DatePicker and
 * reports the year unpadded and the month and day as two-digit strings. Cancel reports onCancel.
 */
package com.lanbeno.mall.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lanbeno.common.action.AnimAction;
import com.lanbeno.mall.R;
import com.lanbeno.widget.dialog.BaseDialog;

import java.util.Locale;

/**
 * desc : 日期选择
 */
public final class DateDialog {

    public interface OnListener {

        /**
         * 选择完日期，月和日补足两位
         */
        void onSelected(BaseDialog dialog, String year, String month, String day);

        /**
         * 点击取消
         */
        void onCancel(BaseDialog dialog);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private final DatePicker mDatePicker;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_date);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mTitleView = findViewById(R.id.date_dialog_title);
            mCancelView = findViewById(R.id.date_dialog_cancel);
            mConfirmView = findViewById(R.id.date_dialog_confirm);
            mDatePicker = findViewById(R.id.date_dialog_picker);
            // Only these two views are registered, so in onClick any view that isn't confirm is
            // the cancel button.
            setOnClickListener(mCancelView, mConfirmView);
        }

        public Builder setTitle(String text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setConfirm(String text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel(String text) {
            mCancelView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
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
            // Example: the picker set to the 5th of March gives getMonth() = 2, so the listener
            // gets "03" and "05". The fixed locale keeps the format from depending on the device's
            // locale settings.
            if (view == mConfirmView) {
                // DatePicker 的月份从 0 开始
                mListener.onSelected(getDialog(), String.valueOf(mDatePicker.getYear()),
                        String.format(Locale.CHINA, "%02d", mDatePicker.getMonth() + 1),
                        String.format(Locale.CHINA, "%02d", mDatePicker.getDayOfMonth()));
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }
}
