/*
 * Covers the account lifecycle against the stub server: registering, password reset and change,
 * changing the bound phone, binding and unbinding WeChat, deleting the account, and editing the
 * profile and avatar. Most tests register a fresh user through join from Ui and then reach the
 * safe page through safe(). Each change is checked by logging in again through Session.login, or
 * by reading the user cached in UserHelper. Tests that do not start with join call
 * AppHost.server() themselves.
 */
package com.lanbeno.mall.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.image.ImageSelectActivity;
import com.lanbeno.mall.R;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.helper.UserHelper;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.user.ResetPasswordActivity;
import com.lanbeno.mall.ui.user.ResetPhoneActivity;
import com.lanbeno.mall.ui.user.SafeActivity;
import com.lanbeno.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;


import static com.lanbeno.mall.Session.login;
import static com.lanbeno.mall.Session.smsCode;
import static com.lanbeno.mall.user.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, passwords, phone, WeChat binding, account deletion, profile, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void registerLogsTheNewAccountIn() {
        // Registering leaves the app logged in as the new phone, with no separate login step.
        String phone = join("123456");
        assertTrue(CacheHelper.isLogin());
        assertEquals(phone, UserHelper.getPhone());
    }

    @Test
    public void registerChecksPhoneAgreementAndTakenNumber() {
        AppHost.server();
        RouterHelper.openPage("/app/join");
        Activity join = AppHost.next();
        type(join, R.id.joinPhone, "12345678901");
        join.findViewById(R.id.getJoinCodeBtn).performClick();
        // This number is rejected before any request, so the toast is read right away; the
        // taken-number reply needs the server, so it is awaited.
        assertEquals("请输入正确的手机号", toast());
        type(join, R.id.joinPhone, Session.PHONE);
        join.findViewById(R.id.getJoinCodeBtn).performClick();
        waitToast("该手机号已注册");
        type(join, R.id.joinCode, "123456");
        type(join, R.id.joinPassword, "123456");
        join.findViewById(R.id.joinSubmitBtn).performClick();
        // Submitting without ticking the agreement is refused locally.
        assertEquals("请阅读并同意注册协议及隐私协议", toast());
        ((CheckBox) join.findViewById(R.id.xyCheckBox)).setChecked(true);
        join.findViewById(R.id.joinSubmitBtn).performClick();
        // With the agreement ticked the server still refuses the taken number, so the page stays
        // and no one is logged in.
        waitToast("该手机号已注册");
        assertFalse(join.isFinishing());
        assertFalse(CacheHelper.isLogin());
    }

    @Test
    public void forgottenPasswordIsReset() {
        String phone = join("123456");
        RouterHelper.openPage("/app/login");
        AppHost.next().findViewById(R.id.goChangePassword).performClick();
        Activity reset = AppHost.next();
        assertTrue(AppHost.screen(reset).contains("找回密码"));
        type(reset, R.id.phone_view, phone);
        newPassword(reset, "654321");
        // Logging in with the new password finishes the login page, which proves the reset took
        // effect.
        assertTrue(login(phone, "654321").isFinishing());
    }

    @Test
    public void resetPasswordNeedsMatchingPasswordsAndRightCode() {
        AppHost.server();
        // showType "forget_password" opens the reset page in its forgotten-password form, where
        // the phone is typed in.
        RouterHelper.openPage("/app/reset/password", "showType", "forget_password");
        Activity reset = AppHost.next();
        type(reset, R.id.phone_view, Session.PHONE);
        type(reset, R.id.code_view, "x");
        type(reset, R.id.password_view, "654321");
        type(reset, R.id.password_again_view, "654322");
        reset.findViewById(R.id.password_submit).performClick();
        // Mismatched passwords are caught before the code is checked.
        assertEquals("两次输入的密码不一致", toast());
        type(reset, R.id.password_again_view, "654321");
        reset.findViewById(R.id.password_submit).performClick();
        // Matching passwords with the code "x" reach the server, which rejects the code and leaves
        // the page open.
        waitToast("验证码错误");
        assertFalse(reset.isFinishing());
    }

    @Test
    public void passwordChangedFromSafePage() {
        String phone = join("123456");
        Activity safe = safe();
        safe.findViewById(R.id.sb_setting_password).performClick();
        Activity reset = AppHost.next();
        assertTrue(reset instanceof ResetPasswordActivity);
        EditText phoneView = reset.findViewById(R.id.phone_view);
        assertEquals(phone, phoneView.getText().toString());
        // From the safe page, the phone comes filled with the account's number and cannot be
        // edited.
        assertFalse(phoneView.isEnabled());
        newPassword(reset, "777777");
        assertTrue(login(phone, "777777").isFinishing());
    }

    /** Back on the Mine tab after a phone change, the password is changed through the new number. */
    @Test
    public void boundPhoneChangedThenPasswordThroughIt() {
        join("123456");
        RouterHelper.openHome("/app/home/mine");
        HomeActivity home = (HomeActivity) AppHost.next();
        Activity safe = safe();
        safe.findViewById(R.id.sb_setting_phone).performClick();
        Activity reset = AppHost.next();
        assertTrue(reset instanceof ResetPhoneActivity);
        type(reset, R.id.joinPhone, Session.PHONE);
        reset.findViewById(R.id.getJoinCodeBtn).performClick();
        // The shared test number already belongs to an account, so a code for it is refused.
        waitToast("该手机号已被使用");
        String phone = newPhone();
        type(reset, R.id.joinPhone, phone);
        // smsCode requests a code with the given button and fills it into the code field, reading
        // the phone from the phone field.
        smsCode(reset, R.id.getJoinCodeBtn, R.id.joinPhone, R.id.et_password_forget_code);
        reset.findViewById(R.id.joinSubmitBtn).performClick();
        waitToast("手机号修改成功");
        assertTrue(reset.isFinishing());
        // The password from registration still works with the new number.
        assertTrue(login(phone, "123456").isFinishing());

        // the login returns to the home screen, closing the pages above it; the Mine tab reloads the user
        assertSame(home, AppHost.next());
        home.findViewById(R.id.home_tab_mine).performClick();
        AppHost.settle();
        safe().findViewById(R.id.sb_setting_password).performClick();
        Activity password = AppHost.next();
        // The password page prefills the new number, so the Mine tab reload has replaced the
        // cached user.
        assertEquals(phone, ((EditText) password.findViewById(R.id.phone_view)).getText().toString());
        newPassword(password, "777777");
        assertTrue(login(phone, "777777").isFinishing());
    }

    /** Binding WeChat from the safe page lets that WeChat log in; unbinding from there too. */
    @Test
    public void weChatBoundFromSafePage() {
        join("123456");
        Activity safe = safe();
        safe.findViewById(R.id.sb_setting_wx).performClick();
        // The first tap has no WeChat client to hand off to, so it only shows the toast.
        assertEquals("没有找到微信", toast());
        // Prefixing a fresh phone number gives a WeChat code no other test uses.
        String wxCode = "s" + newPhone();
        // The login test's helper answers as WeChat with this code, completing the bind.
        LoginTest.weChatAnswers(wxCode);
        waitToast("绑定成功");

        RouterHelper.openPage("/app/login");
        Activity login = AppHost.next();
        LoginTest.weChatAnswers(wxCode);
        assertTrue(AppHost.waitFor(login::isFinishing));
        nextIs(HomeActivity.class);

        // unbind: the Mine tab caches the account, whose safe page then shows WeChat bound
        RouterHelper.openHome("/app/home/mine");
        AppHost.next();
        // The safe page shows WeChat as bound only after the Mine tab has cached the user with its
        // auth data, so the test waits for that.
        assertTrue(AppHost.waitFor(() -> UserHelper.getUserMine() != null && UserHelper.getUserMine().getUserAuth() != null));
        Activity bound = safe();
        bound.findViewById(R.id.sb_setting_wx).performClick();
        click(bound, bound.getString(R.string.common_confirm));
        waitToast("已解除绑定");
        assertTrue(bound.isFinishing());
    }

    /** A wrong password keeps the account; the right one deletes it. */
    @Test
    public void accountDeleted() {
        String phone = join("123456");
        Activity safe = safe();
        safe.findViewById(R.id.sb_setting_cancel).performClick();
        Dialog dialog = AppHost.dialog();
        ((EditText) dialog.findViewById(R.id.widget_input)).setText("000000");
        dialog.findViewById(R.id.widget_confirm).performClick();
        // A wrong password keeps the account and the safe page.
        waitToast("密码错误");
        assertFalse(safe.isFinishing());
        ((EditText) dialog.findViewById(R.id.widget_input)).setText("123456");
        dialog.findViewById(R.id.widget_confirm).performClick();
        waitToast("账号已注销");
        assertTrue(safe.isFinishing());
        assertFalse(CacheHelper.isLogin());
        login(phone, "123456");
        // Logging in after deletion fails with the wrong-credentials message.
        waitToast("手机号或密码错误");
    }

    /** Name and gender edits reach the server; the cached user follows. */
    @Test
    public void profileEdited() {
        String phone = join("123456");
        RouterHelper.openAuthPage(RuntimeEnvironment.getApplication(), "/app/user_info");
        Activity info = AppHost.next();
        TextView name = info.findViewById(R.id.user_info_name);
        // The default name is "用户" plus the digits from index 7 on, which for an eleven-digit
        // number are its last four.
        assertTrue(AppHost.waitFor(() -> name.getText().toString().equals("用户" + phone.substring(7))));

        info.findViewById(R.id.sb_nike_name).performClick();
        Dialog input = AppHost.dialog();
        ((EditText) input.findViewById(R.id.widget_input)).setText("小林");
        input.findViewById(R.id.widget_confirm).performClick();
        waitToast("修改成功");
        assertTrue(AppHost.waitFor(() -> "小林".equals(UserHelper.getUserInfo().getName())));

        info.findViewById(R.id.sb_gender).performClick();
        Dialog select = AppHost.dialog();
        // The gender option is found on the page's screen, and confirm takes the dialog kept
        // before the tap.
        click(info, "男");
        select.findViewById(R.id.select_dialog_confirm).performClick();
        assertTrue(AppHost.screen(info).contains("男"));
        // Male is stored as gender 2.
        assertTrue(AppHost.waitFor(() -> UserHelper.getUserInfo().getGender() == 2));

        info.findViewById(R.id.sb_birthday).performClick();
        ((DatePicker) AppHost.dialog().findViewById(R.id.date_dialog_picker)).updateDate(2000, 4, 20);
        AppHost.dialog().findViewById(R.id.date_dialog_confirm).performClick();
        assertTrue(AppHost.waitFor(() -> "2000-05-20".equals(UserHelper.getUserInfo().getBirthday())));
        info.findViewById(R.id.sb_birthday).performClick();
        // Once a birthday is set, tapping the row no longer opens the date dialog.
        assertEquals(null, AppHost.dialog());
    }

    /** A picked photo becomes the avatar (no crop app here, so it is sent uncropped). */
    @Test
    public void avatarUploaded() throws IOException {
        join("123456");
        File photo = AppHost.addPhoto("me.png", 64, 64);

        RouterHelper.openAuthPage(RuntimeEnvironment.getApplication(), "/app/user_info");
        Activity info = AppHost.next();
        // The "保密" gender label appears only after the profile has loaded, so the avatar tap does
        // not come too early.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(info).contains("保密")));
        info.findViewById(R.id.user_info_avatar).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity select = AppHost.launch(ImageSelectActivity.class, pick);
        RecyclerView list = select.findViewById(R.id.image_select_list);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 1));
        list.getChildAt(0).performClick();
        select.findViewById(R.id.image_select_submit).performClick();
        shadowOf(info).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The avatar becomes a URL under the stub server's /files/ path once the upload is done.
        assertTrue(AppHost.waitFor(() -> UserHelper.getUserInfo().getAvatar().startsWith(AppHost.server().url() + "/files/")));
    }

    private static Activity safe() {
        // openAuthPage needs a logged-in user, and the instanceof check fails the test if some
        // other page opened.
        RouterHelper.openAuthPage(RuntimeEnvironment.getApplication(), "/app/safe");
        Activity safe = AppHost.next();
        assertTrue(safe instanceof SafeActivity);
        return safe;
    }

    /** Gets a code, types the new password twice and submits; the page closes. */
    private static void newPassword(Activity reset, String password) {
        // The code button, phone field and code field are given by id, so the helper works both
        // from the safe page and from the forgotten-password form.
        smsCode(reset, R.id.get_password_code, R.id.phone_view, R.id.code_view);
        type(reset, R.id.password_view, password);
        type(reset, R.id.password_again_view, password);
        reset.findViewById(R.id.password_submit).performClick();
        // The page closing marks a successful reset, so the caller can go straight to logging in
        // with the new password.
        assertTrue(AppHost.waitFor(reset::isFinishing));
    }
}
