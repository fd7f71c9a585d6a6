/*
 * Request that adds a SKU to the cart, sending sku_no, num and activity_key to /cart with the
 * library's default body type.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class PostAddCart implements IRequestApi {
    @HttpRename(value = "sku_no")
    private String skuNo;
    /**
     * The quantity is kept as the caller's string, with no numeric check.
     */
    private String num;
    @HttpRename(value = "activity_key")
    private String activityKey;

    public PostAddCart setData(String skuNo, String num, String activityKey) {
        this.skuNo = skuNo;
        this.num = num;
        this.activityKey = activityKey;
        return this;
    }

    @Override
    public String getApi() {
        return "/cart";
    }
}
