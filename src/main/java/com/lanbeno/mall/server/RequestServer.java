package com.lanbeno.mall.server;

import com.hjq.http.config.IRequestServer;

public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        // Base address the HTTP client puts before request paths; the "shop.server" setting points it elsewhere.
        return System.getProperty("shop.server", "https://api.shop.example");
    }
}
