/*
 * Request for /arrival_notice/apply that sends a type, a phone, a quantity and a SKU number,
 * renamed sku_no. Each value is set by a chainable setter.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class PostRestock implements IRequestApi {
    /**
     * 采购方式
     */
    private String type;

    /**
     * 电话
     */
    private String phone;

    /**
     * 采购数量
     */
    private int num = 1;

    /**
     * sku货号
     */
    @HttpRename("sku_no")
    private String skuNo;

    public PostRestock setType(String type) {
        this.type = type;
        return this;
    }

    public PostRestock setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * Overwrites the default of 1 with any int, including zero or negatives, without checks.
     */
    public PostRestock setNum(int num) {
        this.num = num;
        return this;
    }

    public PostRestock setSkuNo(String skuNo) {
        this.skuNo = skuNo;
        return this;
    }

    @Override
    public String getApi() {
        return "/arrival_notice/apply";
    }
}
