package com.lanbeno.mall.product;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.lanbeno.stub.host.AppHost;

import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertTrue;

/** Test helper for the catalogue pages: waits for texts and toasts, reads the server as the logged-in app. */
final class Shelf {

    private Shelf() {
    }

    /** Waits until the activity (or its dialog) shows the text. */
    static void shows(Activity a, String text) {
        assertTrue(text + " in " + AppHost.screen(a), AppHost.waitFor(() -> AppHost.screen(a).contains(text)));
    }

    static void toast(String text) {
        assertTrue("toast " + text + ", got " + ShadowToast.getTextOfLatestToast(),
                AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The activity the app asks for once the server has answered. */
    static Activity opened() {
        assertTrue(AppHost.waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        return AppHost.next();
    }

    /** Taps the text in the dialog on top. */
    static void tapDialog(String text) {
        ShadowToast.reset();
        AppHost.click(AppHost.dialog().getWindow().getDecorView(), text);
        AppHost.idle();
    }

    static void tap(Activity a, String text) {
        ShadowToast.reset();
        AppHost.click(a.getWindow().getDecorView(), text);
        AppHost.idle();
    }

    static void tap(Activity a, int id) {
        ShadowToast.reset();
        View v = a.findViewById(id);
        v.performClick();
        AppHost.idle();
    }

    /** GET on the stand-in server with the app's token; the answer's data. */
    static JsonElement get(String path) {
        Request.Builder b = new Request.Builder().url(AppHost.server().url() + path);
        String auth = EasyConfig.getInstance().getHeaders().get("Authorization");
        if (auth != null) b.header("Authorization", auth);
        try (okhttp3.Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How many of the SKU the server's cart holds. */
    static int inCart(String sku) {
        int n = 0;
        for (JsonElement g : get("/cart").getAsJsonArray()) {
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("products")) {
                if (sku.equals(p.getAsJsonObject().get("sku_no").getAsString())) n += p.getAsJsonObject().get("num").getAsInt();
            }
        }
        return n;
    }
}
