/*
 * Request descriptor in which the address id goes into the path and the express code is sent as a
 * parameter.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class GetAddressTransport implements IRequestApi{

    /**
     * Kept out of the parameters because getApi already puts it in the path.
     */
    @HttpIgnore
    private String addressId ;

    /**
     * Sent under the key express_code.
     */
    @HttpRename("express_code")
    private String expressCode;

    @Override
    public String getApi() {
        return String.format("/address/%s/transport",this.addressId);
    }

    public GetAddressTransport setAddressId(String addressId){
        this.addressId = addressId;
        return this;
    }

    public GetAddressTransport setExpressCode(String expressCode){
        this.expressCode = expressCode;
        return this;
    }
}
