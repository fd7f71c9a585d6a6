/*
 * Read-only holder for a home-page section's name and description. It has getters only, so its
 * values come from parsing.
 */
package com.lanbeno.mall.entity;

/**
 * 首页栏目标题和描述
 */
public class IndexTitleData {
  private String name;
  private String desc;

  public String getName() {
    return name;
  }

  public String getDesc() {
    return desc;
  }
}
