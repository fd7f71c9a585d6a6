/*
 * Builds the path and JSON body for a request that edits one saved address. setAddressId supplies
 * the id that getApi puts into the URL, and setData copies the form's current values into the
 * renamed body fields. getType makes the HTTP library send those fields as JSON. Both setters
 * return this so they chain, and setAddressId must run before the request is sent.
 */
package com.lanbeno.mall.api;

import static com.lanbeno.mall.config.ApiPath.ADDRESS_EDIT;

import com.lanbeno.mall.ui.user.databind.AddressFormDataBind;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class PutUserAddress implements IRequestApi, IRequestType {
    /**
     * Excluded from the body; it is used only to fill the path in getApi.
     */
    @HttpIgnore
    private String addressId;
    @HttpRename("recipient_name")
    private String recipientName;
    @HttpRename("recipient_phone")
    private String recipientPhone;
    @HttpRename("recipient_province")
    private String recipientProvince;
    @HttpRename("recipient_city")
    private String recipientCity;
    @HttpRename("recipient_street")
    private String recipientStreet;
    @HttpRename("recipient_address")
    private String recipientAddress;
    @HttpRename("is_default")
    private boolean isDefault;
    @HttpRename("recipient_zip_code")
    private final String recipientZipCode;

    /**
     * The zip code is fixed here and is final, so every request carries the same value whatever
     * the form holds.
     */
    public PutUserAddress() {
        this.recipientZipCode = "000000";
    }

    @Override
    public String getApi() {
        // With addressId "42" this yields "/address/42"; if setAddressId was never called,
        // String.format writes "null" into the path.
        return String.format(ADDRESS_EDIT, this.addressId);
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    public PutUserAddress setData(AddressFormDataBind addressForm) {
        this.recipientName = addressForm.getName().get();
        this.recipientPhone = addressForm.getPhone().get();
        this.recipientProvince = addressForm.getProvince().get();
        this.recipientCity = addressForm.getCity().get();
        this.recipientStreet = addressForm.getStreet().get();
        this.recipientAddress = addressForm.getAddress().get();
        this.isDefault = addressForm.getIsDefault().get();
        return this;
    }

    public PutUserAddress setAddressId(String addressId) {
        this.addressId = addressId;
        return this;
    }
}
