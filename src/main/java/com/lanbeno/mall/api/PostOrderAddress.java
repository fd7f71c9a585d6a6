/*
 * Request that changes the delivery address of an existing order. setOrderNo picks the order,
 * which goes only into the URL path. setData copies the form's current values into the fields,
 * which go as a JSON body under short names such as name and city, plus a fixed zip code.
 */
package com.lanbeno.mall.api;

import com.lanbeno.mall.ui.user.databind.AddressFormDataBind;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class PostOrderAddress implements IRequestApi, IRequestType {
    /**
     * Ignored as a parameter; it is used only to build the path in getApi.
     */
    @HttpIgnore
    private String orderNo;

    /**
     * 收货人姓名
     */
    @HttpRename("name")
    private String recipientName;

    /**
     * 收货人电话
     */
    @HttpRename("phone")
    private String recipientPhone;

    /**
     * 收件地址省
     */
    @HttpRename("province")
    private String recipientProvince;

    /**
     * 收件地址城市
     */
    @HttpRename("city")
    private String recipientCity;

    /**
     * 收件地址区/街道/乡镇
     */
    @HttpRename("street")
    private String recipientStreet;

    /**
     * 收件地址详情
     */
    @HttpRename("address")
    private String recipientAddress;

    /**
     * 邮政编码
     */
    @HttpRename("zip_code")
    private final String recipientZipCode = "000000";

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        // For example, order number A1 gives /order/A1/update_express. If setOrderNo was never
        // called, String.format writes null into the path.
        return String.format("/order/%s/update_express", orderNo);
    }

    public PostOrderAddress setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    /**
     * Reads each form value once. Unlike the add-address request, no default-address flag is taken
     * from the form.
     */
    public PostOrderAddress setData(AddressFormDataBind addressForm) {
        recipientName = addressForm.getName().get();
        recipientPhone = addressForm.getPhone().get();
        recipientProvince = addressForm.getProvince().get();
        recipientCity = addressForm.getCity().get();
        recipientStreet = addressForm.getStreet().get();
        recipientAddress = addressForm.getAddress().get();
        return this;
    }
}
