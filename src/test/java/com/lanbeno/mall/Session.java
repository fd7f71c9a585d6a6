package com.lanbeno.mall;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.lanbeno.base.CacheHelper;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.stub.host.AppHost;

import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Test helper: logs a user in through the app's own login screen, as a person would, and asks the server as the app. */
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
        Activity login = login(phone, PASSWORD);
        assertTrue("login finished", AppHost.waitFor(login::isFinishing));
        assertTrue(CacheHelper.isLogin());
        // the page login leads to is started by the caller's next AppHost.next(), or dropped here
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Logs in through the login page; it is finishing unless the server refused. */
    public static Activity login(String phone, String password) {
        RouterHelper.openPage("/app/login");
        Activity login = AppHost.next();
        ((EditText) login.findViewById(R.id.loginPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.loginPassword)).setText(password);
        login.findViewById(R.id.submit_btn).performClick();
        AppHost.waitFor(() -> login.isFinishing() || ShadowToast.showedToast("手机号或密码错误"));
        return login;
    }

    /** Joins as a new user through the app's sign-up page (logged in after it), for tests that change what a user holds. */
    public static void join(String phone) {
        AppHost.server();
        RouterHelper.openPage("/app/join");
        join(AppHost.next(), phone, PASSWORD);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Fills the sign-up page in (the code asked for by its button) and submits it; the page finishes. */
    public static void join(Activity join, String phone, String password) {
        ((EditText) join.findViewById(R.id.joinPhone)).setText(phone);
        smsCode(join, R.id.getJoinCodeBtn, R.id.joinPhone, R.id.joinCode);
        ((EditText) join.findViewById(R.id.joinPassword)).setText(password);
        ((android.widget.CheckBox) join.findViewById(R.id.xyCheckBox)).setChecked(true);
        join.findViewById(R.id.joinSubmitBtn).performClick();
        assertTrue("joined", AppHost.waitFor(join::isFinishing));
    }

    /** Asks the server for a code by the get-code button, then types it. */
    public static void smsCode(Activity activity, int button, int phone, int code) {
        String number = ((TextView) activity.findViewById(phone)).getText().toString();
        String old = AppHost.server().lastSmsCode(number);
        activity.findViewById(button).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.server().lastSmsCode(number) != null && !AppHost.server().lastSmsCode(number).equals(old)));
        ((EditText) activity.findViewById(code)).setText(AppHost.server().lastSmsCode(number));
    }

    /** Sends a request as the logged-in app does (its token) and returns the whole answer. */
    public static JsonObject send(String method, String path, String json) {
        Request.Builder b = new Request.Builder().url(AppHost.server().url() + path);
        String auth = EasyConfig.getInstance().getHeaders().get("Authorization");
        if (auth != null) b.header("Authorization", auth);
        if (json != null) b.method(method, RequestBody.create(json, MediaType.get("application/json")));
        else if (!method.equals("GET")) b.method(method, null);
        try (okhttp3.Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same; the answer must be a success; returns its data. */
    public static JsonElement call(String method, String path, String json) {
        JsonObject o = send(method, path, json);
        assertEquals(o.toString(), 200, o.get("code").getAsInt());
        return o.get("data");
    }

    /** How many of the SKU the server's cart holds. */
    public static int inCart(String sku) {
        int n = 0;
        for (JsonElement g : call("GET", "/cart", null).getAsJsonArray()) {
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("products")) {
                if (sku.equals(p.getAsJsonObject().get("sku_no").getAsString())) n += p.getAsJsonObject().get("num").getAsInt();
            }
        }
        return n;
    }
}
