/*
 * Request descriptor for a product panel: the color, specs and product number go out as renamed
 * parameters, and the activity key ends the path.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class GetPanel implements IRequestApi {

    @HttpRename("color_base")
    private String colorBase;

    @HttpRename("specs_base")
    private String specsBase;
    @HttpRename("product_no")
    private String productNo;

    /**
     * Empty by default, which gives "/product/panel/"; it is not ignored, so it is also sent as a
     * parameter.
     */
    private String activityKey = "";

    @Override
    public String getApi() {
        return "/product/panel/" + activityKey;
    }

    public GetPanel setColorBase(String colorBase) {
        this.colorBase = colorBase;
        return this;
    }

    public GetPanel setSpecsBase(String specsBase) {
        this.specsBase = specsBase;
        return this;
    }

    public GetPanel setProductNo(String productNo){
        this.productNo = productNo;
        return this;
    }

    /**
     * Turns null into "" so that getApi never appends the text "null".
     */
    public GetPanel setActivityKey(String activityKey) {
        this.activityKey = activityKey == null ? "" : activityKey;
        return this;
    }

}
