/*
 * Request descriptor whose path is the brand id followed by a raw query string, e.g. id "7" and
 * query "page=2" give "/brands/7?page=2".
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class GetBrandGoods implements IRequestApi {

    private final String id;

    private String query = "";

    public GetBrandGoods(String id, String query) {
        this.id = id;
        this.query = query;
    }

    @Override
    public String getApi() {
        return "/brands/" + id + "?" + query;
    }
}
