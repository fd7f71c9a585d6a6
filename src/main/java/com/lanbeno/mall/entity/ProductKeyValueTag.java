package com.lanbeno.mall.entity;

/**
 * A name and value pair; both are null when unset.
 */
public class ProductKeyValueTag {
  private String name;
  private String val;

  public String getName() {
    return name;
  }

  public String getVal() {
    return val;
  }
}
