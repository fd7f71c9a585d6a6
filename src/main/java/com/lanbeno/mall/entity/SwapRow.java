/*
 * Immutable request row with a swap id, a quantity and a SKU. HttpRename sends swapId and skuNo as
 * swap_id and sku_no, while num keeps its own name.
 */
package com.lanbeno.mall.entity;

import com.hjq.http.annotation.HttpRename;

/**
 * 购物车选中的换购商品，随结算金额和确认订单提交
 */
public class SwapRow {
  @HttpRename("swap_id")
  private final int swapId;
  private final int num;
  @HttpRename("sku_no")
  private final String skuNo;

  public SwapRow(int swapId, int num, String skuNo) {
    this.swapId = swapId;
    this.num = num;
    this.skuNo = skuNo;
  }
}
