/*
 * Request descriptor for "/province_json" that has no fields and asks for the JSON body type.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GetProvinceJsonData implements IRequestType, IRequestApi {
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/province_json";
    }
}
