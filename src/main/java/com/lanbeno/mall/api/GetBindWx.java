/*
 * Request descriptor for "/socialite/wechat" that sends the code given to the chainable setter as
 * a parameter.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class GetBindWx implements IRequestApi {

    private String code;

    public GetBindWx setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    public String getApi() {
        return "/socialite/wechat";
    }
}
