/*
 * Brand series entry whose four strings are all final and set only in the constructor, so an
 * instance cannot change after creation.
 */
package com.lanbeno.mall.entity;

public class BrandSeries {
  private final String id;
  private final String ossImageUrl;
  private final String name;
  /**
   * A separate value from id; the constructor takes id first and brandSeriesId last.
   */
  private final String brandSeriesId;

  public BrandSeries(String id, String ossImageUrl, String name, String brandSeriesId) {
    this.id = id;
    this.ossImageUrl = ossImageUrl;
    this.name = name;
    this.brandSeriesId = brandSeriesId;
  }

  public String getId() {
    return id;
  }

  public String getOssImageUrl() {
    return ossImageUrl;
  }

  public String getName() {
    return name;
  }

  public String getBrandSeriesId() {
    return brandSeriesId;
  }
}
