/*
 * Drives the product detail page end to end under Robolectric against the stub server that
 * AppHost.server() starts before each test. Each test opens a product through open(), which routes
 * to the page and waits until its name and the reviews heading have rendered. It then taps page
 * views or texts through Shelf, or texts in the top dialog through tapDialog. Those helpers clear
 * the last toast before each tap, so each waitForToast checks the message that tap produced.
 * Results are confirmed on screen and, for cart, favourite and coupon, by querying the server
 * through Session.
 */
package com.lanbeno.mall.product;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.comment.CommentListActivity;
import com.lanbeno.mall.ui.flow.FlowActivity;
import com.lanbeno.mall.ui.login.LoginActivity;
import com.lanbeno.stub.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.lanbeno.mall.product.Shelf.tap;
import static com.lanbeno.mall.product.Shelf.tapDialog;
import static com.lanbeno.stub.host.AppHost.waitForText;
import static com.lanbeno.stub.host.AppHost.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The product page, its SKU dialog, cart, buy now, team buy, favourite, share, coupon, restock and reviews. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ProductTest {

    @Before
    public void start() {
        AppHost.server();
    }

    /**
     * Opens a product with an empty activity key, for pages that are not part of a team buy.
     */
    static Activity open(String productNo, String name) {
        return open(productNo, "", name);
    }

    /**
     * Waits for both the product name and the reviews heading "商品评价", so tests start only after
     * the detail data has loaded. The settle call then lets pending layout and tasks finish.
     */
    static Activity open(String productNo, String activityKey, String name) {
        RouterHelper.openProduct(productNo, activityKey);
        Activity a = AppHost.next();
        waitForText(a, name);
        waitForText(a, "商品评价");
        AppHost.settle();
        return a;
    }

    @Test
    public void detailShowsProductAndOpensReviews() {
        Activity a = open("P1", "Aurora 日抛 棕");
        waitForText(a, "¥99.00");
        waitForText(a, "Brown · 14.2mm");
        waitForText(a, "颜色自然，戴一天也不干");
        // The "view all" link on the review block opens the full review list as a new page, taken
        // from AppHost.next().
        tap(a, "查看全部 >");
        Activity list = AppHost.next();
        assertTrue(list instanceof CommentListActivity);
        waitForText(list, "直径合适，发货很快");
    }

    @Test
    public void addToCartAfterChoosingVariant() {
        Session.login();
        // The cart count of SKU S11 is read first, so the final check holds whatever the shared
        // session already had in its cart.
        int before = Session.inCart("S11");
        Activity a = open("P1", "Aurora 日抛 棕");
        tap(a, R.id.add_shop_cart_btn);
        // Adding before a power is chosen gives a "please choose power" toast; the SKU dialog the
        // next taps use is expected to be showing.
        waitForToast("请选择度数");
        tapDialog("-1.00");
        // Choosing -1.00 starts the quantity at 1, and one "＋" makes it 2. That is why the cart
        // must grow by exactly before + 2.
        tapDialog("＋");
        tapDialog("确定");
        waitForToast("加入购物车成功");
        assertEquals(before + 2, Session.inCart("S11"));
    }

    @Test
    public void buyNowOpensCheckout() {
        Session.login();
        Activity a = open("P2", "Aurora 日抛 灰");
        tap(a, R.id.buy_now_btn);
        tapDialog("-2.00");
        tapDialog("确定");
        waitForToast("下单成功");
        Activity flow = AppHost.next();
        assertTrue(flow instanceof FlowActivity);
        // The checkout page gets the new order number as the "orderNo" extra, and the stub's
        // numbers start with "O".
        assertTrue(flow.getIntent().getStringExtra("orderNo").startsWith("O"));
    }

    @Test
    public void teamBuyCollectsVariantsThenOpensCheckout() {
        Session.login();
        // The activity key "team1" opens P4 in team-buy mode, which shows the team footer and the
        // "去拼团" button.
        Activity a = open("P4", "team1", "Bloom 双周抛");
        tap(a, "去拼团");
        // With the team cart still empty, starting the team buy asks the user to add goods first.
        waitForToast("请添加商品");
        tapDialog("-1.00");
        tapDialog("＋");
        tapDialog("确定");
        waitForToast("添加成功");
        // The footer dot reads "1" after two units of one variant were added, so it counts lines
        // in the team cart rather than units.
        assertEquals("1", ((TextView) a.findViewById(R.id.team_footer).findViewById(R.id.cart_dot)).getText().toString());
        tap(a, "去拼团");
        // waitForNext is used here, not next, so the checkout page may open after the tap has
        // returned.
        Activity flow = AppHost.waitForNext();
        assertTrue(flow instanceof FlowActivity);
    }

    @Test
    public void favouriteTogglesOnServer() {
        Session.login();
        Activity a = open("P3", "Aurora 日抛 棕 大直径");
        CheckBox zan = a.findViewById(R.id.zan_btn);
        // Two rounds flip the favourite and flip it back, so both the add and the remove paths run
        // whatever state the server starts in.
        for (int i = 0; i < 2; i++) {
            boolean was = zan.isChecked();
            tap(a, R.id.zan_btn);
            waitForToast(was ? "已取消收藏" : "收藏成功");
            assertTrue(AppHost.waitFor(() -> zan.isChecked() == !was));
            // The server's is_collected flag must match the new checkbox state, so the check
            // covers more than the local UI.
            assertEquals(!was, Session.send("GET", "/user/is_collected?product_no=P3", null).get("data").getAsJsonObject().get("is_collected").getAsBoolean());
        }
    }

    @Test
    public void shareOffersWechatAndReportsMissingClient() {
        Activity a = open("P1", "Aurora 日抛 棕");
        tap(a, "分享");
        assertEquals("Aurora 日抛 棕", ((TextView) AppHost.dialog().findViewById(R.id.share_dialog_title)).getText().toString());
        // With no WeChat client available the share fails with a toast and the dialog closes.
        AppHost.dialog().findViewById(R.id.share_dialog_wechat).performClick();
        waitForToast("分享失败");
        assertNull(AppHost.dialog());
    }

    @Test
    public void claimCouponOnce() {
        Session.login();
        Activity a = open("P6", "Coral 半年抛");
        tap(a, "Coral满150减20");
        waitForText(a, "优惠券");
        AppHost.dialog().findViewById(R.id.check_coupon).performClick();
        // Any toast counts on the first claim, and the server's coupon list proves the claim.
        assertTrue(AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(Session.send("GET", "/coupon/user_coupon?status=", null).get("data").toString().contains("Coral满150减20"));
        // The toast is cleared so the second claim is judged only by its own "already claimed"
        // message.
        ShadowToast.reset();
        AppHost.dialog().findViewById(R.id.check_coupon).performClick();
        waitForToast("已领取过该优惠券");
    }

    @Test
    public void outOfStockVariantOffersRestockNotice() {
        Activity a = open("P1", "Aurora 日抛 棕");
        tap(a, "已选");
        // Power -3.00 has no stock, so choosing it shows the restock notice form in place of the
        // normal confirm.
        tapDialog("-3.00");
        waitForToast("商品库存不足");
        waitForText(a, "到货通知");
        EditText phone = AppHost.dialog().findViewById(R.id.phone_input);
        // "12345" is too short and is refused before submit, while the eleven-digit number passes
        // once SMS is chosen as the channel.
        phone.setText("12345");
        tapDialog("提交");
        waitForToast("请输入正确的手机号");
        phone.setText("13900000000");
        tapDialog("短信");
        tapDialog("提交");
        waitForToast("登记成功，到货后将通知您");
        assertNull(AppHost.dialog());
    }

    @Test
    public void submitNeedsLoginAndVariant() {
        Activity a = open("P1", "Aurora 日抛 棕");
        tap(a, R.id.add_shop_cart_btn);
        waitForToast("请先登录");
        // A guest's add-to-cart sends them to the login page instead of opening the SKU dialog.
        assertTrue(AppHost.next() instanceof LoginActivity);
        Session.login();
        tap(a, R.id.add_shop_cart_btn);
        waitForToast("请选择度数");
        // Confirming with no power chosen repeats the prompt and leaves the dialog open.
        tapDialog("确定");
        waitForToast("请选择度数");
        assertTrue(AppHost.dialog().isShowing());
    }

    @Test
    public void quantityStaysBetweenOneAndStock() {
        Activity a = open("P1", "Aurora 日抛 棕");
        tap(a, "已选");
        tapDialog("-2.00");
        TextView stockView = AppHost.dialog().findViewById(R.id.stock_tv);
        // The stock label's non-digits are stripped, so a label holding 12 parses to 12.
        int stock = Integer.parseInt(stockView.getText().toString().replaceAll("\\D", ""));
        assertTrue(stock > 1);
        TextView number = AppHost.dialog().findViewById(R.id.buy_number_tv);
        // "－" at quantity 1 stays at 1, so the count never drops below one.
        tapDialog("－");
        assertEquals("1", number.getText().toString());
        // This makes stock + 1 taps from 1; without a cap the count would reach stock + 2, so
        // stock shows that it is held at the stock level.
        for (int i = 0; i <= stock; i++) tapDialog("＋");
        assertEquals("" + stock, number.getText().toString());
        // Switching power resets the quantity to 1.
        tapDialog("-1.00");
        assertEquals("1", number.getText().toString());
    }

    @Test
    public void teamCartHoldsAtMostSixUnits() {
        Activity a = open("P4", "team1", "Bloom 双周抛");
        tap(a, "选规格");
        tapDialog("-2.50");
        // Five taps from 1 reach 6, the team-buy limit.
        for (int i = 0; i < 5; i++) tapDialog("＋");
        // The sixth tap is refused with the per-line limit toast, and the count stays at 6.
        tapDialog("＋");
        waitForToast("团购商品限购6件");
        assertEquals("6", ((TextView) AppHost.dialog().findViewById(R.id.buy_number_tv)).getText().toString());
        tapDialog("确定");
        waitForToast("添加成功");
        tap(a, "选规格");
        // Six units already sit in the team cart, so one more of a different power is refused by
        // the whole-cart limit, which has its own toast.
        tapDialog("-1.00");
        tapDialog("确定");
        waitForToast("团购限购6件");
    }

    @Test
    public void unknownProductShowsServerMessage() {
        // P404 is unknown to the stub, and the page shows the server's error text instead of
        // product details.
        RouterHelper.openProduct("P404");
        Activity a = AppHost.next();
        waitForText(a, "商品不存在");
    }

    @Test
    public void colourChoiceSwitchesToThatProduct() {
        Session.login();
        Activity a = open("P1", "Aurora 日抛 棕");
        tap(a, R.id.add_shop_cart_btn);
        tapDialog("-2.00");
        // Picking the Gray colour swaps the page to the grey product's title, so colour choice
        // moves to another product.
        tapDialog("Gray");
        waitForText(a, "i Aurora 日抛 灰");
        // the brown variant chosen before is not the one added
        ShadowToast.reset();
        // The power chosen on the brown product is not carried over, so confirm asks for it again.
        tapDialog("确定");
        waitForToast("请选择度数");
        tapDialog("-2.00");
        // After the power is picked again, the selection line shows colour, diameter and power
        // together.
        waitForText(a, "Gray · 14.2mm · -2.00");
    }
}
