/*
 * Request descriptor whose path embeds the coupon id, e.g. "/coupon/receive/12"; the id is not
 * ignored, so it is also sent as a parameter.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class GetCouponReceive implements IRequestApi {

    private String id;

    @Override
    public String getApi() {
        return String.format("/coupon/receive/%s", id);
    }

    public GetCouponReceive setId(String id) {
        this.id = id;
        return this;
    }
}
