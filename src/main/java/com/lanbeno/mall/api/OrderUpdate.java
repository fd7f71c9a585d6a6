/*
 * Request whose endpoint path is supplied by the caller, sending the order number under the
 * parameter name order_no.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class OrderUpdate implements IRequestApi {
    /**
     * Excluded from the parameters; it only feeds getApi, so setPath must be called before the
     * request is sent.
     */
    @HttpIgnore
    String path;

    @HttpRename("order_no")
    String orderNo;

    public OrderUpdate setPath(String path) {
        this.path = path;
        return this;
    }

    public OrderUpdate setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    public String getApi() {
        return path;
    }
}
