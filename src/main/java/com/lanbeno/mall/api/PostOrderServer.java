/*
 * Request for /order/apply_service sending an order number as order_no together with a type string
 * and a describe text.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class PostOrderServer implements IRequestApi {
    @HttpRename(value = "order_no")
    private String orderNo;
    /**
     * Both type and describe are free strings that are not checked here.
     */
    private String type;
    private String describe;

    public PostOrderServer setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public PostOrderServer setType(String type) {
        this.type = type;
        return this;
    }

    public PostOrderServer setDescribe(String describe) {
        this.describe = describe;
        return this;
    }

    @Override
    public String getApi() {
        return "/order/apply_service";
    }

}
