/*
 * Request descriptor for "/brands" that can send a shop type.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class GetBrandList implements IRequestApi {

    /**
     * Sent under the key shop_type, and stays null if the setter is never called.
     */
    @HttpRename("shop_type")
    private String shopType;

    public GetBrandList setShopType(String shopType) {
        this.shopType = shopType;
        return this;
    }

    @Override
    public String getApi() {
        return "/brands";
    }
}
