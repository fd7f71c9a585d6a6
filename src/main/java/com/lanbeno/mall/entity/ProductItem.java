/*
 * Product card data whose snake_case JSON keys are mapped through @SerializedName. Beside the
 * server fields it keeps three values set on the client: nameSpan for a styled name,
 * propertiesText, and itemType, which defaults to 1 and is returned to a multi-type adapter
 * through getItemType to choose the layout.
 */
package com.lanbeno.mall.entity;

import android.text.Spannable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description:商品信息、商品名称/商品原价格/现价格/商品销量/商品标签/规格选择
 */
public class ProductItem implements Serializable, MultiItemEntity {
  @SerializedName("product_no")
  private String productNo;
  private String name;
  private Spannable nameSpan;
  /**
   * Prices are kept as strings, so arithmetic needs parsing first, e.g. "19.90" through
   * Double.parseDouble gives 19.9.
   */
  private String price;
  @SerializedName("origin_price")
  private String originPrice;
  private String sold;
  @SerializedName("oss_image_url")
  private String ossImageUrl;
  @SerializedName("price_brand")
  private String priceBrand;
  @SerializedName("price_underline")
  private String priceUnderline;
  /**
   * Read from is_deliver_handle; a missing key leaves it false.
   */
  @SerializedName("is_deliver_handle")
  private boolean deliverHandle;
  @SerializedName("prime_price")
  private String primePrice;
  @SerializedName("shop_type")
  private String shopType;
  @SerializedName("image_url")
  private String imageUrl;
  @SerializedName("promotion_tags")
  private ArrayList<String> promotionTags;//商品要购买的特殊标识
  private TagName promotion;//活动特殊说明
  private TagName activity;//活动特殊说明

  /**
   * Name and value pairs; propertiesText is stored separately and is not derived from this list
   * inside this class.
   */
  private ArrayList<ProductKeyValueTag> properties;

  private String propertiesText;
  /*纯本地属性,记录本Item是显示的普通布局还是显示的titleBanner布局*/
  private int itemType = 1;

  public String getProductNo() {
    return productNo;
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

  public String getPriceUnderline() {
    return priceUnderline;
  }

  public String getPropertiesText() {
    return propertiesText;
  }

  public void setPropertiesText(String propertiesText) {
    this.propertiesText = propertiesText;
  }

  public String getPriceBrand() {
    return priceBrand;
  }

  public String getOriginPrice() {
    return originPrice;
  }

  public String getSold() {
    return sold;
  }

  public String getOssImageUrl() {
    return ossImageUrl;
  }

  public TagName getActivity() {
    return activity;
  }

  public TagName getPromotion() {
    return promotion;
  }

  public String getPrimePrice() {
    return primePrice;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public boolean isDeliverHandle() {
    return deliverHandle;
  }

  public ArrayList<String> getPromotionTags() {
    return promotionTags;
  }

  public ArrayList<ProductKeyValueTag> getProperties() {
    return properties;
  }

  public Spannable getNameSpan() {
    return nameSpan;
  }

  /**
   * Returns this so the call can be chained, e.g. item.setNameSpan(span).getNameSpan().
   */
  public ProductItem setNameSpan(Spannable nameSpan) {
    this.nameSpan = nameSpan;
    return this;
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  @Override
  public int getItemType() {
    return itemType;
  }
}
