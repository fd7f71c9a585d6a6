/*
 * Request that submits feedback as a JSON body to /feedback. It carries a phone, free text, a type
 * string and image URLs, each set by a chainable setter.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class PostFeedback implements IRequestApi, IRequestType {
    private String phone;

    private String content;

    /**
     * Type is a free string; this class does not restrict its values.
     */
    private String type;

    @HttpRename("image_urls")
    private List<String> imageUrls;

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    public PostFeedback setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public PostFeedback setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Stores the caller's list reference; null is kept as is.
     */
    public PostFeedback setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    public PostFeedback setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "/feedback";
    }
}
