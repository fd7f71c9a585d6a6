/*
 * Holds two IndexBrandRow entries, zy and ht, with getters only.
 */
package com.lanbeno.mall.entity;

public class IndexBrand {
  private IndexBrandRow zy;
  private IndexBrandRow ht;

  public IndexBrandRow getZy() {
    return zy;
  }

  public IndexBrandRow getHt() {
    return ht;
  }
}
