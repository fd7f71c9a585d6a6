/*
 * Request for /socialite/quick_login that sends one token string set through setToken.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class PostQuickLogin implements IRequestApi {
    String token;

    public PostQuickLogin setToken(String token) {
        this.token = token;
        return this;
    }

    @Override
    public String getApi() {
        return "/socialite/quick_login";
    }
}
