/*
 * Tests the cart tab on a tall 360 x 1600 dp screen. Shopper.cart puts lines into the server's
 * cart as SKU and quantity pairs, openCart opens the tab until a given text shows, and each check
 * reads either the screen or the server's stored line through Shopper.line. Totals and discounts
 * are asserted exactly as the app formats them, for example "¥119.0" and "优惠 ¥10.0".
 */
package com.lanbeno.mall.cart;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.ui.login.LoginActivity;
import com.lanbeno.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.lanbeno.mall.Session.call;
import static com.lanbeno.mall.cart.Shopper.cart;
import static com.lanbeno.mall.cart.Shopper.dialog;
import static com.lanbeno.mall.cart.Shopper.line;
import static com.lanbeno.mall.cart.Shopper.openCart;
import static com.lanbeno.mall.cart.Shopper.press;
import static com.lanbeno.mall.cart.Shopper.tap;
import static com.lanbeno.stub.host.AppHost.waitForText;
import static com.lanbeno.stub.host.AppHost.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The cart tab, its totals, quantities, variants, removals and trade-up items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CartTest {

    /**
     * Product titles that the tests use to find rows on screen and to wait for the list to load.
     */
    private static final String P1 = "Aurora 日抛 棕", P5 = "Bloom 月抛", P6 = "Coral 半年抛";

    @Test
    public void cartShowsLinesByShopAndAsksLoggedOutUsersToLogIn() {
        AppHost.server();
        // While logged out, the tab shows only a login prompt, and its button must open the login
        // page.
        Activity home = openCart("登录后查看购物车");
        tap(home.getWindow().getDecorView(), home.getString(R.string.mine_login_btn));
        assertTrue(AppHost.next() instanceof LoginActivity);

        cart("S11", 1, "S51", 2, "S61", 1);
        home = openCart(P6);
        String screen = AppHost.screen(home);
        // The shop names, both product titles, the price, the 满100减10 promotion, the trade-up
        // entry and a zero total all show before anything is ticked.
        for (String text : new String[]{"自营", "海淘", P1, P5, "¥99.00", "满100减10", "加价换购", "去添加换购商品", "¥ 0"}) {
            assertTrue(text + " in " + screen, screen.contains(text));
        }
    }

    @Test
    public void tickingLinesOrAGroupShowsTheServersTotal() {
        cart("S11", 1, "S51", 1);
        Activity home = openCart(P5);
        View root = home.findViewById(R.id.cart_rv);
        TextView total = home.findViewById(R.id.amount_price), promotion = home.findViewById(R.id.promotion_txt);
        tap(root, P5, R.id.item_checked);
        // With S11 and S51 at one each, ticking P5 alone gives ¥119.0 with ¥10.0 off. Ticking the
        // whole 自营 group later gives ¥218.0, which is P1's ¥99 plus that ¥119.
        assertTrue(AppHost.waitFor(() -> total.getText().toString().equals("¥119.0")));
        assertEquals("优惠 ¥10.0", promotion.getText().toString());

        // Unticking the only ticked line resets the total to ¥0.0 and empties the discount text.
        tap(root, P5, R.id.item_checked);
        assertTrue(AppHost.waitFor(() -> total.getText().toString().equals("¥0.0")));
        assertEquals("", promotion.getText().toString());

        tap(root, "自营", R.id.group_checked);
        assertTrue(AppHost.waitFor(() -> total.getText().toString().equals("¥218.0")));
    }

    @Test
    public void plusAndMinusSaveTheQuantityWithinOneAndTheStock() {
        String[] ids = cart("S61", 3);
        Activity home = openCart(P6);
        View root = home.findViewById(R.id.cart_rv);
        // Starting at 3 with a stock of 4, the first plus reaches 4 and the second must leave it
        // at 4, although each tap still reports success.
        for (int num : new int[]{4, 4}) {
            tap(root, P6, R.id.cart_add_num);
            waitForToast("修改成功");
            assertEquals("stock 4 caps it", num, line(ids[0]).get("num").getAsInt());
        }
        // Four minus taps from 4 would reach 0, but the quantity stops at 1, both on the server
        // and in the row's count.
        for (int i = 0; i < 4; i++) {
            tap(root, P6, R.id.cart_sub_num);
            waitForToast("修改成功");
        }
        assertEquals("1 at least", 1, line(ids[0]).get("num").getAsInt());
        assertEquals("1", ((TextView) Shopper.find(root, P6).getRootView().findViewById(R.id.cart_buy_num)).getText().toString());
    }

    @Test
    public void aLinesVariantIsChangedInTheSkuDialog() {
        String[] ids = cart("S11", 1);
        Activity home = openCart(P1);
        tap(home.findViewById(R.id.cart_rv), P1, R.id.cart_row_attr);
        // Shopper.inDialog waits until the variant dialog offers "-2.00". Confirming before a
        // power is picked is refused with a toast.
        Shopper.inDialog(home, "-2.00");
        tap(dialog(), home.getString(R.string.common_confirm));
        waitForToast("请选择度数");

        tap(dialog(), "-2.00");
        tap(dialog(), home.getString(R.string.common_confirm));
        waitForToast("修改成功");
        // Picking -2.00 moves the same cart line, identified by its id, from S11 to S12, and the
        // row then shows the new variant.
        assertEquals("S12", line(ids[0]).get("sku_no").getAsString());
        waitForText(home, "Brown 14.2mm -2.00");
    }

    @Test
    public void linesAreRemovedOneByOneBySelectionAndAsInvalid() {
        String[] ids = cart("S11", 1, "S21", 1, "S53", 1);
        Activity home = openCart(P5);
        View root = home.findViewById(R.id.cart_rv);
        // Three ways of removing lines follow: the row's own delete button with a confirm dialog,
        // edit mode's delete-selected (which refuses when nothing is ticked), and clearing lines
        // that have become invalid.
        tap(root, P1, R.id.edit_remove_button);
        waitForText(home, "是否要删除" + P1 + "?");
        tap(dialog(), home.getString(R.string.common_confirm));
        waitForToast("删除成功");
        assertNull(line(ids[0]));

        tap(home.getWindow().getDecorView(), "编辑");
        waitForText(home, "完成");
        press(home.findViewById(R.id.del_select_btn));
        waitForToast("请选择需要删除的商品");
        tap(root, "Aurora 日抛 灰", R.id.item_checked);
        press(home.findViewById(R.id.del_select_btn));
        waitForToast("删除成功");
        assertNull(line(ids[1]));
        assertTrue(AppHost.waitFor(() -> Shopper.find(root, "Aurora 日抛 灰") == null && Shopper.find(root, P5) != null));

        // the last ones are bought: the line becomes invalid
        String no = call("POST", "/order/buy_now", "{\"sku_no\":\"S53\",\"num\":2}").getAsJsonObject().get("order_no").getAsString();
        call("POST", "/order/submit", "{\"order_no\":\"" + no + "\",\"user_address_id\":\"" + Shopper.address("广东省") + "\",\"pay_type\":\"alipay\"}");
        home.findViewById(R.id.home_tab_cart).performClick();
        waitForText(home, "失效商品");
        tap(root, "清空失效商品");
        waitForText(home, "确认清空失效商品吗？");
        tap(dialog(), home.getString(R.string.common_confirm));
        waitForToast("删除成功");
        assertEquals(0, call("GET", "/cart", null).getAsJsonArray().size());
    }

    @Test
    public void aTradeUpItemIsAddedToTheGroupAndPriced() {
        cart("S11", 1);
        Activity home = openCart(P1);
        View root = home.findViewById(R.id.cart_rv);
        tap(root, "去添加换购商品");
        Shopper.inDialog(home, "-2.00");
        tap(dialog(), home.getString(R.string.common_confirm));
        waitForToast("请选择度数");
        tap(dialog(), "-2.00");
        tap(dialog(), home.getString(R.string.common_confirm));
        // The dialog closes on success, and the trade-up line appears in the group with its
        // variant text.
        assertFalse(AppHost.dialog() != null);
        waitForText(home, "Gray/14.2mm/-2.00");

        TextView total = home.findViewById(R.id.amount_price);
        tap(root, "Gray/14.2mm/-2.00", R.id.item_checked);
        // Ticking the trade-up line alone gives ¥49.5; with P1 also ticked, ¥148.5 is P1's ¥99.00
        // plus 49.5.
        assertTrue(AppHost.waitFor(() -> total.getText().toString().equals("¥49.5")));
        tap(root, P1, R.id.item_checked);
        assertTrue(AppHost.waitFor(() -> total.getText().toString().equals("¥148.5")));
    }
}
