/*
 * Request for /user/cancel whose only parameter is the password set through setPassword.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class PostUserCancel implements IRequestApi {
    private String password;

    public PostUserCancel setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/cancel";
    }
}
