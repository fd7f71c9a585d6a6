/*
 * Request descriptor whose path embeds the recommend id, e.g. "/recommends/5/products"; the id is
 * not ignored, so it is also sent as a parameter.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class GetRecommend implements IRequestApi {

    private String recommendId;

    public GetRecommend setRecommendId(String id) {
        this.recommendId = id;
        return this;
    }

    @Override
    public String getApi() {
        return String.format("/recommends/%s/products", recommendId);
    }
}
