/*
 * Request that places a team-buy order as a JSON body at /order/team_buy_now. It carries an invite
 * code, a JSONObject of SKU numbers and an activity key.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import org.json.JSONObject;

public class PostTeamBuyNow implements IRequestApi, IRequestType {

    /**
     * These fields are public, so callers can assign them directly as well as through the
     * chainable setters.
     */
    public @HttpRename("invite_code") String inviteCode;
    public @HttpRename("sku_nos") JSONObject skuNos;
    public @HttpRename("activity_key") String activityKey;

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    public PostTeamBuyNow setSkuNos(JSONObject skuNos) {
        this.skuNos = skuNos;
        return this;
    }

    public PostTeamBuyNow setActivityKey(String activityKey) {
        this.activityKey = activityKey;
        return this;
    }

    public PostTeamBuyNow setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        return this;
    }

    @Override
    public String getApi() {
        return "/order/team_buy_now";
    }
}
