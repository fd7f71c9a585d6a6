/*
 * Request for /socialite/wechat that sends a single code string set via setCode.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class PostWxQuickLogin implements IRequestApi {
    String code;

    public PostWxQuickLogin setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    public String getApi() {
        return "/socialite/wechat";
    }
}
