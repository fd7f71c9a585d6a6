/*
 * Logs a user in with a phone number and an SMS code. Tapping the countdown view checks the number
 * and requests a code, and the countdown starts only after the server accepts. The commit button,
 * or the keyboard's done action, sends number and code as a login. On success, getUserInfo stores
 * the token, makes it the default Authorization header and loads the profile before home opens,
 * and one progress dialog spans from the login request's start to the end of the profile request.
 */
package com.lanbeno.mall.ui.login;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.Validator;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.PostLogin;
import com.lanbeno.mall.api.PostSendSms;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.entity.AccessToken;
import com.lanbeno.mall.helper.UserHelper;
import com.lanbeno.mall.kotlin.dataclass.UserInfo;
import com.lanbeno.mall.manager.InputTextManager;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.widget.view.CountdownView;
import com.hjq.http.EasyConfig;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

public class CodeLoginActivity extends MyActivity implements TextView.OnEditorActionListener {
    private CountdownView mCountdownView;
    private EditText mPhoneView, mCodeView;
    private Button mCommitView;
    private String mPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void initView() {
        mPhoneView = findViewById(R.id.phone_view);
        mCodeView = findViewById(R.id.code_view);
        mCountdownView = findViewById(R.id.get_login_code);
        mCommitView = findViewById(R.id.login_submit);
        // This activity listens for both views, and onClick tells them apart by identity.
        setOnClickListener(mCountdownView, mCommitView);
        mCodeView.setOnEditorActionListener(this);
        // Registers both fields with the commit button as main view. onEditorAction relies on that
        // button's enabled state.
        InputTextManager.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .setMain(mCommitView)
                .build();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view == mCountdownView) {
            String phone = mPhoneView.getText().toString();
            // Only the length is checked here, so for example 10 or 12 characters get a shake and
            // a toast. sendSms then applies Validator.isMobile.
            if (mPhoneView.getText().toString().length() != 11) {
                mPhoneView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
            } else {
                hideKeyboard(getCurrentFocus());
                sendSms(phone);
            }
        } else if (view == mCommitView) {

            // The code field has no local check; it is sent as typed.
            if (mPhoneView.getText().toString().length() != 11) {
                mPhoneView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);

            } else {
                submit(mPhoneView.getText().toString(), mCodeView.getText().toString());
            }
        }
    }


    /**
     * 发送短信验证码
     */
    private void sendSms(String phone) {
        if (android.text.TextUtils.isEmpty(phone)) {
            toast("手机号不能为空");
            return;
        }
        if (!Validator.isMobile(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        HttpHandler.getInstance()
                .lifecycle(this)
                .doPost(new PostSendSms().setApiPath("/auth/send_login_sms").setPhone(phone), new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        toast(result.getMessage());
                        // The countdown starts only on success, so after a failed request the view
                        // can be tapped again.
                        mCountdownView.start();
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }


    private void submit(String phone, String smsCode) {
        mPhone = phone;
        // Unlike the password login in JoinActivity, this request carries the SMS code together
        // with setCode(true).
        PostLogin postLogin = new PostLogin().setPhone(phone).setSmsCode(smsCode).setCode(true);
        HttpHandler.getInstance()
                .lifecycle(this)
                .doPost(postLogin, loginCallback);
    }

    /**
     * Held as a field so the same listener serves every submit.
     */
    private final OnHttpListener<HttpData<AccessToken>> loginCallback = new OnHttpListener<HttpData<AccessToken>>() {
        @Override
        public void onStart(Call call) {
            // This dialog stays open through the user info request and is hidden in its callbacks, or when the login fails.
            showDialog("登录中...");
        }

        @Override
        public void onSucceed(HttpData<AccessToken> result) {
            getUserInfo(result.getData());
        }

        @Override
        public void onFail(Exception e) {
            hideDialog();
            toast(e.getMessage());
        }
    };

    private void getUserInfo(AccessToken tokenData) {
        // Joins type and token with one space, e.g. type "Bearer" and token "abc" give "Bearer
        // abc".
        String fullToken = tokenData.getTokenType() + " " + tokenData.getAccessToken();
        // The login flag, cached token and header are set before the profile request, so that
        // request already carries the token. They stay set if it fails.
        CacheHelper.setLogin(true);
        CacheHelper.setValue("token", fullToken);
        EasyConfig.getInstance().addHeader("Authorization", fullToken);
        UserHelper.getUserInfo(this,new OnHttpListener<HttpData<UserInfo>>() {
            @Override
            public void onSucceed(HttpData<UserInfo> result) {
                // Waits 1000 ms, then hides the dialog, opens home and closes this screen.
                postDelayed(() -> {
                    hideDialog();
                    RouterHelper.openHome(true);
                    finish();
                }, 1000);
            }

            @Override
            public void onFail(Exception e) {
                hideDialog();
                toast(e.getMessage());
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown view before the activity is torn down.
        if (mCountdownView != null) {
            mCountdownView.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action submits, and only while the commit button is enabled. Returning
        // true consumes the action; otherwise the editor handles it.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (mCommitView.isEnabled()) {
                onClick(mCommitView);
                return true;
            }
        }
        return false;
    }

}
