/*
 * Holds an image URL with its width and height, set by the constructor or by Gson and read through
 * getters; there are no setters.
 */
package com.lanbeno.image;

import com.google.gson.annotations.SerializedName;

/**
 * 带尺寸的图片
 */
public class SizeBanner {

    /**
     * Gson reads and writes this field under the JSON key oss_image_url.
     */
    @SerializedName("oss_image_url")
    private String ossImageUrl;

    private float width;

    private float height;

    public SizeBanner(String ossImageUrl, float width, float height) {
        this.ossImageUrl = ossImageUrl;
        this.width = width;
        this.height = height;
    }

    public String getOssImageUrl() {
        return ossImageUrl;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
