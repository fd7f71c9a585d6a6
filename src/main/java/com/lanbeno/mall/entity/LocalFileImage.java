/*
 * Records a local image by its source path, a remove flag and a tag, all set once in the
 * constructor and read through getters.
 */
package com.lanbeno.mall.entity;

public class LocalFileImage {
  private String src;
  private boolean remove;
  private String tag;

  public LocalFileImage(String src, boolean remove, String tag) {
    this.src = src;
    this.remove = remove;
    this.tag = tag;
  }

  public String getSrc() {
    return src;
  }

  public boolean isRemove() {
    return remove;
  }

  public String getTag() {
    return tag;
  }
}
