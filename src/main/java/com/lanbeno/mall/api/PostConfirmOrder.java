/*
 * Request that confirms an order from selected cart IDs plus swap rows, sent as a JSON body to
 * /order/confirm.
 */
package com.lanbeno.mall.api;

import com.lanbeno.mall.entity.SwapRow;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.ArrayList;

public class PostConfirmOrder implements IRequestApi, IRequestType {

    /**
     * Both lists start empty, so neither is null unless a setter passes null. Each setter replaces
     * the whole list with the caller's own object.
     */
    @HttpRename("carts_id")
    private ArrayList<String> cartsId = new ArrayList<>();

    private ArrayList<SwapRow> swap = new ArrayList<>();

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    public PostConfirmOrder setCartsId(ArrayList<String> cartsId) {
        this.cartsId = cartsId;
        return this;
    }

    public PostConfirmOrder setSwap(ArrayList<SwapRow> swap) {
        this.swap = swap;
        return this;
    }

    @Override
    public String getApi() {
        return "/order/confirm";
    }
}
