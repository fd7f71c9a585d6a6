/*
 * Request descriptor with a path chosen by the caller and with page and limit parameters, which
 * start at page 1 with 5 per page.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class GetOrderList implements IRequestApi {

    /**
     * This is the request path itself, so it is kept out of the parameters.
     */
    @HttpIgnore
    private final String apiPath;

    private int page;

    private int limit;

    public GetOrderList(String apiPath) {
        this.page = 1;
        this.limit = 5;
        this.apiPath = apiPath;
    }

    @Override
    public String getApi() {
        return this.apiPath;
    }

    /**
     * Replaces both the page number and the page size in one chainable call.
     */
    public GetOrderList setPage(int page, int limit) {
        this.page = page;
        this.limit = limit;
        return this;
    }

}
