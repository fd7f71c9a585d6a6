/*
 * Request descriptor for "/order/check" that sends the order number, address id, coupon id and
 * express codes as a JSON body. Each value is set by its own chainable setter, and any field left
 * unset stays null.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import org.json.JSONObject;

public class GetNewPrice implements IRequestApi ,IRequestType{

    @HttpRename("order_no")
    private String orderNo;

    @HttpRename("address_id")
    private String addressId;

    @HttpRename("coupon_id")
    private String couponId;

    /**
     * Sent as expresses_code and held as a JSONObject, so it goes out as a nested object in the
     * body.
     */
    @HttpRename("expresses_code")
    private JSONObject expressesCode;

    public GetNewPrice setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public GetNewPrice setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public GetNewPrice setAddressId(String addressId) {
        this.addressId = addressId;
        return this;
    }

    public GetNewPrice setExpressesCode(JSONObject expressesCode) {
        this.expressesCode = expressesCode;
        return this;
    }

    @Override
    public String getApi() {
        return "/order/check";
    }

    /**
     * Asks for a JSON body rather than form fields.
     */
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }
}
