/*
 * Request sending a phone number to an endpoint the caller chooses. setApiPath must be called
 * first, since getApi returns that path.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class PostSendSms implements IRequestApi {
    private String apiPath;
    private String phone;

    @Override
    public String getApi() {
        return apiPath;
    }

    public PostSendSms setApiPath(String apiPath) {
        this.apiPath = apiPath;
        return this;
    }

    public PostSendSms setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
