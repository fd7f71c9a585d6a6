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
        AppHost.server();
        RouterHelper.openPage("/app/login");
        Activity login = AppHost.next();
        ((EditText) login.findViewById(R.id.loginPhone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.loginPassword)).setText(PASSWORD);
        login.findViewById(R.id.submit_btn).performClick();
        assertTrue("login finished", AppHost.waitFor(login::isFinishing));
        assertTrue(CacheHelper.isLogin());
        // the page login leads to is started by the caller's next AppHost.next(), or dropped here
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
