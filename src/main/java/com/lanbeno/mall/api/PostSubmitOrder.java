/*
 * Request that submits an order as a JSON body to /order/submit. It carries the order number, the
 * address and coupon IDs, the pay type and a buyer remark. It also carries two JSONObject fields
 * for certificate data and express codes, each filled by a chainable setter.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import org.json.JSONObject;

public class PostSubmitOrder implements IRequestType, IRequestApi {

    /**
     * 订单编号
     */
    @HttpRename("order_no")
    private String orderNo;
    /**
     * 地址ID
     */
    @HttpRename("user_address_id")
    private String userAddressId;
    /**
     * 领取的优惠券
     */
    @HttpRename("user_coupon_id")
    private String userCouponId;
    /**
     * 支付方式
     */
    @HttpRename("pay_type")
    private String payType;
    /**
     * 备注信息
     */
    @HttpRename("remark_buyer")
    private String remarkBuyer;
    /**
     * 用户证件信息（本次订单使用）
     */
    @HttpRename("user_certify")
    private JSONObject userCertify;
    /**
     * 快递运费代码
     */
    @HttpRename("expresses_code")
    private JSONObject expressesCode;

    /**
     * Sets the JSON body type for every field, including the two JSONObject ones.
     */
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    public PostSubmitOrder setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public PostSubmitOrder setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
        return this;
    }

    public PostSubmitOrder setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
        return this;
    }

    public PostSubmitOrder setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    public PostSubmitOrder setRemarkBuyer(String remarkBuyer) {
        this.remarkBuyer = remarkBuyer;
        return this;
    }

    /**
     * Keeps the caller's JSONObject itself; its keys are built by the caller, and null is stored
     * as given.
     */
    public PostSubmitOrder setUserCertify(JSONObject userCertify) {
        this.userCertify = userCertify;
        return this;
    }

    /**
     * Stores the caller's object unchanged; its contents are not checked here.
     */
    public PostSubmitOrder setExpressesCode(JSONObject expressesCode) {
        this.expressesCode = expressesCode;
        return this;
    }

    @Override
    public String getApi() {
        return "/order/submit";
    }
}
