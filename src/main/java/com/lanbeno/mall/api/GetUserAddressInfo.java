/*
 * Request descriptor for "/address/{id}/edit". The address id is fixed at construction and kept
 * out of the parameters.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class GetUserAddressInfo implements IRequestApi {

    @HttpIgnore
    private final String addressId;

    public GetUserAddressInfo(String addressId) {
        this.addressId = addressId;
    }

    @Override
    public String getApi() {
        return String.format("/address/%s/edit", this.addressId);
    }
}
