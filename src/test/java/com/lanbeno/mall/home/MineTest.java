/*
 * Checks the Mine tab of the home screen: logged in, it must mirror the /user/mine reply; logged
 * out, it must show placeholders and send account links to login. Taps go through a helper that
 * waits past the click throttle first, and started reports which screen each tap asked for.
 */
package com.lanbeno.mall.home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanbeno.mall.R;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.lanbeno.mall.home.HomeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Mine tab, logged in and out (a tall screen shows it whole). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MineTest {

    static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** A tap after the @SingleClick interval of the one before. */
    private static void tap(HomeActivity home, int id) {
        // 1500 ms passes before every tap so that no click falls inside the throttle window and
        // gets dropped.
        AppHost.pass(1500);
        home.findViewById(id).performClick();
    }

    @Test
    public void accountCentreShowsUserAndLinks() throws Exception {
        Session.login();
        // The test fetches the same data the tab loads, so its expectations follow whatever the
        // server holds for the user.
        JsonObject mine = Session.send("GET", "/user/mine", null).get("data").getAsJsonObject();
        HomeActivity home = HomeTest.open("/app/home/mine");
        String name = mine.getAsJsonObject("user").get("name").getAsString();
        // The name is polled because it appears only when the tab's request completes; the fields
        // after it are read once and assume the same reply.
        assertTrue(AppHost.waitFor(() -> name.equals(text(home, R.id.user_name_login))));
        assertEquals(mine.getAsJsonObject("user").get("score").getAsString(), text(home, R.id.score_log_num));
        assertEquals(mine.getAsJsonObject("orderCounts").get("wait_pay").getAsString(), text(home, R.id.wait_not_pay_count));
        RecyclerView rows = home.findViewById(R.id.mine_child_rv);
        // The list has four rows, plus one when the reply carries a banner.
        int count = mine.get("banner").isJsonNull() ? 4 : 5;
        assertTrue("promotion banner and liked products added", AppHost.waitFor(() -> rows.getAdapter().getItemCount() == count));

        tap(home, R.id.wait_pay);
        // The wait-to-pay entry passes its order list path as the orderType extra.
        assertEquals("OrderListActivity orderType=/order/wait_pay", started());
        tap(home, R.id.link_btn_score_log);
        assertTrue(started().startsWith("ScoreLogActivity"));
        tap(home, R.id.setting_btn);
        assertTrue(started().startsWith("SettingActivity"));
    }

    /** Logged out: placeholders, and the account links lead to the login page first. */
    @Test
    public void loggedOutLeadsToLogin() {
        HomeActivity home = HomeTest.open("/app/home/mine");
        AppHost.pass(100);
        assertEquals("登录/注册", text(home, R.id.user_name_login));
        assertEquals("0", text(home, R.id.score_log_num));
        // Logged out the list has three rows, against four or five when logged in.
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.mine_child_rv)).getAdapter().getItemCount());
        tap(home, R.id.user_icon);
        assertTrue(started().startsWith("LoginActivity"));
        // The address link goes to login first, the same as the avatar.
        tap(home, R.id.menu_address_btn);
        assertTrue(started().startsWith("LoginActivity"));
    }
}
