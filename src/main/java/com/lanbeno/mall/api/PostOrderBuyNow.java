/*
 * Request for /order/buy_now that sends sku_no, num and activity_key, all set by a single setData
 * call.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class PostOrderBuyNow implements IRequestApi {

    @HttpRename(value = "sku_no")
    private String skuNo;
    /**
     * The quantity is kept as the caller's string.
     */
    private String num;
    @HttpRename("activity_key")
    private String activityKey;

    public PostOrderBuyNow setData(String skuNo, String num, String activityKey) {
        this.skuNo = skuNo;
        this.num = num;
        this.activityKey = activityKey;
        return this;
    }


    @Override
    public String getApi() {
        return "/order/buy_now";
    }


}
