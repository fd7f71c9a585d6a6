package com.lanbeno.mall.cart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.stub.host.AppHost;

import org.robolectric.shadows.ShadowToast;

import static com.lanbeno.mall.Session.call;
import static org.junit.Assert.assertTrue;

/** Test helper: sets the seed user's cart and addresses up on the stand-in server, opens the cart tab, taps by text. */
final class Shopper {

    private Shopper() {
    }

    /** Logs in with a cart holding just these lines (sku, num, sku, num...); returns the cart line ids. */
    static String[] cart(Object... lines) {
        Session.login();
        for (int i = 0; i < lines.length; i += 2) {
            call("POST", "/cart", "{\"sku_no\":\"" + lines[i] + "\",\"num\":" + lines[i + 1] + "}");
        }
        String[] ids = new String[lines.length / 2];
        for (JsonElement g : call("GET", "/cart", null).getAsJsonArray()) {
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("products")) {
                JsonObject o = p.getAsJsonObject();
                for (int i = 0; i < ids.length; i++) if (o.get("sku_no").getAsString().equals(lines[2 * i])) ids[i] = o.get("id").getAsString();
            }
        }
        return ids;
    }

    /** The cart line with this id as the server now holds it, or null. */
    static JsonObject line(String id) {
        for (JsonElement g : call("GET", "/cart", null).getAsJsonArray()) {
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(id)) return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** Gives the user exactly one address (or none) and returns its id. */
    static String address(String province) {
        JsonArray list = call("GET", "/address", null).getAsJsonArray();
        for (JsonElement a : list) call("DELETE", "/address/" + a.getAsJsonObject().get("id").getAsString(), null);
        if (province == null) return null;
        call("POST", "/address", "{\"recipient_name\":\"张三\",\"recipient_phone\":\"13800000000\",\"recipient_province\":\"" + province
                + "\",\"recipient_city\":\"深圳市\",\"recipient_street\":\"南山区\",\"recipient_address\":\"科技路1号\",\"is_default\":\"true\"}");
        return call("GET", "/address", null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
    }

    /** Opens the cart tab as the product page does, and waits for the cart to show the text. */
    static Activity openCart(String text) {
        RouterHelper.openHome("/app/home/cart");
        Activity home = AppHost.next();
        AppHost.waitForText(home, text);
        return home;
    }

    /** Clicks as a person would: not twice within a second. */
    static void press(View v) {
        ShadowToast.reset();
        AppHost.pass(1000);
        v.performClick();
        AppHost.idle();
    }

    /** Taps the view showing the text inside root, or its nearest parent that takes clicks. */
    static void tap(View root, String text) {
        ShadowToast.reset();
        View v = shown(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppHost.idle();
    }

    /** Taps the view of this id in the same list row as the text. */
    static void tap(View root, String text, int id) {
        ShadowToast.reset();
        View v = shown(root, text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        v.findViewById(id).performClick();
        AppHost.idle();
    }

    /** The view showing the text, once it shows (up to 10 s). */
    static View shown(View root, String text) {
        View[] v = new View[1];
        assertTrue("no " + text, AppHost.waitFor(() -> (v[0] = find(root, text)) != null));
        return v[0];
    }

    static void inDialog(Activity a, String text) {
        assertTrue(text + " in " + AppHost.screen(a), AppHost.waitFor(() -> AppHost.dialog() != null && find(dialog(), text) != null));
    }

    static View dialog() {
        return AppHost.dialog().getWindow().getDecorView();
    }

    static View find(View v, String text) {
        if (!v.isShown()) return null;
        // names of cart lines begin with the shop's icon
        if (v instanceof TextView && (text.equals(((TextView) v).getText().toString()) || ((TextView) v).getText().toString().equals("i " + text))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
