/*
 * Read-only holder for an activity block with its text fields, link and list of ProductItem
 * entries; nothing in this class assigns the fields, so they stay null until filled from outside.
 */
package com.lanbeno.mall.entity;

import java.util.ArrayList;

public class ActivityEntity {
  private String name;
  private String key;
  private String desc;
  private String remark;
  private String id;
  private String link;
  private ArrayList<ProductItem> products;

  public String getDesc() {
    return desc;
  }

  public String getName() {
    return name;
  }

  public String getKey() {
    return key;
  }

  public String getRemark() {
    return remark;
  }

  public String getId() {
    return id;
  }

  /**
   * Returns the stored list itself, so any change a caller makes to it also shows up in this
   * object.
   */
  public ArrayList<ProductItem> getProducts() {
    return products;
  }

  public String getLink() {
    return link;
  }
}
