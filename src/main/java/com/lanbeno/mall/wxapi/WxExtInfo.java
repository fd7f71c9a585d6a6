package com.lanbeno.mall.wxapi;

import java.io.Serializable;

/**
 * Holds url, uid and userInfo, filled by Gson from a WeChat message's messageExt JSON, and it has
 * no setters.
 */
public class WxExtInfo implements Serializable {
    private String url;
    private String uid;
    private String userInfo;

    public String getUrl() {
        return url;
    }

    public String getUid() {
        return uid;
    }

    public String getUserInfo() {
        return userInfo;
    }
}
