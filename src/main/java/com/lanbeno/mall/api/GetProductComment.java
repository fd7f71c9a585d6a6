/*
 * Request descriptor for a product's comments, paged by page and limit, which default to 1 and 10.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class GetProductComment implements IRequestApi {

    /**
     * Kept out of the parameters because it is the path segment, e.g. "/product/P1/comments".
     */
    @HttpIgnore
    private String productNo;

    int page = 1;

    int limit = 10;

    @Override
    public String getApi() {
        return String.format("/product/%s/comments", this.productNo);
    }

    public GetProductComment setProductNo(String productNo) {
        this.productNo = productNo;
        return this;
    }

    public GetProductComment setPage(int page) {
        this.page = page;
        return this;
    }

    public GetProductComment setLimit(int limit) {
        this.limit = limit;
        return this;
    }

}
