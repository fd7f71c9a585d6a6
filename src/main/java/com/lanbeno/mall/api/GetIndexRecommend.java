/*
 * Request descriptor for "/recommends" whose type, set through the chainable setter, is sent as a
 * parameter.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class GetIndexRecommend implements IRequestApi {

    private String type;

    public GetIndexRecommend setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "/recommends";
    }


}
