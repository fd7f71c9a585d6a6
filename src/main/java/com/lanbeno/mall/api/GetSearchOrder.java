/*
 * Request descriptor for "/order" that sends page, limit and keywords as parameters, each set
 * through a chainable setter.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class GetSearchOrder implements IRequestApi {

    /**
     * Both ints stay 0 when their setters are not called.
     */
    private int page;
    private int limit;
    private String keywords;

    public GetSearchOrder setPage(int page) {
        this.page = page;
        return this;
    }

    public GetSearchOrder setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    public GetSearchOrder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public String getApi() {
        return "/order";
    }
}
