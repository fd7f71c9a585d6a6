/*
 * Builds the promotion-check path, with the cart ids added as repeated carts_id[] query
 * parameters.
 */
package com.lanbeno.mall.api;

import android.text.TextUtils;

import java.util.ArrayList;

public class GetValidatePromotion {

    private ArrayList<String> cartIds = new ArrayList<>();

    public GetValidatePromotion setCartIds(ArrayList<String> cartId){
        this.cartIds = cartId;
        return this;
    }

    /**
     * Ids ["1", "2"] give "?carts_id[]=1&carts_id[]=2"; an empty list gives "", so getApi uses the
     * bare path.
     */
    private String getValue(){
        String dataString = TextUtils.join("&carts_id[]=", cartIds);
        dataString = (!"".equals(dataString))
                ? "?carts_id[]=" + dataString
                : "";
        return dataString;
    }

    public String getApi() {
        return "/cart/validate_promotion" + getValue();
    }

}
