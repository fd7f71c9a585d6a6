/*
 * Request whose path is the cart path plus an id, sending the SKU number as sku_no and a quantity.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class PutCardNumByID implements IRequestApi {

    private String id;
    @HttpRename("sku_no")
    private String skuNo;
    private int num;

    @Override
    public String getApi() {
        // Built by concatenation: id 42 gives /cart/42, and an unset id gives /cart/null.
        return "/cart/" + id;
    }

    public PutCardNumByID setId(String id) {
        this.id = id;
        return this;
    }

    public PutCardNumByID setSkuNo(String sku) {
        this.skuNo = sku;
        return this;
    }

    public PutCardNumByID setNum(int num) {
        this.num = num;
        return this;
    }
}
