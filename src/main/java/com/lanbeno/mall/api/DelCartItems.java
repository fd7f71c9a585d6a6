/*
 * Builds the cart-deletion path by appending each cart id as a repeated cart_id[] query parameter.
 */
package com.lanbeno.mall.api;

import android.text.TextUtils;

import com.hjq.http.annotation.HttpIgnore;

import java.util.List;

public class DelCartItems {

    @HttpIgnore
    private String postParams;

    public DelCartItems setData(List<String> data) {
        // Example: ids [5, 9] join to "5&cart_id[]=9", so postParams becomes
        // "?cart_id[]=5&cart_id[]=9"; an empty list joins to "" and no query is added.
        String dataString = TextUtils.join("&cart_id[]=", data);
        this.postParams = (!"".equals(dataString))
                ? "?cart_id[]=" + dataString
                : "";

        return this;
    }

    public String getApi() {
        return "/cart" + this.postParams;
    }

}
