/*
 * Describes one banner image with its id, name, image URL, link and width and height; showHeight
 * is a value kept on the client that starts at 0 until a caller sets it.
 */
package com.lanbeno.mall.entity;

import com.google.gson.annotations.SerializedName;

public class BannerItem {
  private String id;
  private String name;
  @SerializedName("oss_image_url")
  private String ossImageUrl;
  private String link;
  /**
   * Width and height are floats, so a ratio such as height / width (300 / 750 = 0.4) keeps its
   * fraction.
   */
  private float width;
  private float height;
  private int showHeight = 0;

  public String getId() {
    return id;
  }

  public String getOssImageUrl() {
    return ossImageUrl;
  }

  public String getName() {
    return name;
  }

  public String getLink() {
    return link;
  }

  public float getWidth() {
    return width;
  }

  public float getHeight() {
    return height;
  }

  public int getShowHeight() {
    return showHeight;
  }

  public void setShowHeight(int showHeight) {
    this.showHeight = showHeight;
  }

  /**
   * Returns this so the call can be chained, e.g. new BannerItem().setOssImageUrl(url).
   */
  public BannerItem setOssImageUrl(String ossImageUrl) {
    this.ossImageUrl = ossImageUrl;
    return this;
  }
}
