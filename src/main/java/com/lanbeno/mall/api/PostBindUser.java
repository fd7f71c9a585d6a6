/*
 * Request for /socialite/bind carrying a union ID (sent as unionid), a phone number and a code.
 * Each value is set by its own chainable setter, and the setters may run in any order.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class PostBindUser implements IRequestApi {
    @HttpRename("unionid")
    private String unionId;

    private String phone;

    private String code;

    public PostBindUser setCode(String code) {
        this.code = code;
        return this;
    }

    public PostBindUser setUnionId(String unionId) {
        this.unionId = unionId;
        return this;
    }

    public PostBindUser setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "/socialite/bind";
    }
}
