package com.lanbeno.mall.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 购物车选中的换购商品，随结算金额和确认订单提交
 */
public class SwapRow {
  @SerializedName("swap_id")
  private final int swapId;
  private final int num;
  @SerializedName("sku_no")
  private final String skuNo;

  public SwapRow(int swapId, int num, String skuNo) {
    this.swapId = swapId;
    this.num = num;
    this.skuNo = skuNo;
  }
}
