/*
 * Security settings screen with entries for changing the phone number, changing the password,
 * binding or unbinding WeChat, and cancelling the account. initData reads the cached user to fill
 * the phone hint and to set isBindWx, and onClick uses that flag to choose between unbinding and
 * starting WeChat authorisation. The authorisation result returns as a local broadcast, and
 * LocalReceiver passes its code to userBindWx. The receiver is registered in initView and
 * unregistered in onDestroy. Cancelling the account asks for the password in a dialog and, on
 * success, clears all cached data before closing.
 */
package com.lanbeno.mall.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetBindWx;
import com.lanbeno.mall.api.PostUserCancel;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.helper.RegexHelper;
import com.lanbeno.mall.helper.UserHelper;
import com.lanbeno.mall.helper.WxUtils;
import com.lanbeno.mall.kotlin.dataclass.UserMine;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.widget.dialog.PasswordDialog;
import com.lanbeno.widget.layout.SettingBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

/**
 * 安全中心
 */
public class SafeActivity extends MyActivity {

    private SettingBar mSbEditPhone;
    private SettingBar mSbEditPassword;

    private SettingBar mSbBindWx;
    /**
     * Set only in initData, when the cached user has auth data; it is not updated after a bind or
     * unbind on this screen.
     */
    private boolean isBindWx = false;
    private SettingBar mSbCancelUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    protected void initView() {

        mSbEditPhone = findViewById(R.id.sb_setting_phone);
        mSbEditPassword = findViewById(R.id.sb_setting_password);
        mSbBindWx = findViewById(R.id.sb_setting_wx);
        mSbCancelUser = findViewById(R.id.sb_setting_cancel);
        setOnClickListener(mSbEditPhone, mSbEditPassword, mSbBindWx, mSbCancelUser);
        initReceiver();
    }

    @Override
    protected void initData() {

        UserMine.User user = UserHelper.getUserMine();
        if (user != null) {
            // The right hint shows the phone number after passing it through RegexHelper.hide4Str.
            String hidePhone = RegexHelper.hide4Str(user.getPhone());
            mSbEditPhone.setRightHint(hidePhone);

            if (user.getUserAuth() != null) {
                isBindWx = true;
                mSbBindWx.setRightIcon(R.drawable.ic_wx);
                mSbBindWx.setRightHint(user.getUserAuth().getName());
            }
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == mSbEditPhone) {
            // Phone and password changes open other screens by route path instead of being handled
            // here.
            RouterHelper.openAuthPage(getContext(), "/app/reset/phone");
        }

        if (view == mSbEditPassword) {
            RouterHelper.openAuthPage(getContext(), "/app/reset/password");
        }

        if (view == mSbBindWx) {
            if (isBindWx) {
                unBindWx();
            } else {
                bindWx();
            }
        }

        if (view == mSbCancelUser) {
            cancelUser();
        }

    }

    private void unBindWx() {
        // The unbind request is sent only after the user confirms the dialog. On success the
        // screen closes rather than refreshing the flag and hint.
        showConfirm("解除绑定微信", "是否要解除微信绑定?", dialog -> HttpHandler.getInstance().lifecycle(SafeActivity.this)
                .doPost("/socialite/unbind", new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast(result.getMessage());
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                }));
    }

    private void bindWx() {
        // Only starts authorisation; the bind itself happens later in userBindWx, when the
        // broadcast arrives.
        WxUtils.wxAuth(this);
    }

    private void cancelUser() {
        new PasswordDialog.Builder(this)
                .setTitle("请输入用户密码")
                .setListener((dialog, content) -> {
                    // The entered password goes straight to httpCancelUser; this callback does not
                    // check it.
                    httpCancelUser(content);
                })
                .show();
    }

    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver mLocalReceiver;

    private void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // This action name must match what the authorisation side broadcasts, or userBindWx is
        // never reached.
        intentFilter.addAction("wx_login_callback");   // wx登录成功
        // The method reference gives the receiver a way back into this activity.
        // LocalBroadcastManager keeps delivery inside this app's process.
        mLocalReceiver = new LocalReceiver(this::userBindWx);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(mLocalReceiver, intentFilter);
    }

    /**
     * Being static, the class holds no implicit reference to the activity; its only link back is
     * the callback it is given.
     */
    static class LocalReceiver extends BroadcastReceiver {

        private final LocalReceiverCallback mCallback;

        public LocalReceiver(LocalReceiverCallback callback) {
            this.mCallback = callback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or missing extras are ignored. If the extras lack "code", null is
            // passed on to the callback.
            if (intent != null) {
                if (intent.getExtras() != null) {
                    String wxCode = intent.getExtras().getString("code");
                    mCallback.callback(wxCode);
                }
            }
        }
    }

    /**
     * 通知回调接口
     */
    interface LocalReceiverCallback {
        void callback(String wxCode);
    }

    /**
     * 用户绑定wx
     */
    private void userBindWx(String wxCode) {
        // A success shows only the server message. The WeChat entry's icon, hint and isBindWx stay
        // as they were until the screen is loaded again.
        HttpHandler.getInstance().lifecycle(this)
                .doGet(new GetBindWx().setCode(wxCode), new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast(result.getMessage());
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initView never ran, so nothing was registered.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(mLocalReceiver);
        }
    }

    /**
     * 注销用户
     */
    private void httpCancelUser(String password) {

        // This request uses EasyHttp directly rather than HttpHandler like the other calls in this
        // class.
        EasyHttp.post(this)
                .api(new PostUserCancel().setPassword(password))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast(result.getMessage());
                        // 用户注销 清空所有缓存
                        CacheHelper.clearAll();
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }


}
