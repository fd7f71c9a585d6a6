package com.lanbeno.mall.entity;

/**
 * A promotion button with a name and an id; current starts false in the constructor and is the
 * only field that changes, through setCurrent.
 */
public class PromotionBtn {
  private String name;
  private String promotionId;
  private boolean current;

  public PromotionBtn(String name, String promotionId) {
    this.name = name;
    this.promotionId = promotionId;
    this.current = false;
  }

  public String getName() {
    return name;
  }

  public String getPromotionId() {
    return promotionId;
  }

  public boolean isCurrent() {
    return current;
  }

  public void setCurrent(boolean current) {
    this.current = current;
  }
}
