// Stand-in for EasyHttp: the global client, server, handler, retry count and headers.
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class EasyConfig {
    private static volatile EasyConfig sConfig;

    private final OkHttpClient client;
    private IRequestServer server;
    private IRequestHandler handler;
    private boolean logEnabled = true;
    private int retryCount;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public static EasyConfig getInstance() {
        if (sConfig == null) throw new IllegalStateException("You haven't initialized the configuration");
        return sConfig;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    private EasyConfig(OkHttpClient client) {
        this.client = client;
    }

    public EasyConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        this.retryCount = count;
        return this;
    }

    public EasyConfig addHeader(String key, String value) {
        synchronized (headers) {
            if (value == null) headers.remove(key);
            else headers.put(key, value);
        }
        return this;
    }

    /**
     * Unlike the library, there are no global params, interceptor or retry delay here; only
     * headers and the retry count are kept.
     */
    public void into() {
        if (client == null) throw new IllegalArgumentException("The OkHttp client object cannot be empty");
        if (server == null) throw new IllegalArgumentException("The host configuration cannot be empty");
        if (handler == null) throw new IllegalArgumentException("The object being processed by the request cannot be empty");
        sConfig = this;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public IRequestServer getServer() {
        return server;
    }

    public IRequestHandler getHandler() {
        return handler;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Map<String, String> getHeaders() {
        synchronized (headers) {
            return new LinkedHashMap<>(headers);
        }
    }
}
