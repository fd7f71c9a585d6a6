/*
 * Request descriptor for "/config" whose platform field is fixed to "android" by the only
 * constructor.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class GetAppPublicConfig implements IRequestApi {

    private final String platform;

    public GetAppPublicConfig() {
        this.platform = "android";
    }

    @Override
    public String getApi() {
        return "/config";
    }

}
