/*
 * Builds a modal prompt dialog that slides in from the bottom, with an image, a close icon and up
 * to two text buttons. The constructor inflates the layout and routes clicks on all four views to
 * this builder's onClick. Callers then set the image, the button texts and a listener. Confirm and
 * cancel clicks go to the listener, while the close icon dismisses the dialog directly.
 */
package com.lanbeno.mall.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.widget.dialog.BaseDialog;

/**
 * 默认提示对话框
 */
public final class AlertDialog {
    /**
     * onCancel has an empty default, so an implementation may supply only onConfirm.
     */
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

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private final ImageView adImageView;
        private final ImageView closeBtn;
        private final TextView confirmOkBtn;
        private final TextView confirmCancelBtn;


        /**
         * Null until setListener is called; while null, the confirm and cancel buttons do nothing
         * when clicked.
         */
        private AlertDialog.OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.alert_dialog);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            adImageView = findViewById(R.id.alert_image);
            closeBtn = findViewById(R.id.close_image);
            confirmOkBtn = findViewById(R.id.confirm_ok_btn);
            confirmCancelBtn = findViewById(R.id.confirm_cancel_btn);

            setOnClickListener(adImageView, closeBtn, confirmOkBtn,confirmCancelBtn);
            // Because of this, the dialog closes only through the close icon or through a listener
            // that dismisses the dialog it receives.
            setCancelable(false); // 不能手动取消
        }

        public Builder showImageUrl(String url){
            // If the host activity is already destroyed, the load is skipped and the image view
            // keeps its current content.
            if (GlideHelper.isDestroy(getActivity())) return this;
            // The query suffix asks the image service to resize the image to width 460 and convert
            // it to webp before it is sent.
            GlideHelper.GlideLoadImg(adImageView, url+"?x-oss-process=image/resize,w_460/format,webp");
            return this;
        }

        public Builder setListener(AlertDialog.OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setCancelText(String text){
            confirmCancelBtn.setText(text);
            // Null or empty text hides the button; for example, setCancelText("") leaves only the
            // confirm button.
            if (text ==null||"".equals(text)){
                confirmCancelBtn.setVisibility(View.GONE);
            }else {
                confirmCancelBtn.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public Builder setConfirmText(String text){
            confirmOkBtn.setText(text);
            if (text ==null||"".equals(text)){
                confirmOkBtn.setVisibility(View.GONE);
            }else {
                confirmOkBtn.setVisibility(View.VISIBLE);
            }
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // Excluding closeBtn here makes the close icon always reach dismiss(), listener or
            // not. Confirm and cancel never dismiss by themselves, and clicks on the image match
            // no branch.
            if (mListener != null && v != closeBtn) {
                if (v == confirmOkBtn) {
                    mListener.onConfirm(getDialog());
                }else if (v == confirmCancelBtn){
                    mListener.onCancel(getDialog());
                }
            }else if (v==closeBtn){
                dismiss();
            }
        }

    }
}
