/*
 * Request descriptor with the fixed path "/activity/today" and no parameters.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class GetActivityToday implements IRequestApi {

    @Override
    public String getApi() {
        return "/activity/today";
    }

}
