/*
 * Request descriptor with the fixed path "/cart" and no parameters.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class GetUserCartGroup implements IRequestApi {

    @Override
    public String getApi() {
        return "/cart";
    }

}
