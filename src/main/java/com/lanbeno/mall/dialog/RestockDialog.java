/*
 * Collects a mobile number and a contact type for a restock notice on one SKU. setData fills three
 * display rows and stores the SKU number. The radio group keeps the type field updated. Submit
 * checks the number before handing the dialog, number, type and SKU number to the listener. Close
 * dismisses the dialog. Submit leaves it open.
 */
package com.lanbeno.mall.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.lanbeno.base.Validator;
import com.lanbeno.common.action.AnimAction;
import com.lanbeno.mall.R;
import com.lanbeno.widget.dialog.BaseDialog;
import com.lanbeno.widget.layout.SettingBar;
import com.hjq.toast.ToastUtils;

/**
 * desc : 到货提醒
 */
public class RestockDialog {

    public interface OnListener {
        /**
         * 点击确定
         */
        void onConfirm(BaseDialog dialog, String phone,String type,String skuNo);
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements Runnable,
            BaseDialog.OnShowListener,
            BaseDialog.OnDismissListener {

        private OnListener mListener;

        private SettingBar mNameView;
        private SettingBar mColorView;
        private SettingBar mSkuView;
        private RadioGroup mPhoneGroup;
        private EditText mPhoneInput;

        private String skuNo;

        /**
         * Stays "phone" until the group reports a check of group_sms.
         */
        private String type = "phone";

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.restock_dialog);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setOnClickListener(R.id.submit_btn,R.id.close_btn);
            mNameView = findViewById(R.id.restock_name);
            mColorView = findViewById(R.id.restock_color);
            mSkuView = findViewById(R.id.restock_sku);
            mPhoneGroup = findViewById(R.id.phone_group);
            mPhoneInput = findViewById(R.id.phone_input);
            // A check of any other id leaves type unchanged.
            mPhoneGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                if (checkedId == R.id.group_phone){
                    type = "phone";
                }else if (checkedId == R.id.group_sms){
                    type = "sms";
                }
            });

        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Should be called before submit; otherwise the listener receives a null skuNo.
         */
        public void setData(String name,String color,String skuName,String skuNo){
            this.skuNo = skuNo;
            mNameView.setRightText(name);
            mColorView.setRightText(color);
            mSkuView.setRightText(skuName);
        }

        // OnShowListener
        @Override
        public void onShow(BaseDialog dialog) {
        }

        @Override
        public void onDismiss(BaseDialog dialog) {
        }

        // Runnable
        @Override
        public void run() {
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.submit_btn) {
                // Without a listener, submit does nothing: no validation and no toast.
                if (mListener != null) {
                    String phone = mPhoneInput.getText().toString();
                    // An invalid number shows a toast and keeps the dialog open so the user can
                    // correct it.
                    if (Validator.isMobile(phone)){
                        mListener.onConfirm(getDialog(),phone,type,skuNo);
                    }else {
                        ToastUtils.show("请输入正确的手机号");
                    }
                }
            } else if (view.getId() == R.id.close_btn) {
               // Closes without calling the listener, so the caller cannot tell a close from never
               // submitting.
               dismiss();
            }
        }
    }
}
