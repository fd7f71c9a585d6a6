/*
 * Read-only model of a promotion section with an id, a name, a description and a list of images.
 * It has getters only, so its values come from parsing.
 */
package com.lanbeno.mall.entity;

import java.util.ArrayList;

/**
 * 首页百万补贴：专场类型 id、标题、描述和图片
 */
public class PromotionImageEntity {
  private String id;
  private String name;
  private String desc;
  private ArrayList<PromotionImage> images;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getDesc() {
    return desc;
  }

  public ArrayList<PromotionImage> getImages() {
    return images;
  }
}
