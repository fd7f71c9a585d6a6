/*
 * Represents one group in the cart list, typed for a multi-type adapter through getItemType. A
 * group holds its name, a full-discount tag, its product rows and a list of swap rows, plus a
 * CartGoodsAdapter of its own that the caller attaches with setAdapter. The checked flag is
 * observable so bound views follow it.
 */
package com.lanbeno.mall.entity;

import androidx.databinding.ObservableBoolean;

import com.lanbeno.mall.ui.home.adapter.CartGoodsAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * Description: 商品类型
 */
public class CheckedGroupRow implements MultiItemEntity {
  private final int itemType;
  private final ObservableBoolean checked = new ObservableBoolean(false);
  private String name;
  private com.lanbeno.mall.kotlin.dataclass.TagName fullDiscount;
  private ArrayList<CheckedRow> products;
  private ArrayList<CheckedRow> swaps;
  private CartGoodsAdapter adapter;

  /**
   * Only sets the type; name, products, fullDiscount and swaps stay null, so pushSwap needs an
   * instance built with the four-argument constructor.
   */
  public CheckedGroupRow(int itemType) {
    this.itemType = itemType;
  }

  public CheckedGroupRow(int itemType, String name, com.lanbeno.mall.kotlin.dataclass.TagName fullDiscount, ArrayList<CheckedRow> product) {
    this.itemType = itemType;
    this.name = name;
    this.fullDiscount = fullDiscount;
    // Keeps the caller's list reference, not a copy.
    this.products = product;
    // Starts empty; pushSwap appends to it one row at a time.
    this.swaps = new ArrayList<>();
  }

  public void setAdapter(CartGoodsAdapter adapter) {
    this.adapter = adapter;
  }

  public CartGoodsAdapter getAdapter() {
    return adapter;
  }

  public ObservableBoolean getChecked() {
    return checked;
  }

  @Override
  public int getItemType() {
    return itemType;
  }

  public ArrayList<CheckedRow> getProducts() {
    return products;
  }

  public ArrayList<CheckedRow> getSwaps() {
    return swaps;
  }

  public void pushSwap(CheckedRow checkedRow){
    swaps.add(checkedRow);
  }

  public String getName() {
    return name;
  }

  public com.lanbeno.mall.kotlin.dataclass.TagName getFullDiscount() {
    return fullDiscount;
  }
}
