/*
 * Request for /user/change_phone sending a phone number together with a code renamed to sms_code.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * Both fields stay null until their setters are called.
 */
public class PostChangePhone implements IRequestApi {
    private String phone;

    @HttpRename("sms_code")
    private String code;

    public PostChangePhone setCode(String code) {
        this.code = code;
        return this;
    }

    public PostChangePhone setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/change_phone";
    }
}
