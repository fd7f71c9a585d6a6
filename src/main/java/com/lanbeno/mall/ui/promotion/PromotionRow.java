/*
 * A row model for PromotionPageAdapter that pairs a fixed type code with one payload picked by the
 * constructor. Each constructor sets only its own payload, so the other two getters return null
 * for that row. PromotionTypeFragment checks getItemType before calling getProductItem.
 */
package com.lanbeno.mall.ui.promotion;

import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.kotlin.dataclass.PromotionData;

import java.util.ArrayList;

public class PromotionRow {
  /**
   * The adapter routes the row by this value alone, and the constructors do not check it against
   * the payload they receive.
   */
  private final int itemType;
  private BannerItem bannerItem;
  private ProductItem productItem;
  private ArrayList<PromotionData> promotionData;

  public PromotionRow(int itemType, BannerItem bannerItem) {
    this.itemType = itemType;
    this.bannerItem = bannerItem;
  }

  public PromotionRow(int itemType, ProductItem productItem) {
    this.itemType = itemType;
    this.productItem = productItem;
  }


  public PromotionRow(int itemType, ArrayList<PromotionData> promotionData) {
    this.itemType = itemType;
    this.promotionData = promotionData;
  }

  public int getItemType() {
    return itemType;
  }

  public BannerItem getBannerItem() {
    return bannerItem;
  }

  public ProductItem getProductItem() {
    return productItem;
  }

  public ArrayList<PromotionData> getPromotionData() {
    return promotionData;
  }
}
