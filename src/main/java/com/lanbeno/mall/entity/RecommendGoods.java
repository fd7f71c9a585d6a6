/*
 * A recommended product whose snake_case keys, such as product_no, max_price and prime_price, are
 * mapped to camelCase fields. nameSpan is the only field with a setter and holds a styled name
 * built elsewhere. Compared with ProductItem it adds id, maxPrice and remark and keeps its tags as
 * a plain list of strings.
 */
package com.lanbeno.mall.entity;

import android.text.Spannable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Description: 推荐的商品,推荐商品的名称/推荐商品的价格/商品现价格
 */
public class RecommendGoods {
  private String id;
  private String name;
  @SerializedName("product_no")
  private String productNo;
  private String price;
  @SerializedName("max_price")
  private String maxPrice;
  @SerializedName("prime_price")
  private String primePrice;
  private String remark;
  private String sold;
  private ArrayList<String> tags;
  @SerializedName("oss_image_url")
  private String ossImageUrl;
  @SerializedName("shop_type")
  private String shopType;
  private Spannable nameSpan;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getShopType() {
    return shopType;
  }

  public String getPrice() {
    return price;
  }

  public String getMaxPrice() {
    return maxPrice;
  }

  public String getPrimePrice() {
    return primePrice;
  }

  public String getRemark() {
    return remark;
  }

  public String getSold() {
    return sold;
  }

  public String getOssImageUrl() {
    return ossImageUrl;
  }

  public ArrayList<String> getTags() {
    return tags;
  }

  public String getProductNo() {
    return productNo;
  }

  public Spannable getNameSpan() {
    return nameSpan;
  }

  /**
   * Unlike ProductItem.setNameSpan, this returns void, so it cannot be chained.
   */
  public void setNameSpan(Spannable nameSpan) {
    this.nameSpan = nameSpan;
  }
}
