/*
 * Gives the HTTP client a fixed plain-HTTP base address whose path ends in api.
 */
package com.lanbeno.mall.server;

import com.hjq.http.config.IRequestServer;

public class TestRequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return "http://192.168.101.55/api";
    }
}
