/*
 * Request sending a boolean type flag and a product number, as product_no, in a JSON body to
 * /user/collect.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class PostCollectProduct implements IRequestApi, IRequestType {
    /**
     * Primitive boolean, so the flag is false whenever setType is never called.
     */
    private boolean type;

    @HttpRename("product_no")
    private String productNo;

    public PostCollectProduct setType(boolean type) {
        this.type = type;
        return this;
    }

    public PostCollectProduct setProductNo(String productNo) {
        this.productNo = productNo;
        return this;
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/user/collect";
    }
}
