/*
 * Request that posts a comment for one SKU of an order as a JSON body to /order/comment. It
 * carries the text, a star rating and a list of image URLs, each set through a chainable setter.
 */
package com.lanbeno.mall.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class PostComment implements IRequestApi, IRequestType {
    @HttpRename("order_no")
    private String orderNo;

    @HttpRename("sku_no")
    private String skuNo;

    /**
     * 评论内容
     */
    private String content;

    /**
     * 评论等级
     */
    private int star;

    /**
     * 评论中使用的图片路径
     */
    @HttpRename("image_urls")
    private List<String> imageUrls;

    /**
     * With a JSON body the image URL list can be sent as one field of the object.
     */
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    public PostComment setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Keeps the caller's list object itself rather than a copy; null is stored as given.
     */
    public PostComment setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    public PostComment setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public PostComment setSkuNo(String skuNo) {
        this.skuNo = skuNo;
        return this;
    }

    /**
     * Any int is accepted as the rating; no range is checked here.
     */
    public PostComment setStar(int star) {
        this.star = star;
        return this;
    }

    @Override
    public String getApi() {
        return "/order/comment";
    }
}
