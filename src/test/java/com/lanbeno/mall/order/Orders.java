package com.lanbeno.mall.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.lanbeno.mall.Session;
import com.lanbeno.stub.host.AppHost;


import static com.lanbeno.mall.Session.call;
import static org.junit.Assert.assertTrue;

/** Test helper: places orders for the logged-in user through the stand-in server's endpoints, and taps views by text. */
public final class Orders {

    private Orders() {
    }

    /** Logs in and places an order of one item of the SKU, submitted and waiting for payment. */
    static String place(String sku) {
        Session.login();
        return order(sku);
    }

    /** The same, for the user already logged in. */
    public static String order(String sku) {
        return order(sku, "0");
    }

    /** The same, paid in part with the user's coupon of this id. */
    static String order(String sku, String coupon) {
        return submit(call("POST", "/order/buy_now", "{\"sku_no\":\"" + sku + "\",\"num\":1}"), coupon);
    }

    /** Logs in and places a team-buy order (activity team1), waiting for payment. */
    static String team() {
        Session.login();
        return submit(call("POST", "/order/team_buy_now", "{\"sku_nos\":{\"S41\":1},\"activity_key\":\"team1\"}"), "0");
    }

    private static String submit(JsonElement bought, String coupon) {
        String no = bought.getAsJsonObject().get("order_no").getAsString();
        String address = null;
        while (address == null) {
            for (JsonElement a : call("GET", "/address", null).getAsJsonArray()) {
                if (a.getAsJsonObject().get("recipient_name").getAsString().equals("张三")) address = a.getAsJsonObject().get("id").getAsString();
            }
            if (address == null) call("POST", "/address", "{\"recipient_name\":\"张三\",\"recipient_phone\":\"13800000000\",\"recipient_province\":\"广东省\","
                    + "\"recipient_city\":\"深圳市\",\"recipient_street\":\"南山区\",\"recipient_address\":\"科技路1号\"}");
        }
        call("POST", "/order/submit", "{\"order_no\":\"" + no + "\",\"user_address_id\":\"" + address + "\",\"user_coupon_id\":\"" + coupon + "\",\"pay_type\":\"alipay\",\"expresses_code\":{}}");
        return no;
    }

    /** The order's stage text as the server now gives it. */
    static String state(String no) {
        return call("GET", "/order/" + no, null).getAsJsonObject().getAsJsonObject("status_text").get("text").getAsString();
    }

    /** Waits until a list row showing the text (or a text containing it) is on the screen, and returns the row. */
    static View card(Activity a, String no) {
        View[] found = new View[1];
        assertTrue(no + " shown", AppHost.waitFor(() -> (found[0] = find(a.getWindow().getDecorView(), no, true)) != null));
        View v = found[0];
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the view showing the text inside root (or its clickable parent). */
    static void click(View root, String text) {
        AppHost.click(root, text);
        AppHost.idle();
    }

    static View find(View v, String text) {
        return find(v, text, false);
    }

    static View find(View v, String text, boolean part) {
        if (!v.isShown()) return null;
        String t = v instanceof TextView && !(v instanceof EditText) ? ((TextView) v).getText().toString() : null;
        if (t != null && (part ? t.contains(text) : t.equals(text))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text, part);
                if (f != null) return f;
            }
        }
        return null;
    }
}
