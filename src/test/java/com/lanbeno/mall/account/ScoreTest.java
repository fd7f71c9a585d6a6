/*
 * Tests the points page as a user seeded with 60 points, logged in before each test. Signing in
 * adds 5 points once a day, a 50-point coupon can be redeemed only once, and the points history
 * lists both gains and spending. open goes through the login-checked page opener and returns the
 * activity it starts; points reads the balance shown on a page.
 */
package com.lanbeno.mall.account;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.user.ScoreActivity;
import com.lanbeno.mall.ui.user.ScoreLogActivity;
import com.lanbeno.stub.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Daily sign-in, redeeming points for a coupon, the points history. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    @Before
    public void setUp() {
        Session.login("13800000013");
    }

    static Activity open(String path) {
        RouterHelper.openAuthPage(RuntimeEnvironment.getApplication(), path);
        return AppHost.next();
    }

    static int points(Activity page) {
        // Throws NumberFormatException if the balance view is empty or not a plain integer, so
        // callers wait for the page to load before reading it.
        return Integer.parseInt(((TextView) page.findViewById(R.id.score_count)).getText().toString());
    }

    @Test
    public void signInOnceADay() {
        Activity score = open("/app/score");
        assertTrue(score instanceof ScoreActivity);
        View root = score.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(score).contains("今日签到")));
        int before = points(score);
        AppHost.click(root, "今日签到");
        AppHost.waitForToast("签到成功，积分+5");
        assertTrue(AppHost.waitFor(() -> AppHost.screen(score).contains("已签到")));
        assertTrue(AppHost.screen(score).contains("- 连续1天签到 -"));
        assertEquals(before + 5, points(score));

        // signed: a tap asks nothing, and a new visit still shows it signed
        int toasts = ShadowToast.shownToastCount();
        AppHost.click(root, "已签到");
        AppHost.pass(500);
        assertEquals(toasts, ShadowToast.shownToastCount());
        Activity again = open("/app/score");
        assertTrue(AppHost.waitFor(() -> AppHost.screen(again).contains("已签到")));
    }

    @Test
    public void redeemPointsForCouponOnlyOnce() {
        Activity score = open("/app/score");
        View root = score.getWindow().getDecorView();
        // Waiting for the coupon's cost text makes sure the redeem list has loaded before the
        // balance is read.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(score).contains("50积分")));
        assertTrue(AppHost.screen(score).contains("5.00元"));
        int before = points(score);
        AppHost.click(root, "50积分");
        assertTrue(AppHost.screen(score).contains("确认兑换吗? 兑换成功不可退换"));
        AppHost.click(AppHost.dialog().getWindow().getDecorView(), "确定");
        AppHost.waitForToast("兑换成功");
        // The balance is polled because it refreshes only after the redeem answer arrives; for
        // example, 60 must become 10.
        assertTrue(AppHost.waitFor(() -> points(score) == before - 50));

        AppHost.pass(1000); // past the @SingleClick interval
        AppHost.click(root, "50积分");
        AppHost.click(AppHost.dialog().getWindow().getDecorView(), "确定");
        AppHost.waitForToast("已领取过该优惠券");
        // A refused second redemption must leave the balance where the first one left it.
        assertEquals(before - 50, points(score));
        // the history shows the spending
        Activity log = open("/app/user/score/log");
        // AppHost.row finds the list row that holds this title, so that row's own score_txt is
        // read rather than another row's.
        View spent = AppHost.row(log.getWindow().getDecorView(), "兑换5元无门槛");
        assertEquals("-50", ((TextView) spent.findViewById(R.id.score_txt)).getText().toString());
    }

    @Test
    public void historyListsPointsGained() {
        Activity log = open("/app/user/score/log");
        assertTrue(log instanceof ScoreLogActivity);
        View gained = AppHost.row(log.getWindow().getDecorView(), "新人积分");
        assertEquals("+60", ((TextView) gained.findViewById(R.id.score_txt)).getText().toString());
    }
}
