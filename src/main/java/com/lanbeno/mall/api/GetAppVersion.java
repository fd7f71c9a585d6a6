/*
 * Request descriptor for "/app_version" whose platform field is fixed to "android" by the only
 * constructor.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class GetAppVersion implements IRequestApi {

    private final String platform;

    public GetAppVersion() {
        this.platform = "android";
    }

    @Override
    public String getApi() {
        return "/app_version";
    }

}
