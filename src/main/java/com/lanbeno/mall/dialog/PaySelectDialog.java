/*
 * Offers a full-height payment choice between three buttons, reported through OnSelectListener. A
 * tap sends "alipay" or "wechat" to onSelected, or calls onCancel, and then closes the dialog.
 */
package com.lanbeno.mall.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lanbeno.mall.R;
import com.lanbeno.mall.action.OnSelectListener;
import com.lanbeno.widget.dialog.BaseDialog;

public class PaySelectDialog {



    public static final class Builder
            extends BaseDialog.Builder<PaySelectDialog.Builder>
            implements  Runnable,


            BaseDialog.OnShowListener,
            BaseDialog.OnDismissListener{

        private OnSelectListener mListener;
        public Builder(Context context){
            super(context);

            setContentView(R.layout.pay_select_dialog);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Registers the three buttons so that their taps reach onClick below.
            setOnClickListener(R.id.ali_pay_btn,R.id.wechat_pay_btn,R.id.cancel_btn);


        }


        @Override
        public void onShow(BaseDialog dialog) {
        }

        @Override
        public void onDismiss(BaseDialog dialog) {

        }

        @Override
        public void run() {
            // Dismisses only while the dialog is showing, so running this on a closed dialog does
            // nothing.
            if (isShowing()) {
                dismiss();
            }
        }

        public PaySelectDialog.Builder setOnSelectedListener(OnSelectListener listener){
            mListener = listener;

            return this;
        }

        @Override
        public void onClick(View view) {
            // With no listener set, a tap returns here and the dialog stays open.
            if (mListener == null){
                return;
            }

            int id = view.getId();
            if (id == R.id.ali_pay_btn) {
                mListener.onSelected("alipay");
            } else if (id == R.id.wechat_pay_btn) {
                mListener.onSelected("wechat");
            } else if (id == R.id.cancel_btn) {
                mListener.onCancel();
            }

            // Reached after any of the three buttons, so every handled tap closes the dialog.
            dismiss();
        }
    }
}
