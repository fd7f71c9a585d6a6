/*
 * Request descriptor for "/order/{orderNo}/express_detail". The order number is fixed at
 * construction and goes only into the path, never into the parameters.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class GetOrderAddressInfo implements IRequestApi {

    @HttpIgnore
    private final String orderNo;

    public GetOrderAddressInfo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public String getApi() {
        return String.format("/order/%s/express_detail", this.orderNo);
    }
}
