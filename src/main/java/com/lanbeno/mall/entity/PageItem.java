/*
 * One row in a multi-type page list, where itemType picks the layout. Each constructor fills just
 * one payload (a title, a title with an ad image, a SizeBanner, a BannerItem list or a
 * KeyValueTag) and leaves the rest null. Unlike the other row types here, itemType can be changed
 * later through setItemType.
 */
package com.lanbeno.mall.entity;

import com.lanbeno.image.SizeBanner;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class PageItem implements MultiItemEntity {
  private String title;
  private ArrayList<BannerItem> bannerItems;
  private SizeBanner banner;
  private String adImage;
  private KeyValueTag keyValueTag;
  private int itemType;

  public PageItem(int itemType) {
    this.itemType = itemType;
  }

  public PageItem(int itemType, String title) {
    this.itemType = itemType;
    this.title = title;
  }

  public PageItem(int itemType, String title, String image) {
    this.itemType = itemType;
    this.title = title;
    this.adImage = image;
  }


  public PageItem(int itemType, SizeBanner banner) {
    this.itemType = itemType;
    this.banner = banner;
  }

  /**
   * Stores the caller's list reference, so later changes to that list show through getBannerItems.
   */
  public PageItem(int itemType, ArrayList<BannerItem> banner) {
    this.itemType = itemType;
    this.bannerItems = banner;
  }

  public PageItem(int itemType, KeyValueTag data) {
    this.itemType = itemType;
    this.keyValueTag = data;
  }

  public ArrayList<BannerItem> getBannerItems() {
    return bannerItems;
  }

  public String getTitle() {
    return title;
  }

  public SizeBanner getBanner() {
    return banner;
  }

  public String getAdImage() {
    return adImage;
  }

  public KeyValueTag getKeyValueTag() {
    return keyValueTag;
  }

  @Override
  public int getItemType() {
    return itemType;
  }

  /**
   * The new type should match a payload this row already holds, since each constructor fills only
   * one.
   */
  public void setItemType(int itemType) {
    this.itemType = itemType;
  }
}
