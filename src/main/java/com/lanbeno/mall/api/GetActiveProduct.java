/*
 * Request descriptor for one activity: the key set through the chainable setter becomes the last
 * path segment, e.g. key "abc" gives "/activity/abc".
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class GetActiveProduct implements IRequestApi {

    private String activityKey;

    public GetActiveProduct setActivityKey(String activityKey) {
        this.activityKey = activityKey;
        return this;
    }

    @Override
    public String getApi() {
        return String.format("/activity/%s", activityKey);
    }
}
