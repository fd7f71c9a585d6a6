/*
 * Request descriptor for "/order/pay" that sends the pay type, the order number and a WeChat app
 * id.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

//调起支付
public class GetPayInfo implements IRequestApi {

    @HttpRename("pay_type")
    private String payType;

    @HttpRename("order_no")
    private String orderNo;

    /**
     * Sent as wx_app_id; it is final and set only by the constructor, so every request carries the
     * same value.
     */
    @HttpRename("wx_app_id")
    private final String wxAppId;

    public GetPayInfo() {
        this.wxAppId = "YOUR_WX_APP_ID";
    }

    public GetPayInfo setPayType(String payType){
        this.payType = payType;
        return this;
    }

    public GetPayInfo setOrderNo(String orderNo){
        this.orderNo = orderNo;
        return this;
    }

    @Override
    public String getApi() {
        return "/order/pay";
    }
}
