/*
 * Request descriptor for the cart amount that sends the selected cart ids and swap rows as a JSON
 * body.
 */
package com.lanbeno.mall.api;

import com.lanbeno.mall.entity.SwapRow;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.ArrayList;

public class GetAmount implements IRequestType, IRequestApi {

    /**
     * Sent as carts_id, and starts as an empty list rather than null when the setter is not
     * called.
     */
    @HttpRename("carts_id")
    private ArrayList<String> cartIds = new ArrayList<>();

    @HttpRename("swap")
    private ArrayList<SwapRow> swapRows = new ArrayList<>();

    /**
     * Stores the caller's list itself, so later changes to that list show up in the request.
     */
    public GetAmount setCartIds(ArrayList<String> cartId){
        this.cartIds = cartId;
        return this;
    }


    public GetAmount setSwapRows(ArrayList<SwapRow> swapRows) {
        this.swapRows = swapRows;
        return this;
    }

    /**
     * Asks for a JSON body, which carries both lists as arrays.
     */
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/cart/amount";
    }
}
