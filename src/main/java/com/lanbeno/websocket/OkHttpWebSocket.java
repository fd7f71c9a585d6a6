/*
 * Builds an OkHttp client with ten-second ping, write, read and connect limits, then opens a
 * WebSocket to the given URL and hands its events to the caller's listener.
 */
package com.lanbeno.websocket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocketListener;

/**
 * WebSocket 实现类
 */
public class OkHttpWebSocket {

    public OkHttpClient init(String url, WebSocketListener listener){
        OkHttpClient mOkHttpClient =  new OkHttpClient.Builder()
                .pingInterval(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .build();
        // The connection opens asynchronously, so the method returns before the socket is open and
        // the socket reaches the caller only through the listener's callbacks.
        mOkHttpClient.newWebSocket(request, listener);
        return mOkHttpClient;

    }
}
