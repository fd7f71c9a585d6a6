/*
 * Groups the home page banner data; JSON keys index_brand, index_alert and ad_banners map to the
 * hot list, the single alert item and the ad banner groups, while platform is matched by name.
 */
package com.lanbeno.mall.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Banner {
  @SerializedName("index_brand")
  private ArrayList<BannerItem> hotBanners;
  @SerializedName("index_alert")
  private BannerItem indexAlert;
  /**
   * Nested list: each inner list is one group of BannerItem entries, so an outer size of 3 means
   * three separate groups.
   */
  @SerializedName("ad_banners")
  private ArrayList<ArrayList<BannerItem>> adBanners;
  private ArrayList<BannerItem> platform;

  public ArrayList<BannerItem> getPlatform() {
    return platform;
  }

  public BannerItem getIndexAlert() {
    return indexAlert;
  }

  public ArrayList<ArrayList<BannerItem>> getAdBanners() {
    return adBanners;
  }

  public ArrayList<BannerItem> getHotBanners() {
    return hotBanners;
  }
}
