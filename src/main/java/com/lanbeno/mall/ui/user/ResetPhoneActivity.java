/*
 * Lets the user change their phone number in two steps: request an SMS code for the entered
 * number, then submit the number and the code together. Both buttons go through onClick, which
 * checks the number's length before calling sendSms or changePhone. The Done key on the code field
 * re-enters onClick as if the submit button had been tapped.
 */
package com.lanbeno.mall.ui.user;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.PostChangePhone;
import com.lanbeno.mall.api.PostSendSms;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.manager.InputTextManager;
import com.lanbeno.widget.view.CountdownView;
import com.hjq.http.listener.OnHttpListener;

/**
 * 重置手机号
 */
public class ResetPhoneActivity extends MyActivity implements TextView.OnEditorActionListener {

    private EditText mPhoneView;
    private EditText mCodeView;
    private CountdownView mCountdownView;
    private Button mCommitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_phone;
    }

    @Override
    protected void initView() {

        mPhoneView = findViewById(R.id.joinPhone);
        mCodeView = findViewById(R.id.et_password_forget_code);
        mCountdownView = findViewById(R.id.getJoinCodeBtn);
        mCommitView = findViewById(R.id.joinSubmitBtn);

        // Both views report to this activity's onClick, which tells them apart by reference.
        setOnClickListener(mCountdownView, mCommitView);
        mCodeView.setOnEditorActionListener(this);
        // Ties the commit button to the two input fields; onEditorAction reads the button's
        // enabled state, so the keyboard path follows the same gate as the button.
        InputTextManager.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .setMain(mCommitView)
                .build();
    }

    @Override
    protected void initData() {
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == mCountdownView) {
            // Only the length is checked: a 10-character entry shakes the field and shows a toast
            // without sending anything, while any 11 characters, digits or not, pass.
            if (mPhoneView.getText().toString().length() != 11) {
                mPhoneView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
                return;
            }

            // 隐藏软键盘
            hideKeyboard(getCurrentFocus());

            // The countdown is not started here but in the success callback, so a failed request
            // leaves the button ready to tap again.
            sendSms();
        }

        if (view == mCommitView) {
            if (mPhoneView.getText().toString().length() != 11) {
                mPhoneView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
                return;
            }

            // The code is sent exactly as typed; an empty code is not rejected here and is left to
            // the server.
            changePhone(mPhoneView.getText().toString(), mCodeView.getText().toString());
        }
    }

    private void sendSms() {
        // The request is bound to this activity's lifecycle, and the shared PostSendSms object is
        // pointed at the change-phone SMS path.
        HttpHandler.getInstance().lifecycle(this)
                .doPost(new PostSendSms().setApiPath("/user/send_change_phone_sms")
                        .setPhone(mPhoneView.getText().toString()), new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        hideDialog();
                        mCountdownView.start();
                        toast(result.getMessage());
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        toast(e.getMessage());
                    }
                });
    }

    private void changePhone(String phone, String code) {
        HttpHandler.getInstance().lifecycle(this)
                .doPost(new PostChangePhone().setCode(code).setPhone(phone), new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast(result.getMessage());
                        // Closing only on success returns the user to the previous screen; on
                        // failure the screen stays open so the code can be retried.
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done acts only when the commit button is enabled. Returning true consumes the action,
        // and false leaves the keyboard's default handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE && mCommitView.isEnabled()) {
            // 模拟点击按钮
            onClick(mCommitView);
            return true;
        }
        return false;
    }
}
