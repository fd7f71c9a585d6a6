/*
 * Request descriptor with the fixed path "/order/chat" and no parameters.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class GetChatOrder implements IRequestApi {

    @Override
    public String getApi() {
        return "/order/chat";
    }
}
