/*
 * Request for /user/reset_pwd sending phone, password and a code renamed to sms_code. The setters
 * chain and may be called in any order. A setter that is never called leaves its field null.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class PostChangePassword implements IRequestApi {
    private String phone;

    private String password;

    @HttpRename("sms_code")
    private String code;

    public PostChangePassword setCode(String code) {
        this.code = code;
        return this;
    }

    public PostChangePassword setPassword(String password) {
        this.password = password;
        return this;
    }

    public PostChangePassword setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/reset_pwd";
    }
}
