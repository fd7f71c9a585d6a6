/*
 * Request that creates a shipping address. setData copies each value of an address form into the
 * fields, and the library sends them as a JSON body to /address under the snake_case names given
 * by the renames. The zip code is a fixed final value that no setter changes.
 */
package com.lanbeno.mall.api;

import com.lanbeno.mall.ui.user.databind.AddressFormDataBind;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class PostAddAddress implements IRequestApi, IRequestType {

    /**
     * 收件人姓名
     */
    @HttpRename("recipient_name")
    private String recipientName;

    /**
     * 收件人电话
     */
    @HttpRename("recipient_phone")
    private String recipientPhone;

    /**
     * 收件地址省
     */
    @HttpRename("recipient_province")
    private String recipientProvince;

    /**
     * 收件地址市
     */
    @HttpRename("recipient_city")
    private String recipientCity;

    /**
     * 收件地址区/街道/乡镇
     */
    @HttpRename("recipient_street")
    private String recipientStreet;

    /**
     * 收件地址详细信息
     */
    @HttpRename("recipient_address")
    private String recipientAddress;

    /**
     * 是否设置为默认地址
     */
    @HttpRename("is_default")
    private boolean isDefault;

    /**
     * 邮政编码
     */
    @HttpRename("recipient_zip_code")
    private final String recipientZipCode = "000000";

    /**
     * Reads each form field's current value once with get(), so later edits to the form are not
     * picked up until setData runs again. The zip code is not taken from the form.
     */
    public PostAddAddress setData(AddressFormDataBind addressForm) {
        recipientName = addressForm.getName().get();
        recipientPhone = addressForm.getPhone().get();
        recipientProvince = addressForm.getProvince().get();
        recipientCity = addressForm.getCity().get();
        recipientStreet = addressForm.getStreet().get();
        recipientAddress = addressForm.getAddress().get();
        isDefault = addressForm.getIsDefault().get();
        return this;
    }

    /**
     * JSON body type makes the library serialize all fields into one JSON object.
     */
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/address";
    }
}
