/*
 * Tests the path from the cart or a draft order to payment. Ticked cart lines open the checkout
 * page, and unmet promotions and missing or undeliverable addresses are caught on submit. The
 * order is priced by coupon and courier, and the pay page follows the order's state by polling the
 * server. order makes drafts directly through the buy-now call and RouterHelper.submitOrder opens
 * them; Session.call reads server state back to check what the app sent.
 */
package com.lanbeno.mall.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanbeno.mall.R;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.flow.FlowActivity;
import com.lanbeno.mall.order.Orders;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.pay.PayActivity;
import com.lanbeno.mall.ui.user.AddAddressActivity;
import com.lanbeno.mall.user.AddressTest;
import com.lanbeno.mall.wxapi.WXPayEntryActivity;
import com.lanbeno.stub.host.AppHost;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.lanbeno.mall.Session.call;
import static com.lanbeno.mall.cart.Shopper.address;
import static com.lanbeno.mall.cart.Shopper.cart;
import static com.lanbeno.mall.cart.Shopper.dialog;
import static com.lanbeno.mall.cart.Shopper.openCart;
import static com.lanbeno.mall.cart.Shopper.press;
import static com.lanbeno.mall.cart.Shopper.tap;
import static com.lanbeno.stub.host.AppHost.waitForNext;
import static com.lanbeno.stub.host.AppHost.waitForText;
import static com.lanbeno.stub.host.AppHost.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checking the cart out, reviewing and submitting the order, paying it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CheckoutTest {

    @Test
    public void theTickedLinesBecomeAnOrderOnTheCheckoutPage() {
        cart("S11", 1, "S21", 1);
        Activity home = openCart("Aurora 日抛 灰");
        // Checkout with nothing ticked is refused. Once only the brown line is ticked, the
        // checkout page lists it and not the gray one.
        press(home.findViewById(R.id.confirm_btn));
        waitForToast("请选择需要提交的商品");
        tap(home.findViewById(R.id.cart_rv), "Aurora 日抛 棕", R.id.item_checked);
        press(home.findViewById(R.id.confirm_btn));
        Activity flow = waitForNext();
        assertTrue(flow instanceof FlowActivity);
        waitForText(flow, "Aurora 日抛 棕");
        assertFalse(AppHost.screen(flow).contains("Aurora 日抛 灰"));
    }

    @Test
    public void cartCheckoutNeedsALoginAndAConfirmedUnmetPromotion() {
        AppHost.server();
        Activity home = openCart("登录后查看购物车");
        press(home.findViewById(R.id.confirm_btn));
        waitForToast("请先登录在提交");

        cart("S61", 1);
        home = openCart("Coral 半年抛");
        // Ticking the 海淘 group with one S61 falls ¥1.00 short of its 满200减30 promotion, so
        // submitting first asks for confirmation, and cancelling must start no activity.
        tap(home.findViewById(R.id.cart_rv), "海淘", R.id.group_checked);
        press(home.findViewById(R.id.confirm_btn));
        waitForText(home, "满200减30还差1.00元；确定提交吗？");
        tap(dialog(), home.getString(R.string.common_cancel));
        AppHost.pass(1000);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Asking again shows the same question, and confirming goes on to the checkout page.
        press(home.findViewById(R.id.confirm_btn));
        waitForText(home, "确定提交吗？");
        tap(dialog(), home.getString(R.string.common_confirm));
        assertTrue(waitForNext() instanceof FlowActivity);
    }

    @Test
    public void theOrderIsPricedByExpressAndCouponThenSubmittedToPay() {
        cart("S51", 1);
        String addressId = address("广东省");
        // Coupon 1 is received before the draft order is made, so the checkout page can pick it;
        // the order then starts at ¥109.00 with the coupon applied.
        Session.send("GET", "/coupon/receive/1", null);
        String no = order("S51");
        RouterHelper.submitOrder(no);
        Activity flow = waitForNext();
        waitForText(flow, "张三");
        TextView pay = flow.findViewById(R.id.pay_price);
        View root = flow.getWindow().getDecorView();
        assertEquals("the fitting coupon is chosen", "¥109.00", pay.getText().toString());
        assertTrue(AppHost.screen(flow).contains("促销优惠"));
        assertTrue(AppHost.screen(flow).contains("满减优惠"));
        // Each tap on the same coupon toggles it: the first tap clears it to ¥119.00, the second
        // picks it back at ¥109.00, and the third clears it again.
        for (String price : new String[]{"¥119.00", "¥109.00", "¥119.00"}) {
            tap(root, "优惠券");
            tap(dialog(), "自营满100减10");
            assertTrue("a tap on the chosen coupon clears it", AppHost.waitFor(() -> pay.getText().toString().equals(price)));
        }

        tap(root, "配送方式");
        tap(dialog(), "圆通");
        waitForText(flow, "圆通");
        tap(root, "微信支付");
        ((EditText) flow.findViewById(R.id.order_remark)).setText("请尽快发货");
        press(flow.findViewById(R.id.confirm_btn));
        Activity payPage = waitForNext();
        assertTrue(payPage instanceof PayActivity);
        assertEquals("wechat", payPage.getIntent().getStringExtra("payType"));
        // The server's copy of the order must carry every choice made on the page: still unpaid,
        // with the remark, the courier and the chosen address.
        JsonObject order = call("GET", "/order/" + no, null).getAsJsonObject();
        assertEquals("待付款", order.getAsJsonObject("status_text").get("text").getAsString());
        assertEquals("请尽快发货", order.get("remark_buyer").getAsString());
        assertEquals("圆通", order.getAsJsonObject("express").get("express_name").getAsString());
        assertEquals(addressId, order.getAsJsonObject("user_address").get("id").getAsString());
    }

    @Test
    public void submitNeedsAnAddressAndWarnsWhereNothingIsDelivered() {
        cart("S11", 1);
        // After address(null), the checkout page offers only an add-address prompt, and submitting
        // is refused with a toast.
        address(null);
        RouterHelper.submitOrder(order("S11"));
        Activity flow = waitForNext();
        waitForText(flow, "请添加收货地址");
        press(flow.findViewById(R.id.confirm_btn));
        waitForToast("请添加收货地址");
        // the first address, added from here, is the order's once the page comes back
        AppHost.pass(1000);
        tap(flow.getWindow().getDecorView(), "请添加收货地址");
        Activity add = waitForNext();
        AddressTest.fill(add, "李四", "13700000001", "科技园9号");
        press(add.findViewById(R.id.submit_address));
        waitForToast("保存成功");
        waitForText(flow, "科技园9号");
        press(flow.findViewById(R.id.confirm_btn));
        assertTrue(waitForNext() instanceof PayActivity);

        // A second draft, to be delivered to 西藏自治区, gets a warning on submit. The dialog's 修改地址
        // opens the address editor for that address id and leaves the order 待提交, while 继续提交 on a
        // second submit goes on to payment.
        String far = address("西藏自治区");
        String no = order("S42");
        RouterHelper.submitOrder(no);
        flow = waitForNext();
        waitForText(flow, "西藏自治区");
        press(flow.findViewById(R.id.confirm_btn));
        waitForText(flow, "西藏自治区暂停配送，请修改收货地址");
        tap(dialog(), "修改地址");
        Activity edit = waitForNext();
        assertTrue(edit instanceof AddAddressActivity);
        assertEquals(far, edit.getIntent().getStringExtra("addressId"));
        assertEquals("待提交", call("GET", "/order/" + no, null).getAsJsonObject().getAsJsonObject("status_text").get("text").getAsString());
        press(flow.findViewById(R.id.confirm_btn));
        waitForText(flow, "继续提交");
        tap(dialog(), "继续提交");
        assertTrue(waitForNext() instanceof PayActivity);
    }

    @Test
    public void alipayAnswersUnpaidAndThePollShowsThePaymentWhenItArrives() {
        Session.login();
        String no = Orders.order("S42");
        RouterHelper.pay(no, "alipay");
        Activity pay = waitForNext();
        // With alipay, the pay page keeps showing its waiting text through a two-second pass until
        // the server records the payment; the next poll after that shows success.
        waitForText(pay, "支付中，请稍后...");
        AppHost.pass(2000);
        waitForText(pay, "支付中，请稍后...");
        AppHost.server().pay(no);
        AppHost.pass(2000);
        waitForText(pay, "支付成功");
        press(pay.findViewById(R.id.find_order));
        // The view-order button starts the detail page with this order number and finishes the pay
        // page.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(no, detail.getStringExtra("orderNo"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void wechatIsMissingItsCallbackPollsAndACancelledOrderFails() {
        Session.login();
        String no = Orders.order("S42");
        RouterHelper.pay(no, "wechat");
        Activity pay = waitForNext();
        // With no WeChat app present, a toast says so, yet the pay page stays in its paying state.
        waitForToast("没有找到微信");
        assertTrue(AppHost.screen(pay).contains("支付中…"));

        // WeChat answers the app through its pay entry
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("_wxapi_command_type", resp.getType()).putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"))
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(AppHost.launch(WXPayEntryActivity.class, intent).isFinishing());
        waitForText(pay, "支付中，请稍后...");

        // Cancelling the order on the server makes the next poll report failure, and the failure
        // page's button leads to the home activity.
        call("GET", "/order/cancel?order_no=" + no, null);
        AppHost.pass(2000);
        waitForText(pay, "支付失败");
        // its button says where it leads
        tap(pay.getWindow().getDecorView(), "返回首页");
        assertEquals(HomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A draft order of one item, as the product page's buy-now makes it. */
    private static String order(String sku) {
        // Returns the order_no of a one-item buy-now draft; Session.call asserts that the server
        // answered with code 200.
        return call("POST", "/order/buy_now", "{\"sku_no\":\"" + sku + "\",\"num\":1}").getAsJsonObject().get("order_no").getAsString();
    }
}
