/*
 * Request for /order/buy_again sending an order number as order_no, plus a final field fixed at 1.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class PostOrderBuyAgain implements IRequestApi {
    @HttpRename("order_no")
    private String orderNo;

    /**
     * No setter exists, so this value is always 1.
     */
    private final int ignore = 1;

    public PostOrderBuyAgain setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    public String getApi() {
        return "/order/buy_again";
    }

}
