/*
 * Login request sending phone, password, an is_code flag and sms_code as a JSON body to
 * /auth/login.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class PostLogin implements IRequestApi, IRequestType {

    private String phone;

    private String password;

    /**
     * False until setCode(true) is called. The flag is set separately from password and smsCode,
     * so callers keep the flag and the filled credential consistent.
     */
    @HttpRename("is_code")
    private boolean code = false;

    @HttpRename("sms_code")
    private String smsCode;

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    public PostLogin setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }

    public PostLogin setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public PostLogin setPassword(String password) {
        this.password = password;
        return this;
    }

    public PostLogin setCode(boolean code) {
        this.code = code;
        return this;
    }

    @Override
    public String getApi() {
        return "/auth/login";
    }

}
