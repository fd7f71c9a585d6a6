/*
 * Multi-type row with a fixed item type and tag text. One constructor adds a list of Coupon
 * entries and the other a remark, so each constructor fills only one of coupons and remark and
 * leaves the other null.
 */
package com.lanbeno.mall.entity;

import com.lanbeno.mall.kotlin.dataclass.Coupon;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class PromotionTagRow implements MultiItemEntity {
  private final int itemType;
  private final String tag;
  private String remark;
  private ArrayList<Coupon> coupons;

  public PromotionTagRow(int itemType, String tag, ArrayList<Coupon> coupons) {
    this.itemType = itemType;
    this.coupons = coupons;
    this.tag = tag;
  }

  public PromotionTagRow(int itemType, String tag, String remark) {
    this.itemType = itemType;
    this.remark = remark;
    this.tag = tag;
  }

  @Override
  public int getItemType() {
    return itemType;
  }

  public String getTag() {
    return tag;
  }

  public String getRemark() {
    return remark;
  }

  public ArrayList<Coupon> getCoupons() {
    return coupons;
  }
}
