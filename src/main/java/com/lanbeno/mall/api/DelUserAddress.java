/*
 * Request descriptor whose path embeds the address id, e.g. id 42 gives "/address/42".
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class DelUserAddress implements IRequestApi {

    private String addressId;

    @Override
    public String getApi() {
        return String.format("/address/%s", addressId);
    }

    /**
     * Returns this so the setter can be chained.
     */
    public DelUserAddress setAddressId(String addressId){
        this.addressId = addressId;
        return this;
    }

}
