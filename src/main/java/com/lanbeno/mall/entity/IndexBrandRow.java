/*
 * One brand section with a name, a description and a list of brand strings, all read-only.
 */
package com.lanbeno.mall.entity;

import java.util.ArrayList;

public class IndexBrandRow {
  private String name;
  private String desc;
  private ArrayList<String> brands;

  public String getName() {
    return name;
  }

  public String getDesc() {
    return desc;
  }

  public ArrayList<String> getBrands() {
    return brands;
  }
}
