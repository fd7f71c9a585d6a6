/*
 * Robolectric tests of the pages reached from the order list: order detail with its price rows,
 * shipment tracking, team orders with their invite link, and order search. Each test first brings
 * an order to the needed stage through Orders and AppHost.server (place, pay, ship), then opens
 * the page and compares what it shows with that order. Screens are read as text with
 * AppHost.screen after AppHost.waitFor, and buttons are tapped by their text through Orders.click.
 */
package com.lanbeno.mall.order;

import android.app.Activity;
import android.content.ClipboardManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.order.ExpressActivity;
import com.lanbeno.mall.ui.order.OrderDetailActivity;
import com.lanbeno.mall.ui.order.SearchOrderActivity;
import com.lanbeno.mall.ui.order.TeamOrderActivity;
import com.lanbeno.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The screens the order list leads to. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Test
    public void orderDetail() {
        String no = Orders.place("S41");
        AppHost.server().pay(no);
        AppHost.server().ship(no);
        Activity list = OrderListTest.open("/order/wait_receive");
        Orders.card(list, no).performClick();
        Activity detail = AppHost.next();
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(AppHost.waitFor(() -> AppHost.screen(detail).contains("待收货")));
        String shown = AppHost.screen(detail);
        // The recipient, phone and address are those Orders.submit registers for every order it
        // places.
        for (String s : new String[]{"Bloom 双周抛", "张三 13800000000", "广东省深圳市南山区科技路1号", "确认收货", "查看物流"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        RecyclerView rows = detail.findViewById(R.id.order_detail_rv);
        // A RecyclerView binds only the rows in view, so scrolling to the last one brings the
        // bottom rows, such as the express number, onto the screen.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // The express number is SN followed by the order number without its first character, so an
        // order X123 shows SN123.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(detail).contains("SN" + no.substring(1))));
        // Tapping the order number copies it, confirmed by the toast.
        Orders.click(rows, no);
        AppHost.waitForToast("复制成功");
        Orders.click(detail.getWindow().getDecorView(), "确认收货");
        OrderListTest.confirm("确认订单号" + no + "已经收货了吗?");
        assertTrue(AppHost.waitFor(() -> AppHost.screen(detail).contains("待评价")));
        // Once received, the detail page no longer offers the confirm-receipt button.
        assertNull(Orders.find(detail.getWindow().getDecorView(), "确认收货"));
    }

    /** The price rows add up: the discount is the total plus freight less what is payable (a promotion and a coupon here). */
    @Test
    public void priceRowsOfACouponOrderAddUp() {
        Session.login();
        // Collects coupon 1 so that the order below can use it.
        Session.send("GET", "/coupon/receive/1", null);
        String no = Orders.order("S51", "1");
        RouterHelper.openPage("/app/order/detail", "orderNo", no);
        Activity detail = AppHost.next();
        RecyclerView rows = detail.findViewById(R.id.order_detail_rv);
        // Waits for rows first, since with an empty adapter the scroll position would be -1.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() > 0));
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        assertTrue(AppHost.waitFor(() -> AppHost.screen(detail).contains("应付金额")));
        String shown = AppHost.screen(detail);
        // Each row reads as label, newline, two spaces, amount, newline; the three rows give
        // 129.00 − 20.00 = 109.00.
        assertTrue(shown, shown.contains("商品总价\n  ¥129.00\n") && shown.contains("优惠\n  -¥20.00\n") && shown.contains("应付金额\n  ¥109.00\n"));
    }

    @Test
    public void trackShipment() {
        String no = Orders.place("S42");
        AppHost.server().pay(no);
        AppHost.server().ship(no);
        OrderListTest.tap(OrderListTest.open("/order/wait_receive"), no, "查看物流");
        Activity express = AppHost.next();
        assertTrue(express instanceof ExpressActivity);
        assertTrue(AppHost.waitFor(() -> AppHost.screen(express).contains("SN" + no.substring(1))));
        // The screen text is the failure message, so a missing tracking line shows what was on
        // screen.
        assertTrue(AppHost.screen(express), AppHost.screen(express).contains("已揽收"));
    }

    @Test
    public void teamOrdersAndInviteLink() {
        String no = Orders.team();
        Activity list = OrderListTest.open("/order/wait_pay");
        // The team-orders entry sits on the order list page.
        Orders.click(list.getWindow().getDecorView(), "拼团订单");
        Activity team = AppHost.next();
        assertTrue(team instanceof TeamOrderActivity);
        Orders.click(Orders.card(team, no), "分享链接");
        AppHost.waitForToast("复制成功");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied link ends with an invite code of INV plus the order number without its first
        // character.
        assertEquals("https://www.mall-host.example/team_buy/invite?invite_code=INV" + no.substring(1),
                clip.getPrimaryClip().getItemAt(0).getText().toString());

        AppHost.server().pay(no);
        Orders.click(team.getWindow().getDecorView(), "拼团中");
        // card waits until the paid order shows on the newly chosen tab.
        Orders.card(team, no);
        assertTrue(AppHost.screen(team).contains("查看物流"));
    }

    @Test
    public void searchOrders() {
        String no = Orders.place("S11");
        Activity list = OrderListTest.open("/order/wait_pay");
        Orders.click(list.getWindow().getDecorView(), "搜索订单");
        Activity search = AppHost.next();
        assertTrue(search instanceof SearchOrderActivity);
        ((EditText) search.findViewById(R.id.search_input)).setText(no);
        search.findViewById(R.id.search_btn).performClick();
        Orders.card(search, no);
        assertTrue(AppHost.screen(search).contains("继续支付"));

        ((EditText) search.findViewById(R.id.search_input)).setText("没有这个订单");
        search.findViewById(R.id.search_btn).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(search).contains("暂无数据")));
        assertNull(Orders.find(search.getWindow().getDecorView(), no));
    }
}
