/*
 * Request for the common upload endpoint, carrying one File set through a chainable setter.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public class ImageUpdate implements IRequestApi {
    File file;

    public ImageUpdate setFile(File file) {
        this.file = file;
        return this;
    }

    @Override
    public String getApi() {
        return "/common/upload";
    }

}
