package com.lanbeno.mall.server;

import com.hjq.http.config.IRequestServer;

public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        // Base address the HTTP client puts before request paths.
        return "https://api.shop.example";
    }
}
