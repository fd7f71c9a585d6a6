/*
 * Request descriptor whose path carries the order number given to the constructor, e.g.
 * "/order/A100".
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class GetOrder implements IRequestApi {

    /**
     * Kept out of the parameters because it is sent in the path.
     */
    @HttpIgnore
    String orderNo;

    public GetOrder(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public String getApi() {
        return String.format("/order/%s", this.orderNo);
    }

}
