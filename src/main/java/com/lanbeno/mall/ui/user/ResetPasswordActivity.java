/*
 * Screen for setting a new password by SMS code, in one of two modes picked once in initData:
 * recovering a forgotten password for a phone number the user types, or changing the signed-in
 * user's password, where the phone is filled in and locked. Both buttons go through onClick, which
 * first requires an 11-character phone. The code button then posts an SMS request to the mode's
 * endpoint; the commit button checks that the two passwords match and posts the mode's change
 * request. submit sends either request and, on success, starts the countdown or closes the screen.
 * isForget stays false until initData sets it, so the mode must be read before any click.
 */
package com.lanbeno.mall.ui.user;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.PostChangePassword;
import com.lanbeno.mall.api.PostForgetPassword;
import com.lanbeno.mall.api.PostSendSms;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.config.ApiPath;
import com.lanbeno.mall.helper.UserHelper;
import com.lanbeno.mall.kotlin.dataclass.UserMine;
import com.lanbeno.mall.manager.InputTextManager;
import com.lanbeno.widget.view.CountdownView;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

/**
 * 修改密码：showType 为 forget_password 时找回密码（输入手机号），否则为登录用户修改密码
 */
public class ResetPasswordActivity extends MyActivity {
    private EditText mPhoneView, mCodeView, mPasswordView, mPasswordView2;
    private CountdownView mCountdownView;
    private Button mCommitView;
    /**
     * True in recovery mode; onClick reads it to choose both the SMS endpoint and the request
     * type.
     */
    private boolean isForget;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initView() {
        mPhoneView = findViewById(R.id.phone_view);
        mCodeView = findViewById(R.id.code_view);
        mPasswordView = findViewById(R.id.password_view);
        mPasswordView2 = findViewById(R.id.password_again_view);
        mCountdownView = findViewById(R.id.get_password_code);
        mCommitView = findViewById(R.id.password_submit);
        setOnClickListener(mCountdownView, mCommitView);
        InputTextManager.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .addView(mPasswordView)
                .addView(mPasswordView2)
                .setMain(mCommitView)
                .build();
    }

    @Override
    protected void initData() {
        // Any showType other than forget_password, null included, selects change mode; equals is
        // called on the literal so a null value does not throw.
        isForget = "forget_password".equals(getString("showType"));
        if (isForget) {
            setBarTitle("找回密码");
        } else {
            // 登录用户只能用绑定的手机号：取账户安全页所用的「我的」数据（换绑手机后即新号）
            UserMine.User user = UserHelper.getUserMine();
            // Falls back to UserHelper.getPhone() when no cached user data exists, and disabling
            // the field keeps the request tied to the bound number.
            mPhoneView.setText(user != null ? user.getPhone() : UserHelper.getPhone());
            mPhoneView.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        String phone = mPhoneView.getText().toString();
        // Only the length is checked, not the digits, and the check runs before either button's
        // branch, so a bad phone blocks both sending a code and committing.
        if (phone.length() != 11) {
            mPhoneView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            toast(R.string.common_phone_input_error);
            return;
        }
        hideKeyboard(getCurrentFocus());
        if (view == mCountdownView) {
            String path = isForget ? ApiPath.FORGET_PASSWORD_SMS : ApiPath.CHANGE_PASSWORD_SMS;
            // true marks an SMS request, so success starts the resend countdown instead of closing
            // the screen.
            submit(new PostSendSms().setApiPath(path).setPhone(phone), true);
        } else if (view == mCommitView) {
            String password = mPasswordView.getText().toString();
            // A mismatch stops here and no request is sent.
            if (!password.equals(mPasswordView2.getText().toString())) {
                toast("两次输入的密码不一致");
                return;
            }
            String code = mCodeView.getText().toString();
            if (isForget) {
                submit(new PostForgetPassword().setPhone(phone).setCode(code).setPassword(password), false);
            } else {
                submit(new PostChangePassword().setPhone(phone).setCode(code).setPassword(password), false);
            }
        }
    }

    /**
     * Posts api and toasts the server's message on success or the exception's message on failure.
     * isSms selects what follows a success: start the countdown after a code was sent, or finish
     * the activity after the password was changed.
     */
    private void submit(IRequestApi api, boolean isSms) {
        HttpHandler.getInstance().lifecycle(this).doPost(api, new OnHttpListener<HttpData<String>>() {
            @Override
            public void onSucceed(HttpData<String> result) {
                toast(result.getMessage());
                if (isSms) {
                    mCountdownView.start();
                } else {
                    finish();
                }
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so it does not keep ticking after the screen is gone; the null
        // check covers destruction before initView assigned the view.
        if (mCountdownView != null) {
            mCountdownView.stop();
        }
        super.onDestroy();
    }
}
