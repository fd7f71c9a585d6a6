/*
 * Robolectric tests of the order list tabs and the footer buttons of its order cards. The static
 * helpers open, tap and confirm are shared with the other order tests: open routes to the list on
 * a status tab, tap presses a button inside one order's card, and confirm checks a dialog's text
 * before pressing its confirm button. Each test brings an order to a stage through Orders and
 * AppHost.server, acts through the card, and then checks the result on the server with
 * Orders.state as well as on screen.
 */
package com.lanbeno.mall.order;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbeno.mall.R;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.kotlin.dataclass.Order;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.order.OrderListActivity;
import com.lanbeno.mall.ui.pay.PayActivity;
import com.lanbeno.mall.ui.user.AddAddressActivity;
import com.lanbeno.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The order list and the footer actions of its order cards. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    /** Opens the order list on a status tab, as the badges of the Mine page do. */
    static Activity open(String orderType) {
        // The orderType extra picks which status tab the list opens on.
        RouterHelper.openAuthPage(RuntimeEnvironment.getApplication(), "/app/order/list", "orderType", orderType);
        Activity list = AppHost.next();
        assertTrue(list instanceof OrderListActivity);
        return list;
    }

    /** Taps the footer button of the order's card. */
    static void tap(Activity list, String no, String button) {
        // Orders.card returns the whole list row holding the order number, so the button is looked
        // for only inside that order's card and not on another card with the same button.
        Orders.click(Orders.card(list, no), button);
    }

    /**
     * Asserts that a dialog is showing and holds exactly this message, using the message as the
     * failure text, and only then presses its confirm button.
     */
    static void confirm(String message) {
        Dialog d = AppHost.dialog();
        assertNotNull(message, d);
        assertNotNull(message, Orders.find(d.getWindow().getDecorView(), message));
        d.findViewById(R.id.widget_confirm).performClick();
    }

    @Test
    public void ordersByStatus() {
        // A shipped order that must not appear on the awaiting-payment tab.
        String paid = Orders.place("S11");
        AppHost.server().pay(paid);
        AppHost.server().ship(paid);
        String waiting = Orders.order("S21");
        Activity list = open("/order/wait_pay");
        View card = Orders.card(list, waiting);
        String shown = AppHost.screen(list);
        assertTrue(shown, shown.contains("待付款") && shown.contains("Aurora 日抛 灰"));
        // An unpaid card offers continue payment, cancel and add-to-cart again.
        for (String button : new String[]{"继续支付", "取消订单", "再次加购"}) assertNotNull(button, Orders.find(card, button));
        assertNull(Orders.find(list.getWindow().getDecorView(), paid));

        // Switching tabs by tapping the tab's title.
        Orders.click(list.getWindow().getDecorView(), "待收货");
        card = Orders.card(list, paid);
        assertTrue(Orders.find(card, "确认收货") != null && Orders.find(card, "查看物流") != null);
        // Tapping the order number on the card copies it.
        Orders.click(card, paid);
        AppHost.waitForToast("复制成功");
    }

    /** Five orders a page, newest first; reaching the end loads the next page after them. */
    @Test
    public void listPagesByFive() {
        // Six orders in all: the oldest first, then five newer ones, one more than a page.
        String oldest = Orders.place("S11");
        String newest = null;
        for (String sku : new String[]{"S12", "S21", "S22", "S41", "S42"}) newest = Orders.order(sku);
        Activity list = open("/order/wait_pay");
        Orders.card(list, newest);
        RecyclerView rv = list.findViewById(R.id.order_list_rv);
        assertNull(Orders.find(rv, oldest));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // getData is read once; waitFor relies on it being the list the adapter appends the next
        // page to.
        List<?> shown = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        assertTrue(AppHost.waitFor(() -> shown.size() > 5));
        // With five a page, index 5 is the sixth order, the first of page two, which is the
        // oldest.
        assertEquals(oldest, ((Order) shown.get(5)).getOrderNo());
        // The distinct count equals the size, so the next page repeats none of the first.
        assertEquals(shown.size(), shown.stream().map(o -> ((Order) o).getOrderNo()).distinct().count());
    }

    @Test
    public void payPendingOrder() {
        String no = Orders.place("S51");
        Activity list = open("/order/wait_pay");
        tap(list, no, "继续支付");
        // The continue-payment tap opens a dialog of payment methods, and the WeChat one starts
        // PayActivity.
        AppHost.dialog().findViewById(R.id.wechat_pay_btn).performClick();
        Activity pay = AppHost.next();
        assertTrue(pay instanceof PayActivity);
        // The pay page gets a number of T plus the order number without its first character, with
        // wechat as payType.
        assertEquals("T" + no.substring(1), pay.getIntent().getStringExtra("orderNo"));
        assertEquals("wechat", pay.getIntent().getStringExtra("payType"));
    }

    @Test
    public void cancelUnpaidOrder() {
        String no = Orders.place("S11");
        Activity list = open("/order/wait_pay");
        tap(list, no, "取消订单");
        confirm("确认取消订单吗?");
        AppHost.waitForToast("订单已取消");
        assertEquals("已取消", Orders.state(no));
        // The cancelled card leaves the awaiting-payment list.
        assertTrue(AppHost.waitFor(() -> Orders.find(list.getWindow().getDecorView(), no) == null));
    }

    @Test
    public void buyAgain() {
        String no = Orders.place("S21");
        // Cart count for the SKU before the tap, compared after with one more.
        int before = Session.inCart("S21");
        tap(open("/order/wait_pay"), no, "再次加购");
        AppHost.waitForToast("已加入购物车");
        assertEquals(before + 1, Session.inCart("S21"));
    }


    @Test
    public void refundWithReason() {
        String no = Orders.place("S52");
        AppHost.server().pay(no);
        Activity list = open("/order/wait_send");
        tap(list, no, "申请退款");
        Dialog input = AppHost.dialog();
        // Confirming with an empty reason shows a toast and keeps the input dialog open.
        input.findViewById(R.id.widget_confirm).performClick();
        AppHost.waitForToast("请填写退款原因");
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.widget_input)).setText("买错了");
        input.findViewById(R.id.widget_confirm).performClick();
        AppHost.waitForToast("售后申请已提交");
        assertEquals("售后中", Orders.state(no));
    }

    @Test
    public void withdrawAfterSales() {
        String no = Orders.place("S12");
        AppHost.server().pay(no);
        // After-sales is applied for through the API, so the order appears on the service tab.
        Session.call("POST", "/order/apply_service", "{\"order_no\":\"" + no + "\",\"type\":\"refund\",\"describe\":\"买错了\"}");
        Activity list = open("/order/service");
        tap(list, no, "取消售后");
        confirm("是否取消售后申请?");
        AppHost.waitForToast("售后申请已取消");
        // Withdrawing returns the order to awaiting shipment.
        assertEquals("待发货", Orders.state(no));
    }

    @Test
    public void changeAddress() {
        String no = Orders.place("S22");
        AppHost.server().pay(no);
        tap(open("/order/wait_send"), no, "修改地址");
        Activity edit = AppHost.next();
        assertTrue(edit instanceof AddAddressActivity);
        EditText name = edit.findViewById(R.id.recipient_name_input);
        // The edit form is filled with the order's current recipient before it is changed.
        assertTrue(AppHost.waitFor(() -> name.getText().toString().equals("张三")));
        name.setText("李四");
        edit.findViewById(R.id.submit_address).performClick();
        AppHost.waitForToast("地址已修改");
        assertTrue(edit.isFinishing());
        // The server's express detail for the order now carries the new name.
        assertEquals("李四", Session.call("GET", "/order/" + no + "/express_detail", null).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void confirmReceipt() {
        String no = Orders.place("S31");
        AppHost.server().pay(no);
        AppHost.server().ship(no);
        tap(open("/order/wait_receive"), no, "确认收货");
        confirm("确认订单号" + no + "已经收货了吗?");
        AppHost.waitForToast("已确认收货");
        assertEquals("待评价", Orders.state(no));
    }

    /** An action on a card whose order changed meanwhile shows the server's message and changes nothing. */
    @Test
    public void staleCardActionsAreRefused() {
        String no = Orders.place("S32");
        Activity list = open("/order/wait_pay");
        Orders.card(list, no);
        // The order is paid on the server after its card is shown, so the card still offers
        // cancellation.
        AppHost.server().pay(no);
        tap(list, no, "取消订单");
        confirm("确认取消订单吗?");
        AppHost.waitForToast("订单当前不可取消");
        assertEquals("待发货", Orders.state(no));

        list = open("/order/wait_send");
        tap(list, no, "修改地址");
        Activity edit = AppHost.next();
        // Waits for the form to be filled in before shipping, so the submit sends a complete
        // address.
        AppHost.waitFor(() -> ((EditText) edit.findViewById(R.id.recipient_name_input)).length() > 0);
        AppHost.server().ship(no);
        edit.findViewById(R.id.submit_address).performClick();
        AppHost.waitForToast("订单已发货，不可修改地址");
        // A refused change leaves the edit form open.
        assertTrue(!edit.isFinishing());
    }
}
