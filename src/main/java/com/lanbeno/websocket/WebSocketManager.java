/*
 * Holds one app-wide WebSocket connection and relays its events to SocketListeners registered
 * under string codes. create starts a connection through OkHttpWebSocket, whose callbacks land in
 * the inner listener. That listener records the socket and the open and connecting flags, then
 * calls the matching Back method, which loops over every registered SocketListener. send writes
 * only while a socket is recorded, so messages sent before onOpen, or after a close or failure,
 * are dropped silently.
 */
package com.lanbeno.websocket;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import timber.log.Timber;

public class WebSocketManager {

    private static WebSocketManager webSocketManager;
    /**
     * Keyed by caller code, so adding with a code already present replaces that listener; the
     * concurrent map lets callbacks iterate while other threads add or remove.
     */
    private final ConcurrentHashMap<String, SocketListener> socketListeners = new ConcurrentHashMap<>();
    private WebSocket mWebSocket;
    /**
     * Volatile because create sets it on the caller's thread while OkHttp clears it on its own
     * callback threads; it keeps repeated create calls from opening parallel sockets.
     */
    private volatile boolean connecting = false;

    private final long HEART_BEAT_RATE = 20 * 1000;
    private Handler uiHandler;
    private Runnable runnable;
    private long sendTime = 0L;//发送心跳的时间标识
    public boolean isOpen = false;
    private String mCustomServiceUuid = "";

    public static WebSocketManager getInstance() {
        if (webSocketManager == null) {
            synchronized (WebSocketManager.class) {
                if (webSocketManager == null) {
                    webSocketManager = new WebSocketManager();
                }
            }
        }
        return webSocketManager;
    }

    public void setServiceUuid(String uuid) {
        mCustomServiceUuid = uuid;
    }

    public String getCustomServiceUuid() {
        return mCustomServiceUuid;
    }

    /**
     * With no open socket, this starts a connection unless one is already under way, and
     * listeners hear onOpen once it opens.
     * Otherwise current listeners get onOpen immediately.
     */
    public WebSocketManager create(String uri) {
        Timber.d("socket: onCreate");
        if (mWebSocket == null) {
            if (!connecting) {
                connecting = true;
                new OkHttpWebSocket().init(uri, listener);
            }
        } else {
            onOpenBack();
        }
        return this;
    }

    public void addListener(SocketListener listener, String code) {
        // A listener added after the socket opened misses onOpen unless create is called again,
        // which replays onOpen to all current listeners.
        socketListeners.put(code, listener);
    }

    public void removeListener(String code) {
        socketListeners.remove(code);
    }

    public void send(String msg) {
        Timber.d("SOCKET onSend");
        WebSocket socket = this.mWebSocket;
        if (socket != null) {
            socket.send(msg);
        }
    }
    
    private final WebSocketListener listener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            mWebSocket = webSocket;
            isOpen = true;
            connecting = false;
            onOpenBack();
        }
    
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            onMessageBack(text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Binary frames are ignored, so only text messages reach listeners.
            super.onMessage(webSocket, bytes);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // Answers the peer's close with the normal-closure code 1000 so the handshake
            // completes and onClosed follows, where the state is reset.
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            isOpen = false;
            mWebSocket = null;
            connecting = false;
            onCloseBack();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            isOpen = false;
            mWebSocket = null;
            connecting = false;
            // Clearing mWebSocket and connecting lets the next create start a fresh connection;
            // listeners receive only the throwable's message, which can be null.
            onErrorBack(t.getMessage());
        }
    };

    public void onOpenBack() {
        Timber.d("SOCKET onOpen");
        for (SocketListener socketListener : socketListeners.values()) {
            socketListener.onOpen();
        }
    }

    public void onMessageBack(String text) {
        Timber.d("SOCKET onMessage： %s", text);
        // Text exactly equal to pong is swallowed here and never reaches listeners.
        if ("pong".equals(text)) {
            //心跳消息
            return;
        }
        for (SocketListener socketListener : socketListeners.values()) {
            socketListener.onMessage(text);
        }
    }

    public void onCloseBack() {
        Timber.d("SOCKET onClose : 剩余监听%d", socketListeners.values().size());
        for (SocketListener socketListener : socketListeners.values()) {
            socketListener.onClose();
        }
    }

    public void onErrorBack(String message) {
        Timber.d("SOCKET onError: %s", message);
        for (SocketListener socketListener : socketListeners.values()) {
            socketListener.onError(message);
        }
    }

    private void initHandler() {
        // 定时器
        uiHandler = new Handler(Looper.myLooper()){};

        runnable = () -> {
            // 每间隔20秒向后台发送心跳包
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                send("{\"action\":\"ping\"}");
                sendTime = System.currentTimeMillis();
                uiHandler.postDelayed(runnable, HEART_BEAT_RATE);//每隔一定的时间，对长连接进行一次心跳检测
            }
        };
    }
}
