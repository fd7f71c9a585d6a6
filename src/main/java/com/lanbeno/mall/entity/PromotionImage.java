/*
 * A promotion image whose promotion id and image URL come from the promotion_id and oss_image_url
 * keys, plus a remark matched by name.
 */
package com.lanbeno.mall.entity;

import com.google.gson.annotations.SerializedName;

public class PromotionImage {

  @SerializedName("promotion_id")
  private String promotionId;
  @SerializedName("oss_image_url")
  private String ossImageUrl;
  private String remark;

  public String getPromotionId() {
    return promotionId;
  }

  public String getOssImageUrl() {
    return ossImageUrl;
  }

  public String getRemark() {
    return remark;
  }
}
