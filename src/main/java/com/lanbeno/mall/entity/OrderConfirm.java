/*
 * Reads the order number from the order_no JSON key.
 */
package com.lanbeno.mall.entity;

import com.google.gson.annotations.SerializedName;

public class OrderConfirm {
  @SerializedName("order_no")
  private String orderNo;

  public String getOrderNo() {
    return orderNo;
  }
}
