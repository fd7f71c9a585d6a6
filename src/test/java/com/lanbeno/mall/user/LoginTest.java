/*
 * Covers each way in: password, SMS code, one-tap and WeChat, plus the gate that sends protected
 * pages through login first. Tests fill fields, tap, wait for the login screen to finish, then
 * check CacheHelper's login flag and token, UserHelper's phone and which activity the app asks for
 * next. Session supplies the known account's phone and password and the login and smsCode helpers.
 * weChatAnswers plays WeChat's side by handing a SendAuth.Resp to WXEntryActivity.
 */
package com.lanbeno.mall.user;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.helper.UserHelper;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.login.BindPhoneActivity;
import com.lanbeno.mall.ui.login.CodeLoginActivity;
import com.lanbeno.mall.ui.user.UserAddressActivity;
import com.lanbeno.mall.ui.user.UserInfoActivity;
import com.lanbeno.mall.wxapi.WXEntryActivity;
import com.lanbeno.stub.host.AppHost;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lanbeno.mall.Session.login;
import static com.lanbeno.mall.Session.smsCode;
import static com.lanbeno.mall.user.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in by password, SMS code, one tap and WeChat, and the login gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void start() {
        // Gets the local server before any screen opens, as every test here logs in against it.
        AppHost.server();
    }

    @Test
    public void passwordLoginSavesTokenAndGoesHome() {
        RouterHelper.openPage("/app/login");
        Activity login = AppHost.next();
        View submit = login.findViewById(R.id.submit_btn);
        type(login, R.id.loginPhone, Session.PHONE);
        // With only the phone typed, submit stays disabled; the password enables it.
        assertFalse(submit.isEnabled());
        type(login, R.id.loginPassword, Session.PASSWORD);
        submit.performClick();
        assertTrue(AppHost.waitFor(login::isFinishing));
        assertTrue(CacheHelper.isLogin());
        // The token is stored already carrying the Bearer scheme.
        assertTrue(CacheHelper.getValue("token").startsWith("Bearer "));
        assertEquals(Session.PHONE, UserHelper.getPhone());
        nextIs(HomeActivity.class);
    }

    /** Each login from the Mine tab returns to the running home, whose tabs reload as the user while the
     * carousel turns; logging out returns there too. */
    @Test
    public void loginFromMineTabReturnsToRunningHome() {
        RouterHelper.openHome();
        HomeActivity home = (HomeActivity) AppHost.next();
        TextView name = home.findViewById(R.id.user_name_login);
        // The ViewPager2 is the banner container's first child.
        ViewPager2 carousel = (ViewPager2) ((ViewGroup) home.findViewById(R.id.index_main_banner)).getChildAt(0);
        // Four rounds of login and logout show the same home instance keeps coming back each time.
        for (int round = 0; round < 4; round++) {
            // The page is noted now so the wait below can tell the carousel kept turning while
            // login was on top.
            int page = carousel.getCurrentItem();
            home.findViewById(R.id.home_tab_mine).performClick();
            home.findViewById(R.id.user_icon).performClick();
            Activity login = AppHost.next();
            type(login, R.id.loginPhone, Session.PHONE);
            type(login, R.id.loginPassword, Session.PASSWORD);
            login.findViewById(R.id.submit_btn).performClick();
            assertTrue(AppHost.waitFor(login::isFinishing));
            // home comes back once its carousel has turned, and shows its first tab; the Mine tab then shows the user
            assertTrue(AppHost.waitFor(() -> carousel.getCurrentItem() != page));
            // assertSame proves the running home is brought back, not a new one.
            assertSame(home, AppHost.next());
            assertTrue(home.findViewById(R.id.home_tab_index).isSelected());
            home.findViewById(R.id.home_tab_mine).performClick();
            // The Mine tab shows the account's name, Demo, once it reloads as the logged-in user.
            assertTrue(AppHost.waitFor(() -> "Demo".equals(name.getText().toString())));

            // Lets 1500 ms of clock pass before the next tap on the user icon.
            AppHost.pass(1500);
            home.findViewById(R.id.user_icon).performClick();
            Activity info = AppHost.next();
            // When logged in, the same icon opens the user info screen instead of login.
            assertTrue(info instanceof UserInfoActivity);
            info.findViewById(R.id.sb_out_login).performClick();
            // Logout takes effect at once, so this is checked without waiting.
            assertFalse(CacheHelper.isLogin());
            assertTrue(info.isFinishing());
            assertSame(home, AppHost.next());
            home.findViewById(R.id.home_tab_mine).performClick();
            assertTrue(AppHost.waitFor(() -> "登录/注册".equals(name.getText().toString())));
        }
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        // Session's login helper, here with a wrong password.
        Activity login = login(Session.PHONE, "000000");
        // The toast shows the server's own error text.
        waitToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(CacheHelper.isLogin());
    }

    /** The login gate: a page that needs login leads to login, then to that page. */
    @Test
    public void gatedPageOpensAfterLogin() {
        // Logged out, the gated path opens login first.
        RouterHelper.openAuthPage(RuntimeEnvironment.getApplication(), "/app/user/address");
        Activity login = AppHost.next();
        type(login, R.id.loginPhone, Session.PHONE);
        type(login, R.id.loginPassword, Session.PASSWORD);
        // the keyboard's Done submits like the button
        ((TextView) login.findViewById(R.id.loginPassword)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(AppHost.waitFor(login::isFinishing));
        // After login the gate goes on to the page first asked for.
        assertTrue(AppHost.next() instanceof UserAddressActivity);
    }

    @Test
    public void smsCodeLogin() {
        RouterHelper.openPage("/app/login");
        AppHost.next().findViewById(R.id.code_login_btn).performClick();
        Activity code = AppHost.next();
        assertTrue(code instanceof CodeLoginActivity);
        type(code, R.id.phone_view, Session.PHONE);
        // Session.smsCode gets a code for the typed phone, given the ids of the code button, the
        // phone field and the code field.
        smsCode(code, R.id.get_login_code, R.id.phone_view, R.id.code_view);
        waitToast("验证码已发送");
        code.findViewById(R.id.login_submit).performClick();
        assertTrue(AppHost.waitFor(code::isFinishing));
        assertTrue(CacheHelper.isLogin());
        nextIs(HomeActivity.class);
    }

    @Test
    public void smsCodeLoginRejectsShortPhoneAndWrongCode() {
        RouterHelper.openPage("/app/login/code");
        Activity code = AppHost.next();
        // Ten digits, one short, fail the local check, so no request goes out and the server holds
        // no code for that number (checked next).
        type(code, R.id.phone_view, "1380000000");
        code.findViewById(R.id.get_login_code).performClick();
        assertEquals(code.getString(R.string.common_phone_input_error), toast());
        assertEquals(null, AppHost.server().lastSmsCode("1380000000"));
        type(code, R.id.phone_view, Session.PHONE);
        // x is not the code the server sent, so the login is refused.
        type(code, R.id.code_view, "x");
        code.findViewById(R.id.login_submit).performClick();
        waitToast("验证码错误");
        assertFalse(code.isFinishing());
        assertFalse(CacheHelper.isLogin());
        // the wait dialog closes, and a second try with the right code logs in
        AppHost.pass(700);
        assertNull(AppHost.dialog());
        // A fresh code is requested for the second try.
        smsCode(code, R.id.get_login_code, R.id.phone_view, R.id.code_view);
        code.findViewById(R.id.login_submit).performClick();
        assertTrue(AppHost.waitFor(code::isFinishing));
        assertTrue(CacheHelper.isLogin());
    }

    /** The carrier service is absent, so the button stays hidden and a tap only explains why. */
    @Test
    public void oneTapLoginUnavailable() {
        RouterHelper.openPage("/app/login");
        Activity login = AppHost.next();
        View oneTap = login.findViewById(R.id.one_key_login_btn);
        // Without the carrier service the one-tap button is not shown.
        assertNotEquals(View.VISIBLE, oneTap.getVisibility());
        // With both permissions granted, the tap ends in the initialisation-failure toast checked
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        oneTap.performClick();
        AppHost.idle();
        assertEquals("当前网络环境不支持认证,极光初始化失败", toast());
        assertFalse(CacheHelper.isLogin());
    }

    /** No WeChat app here; WeChat's answer for a new account leads to linking a phone, then the app logs in;
     * the next WeChat login of that account goes straight in. */
    @Test
    public void weChatLoginOfNewAccountLinksPhoneThenLogsIn() {
        // A code built from a random phone makes the WeChat account new to the server; for example
        // c13912345678, whose union id is expected to start with wx_c.
        String wxCode = "c" + newPhone();
        RouterHelper.openPage("/app/login");
        Activity login = AppHost.next();
        login.findViewById(R.id.wx_login_btn).performClick();
        // With no WeChat app the button only toasts, so WeChat's answer is delivered directly
        // next.
        assertEquals("没有找到微信", toast());
        weChatAnswers(wxCode);
        assertTrue(AppHost.waitFor(login::isFinishing));
        Activity bind = AppHost.next();
        assertTrue(bind instanceof BindPhoneActivity);
        assertTrue(bind.getIntent().getStringExtra("unionId").startsWith("wx_c"));
        // A second new phone, used for the link, must become the account's phone.
        String phone = newPhone();
        type(bind, R.id.phone_view, phone);
        smsCode(bind, R.id.get_bind_code, R.id.phone_view, R.id.code_view);
        bind.findViewById(R.id.bind_submit).performClick();
        assertTrue(AppHost.waitFor(bind::isFinishing));
        assertEquals(phone, UserHelper.getPhone());
        nextIs(HomeActivity.class);

        RouterHelper.openPage("/app/login");
        Activity again = AppHost.next();
        // The same code now belongs to a linked account, so login finishes and goes home without
        // the phone step.
        weChatAnswers(wxCode);
        assertTrue(AppHost.waitFor(again::isFinishing));
        nextIs(HomeActivity.class);
    }

    /** WeChat calls the app back after the user agrees. */
    static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = 0;
        AppHost.launch(WXEntryActivity.class).onResp(resp);
    }
}
