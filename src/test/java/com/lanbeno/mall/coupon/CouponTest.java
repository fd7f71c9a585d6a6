/*
 * Checks claiming coupons through the routed coupon pages, with a fresh phone number per test so
 * no earlier claim leaks in. The helpers work as a chain: open routes to a path and takes the
 * activity that starts next, row finds a coupon's list row by name on that page, and button reads
 * the row's check_coupon text as the coupon's state. Each claim is a click, then a wait for the
 * toast, then polling until the button text turns from "待领取" to "去使用".
 */
package com.lanbeno.mall.coupon;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanbeno.mall.R;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.coupon.CouponActivity;
import com.lanbeno.mall.ui.coupon.UserCouponActivity;
import com.lanbeno.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coupon centre and my coupons by status (each as a new user). */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * The page is whatever AppHost reports as started next, so two calls in a row give two
     * separate pages of one path.
     */
    private static Activity open(String path) {
        RouterHelper.openAuthPage(RuntimeEnvironment.getApplication(), path);
        return AppHost.next();
    }

    /**
     * On failure the message dumps the whole screen, so the missing row can be seen.
     */
    private static View row(Activity page, String name) {
        View row = AppHost.row(page.getWindow().getDecorView(), name);
        assertNotNull(name + " in\n" + AppHost.screen(page), row);
        return row;
    }

    private static String button(View row) {
        return ((TextView) row.findViewById(R.id.check_coupon)).getText().toString();
    }

    @Test
    public void claimInCouponCentreThenUseIt() {
        Session.join("13700000701");
        // Opened first and never reloaded, this page keeps its first view of the coupon after the
        // centre claims it.
        Activity other = open("/app/coupon");
        Activity centre = open("/app/coupon");
        assertTrue(centre instanceof CouponActivity);
        assertEquals("待领取", button(row(other, "Coral满150减20")));
        assertEquals("待领取", button(row(centre, "Coral满150减20")));
        row(centre, "Coral满150减20").performClick();
        AppHost.waitForToast("领取成功");
        // The button changes only once the claim reply is handled, so this polls instead of
        // reading once.
        assertTrue(AppHost.waitFor(() -> button(row(centre, "Coral满150减20")).equals("去使用")));

        // a claimed brand coupon leads to that brand's goods
        row(centre, "Coral满150减20").performClick();
        // getNextStartedActivity takes the recorded intent off the queue, so each later check sees
        // only newer starts.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("3", next.getStringExtra("brandId"));

        // the page opened before still offers it: the server refuses a second claim
        row(other, "Coral满150减20").performClick();
        AppHost.waitForToast("已领取过该优惠券");
        // A refused claim leaves the stale row's button as it was.
        assertEquals("待领取", button(row(other, "Coral满150减20")));
    }

    @Test
    public void myCouponsClaimOnFirstTabThenListedToUse() {
        Session.join("13700000702");
        Activity mine = open("/app/coupon/user");
        assertTrue(mine instanceof UserCouponActivity);
        AppHost.click(mine.getWindow().getDecorView(), "待领取");
        View row = row(mine, "自营满100减10");
        assertEquals("待领取", button(row));
        // Here only the check_coupon view is clicked, not the whole row as in the coupon centre.
        row.findViewById(R.id.check_coupon).performClick();
        AppHost.waitForToast("领取成功");
        assertTrue(AppHost.waitFor(() -> button(row(mine, "自营满100减10")).equals("去使用")));

        // my coupons open on the tab of those to use, which now lists it
        Activity again = open("/app/coupon/user");
        // The fragment tagged f1 is read directly; its view is searched for the claimed coupon.
        View toUse = ((FragmentActivity) again).getSupportFragmentManager().findFragmentByTag("f1").getView();
        assertNotNull(AppHost.row(toUse, "自营满100减10"));
    }
}
