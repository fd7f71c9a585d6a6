package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

/**
 * Sends the caller's type and status strings to the dialog endpoint. Both stay null unless they
 * are set.
 */
public class PostHandleDialog implements IRequestApi {
    private String type;
    private String status;

    public PostHandleDialog setType(String type) {
        this.type = type;
        return this;
    }

    public PostHandleDialog setStatus(String status) {
        this.status = status;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/handle_dialog";
    }
}
