/*
 * Request that updates one cart row as a JSON body. The row is chosen by cartId in the path, and
 * sku_no and num are among the fields sent.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class PutCartProduct implements IRequestApi, IRequestType {

    private String cartId;

    @HttpRename(value = "sku_no")
    private String skuNo;

    private int num;

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        // String.format builds the path, so cartId 7 gives /cart/7. setCartId must be called
        // before sending, or the path contains null.
        return String.format("/cart/%s", cartId);
    }

    public PutCartProduct setCartId(String cartId) {
        this.cartId = cartId;
        return this;
    }

    public PutCartProduct setSkuNo(String skuNo) {
        this.skuNo = skuNo;
        return this;
    }

    public PutCartProduct setNum(int num) {
        this.num = num;
        return this;
    }
}
