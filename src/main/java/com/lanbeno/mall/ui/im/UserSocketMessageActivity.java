/*
 * Customer-service chat over a shared WebSocket manager. Once connected, it announces the user
 * with "online". The service_online reply stores the service uuid and asks for history. The
 * history reply replaces the message list, and each later message is appended. Typed text, order
 * numbers and FAQ picks are sent as action/content JSON and shown locally at once, without waiting
 * for an echo.
 */
package com.lanbeno.mall.ui.im;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.action.SocketMessageAction;
import com.lanbeno.mall.api.GetChatOrder;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.config.ApiPath;
import com.lanbeno.mall.dialog.OrderDialog;
import com.lanbeno.mall.helper.UserHelper;
import com.lanbeno.mall.kotlin.dataclass.ChatOrderRow;
import com.lanbeno.mall.kotlin.dataclass.IMContent;
import com.lanbeno.mall.kotlin.dataclass.IMMsg;
import com.lanbeno.mall.kotlin.dataclass.SendMessageEntity;
import com.lanbeno.mall.kotlin.dataclass.UserInfo;
import com.lanbeno.websocket.SocketListener;
import com.lanbeno.websocket.WebSocketManager;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 在线客服：WebSocket 收发消息，可发送订单
 * 收到 {action, content}，content 为 JSON 字符串：service_online、history、message
 * 发送 online、history、message（文字、订单或常见问题）
 */
public class UserSocketMessageActivity extends MyActivity implements SocketListener, SocketMessageAction {

    /**
     * Key used to add and remove this screen's socket listener.
     */
    private static final String LISTENER_CODE = "UserSocketMessageActivity";

    private final Gson mGson = GsonFactory.getSingletonGson();
    private final WebSocketManager mSocketManager = WebSocketManager.getInstance();
    private RecyclerView mMessageRv;
    private EditText mInputView;
    private IMsgAdapter mAdapter;
    /**
     * Stays empty unless the user info has a service id. It is used as the sender and to tell
     * which history messages are the user's own.
     */
    private String mUuid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_socket_message;
    }

    @Override
    protected void initView() {
        mMessageRv = findViewById(R.id.im_rv);
        mInputView = findViewById(R.id.im_input);
        mAdapter = new IMsgAdapter(this, this);
        mMessageRv.setLayoutManager(new LinearLayoutManager(this));
        mMessageRv.setAdapter(mAdapter);
        setOnClickListener(R.id.im_send_btn, R.id.im_order_btn);
    }

    @Override
    protected void initData() {
        UserInfo userInfo = UserHelper.getUserInfo();
        if (userInfo != null && userInfo.getCsUid() != null) {
            mUuid = userInfo.getCsUid();
        }
        // Any value other than "false", including a missing extra, connects.
        if (!"false".equals(getString("canConnect"))) {
            // The listener is added before create, so the open event and the first messages reach
            // this screen.
            mSocketManager.addListener(this, LISTENER_CODE);
            mSocketManager.create(ApiPath.WEB_IM_PATH);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.im_send_btn) {
            String text = mInputView.getText().toString().trim();
            // Input that is only whitespace trims to empty and is not sent; the field clears only
            // after a send.
            if (!text.isEmpty()) {
                sendText(text);
                mInputView.setText("");
            }
        } else if (view.getId() == R.id.im_order_btn) {
            showOrderDialog();
        }
    }

    private void showOrderDialog() {
        HttpHandler.getInstance().lifecycle(this).doGet(new GetChatOrder(), new OnHttpListener<HttpData<ArrayList<ChatOrderRow>>>() {
            @Override
            public void onSucceed(HttpData<ArrayList<ChatOrderRow>> result) {
                // Picking an order sends its number as a normal text message.
                new OrderDialog.Builder(UserSocketMessageActivity.this)
                        .setData(result.getData())
                        .setListener((dialog, position, info) -> sendText("订单号：" + info.getOrderNo()))
                        .show();
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }

    private void sendText(String text) {
        HashMap<String, String> content = new HashMap<>();
        content.put("from_uuid", mUuid);
        // The recipient is whatever service uuid the manager holds, set from the service_online
        // reply.
        content.put("to_uuid", mSocketManager.getCustomServiceUuid());
        content.put("content_type", "text");
        content.put("message", text);
        send("message", content);
        // Shown at once as the user's own message.
        addOwnMessage(text);
    }

    private void send(String action, Object content) {
        mSocketManager.send(mGson.toJson(new SendMessageEntity<>(action, content)));
    }

    // 自己发出的一条文字
    private void addOwnMessage(String text) {
        // The timestamp is in whole seconds, and true marks the message as the user's own.
        addMessage(new IMMsg(null, mUuid, text, mSocketManager.getCustomServiceUuid(),
                System.currentTimeMillis() / 1000, "text", true, null, null, null));
    }

    private void addMessage(IMMsg msg) {
        mAdapter.addData(msg);
        mMessageRv.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void onFaqClick(IMMsg.Faq faq) {
        addOwnMessage(faq.getMessage());
        // The FAQ object itself is sent as the content, while typed text is wrapped in a map.
        send("message", faq);
    }

    @Override
    public void onOpen() {
        // First step of the exchange; the server's service_online reply leads to the history
        // request.
        send("online", mUuid);
    }

    @Override
    public void onMessage(String message) {
        // 回调在网络线程，回到主线程处理
        post(() -> {
            IMContent imContent = mGson.fromJson(message, IMContent.class);
            switch (imContent.getAction()) {
                case "service_online":
                    IMContent.ServiceOnline online = mGson.fromJson(imContent.getContent(), IMContent.ServiceOnline.class);
                    mSocketManager.setServiceUuid(online.getCustomServiceUuid());
                    // History is requested only after the service uuid is known, because the
                    // request names both sides.
                    send("history", new SendMessageEntity.HistoryEntry(mUuid, online.getCustomServiceUuid()));
                    break;
                case "history":
                    IMContent.History history = mGson.fromJson(imContent.getContent(), IMContent.History.class);
                    ArrayList<IMMsg> list = new ArrayList<>();
                    for (IMContent.HistoryMsg msg : history.getList()) {
                        // A message counts as the user's own when its sender equals mUuid, so with
                        // an empty mUuid only messages with an empty sender do.
                        list.add(new IMMsg(null, msg.getFromUuid(), msg.getMessage(), msg.getToUuid(), msg.getCreatedAt(),
                                msg.getContentType(), mUuid.equals(msg.getFromUuid()), null, null, null));
                    }
                    mAdapter.setList(list);
                    // Clamped so an empty history scrolls to position 0 rather than -1.
                    mMessageRv.scrollToPosition(Math.max(list.size() - 1, 0));
                    break;
                case "message":
                    addMessage(mGson.fromJson(imContent.getContent(), IMMsg.class));
                    // Actions other than these three fall through with no effect.
                    break;
            }
        });
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onError(String message) {
        // Only shows a toast; nothing here reconnects.
        post(() -> toast("连接客服失败"));
    }

    @Override
    protected void onDestroy() {
        // Only this screen's listener is detached before the activity is torn down.
        mSocketManager.removeListener(LISTENER_CODE);
        super.onDestroy();
    }
}
