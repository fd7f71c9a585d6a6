/*
 * Robolectric tests that drive the message centre, a box's message list, the in-app chat, the
 * WeChat entry and the push receiver, then check screen text, started intents and broadcasts. Most
 * tests set up a user with Session.join or only the server with AppHost.server, open a page by
 * route, and use AppHost.waitFor before reading the screen, since content appears after the click
 * rather than at once. The shared helpers are openBoxes, which opens the box list and waits until
 * it has loaded, and row, which finds a row by its text. The push test calls PushMessageReceiver's
 * callbacks directly and inspects the application's shadow for what they sent or started.
 */
package com.lanbeno.mall.message;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.jpush.PushMessageReceiver;
import com.lanbeno.mall.order.Orders;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.im.UserSocketMessageActivity;
import com.lanbeno.mall.ui.message.MessageBoxActivity;
import com.lanbeno.mall.ui.message.MessageListActivity;
import com.lanbeno.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre, a box's messages, the in-app chat, WeChat customer service and push. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * The Robolectric application whose shadow records started activities and sent broadcasts, and
     * on which the push test registers its receiver.
     */
    private final Application app = RuntimeEnvironment.getApplication();


    /**
     * Opens the box list through the login-gated route, checks it is a MessageBoxActivity, and
     * returns only once the activity box row is on screen, so callers can look up rows at once;
     * each call opens a fresh page, which lets the chat test reopen the centre and see updated
     * rows.
     */
    private static Activity openBoxes() {
        RouterHelper.openAuthPage(RuntimeEnvironment.getApplication(), "/app/message/box");
        Activity boxes = AppHost.next();
        assertTrue(boxes instanceof MessageBoxActivity);
        assertTrue(AppHost.waitFor(() -> AppHost.screen(boxes).contains("活动消息")));
        return boxes;
    }

    /**
     * Searches the whole decor view of the page, via AppHost.row, for the row showing the text.
     */
    private static View row(Activity page, String text) {
        return AppHost.row(page.getWindow().getDecorView(), text);
    }

    @Test
    public void messageCentreDeletesOnlyDeletableBoxesAndMarksAllRead() {
        Session.join("13700000704");
        Activity boxes = openBoxes();
        // performLongClick returns false when no long-click handler consumes the press, so the
        // customer-service box cannot be deleted and no warning appears, while the order box's
        // press is consumed and shows it.
        assertFalse(row(boxes, "在线客服").performLongClick());
        assertFalse(AppHost.screen(boxes).contains("删除后不可恢复!"));
        assertTrue(row(boxes, "订单消息").performLongClick());
        assertTrue(AppHost.screen(boxes).contains("删除后不可恢复!"));
        // The confirm button belongs to the dialog's own window, so it is looked up in the
        // dialog's decor view rather than the page's.
        AppHost.click(AppHost.dialog().getWindow().getDecorView(), "确定");
        AppHost.waitForToast("删除成功");
        assertTrue(AppHost.waitFor(() -> !AppHost.screen(boxes).contains("订单消息")));

        // marking all read reloads the boxes (the emptied one comes back), with no badge left
        AppHost.click(boxes.getWindow().getDecorView(), "全部已读");
        AppHost.waitForToast("已全部标为已读");
        // After marking all read the list reloads and the deleted order box is back, showing the
        // empty-box remark.
        assertEquals("暂无消息", ((TextView) row(boxes, "订单消息").findViewById(R.id.message_box_remark)).getText().toString());
        assertFalse(row(boxes, "活动消息").findViewById(R.id.un_read).isShown());
    }

    @Test
    public void boxListsItsMessagesWhichOpenTheirLinkAndCanBeDeleted() {
        Session.join("13700000705");
        Activity boxes = openBoxes();
        // Opening a box starts MessageListActivity showing that box's messages.
        row(boxes, "活动消息").performClick();
        Activity list = AppHost.next();
        assertTrue(list instanceof MessageListActivity);
        View message = row(list, "满100减10");
        message.findViewById(R.id.click_body).performClick();
        // getNextStartedActivity takes the intent the tapped link started; the assertion prints it
        // if the target class is wrong.
        Intent link = shadowOf(app).getNextStartedActivity();
        assertTrue(String.valueOf(link), link.getComponent().getClassName().endsWith("PromotionTypeActivity"));

        // A long press on the same message body opens the deletion dialog, confirmed the same way
        // as a box deletion.
        message.findViewById(R.id.click_body).performLongClick();
        AppHost.click(AppHost.dialog().getWindow().getDecorView(), "确定");
        AppHost.waitForToast("删除成功");
        assertTrue(AppHost.waitFor(() -> !AppHost.screen(list).contains("满100减10")));
    }

    @Test
    public void chatSendsTextAndFaqAndKeepsHistory() {
        Session.join("13700000706");
        // An order is placed first so the chat's order picker has one to list; its number is what
        // gets tapped later.
        String no = Orders.order("S11");
        Activity boxes = openBoxes();
        row(boxes, "在线客服").performClick();
        Activity chat = AppHost.next();
        assertTrue(chat instanceof UserSocketMessageActivity);
        // The FAQ question must be on screen before typing, since it is tapped further down.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(chat).contains("如何申请退款")));

        ((EditText) chat.findViewById(R.id.im_input)).setText("请问什么时候发货");
        chat.findViewById(R.id.im_send_btn).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(chat).contains("现货商品24小时内发货")));
        AppHost.click(chat.getWindow().getDecorView(), "如何申请退款");
        assertTrue(AppHost.waitFor(() -> AppHost.screen(chat).contains("可在订单列表点击快速申请退款")));
        // its link leads to the orders waiting to be sent
        TextView answer = row(chat, "可在订单列表点击快速申请退款").findViewById(R.id.im_message);
        ((Spanned) answer.getText()).getSpans(0, answer.length(), ClickableSpan.class)[0].onClick(answer);
        // The answer's first ClickableSpan starts a page whose orderType extra is the wait-send
        // list route.
        assertEquals("/order/wait_send", shadowOf(app).getNextStartedActivity().getStringExtra("orderType"));
        // a line holding part of a link phrase before the phrase gets the link on the phrase
        ((EditText) chat.findViewById(R.id.im_input)).setText("能快快速申请退款吗");
        chat.findViewById(R.id.im_send_btn).performClick();
        TextView mine = row(chat, "能快快速申请退款吗").findViewById(R.id.im_message);
        Spanned line = (Spanned) mine.getText();
        ClickableSpan link = line.getSpans(0, line.length(), ClickableSpan.class)[0];
        // In the nine characters of the sent line the phrase starts at index 2 and ends at 8, so
        // the span must cover exactly [2, 8) and not begin at the earlier single character at
        // index 1.
        assertEquals("快速申请退款", line.subSequence(line.getSpanStart(link), line.getSpanEnd(link)).toString());
        // an order picked from my orders is sent, and the service answers it
        chat.findViewById(R.id.im_order_btn).performClick();
        // The order picker dialog appears only after the button's work, so the test waits for it
        // before tapping the order number inside it.
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null));
        AppHost.click(AppHost.dialog().getWindow().getDecorView(), no);
        assertTrue(AppHost.waitFor(() -> AppHost.screen(chat).contains("已收到您的消息：订单号：" + no)));
        // The sent order line holds the number followed by a newline, that is, more order lines
        // below it.
        assertTrue(AppHost.screen(chat).contains("订单号：" + no + "\n"));

        // a new visit shows the talk so far, and the centre shows its last line
        row(openBoxes(), "在线客服").performClick();
        Activity again = AppHost.next();
        RecyclerView talk = again.findViewById(R.id.im_rv);
        // the eight lines so far, then the service's question panel
        assertTrue(AppHost.waitFor(() -> talk.getAdapter().getItemCount() == 9));
        assertTrue(AppHost.screen(again).contains("订单号：" + no));
        // A freshly opened centre is read so its customer-service row reflects the chat just held.
        assertTrue(AppHost.screen(openBoxes()).contains("客服稍后回复您"));
    }

    @Test
    public void customerServiceThroughWeChatAsksToUpgradeWithoutIt() {
        // Only the server is started here, with no join; with no WeChat package on the Robolectric
        // device, the route shows the upgrade toast and starts nothing.
        AppHost.server();
        RouterHelper.openAuthPage(app, "/app/im");
        AppHost.waitForToast("请升级微信");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushMessageIsBroadcastAndTappedNotificationOpensHome() {
        AppHost.server();
        // A one-element array, because the anonymous receiver may only capture effectively final
        // locals; it stores the msg extra it receives.
        String[] got = new String[1];
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got[0] = intent.getStringExtra("msg");
            }
        }, new IntentFilter("com.jiguang.demo.message"));
        // The receiver's callbacks are called directly rather than through push delivery.
        PushMessageReceiver receiver = new PushMessageReceiver();
        CustomMessage custom = new CustomMessage();
        custom.message = "新品上架";
        receiver.onMessage(app, custom);
        // Gives the main looper its turn so the custom-message broadcast reaches the receiver
        // before got[0] is read.
        AppHost.idle();
        assertEquals("新品上架", got[0]);
        receiver.onRegister(app, "reg-1");
        // No receiver is registered for the register action, so the broadcast is found among the
        // intents the shadow recorded.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.jiguang.demo.register".equals(i.getAction())));

        NotificationMessage note = new NotificationMessage();
        note.notificationTitle = "订单已发货";
        note.notificationContent = "您的订单已发货";
        // Opening a notification starts HomeActivity from the application context, which Android
        // allows only with FLAG_ACTIVITY_NEW_TASK, checked below with a bit mask.
        receiver.onNotifyMessageOpened(app, note);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("订单已发货", home.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        assertEquals("您的订单已发货", home.getStringExtra("cn.jpush.android.ALERT"));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
