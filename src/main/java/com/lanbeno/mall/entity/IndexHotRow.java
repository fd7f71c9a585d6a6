/*
 * A row for the home hot list in a multi-type adapter: it carries a BannerItem, a RecommendGoods,
 * or neither when built with the one-argument constructor. The item type tells the adapter which
 * getter holds the data.
 */
package com.lanbeno.mall.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IndexHotRow implements MultiItemEntity {
  private final int itemType;
  private BannerItem mBannerItem;
  private RecommendGoods mRecommendGoods;

  public IndexHotRow(int itemType) {
    this.itemType = itemType;
  }

  public IndexHotRow(int itemType, com.lanbeno.mall.entity.BannerItem bannerItem) {
    mBannerItem = bannerItem;
    this.itemType = itemType;
  }

  public IndexHotRow(int itemType, com.lanbeno.mall.entity.RecommendGoods recommendGoods) {
    this.itemType = itemType;
    mRecommendGoods = recommendGoods;
  }

  @Override
  public int getItemType() {
    return itemType;
  }

  public BannerItem getBannerItem() {
    return mBannerItem;
  }

  public RecommendGoods getRecommendGoods() {
    return mRecommendGoods;
  }
}
