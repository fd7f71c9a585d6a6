/*
 * Request for /auth/change_password that sends phone, the code as sms_code, and the password
 * twice, as password and password_confirmation.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class PostForgetPassword implements IRequestApi {

    private String password;

    @HttpRename("password_confirmation")
    private String passwordConfirmation;

    private String phone;

    @HttpRename("sms_code")
    private String code;

    public PostForgetPassword setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * Fills both password fields from one argument, so they always match and no separate
     * confirmation setter exists.
     */
    public PostForgetPassword setPassword(String password) {
        this.password = password;
        this.passwordConfirmation = password;
        return this;
    }

    public PostForgetPassword setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "/auth/change_password";
    }
}
