/*
 * Login screen offering three routes: phone plus password, carrier one-key login through the
 * JVerification SDK, and WeChat authorisation. Each route posts to the server and shares
 * loginCallback. On a "login_success" type, that callback stores the token, sets the Authorization
 * header and fetches user info. After one second it opens the page saved in pathHistory, or home,
 * and finishes. The one-key button appears only after SDK init and preLogin both succeed. The
 * WeChat code arrives through a local broadcast registered in initView and unregistered in
 * onDestroy, while a keyboard watcher animates the input block and logo.
 */
package com.lanbeno.mall.ui.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;

import com.lanbeno.base.AppConfig;
import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.aop.Permissions;
import com.lanbeno.base.aop.PermissionsAspect;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.PostLogin;
import com.lanbeno.mall.api.PostQuickLogin;
import com.lanbeno.mall.api.PostWxQuickLogin;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.entity.AccessToken;
import com.lanbeno.mall.entity.PathHistory;
import com.lanbeno.mall.helper.KeyboardWatcher;
import com.lanbeno.mall.helper.UserHelper;
import com.lanbeno.mall.helper.WxUtils;
import com.lanbeno.mall.kotlin.dataclass.UserInfo;
import com.lanbeno.mall.manager.InputTextManager;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.hjq.http.EasyConfig;
import com.hjq.http.listener.OnHttpListener;

import java.lang.annotation.Annotation;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

public class LoginActivity extends MyActivity
        implements KeyboardWatcher.SoftKeyboardStateListener, TextView.OnEditorActionListener {

    /**
     * Key passed to getInputValue to read the phone field.
     */
    private static final String PHONE_INPUT = "phoneInput";

    /**
     * Key passed to getInputValue to read the password field.
     */
    private static final String PASSWORD_INPUT = "passwordInput";

    /**
     * Duration in milliseconds of every keyboard open and close animation.
     */
    private final int mAnimTime = 300;

    /**
     * Logo scale while the keyboard is open: 1.0 shrinks to 0.8 on open and grows back on close.
     */
    private final float mLogoScale = 0.8f;

    /**
     * AccessToken type meaning the account is ready; loginCallback then fetches user info.
     */
    private static final String LOGIN_SUCCESS = "login_success";

    /**
     * AccessToken type that sends the user to account binding instead of completing login.
     */
    private static final String BIND_USER = "bind_user";

    /*  oneKeyPhoneLogin 的切点信息，供 PermissionsAspect 使用  */
    private static final JoinPoint.StaticPart ONE_KEY_PHONE_LOGIN_PART;

    /**
     * Permissions annotation of oneKeyPhoneLogin, looked up by reflection on the first call and
     * reused after that.
     */
    private static Annotation oneKeyPhoneLoginAnnotation;

    static {
        // Builds, once per class load, the static join-point description that oneKeyPhoneLogin
        // turns into a join point on each call.
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        ONE_KEY_PHONE_LOGIN_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "oneKeyPhoneLogin", "com.lanbeno.mall.ui.login.LoginActivity",
                        "", "", "", "void"), 340);
    }

    /**
     * Set in initReceiver. It stays null if the activity is destroyed before initView ran, which
     * is why onDestroy checks it.
     */
    private LocalBroadcastManager localBroadcastManager;

    private ConstraintLayout mInputBody;

    private AppCompatImageView mLoginLogo;

    private EditText loginPassword;
    private EditText loginPhone;
    private TextView mCommitView;

    private ConstraintLayout mCodeError;

    /**
     * Filled from the "errorCode" Intent extra by the injector. "403" shows the error view and
     * clears the cached login flag.
     */
    String errorCode;

    /**
     * Page to open after a successful login. If it is null or its path is empty, home is opened
     * instead.
     */
    PathHistory pathHistory;

    private ConstraintLayout mOneKeyLoginBtn;
    private boolean showPreLogin = false;

    @Override
    public void onRightClick(View view) {
        // Right title-bar click opens the join page.
        RouterHelper.openPage("/app/join");
    }

    /**
     * Order matters: views must be found before click binding and before the SDK callback in
     * preLogin shows mOneKeyLoginBtn.
     */
    @Override
    protected void initView() {
        findView();
        bindOnClick();
        initJVerificationInterface();
        // Registers the WeChat callback receiver so that a later broadcast reaches wxQuickLogin.
        initReceiver();
    }


    private void findView() {
        mInputBody = findViewById(R.id.input_body);
        mLoginLogo = findViewById(R.id.login_logo);
        loginPassword = findViewById(R.id.loginPassword);
        // The Done key on the password field is routed to onEditorAction.
        loginPassword.setOnEditorActionListener(this);
        loginPhone = findViewById(R.id.loginPhone);
        mCommitView = findViewById(R.id.submit_btn);
        mCodeError = findViewById(R.id.error_code);
        mOneKeyLoginBtn = findViewById(R.id.one_key_login_btn);

        // Links the submit button to both input fields; onEditorAction depends on the button's
        // enabled state.
        InputTextManager.with(this)
                .addView(loginPhone)
                .addView(loginPassword)
                .setMain(mCommitView).build();
    }

    private void bindOnClick() {
        // Routes clicks on these five ids to onClick.
        setOnClickListener(R.id.code_login_btn,
                R.id.submit_btn,
                R.id.one_key_login_btn,
                R.id.wx_login_btn,
                R.id.goChangePassword);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.code_login_btn) {
            RouterHelper.openPage("/app/login/code");
        } else if (id == R.id.submit_btn) {
            submit();
        } else if (id == R.id.one_key_login_btn) {
            oneKeyPhoneLogin();
        } else if (id == R.id.wx_login_btn) {
            wxAuthLogin();
        } else if (id == R.id.goChangePassword) {
            RouterHelper.openPage("/app/reset/password", "showType", "forget_password");
        }
    }

    @Override
    protected void initData() {
        // The constant comes first, so a null errorCode simply fails the check.
        if ("403".equals(errorCode)) {
            mCodeError.setVisibility(View.VISIBLE);
            CacheHelper.setLogin(false);
        }

        // Keyboard open and close callbacks start only after this 500 ms delay.
        postDelayed(() -> {
            // 观察键盘弹出和关闭的变化
            KeyboardWatcher.with(LoginActivity.this).setListener(LoginActivity.this);
        }, 500);
    }

    /**
     * Any key other than the two constants yields an empty string.
     */
    private String getInputValue(String name) {
        switch (name) {
            case PHONE_INPUT:
                return loginPhone.getText().toString();
            case PASSWORD_INPUT:
                return loginPassword.getText().toString();
        }
        return "";
    }


    /**
     * Sends the raw field text with no local checks; the server's answer goes to loginCallback.
     */
    private void submit() {
        PostLogin apiLogin = new PostLogin()
                .setPhone(getInputValue(PHONE_INPUT))
                .setPassword(getInputValue(PASSWORD_INPUT));
        HttpHandler.getInstance()
                .lifecycle(this)
                .doPost(apiLogin, loginCallback);
    }


    /**
     * Shared by the password, one-key and WeChat logins, so all three end in the same success and
     * failure handling.
     */
    private final OnHttpListener<HttpData<AccessToken>> loginCallback = new OnHttpListener<HttpData<AccessToken>>() {
        @Override
        public void onSucceed(HttpData<AccessToken> data) {
            AccessToken accessToken = data.getData();
            // Only the two known types are acted on; any other type leaves this handler doing
            // nothing.
            if (LOGIN_SUCCESS.equals(accessToken.getType())) {
                getUserInfo(accessToken);
            } else if (BIND_USER.equals(accessToken.getType())) {
                bindUser(accessToken);
            }
        }

        @Override
        public void onStart(Call call) {
            // The dialog shown here is hidden later by onFail, by bindUser, or in the user-info
            // success or failure path.
            showDialog("登录中...");
        }

        @Override
        public void onFail(Exception e) {
            hideDialog();
            toast(e.getMessage());
        }
    };


    private void getUserInfo(AccessToken accessToken) {
        // For example, token type "Bearer" and access token "abc" give "Bearer abc". This is
        // cached and set as the default header, so later requests carry it.
        String token = accessToken.getTokenType() + " " + accessToken.getAccessToken();
        CacheHelper.setLogin(true);
        CacheHelper.setValue("token", token);
        EasyConfig.getInstance().addHeader("Authorization", token);
        UserHelper.getUserInfo(this, new OnHttpListener<HttpData<UserInfo>>() {
            @Override
            public void onSucceed(HttpData<UserInfo> data) {
                // Waits 1000 ms before hiding the dialog and navigating away.
                postDelayed(() -> {
                    hideDialog();
                    // The saved page is opened with its key and value only when its path is
                    // non-empty.
                    if (pathHistory != null && !pathHistory.getPath().isEmpty()) {
                        RouterHelper.openPage(pathHistory.getPath(), pathHistory.getKey(), pathHistory.getValue());
                    } else {
                        RouterHelper.openHome(true);
                    }
                    // Removes the login screen from the back stack once the next page is opened.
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


    private void bindUser(AccessToken accessToken) {
        // The dialog is hidden first; if unionId is null the user stays on this screen with no
        // navigation.
        hideDialog();
        if (accessToken.getUnionId() != null) {
            RouterHelper.bindUser(accessToken.getUnionId());
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(mLocalReceiver);
        }
        super.onDestroy();
    }

    /**
     * {@link KeyboardWatcher.SoftKeyboardStateListener}
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        /*  输入框上移 Logo 变小  */
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mInputBody, "translationY",
                0, -mCommitView.getHeight());
        translationAnimator.setDuration(mAnimTime);
        translationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translationAnimator.start();

        // Pivot at bottom centre, so the logo shrinks toward its bottom edge while it rises.
        mLoginLogo.setPivotX(mLoginLogo.getWidth() / 2f);
        mLoginLogo.setPivotY(mLoginLogo.getHeight());

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(mLoginLogo, "scaleX", 1.0f, mLogoScale);
        ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(mLoginLogo, "scaleY", 1.0f, mLogoScale);

        // The logo rises by the same distance as the input block and scales at the same time; all
        // three animations run together for mAnimTime.
        animatorSet.play(ObjectAnimator.ofFloat(mLoginLogo, "translationY", 0,
                        -mCommitView.getHeight()))
                .with(objectAnimatorScaleX)
                .with(objectAnimatorScaleY);

        animatorSet.setDuration(mAnimTime);
        animatorSet.start();
    }

    @Override
    public void onSoftKeyboardClosed() {
        /*  输入框下移 Logo 回到初始位置  */
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mInputBody, "translationY",
                mInputBody.getTranslationY(), 0);
        translationAnimator.setDuration(mAnimTime);
        translationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translationAnimator.start();

        /*  判断 Logo 如果不在初始位置才需要执行动画  */
        if (mLoginLogo.getTranslationY() == 0) return;

        // Same bottom-centre pivot as on open, so the scale back to 1.0 mirrors the shrink.
        mLoginLogo.setPivotX(mLoginLogo.getWidth() / 2f);
        mLoginLogo.setPivotY(mLoginLogo.getHeight());

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(mLoginLogo, "scaleX", mLogoScale, 1.0f);
        ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(mLoginLogo, "scaleY", mLogoScale, 1.0f);

        // The logo returns from its current offset to 0 while scaling 0.8 back to 1.0.
        animatorSet.play(ObjectAnimator.ofFloat(mLoginLogo, "translationY",
                        mLoginLogo.getTranslationY(), 0))
                .with(objectAnimatorScaleX)
                .with(objectAnimatorScaleY);

        animatorSet.setDuration(mAnimTime);
        animatorSet.start();
    }

    /**
     * {@link TextView.OnEditorActionListener}
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action acts, and only while submit is enabled; it returns true to consume
        // the event.
        if (actionId == EditorInfo.IME_ACTION_DONE && mCommitView.isEnabled()) {
            /*  模拟点击事件  */
            onClick(mCommitView);
            return true;
        }
        return false;
    }

    private void initJVerificationInterface() {
        // SDK debug output follows the app's debug flag.
        JVerificationInterface.setDebugMode(AppConfig.isDebug());
        JVerificationInterface.init(this, (code, message) -> {
            // Only code 8000 is treated as success. That triggers preLogin, which may then reveal
            // the one-key button.
            if (code == 8000) {
                Timber.e("===> 极光认证初始化成功～了 ");
                preLogin();
            } else {
                Timber.e("===> 极光认证初始化失败～！%s", message);
            }
        });
    }

    /*  先经 PermissionsAspect 申请权限，再执行 oneKeyPhoneLoginBody  */
    @Permissions({"android.permission.READ_PHONE_STATE", "android.permission.MANAGE_EXTERNAL_STORAGE"})
    private void oneKeyPhoneLogin() {
        try {
            // Builds a fresh join point for each call, with this activity as both this and target.
            JoinPoint joinPoint = Factory.makeJP(ONE_KEY_PHONE_LOGIN_PART, this, this);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            // The order must match the indices read in LoginActivity$OneKeyPhoneLoginClosure.run:
            // activity at 0, join point at 1.
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new LoginActivity$OneKeyPhoneLoginClosure(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = oneKeyPhoneLoginAnnotation;
            if (annotation == null) {
                annotation = LoginActivity.class.getDeclaredMethod("oneKeyPhoneLogin").getAnnotation(Permissions.class);
                oneKeyPhoneLoginAnnotation = annotation;
            }
            // The aspect decides whether to proceed. The body runs only through the closure, after
            // the listed permissions are handled.
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permissions) annotation);
        } catch (Throwable throwable) {
            // Lets any checked exception from reflection or the aspect escape unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Static, so the closure can call it with the activity it stored. It requires both SDK init
     * success and verify support on the current network before starting login.
     */
    static final void oneKeyPhoneLoginBody(LoginActivity activity, JoinPoint joinPoint) {
       if(JVerificationInterface.isInitSuccess()) {
           if(!JVerificationInterface.checkVerifyEnable(activity)){
               activity.toast("当前网络环境不支持认证");
               return;
           }
           activity.oneKeyLogin();
       }else  {
           activity.toast("当前网络环境不支持认证,极光初始化失败");
       }
    }

    private void wxAuthLogin(){
        WxUtils.wxAuth(this);
    }

    private void oneKeyLogin() {
        LoginSettings settings = new LoginSettings();
        // The SDK closes its own auth page when done and gives up after 15 000 ms.
        settings.setAutoFinish(true);
        settings.setTimeout(1000 * 15); //设置超时时间 15 秒
        JVerificationInterface.loginAuth(this, settings, (code, message, operatorType, operatorMessage) -> {
            // Only code 6000 continues; the message is then passed to quickLogin as the login
            // token. Any other code shows the message as a toast.
            if(code == 6000) {
                quickLogin(message);
            }else toast(message);
        });
    }

    private void preLogin() {
        if (JVerificationInterface.isInitSuccess()) {
            // Pre-login has a 5000 ms timeout. Only code 7000 shows the one-key button; otherwise
            // it keeps its layout visibility.
            JVerificationInterface.preLogin(this, 1000 * 5,
                    (code, message, operatorReturn) -> {
                        if (7000 == code) {
                            mOneKeyLoginBtn.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    private void quickLogin(String loginToken) {
        // Posts the SDK's login token; the result flows through loginCallback like a password
        // login.
        HttpHandler.getInstance()
                .lifecycle(this)
                .doPost(new PostQuickLogin()
                        .setToken(loginToken), loginCallback);
    }


    private void wxQuickLogin(String code) {
        // Posts the WeChat code received by the broadcast; the result also goes through
        // loginCallback.
        HttpHandler.getInstance()
                .lifecycle(this)
                .doPost(new PostWxQuickLogin()
                        .setCode(code), loginCallback);
    }

    private void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wx_login_callback");
        // The callback lambda holds this activity, which is one reason the receiver must be
        // unregistered in onDestroy.
        mLocalReceiver = new LocalReceiver(code -> wxQuickLogin(code));
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(mLocalReceiver, intentFilter);
    }

    private LocalReceiver mLocalReceiver;

    /**
     * Static nested class that keeps only the callback, not the activity, and forwards the "code"
     * extra.
     */
    static class LocalReceiver extends BroadcastReceiver {

        private final LocalReceiverCallback mCallback;

        public LocalReceiver(LocalReceiverCallback localReceiverCallback) {
            this.mCallback = localReceiverCallback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without extras are ignored. A missing "code" extra still reaches the
            // callback as null.
            if (intent != null && intent.getExtras() != null) {
                String code = intent.getExtras().getString("code");
                mCallback.callback(code);
            }
        }
    }

    /**
     * Single-method interface, so initReceiver can pass a lambda.
     */
    interface LocalReceiverCallback {
        void callback(String code);
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen.
        return R.layout.activity_login;
    }

    /*  不包装地重新抛出受检异常  */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
