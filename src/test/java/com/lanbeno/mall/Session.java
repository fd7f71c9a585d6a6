package com.lanbeno.mall;

import android.app.Activity;
import android.widget.EditText;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.stub.host.AppHost;

import static org.junit.Assert.assertTrue;

/** Test helper: logs a user in through the app's own login screen, as a person would. */
public final class Session {

    /** The user the stand-in server's catalogue seeds. */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private Session() {
    }

    public static void login() {
        login(PHONE);
    }

    /** Logs in a user the catalogue seeds, e.g. 13800000013 (60 points). */
    public static void login(String phone) {
        AppHost.server();
        RouterHelper.openPage("/app/login");
        Activity login = AppHost.next();
        ((EditText) login.findViewById(R.id.loginPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.loginPassword)).setText(PASSWORD);
        login.findViewById(R.id.submit_btn).performClick();
        assertTrue("login finished", AppHost.waitFor(login::isFinishing));
        assertTrue(CacheHelper.isLogin());
        // the page login leads to is started by the caller's next AppHost.next(), or dropped here
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Joins as a new user through the app's sign-up page (logged in after it), for tests that change what a user holds. */
    public static void join(String phone) {
        AppHost.server();
        RouterHelper.openPage("/app/join");
        Activity join = AppHost.next();
        ((EditText) join.findViewById(R.id.joinPhone)).setText(phone);
        join.findViewById(R.id.getJoinCodeBtn).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.server().lastSmsCode(phone) != null));
        ((EditText) join.findViewById(R.id.joinCode)).setText(AppHost.server().lastSmsCode(phone));
        ((EditText) join.findViewById(R.id.joinPassword)).setText(PASSWORD);
        ((android.widget.CheckBox) join.findViewById(R.id.xyCheckBox)).setChecked(true);
        join.findViewById(R.id.joinSubmitBtn).performClick();
        assertTrue("joined", AppHost.waitFor(join::isFinishing));
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
