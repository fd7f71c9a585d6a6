package com.lanbeno.mall.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lanbeno.mall.Session;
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

    /** Registers a new phone from the login page; the app then logs it in. */
    static String join(String password) {
        AppHost.server();
        RouterHelper.openPage("/app/login");
        click(AppHost.next(), "注册");
        Activity join = AppHost.next();
        String phone = newPhone();
        Session.join(join, phone, password);
        nextIs(HomeActivity.class);
        return phone;
    }
}
