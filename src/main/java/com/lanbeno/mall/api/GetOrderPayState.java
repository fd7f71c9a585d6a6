/*
 * Request descriptor for "/order/is_paid" that sends the order number under the key order_no, set
 * through the chainable setter.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class GetOrderPayState implements IRequestApi {

    @HttpRename("order_no")
    private String orderNo;

    public GetOrderPayState setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    public String getApi() {
        return "/order/is_paid";
    }
}
