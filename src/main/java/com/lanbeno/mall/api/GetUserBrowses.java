/*
 * Request descriptor for "/user/browses" that sends the date set through the chainable setter.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class GetUserBrowses implements IRequestApi {

    private String date;

    public GetUserBrowses setDate(String date){
        this.date = date;
        return this;
    }
    @Override
    public String getApi() {
        return "/user/browses";
    }

}
