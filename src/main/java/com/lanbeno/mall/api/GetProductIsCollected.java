/*
 * Request descriptor for "/user/is_collected" that sends the product number under the key
 * product_no, set through the chainable setter.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class GetProductIsCollected implements IRequestApi {

    @HttpRename("product_no")
    private String productNo;

    public GetProductIsCollected setProductNo(String productNo) {
        this.productNo = productNo;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/is_collected";
    }
}
