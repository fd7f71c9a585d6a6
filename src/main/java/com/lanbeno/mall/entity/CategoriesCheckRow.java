/*
 * Wraps a CategoriesRow with a key and a check state that starts unchecked; the item and key are
 * fixed at construction, and only the checked flag changes.
 */
package com.lanbeno.mall.entity;

import androidx.databinding.ObservableBoolean;

import com.lanbeno.mall.kotlin.dataclass.CategoriesRow;

public class CategoriesCheckRow {
  /**
   * An ObservableBoolean, so data-bound views refresh whenever set() is called on it.
   */
  private final ObservableBoolean checked = new ObservableBoolean(false);
  private final CategoriesRow item;
  private final String key;

  public CategoriesCheckRow(CategoriesRow item,String key) {
    this.key = key;
    this.item = item;
  }

  public ObservableBoolean getChecked() {
    return checked;
  }

  public CategoriesRow getItem() {
    return item;
  }

  public String getKey() {
    return key;
  }
}
