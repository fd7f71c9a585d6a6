/*
 * Registers a new account with phone, password and SMS code, then logs in with the same phone and
 * password. getJoinSmsCode requests a code and, on success, starts a 60 second timer on the code
 * button. isSend blocks new requests from the moment one is sent until it fails or the timer ends.
 * join requires the checkbox and posts the registration, and on success calls login. Its callback
 * hands the token to getUserInfo, which stores it, sets the Authorization header and loads the
 * profile before home opens.
 */
package com.lanbeno.mall.ui.login;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.Validator;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.PostJoin;
import com.lanbeno.mall.api.PostLogin;
import com.lanbeno.mall.api.PostSendSms;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.entity.AccessToken;
import com.lanbeno.mall.helper.UserHelper;
import com.lanbeno.mall.kotlin.dataclass.UserInfo;
import com.lanbeno.mall.manager.InputTextManager;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.hjq.http.EasyConfig;
import com.hjq.http.listener.OnHttpListener;

public class JoinActivity extends MyActivity {
    private EditText joinPhone, joinCode, joinPassword;
    private String mPhone;
    private TextView getCodeBtn, submitButton,zcXy,ysXy;
    /**
     * True while a code request is pending or the countdown runs; getJoinSmsCode returns at once
     * while it is set.
     */
    private boolean isSend = false;
    private CheckBox xyCheck;
    /**
     * Kept so onDestroy can cancel it. It stays null until the first successful code request.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join;
    }

    @Override
    protected void initView() {
        joinCode = findViewById(R.id.joinCode);
        joinPhone = findViewById(R.id.joinPhone);
        joinPassword = findViewById(R.id.joinPassword);
        submitButton = findViewById(R.id.joinSubmitBtn);
        getCodeBtn = findViewById(R.id.getJoinCodeBtn);
        xyCheck = findViewById(R.id.xyCheckBox);
        zcXy = findViewById(R.id.zcxy);
        ysXy = findViewById(R.id.ysxy);
        // setAlpha(true) is passed here, unlike in CodeLoginActivity, and all three fields are
        // registered with the submit button as main view.
        InputTextManager.with(this)
                .setAlpha(true)
                .addView(joinPhone)
                .addView(joinPassword)
                .addView(joinCode)
                .setMain(submitButton)
                .build();
        setOnClickListener(submitButton, getCodeBtn,zcXy,ysXy);
    }
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view == submitButton) {
            join();
        } else if (view == getCodeBtn) {
            getJoinSmsCode();
        } else if(view == zcXy) {
            // Both links open fixed web pages through RouterHelper.
            RouterHelper.openWeb("https://www.shop.example/zcxy");
        } else if(view == ysXy) {
            RouterHelper.openWeb("https://www.shop.example/ysxy");
        }
    }


    private void getJoinSmsCode() {
        if (isSend) {
            return;
        }
        String phone = joinPhone.getText().toString();
        if (android.text.TextUtils.isEmpty(phone)) {
            toast("手机号不能为空");
            return;
        }
        if (!Validator.isMobile(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        // Set before the request, so taps while it is pending do nothing.
        isSend = true;
        // Unlike the register and login steps, the code request is covered by a progress dialog,
        // hidden in both callbacks.
        showDialog();
        hideKeyboard(getCurrentFocus());
        HttpHandler.getInstance()
                .lifecycle(this)
                .doPost(new PostSendSms().setApiPath("/auth/send_register_sms").setPhone(phone),
                        new OnHttpListener<HttpData<String>>() {
                            @Override
                            public void onSucceed(HttpData<String> result) {
                                hideDialog();
                                showCountDownTimer();
                                toast(result.getMessage());
                            }

                            @Override
                            public void onFail(Exception e) {
                                hideDialog();
                                toast(e.getMessage());
                                // Cleared only on failure. On success it stays set until the timer
                                // finishes.
                                isSend = false;
                            }
                        });
    }

    private void showCountDownTimer() {
        Drawable countDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.login_code_btn_send, getTheme());
        Drawable countEndDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.login_code_btn_background, getTheme());
        getCodeBtn.setBackground(countDrawable);
        // 60000 ms in all, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Shows whole seconds left, truncated: e.g. 45300 ms remaining gives 45 in the
                // djs_txt format.
                getCodeBtn.setText(String.format(getResources().getString(R.string.djs_txt), l / 1000));
            }

            @Override
            public void onFinish() {
                // The button gets back its idle background and text, and clearing isSend allows a
                // new code request.
                countDownTimer.cancel();
                getCodeBtn.setBackground(countEndDrawable);
                getCodeBtn.setText("重新获取");
                isSend = false;
            }
        }.start();
    }

    private void join() {
        // The box is checked here, and its state is also sent as the accepted flag, which is
        // therefore true whenever the request goes out.
        if (!xyCheck.isChecked()) {
            toast("请阅读并同意注册协议及隐私协议");
            return;
        }
        mPhone = joinPhone.getText().toString();
        String password = joinPassword.getText().toString();
        String code = joinCode.getText().toString();
        // Phone, password and code are sent as typed, with no local format check.
        PostJoin postJoin = new PostJoin()
                .setPhone(mPhone)
                .setPassword(password)
                .setSmsCode(code)
                .setAccepted(xyCheck.isChecked());
        HttpHandler.getInstance()
                .lifecycle(this)
                .doPost(postJoin, new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        toast(result.getMessage());
                        // mPhone is read when this callback runs, and password is the value
                        // captured in join. Both feed the password login.
                        login(mPhone, password);
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    /**
     * 登录
     */
    private void login(String phone, String password) {
        // Password login: no SMS code and no setCode flag, unlike the code login screen.
        PostLogin postLogin = new PostLogin().setPhone(phone).setPassword(password);
        HttpHandler.getInstance()
                .lifecycle(this)
                .doPost(postLogin, loginCallback);
    }

    /**
     * No onStart here, so no dialog is shown during login, and a failure only shows the message.
     */
    private final OnHttpListener<HttpData<AccessToken>> loginCallback = new OnHttpListener<HttpData<AccessToken>>() {
        @Override
        public void onSucceed(HttpData<AccessToken> result) {
            getUserInfo(result.getData());
        }

        @Override
        public void onFail(Exception e) {
            toast(e.getMessage());
        }
    };

    private void getUserInfo(AccessToken tokenData) {
        // Same token handling as in CodeLoginActivity. The "type token" string is cached, the user
        // is marked as logged in, and the string becomes the default Authorization header before
        // the profile request.
        String fullToken = tokenData.getTokenType() + " " + tokenData.getAccessToken();
        CacheHelper.setLogin(true);
        CacheHelper.setValue("token", fullToken);
        EasyConfig.getInstance().addHeader("Authorization", fullToken);
        UserHelper.getUserInfo(this,new OnHttpListener<HttpData<UserInfo>>() {
            @Override
            public void onSucceed(HttpData<UserInfo> result) {
                // Home opens one second after the user info arrives; if that request fails, the
                // screen stays and the error is shown.
                postDelayed(() -> {
                    RouterHelper.openHome(true);
                    finish();
                }, 1000);
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancels a running countdown so onTick and onFinish do not touch the button after the
        // screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
