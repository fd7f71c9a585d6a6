/*
 * Request with no parameters that only names the /user-sign/sign endpoint.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class PostUserSign implements IRequestApi {
    @Override
    public String getApi() {
        return "/user-sign/sign";
    }
}
