/*
 * Request descriptor for "/product/swap_panel" that sends a swap id and a product number as a JSON
 * body.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GetSwapGoods implements IRequestApi, IRequestType {

    /**
     * Sent as swap_id; because it is an int, it stays 0 when the setter is not called.
     */
    @HttpRename("swap_id")
    private int swapId;

    /**
     * Sent under the key product_no.
     */
    @HttpRename("product_no")
    private String productNo;

    public GetSwapGoods setSwapId(int id) {
        this.swapId = id;
        return this;
    }

    public GetSwapGoods setProductNo(String no) {
        this.productNo = no;
        return this;
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/product/swap_panel";
    }
}
