/*
 * Registration request posting phone, password, its confirmation, the SMS code and an acceptance
 * flag as a JSON body to /auth/register.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class PostJoin implements IRequestApi, IRequestType {
    String phone;
    String password;
    @HttpRename("password_confirmation")
    String passwordConfirmation;
    @HttpRename("sms_code")
    String smsCode;
    /**
     * Starts true, so is_accepted is sent as true unless setAccepted(false) is called.
     */
    @HttpRename("is_accepted")
    boolean isAccepted = true;

    public PostJoin setAccepted(boolean accepted) {
        isAccepted = accepted;
        return this;
    }

    public PostJoin setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * Copies the password into passwordConfirmation, keeping the pair equal.
     */
    public PostJoin setPassword(String password) {
        this.password = password;
        this.passwordConfirmation = password;
        return this;
    }

    public PostJoin setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/auth/register";
    }
}
