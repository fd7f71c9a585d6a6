/*
 * Request descriptor that chooses between a team-buy invite path and a product detail path.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class GetProductDetail implements IRequestApi {

    private String productNo;
    private String activityKey;
    private String inviteCode;

    public GetProductDetail setProductNo(String productNo){
        this.productNo = productNo;
        return this;
    }
    public GetProductDetail setActivityKey(String activityKey){
        this.activityKey = activityKey;
        return this;
    }

    public GetProductDetail setInviteCode(String code){
        this.inviteCode = code;
        return this;
    }

    /**
     * An invite code takes precedence over the other fields. Code "X1" gives
     * "/team_buy/invite?invite_code=X1". Without a code, product "P1" with key "k" gives
     * "/product/P1/k", and a null key leaves "/product/P1/".
     */
    @Override
    public String getApi() {
        return inviteCode != null
                ? "/team_buy/invite?invite_code=" + inviteCode
                : "/product/" + productNo + "/" + (activityKey == null ? "" : activityKey);
    }
}
