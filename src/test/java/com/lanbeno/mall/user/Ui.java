package com.lanbeno.mall.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.stub.host.AppHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Small test steps shared by the account tests. */
final class Ui {

    private static final Random RANDOM = new Random();

    private Ui() {
    }

    static String newPhone() {
        return "139" + (10000000 + RANDOM.nextInt(89999999));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view showing exactly this text, in the activity or the dialog over it. */
    static void click(Activity activity, String text) {
        AppHost.click(AppHost.dialog() != null ? AppHost.dialog().getWindow().getDecorView() : activity.getWindow().getDecorView(), text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast shows the text. */
    static void waitToast(String text) {
        assertTrue("toast " + text + ", got " + toast(), AppHost.waitFor(() -> ShadowToast.showedToast(text)));
    }

    /** The activity the app asked for last is of this type (not started). */
    static void nextIs(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    /** Asks the server for a code by the get-code button, then types it. */
    static void smsCode(Activity activity, int button, int phone, int code) {
        String number = ((TextView) activity.findViewById(phone)).getText().toString();
        String old = AppHost.server().lastSmsCode(number);
        activity.findViewById(button).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.server().lastSmsCode(number) != null && !AppHost.server().lastSmsCode(number).equals(old)));
        type(activity, code, AppHost.server().lastSmsCode(number));
    }

    /** J55: registers a new phone from the login page; the app then logs it in. */
    static String join(String password) {
        AppHost.server();
        RouterHelper.openPage("/app/login");
        click(AppHost.next(), "注册");
        Activity join = AppHost.next();
        String phone = newPhone();
        type(join, R.id.joinPhone, phone);
        smsCode(join, R.id.getJoinCodeBtn, R.id.joinPhone, R.id.joinCode);
        type(join, R.id.joinPassword, password);
        ((CheckBox) join.findViewById(R.id.xyCheckBox)).setChecked(true);
        join.findViewById(R.id.joinSubmitBtn).performClick();
        assertTrue("joined", AppHost.waitFor(join::isFinishing));
        nextIs(HomeActivity.class);
        return phone;
    }

    /** Logs in through the login page; it is finishing unless the server refused. */
    static Activity login(String phone, String password) {
        RouterHelper.openPage("/app/login");
        Activity login = AppHost.next();
        type(login, R.id.loginPhone, phone);
        type(login, R.id.loginPassword, password);
        login.findViewById(R.id.submit_btn).performClick();
        AppHost.waitFor(() -> login.isFinishing() || ShadowToast.showedToast("手机号或密码错误"));
        return login;
    }
}
