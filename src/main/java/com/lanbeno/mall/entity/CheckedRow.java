/*
 * One row of the cart list: a cart product, a tag row or a swap product, depending on which
 * constructor built it. itemType and group are fixed, while checked, enabled, canChangeItem and
 * num are observable values bound to views. Each constructor fills only its own payload and leaves
 * the others empty.
 */
package com.lanbeno.mall.entity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lanbeno.mall.kotlin.dataclass.CartProduct;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.lanbeno.mall.kotlin.dataclass.SwapPanel;

/**
 * Description:购物车明细 / 活动标签 / 换购标签 / 换购商品明细
 */
public class CheckedRow {
  private final ObservableBoolean checked = new ObservableBoolean(false);
  /**
   * Starts at 1; the product constructors overwrite it, so tag rows keep 1.
   */
  private final ObservableInt num = new ObservableInt(1);
  private final ObservableField<CartProduct> product = new ObservableField<>();
  private final ObservableField<SwapPanel.SwapProduct> swapProduct = new ObservableField<>();
  private final ObservableBoolean enabled = new ObservableBoolean(false);
  private final ObservableBoolean canChangeItem = new ObservableBoolean(false);
  private KeyValueTag tag;
  private final int itemType;
  private final int group;
  private int swapId;

  public CheckedRow(CartProduct product, int group, int itemType) {
    this.product.set(product);
    this.group = group;
    this.itemType = itemType;
    // Copies the product's quantity once at creation; later changes to the product do not reach
    // num.
    this.num.set(product.getNum());
  }

  public CheckedRow(KeyValueTag tag, int group, int itemType) {
    this.group = group;
    this.itemType = itemType;
    this.tag = tag;
  }

  /**
   * Same as the tag constructor before it but also records a swapId, which the three-argument
   * version leaves at 0.
   */
  public CheckedRow(KeyValueTag tag, int group, int itemType, int swapId) {
    this.group = group;
    this.itemType = itemType;
    this.tag = tag;
    this.swapId = swapId;
  }

  public CheckedRow(SwapPanel.SwapProduct product, int group, int itemType, int swapId) {
    this.swapProduct.set(product);
    this.group = group;
    this.itemType = itemType;
    this.swapId = swapId;

    // A null quantity becomes 0, so a swap product without a num starts at 0 rather than the
    // default 1.
    this.num.set(product.getNum() != null ? product.getNum() : 0);
  }

  public ObservableBoolean getChecked() {
    return checked;
  }

  public ObservableBoolean getEnabled() {
    return enabled;
  }

  public ObservableInt getNum() {
    return num;
  }

  public int getGroup() {
    return group;
  }

  public ObservableField<CartProduct> getProduct() {
    return product;
  }

  public KeyValueTag getTag() {
    return tag;
  }

  public int getItemType() {
    return itemType;
  }

  public int getSwapId() {
    return swapId;
  }

  /**
   * Unlike getProduct, this unwraps the ObservableField and returns the value itself, which is
   * null for rows built from a CartProduct or a tag.
   */
  public SwapPanel.SwapProduct getSwapProduct() {
    return swapProduct.get();
  }

  public ObservableBoolean getCanChangeItem() {
    return canChangeItem;
  }
}
