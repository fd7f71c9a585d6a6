/*
 * Request descriptor for "/coupon/receive/{id}" that carries the id only in the path.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class GetExchangeCoupon implements IRequestApi {

    /**
     * Kept out of the parameters because getApi already puts it in the path.
     */
    @HttpIgnore
    private String id;

    public GetExchangeCoupon setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return String.format("/coupon/receive/%s", id);
    }
}
