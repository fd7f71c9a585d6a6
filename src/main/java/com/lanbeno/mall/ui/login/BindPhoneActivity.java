/*
 * Lets a new user bind a phone number. One button requests an SMS code for the typed phone. The
 * other posts the phone, the code and the unionId handed to the page. A successful bind returns an
 * access token, which is cached and set as the default Authorization header before the user
 * profile is fetched. Only after that fetch succeeds does the page open home and close. The
 * progress dialog opened when binding starts spans both requests and is closed by whichever
 * callback ends the chain.
 */
package com.lanbeno.mall.ui.login;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.PostBindUser;
import com.lanbeno.mall.api.PostSendSms;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.config.ApiPath;
import com.lanbeno.mall.entity.AccessToken;
import com.lanbeno.mall.helper.UserHelper;
import com.lanbeno.mall.kotlin.dataclass.UserInfo;
import com.lanbeno.mall.manager.InputTextManager;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.widget.view.CountdownView;
import com.hjq.http.EasyConfig;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

/**
 * 微信新用户绑定手机号，绑定成功即登录并回到首页
 */
public class BindPhoneActivity extends MyActivity {
    private EditText mPhoneView, mCodeView;
    private CountdownView mCountdownView;
    private Button mCommitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        mPhoneView = findViewById(R.id.phone_view);
        mCodeView = findViewById(R.id.code_view);
        mCountdownView = findViewById(R.id.get_bind_code);
        mCommitView = findViewById(R.id.bind_submit);
        setOnClickListener(mCountdownView, mCommitView);
        // Registers both inputs with the commit button as the main view, so the manager drives
        // that button from the fields' text.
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
        // The 11-character check runs before either button is handled, so neither the SMS request
        // nor the bind request is sent for a number of any other length; only the length is
        // checked, not the characters.
        if (mPhoneView.getText().toString().length() != 11) {
            mPhoneView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            toast(R.string.common_phone_input_error);
            return;
        }
        hideKeyboard(getCurrentFocus());
        if (view == mCountdownView) {
            sendSms(mPhoneView.getText().toString());
        } else if (view == mCommitView) {
            bindUser(mPhoneView.getText().toString(), mCodeView.getText().toString());
        }
    }

    private void sendSms(String phone) {
        HttpHandler.getInstance().lifecycle(this)
                .doPost(new PostSendSms().setApiPath(ApiPath.WX_BIND_USER_SEND_SMS).setPhone(phone), new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        toast(result.getMessage());
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button free to retry.
                        mCountdownView.start();
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    private void bindUser(String phone, String code) {
        PostBindUser postBindUser = new PostBindUser().setUnionId(getString("unionId")).setPhone(phone).setCode(code);
        HttpHandler.getInstance().lifecycle(this).doPost(postBindUser, new OnHttpListener<HttpData<AccessToken>>() {
            @Override
            public void onStart(Call call) {
                showDialog("绑定中...");
            }

            @Override
            public void onSucceed(HttpData<AccessToken> result) {
                // The dialog stays open here on purpose: login closes it once the profile request
                // ends.
                login(result.getData());
            }

            @Override
            public void onFail(Exception e) {
                hideDialog();
                toast(e.getMessage());
            }
        });
    }

    private void login(AccessToken accessToken) {
        // Joins the token type and the token with one space; for example, type Bearer and token
        // abc give "Bearer abc".
        String token = accessToken.getTokenType() + " " + accessToken.getAccessToken();
        CacheHelper.setLogin(true);
        CacheHelper.setValue("token", token);
        // The header is added before the profile request below so that this request, and later
        // ones through the same config, carry the new token.
        EasyConfig.getInstance().addHeader("Authorization", token);
        UserHelper.getUserInfo(this, new OnHttpListener<HttpData<UserInfo>>() {
            @Override
            public void onSucceed(HttpData<UserInfo> result) {
                hideDialog();
                // Home opens only after the profile has loaded, and finish removes this page so
                // Back does not return to it.
                RouterHelper.openHome(true);
                finish();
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
        // Stops the countdown so it does not keep running once the page is gone; the null check
        // covers a destroy before initView assigned it.
        if (mCountdownView != null) {
            mCountdownView.stop();
        }
        super.onDestroy();
    }
}
