/*
 * Top-level home page data grouping banners, two activity blocks, a promotion image block, brands,
 * a rank title and dialog data. Some getters differ from their field names: getMillionSubsidy
 * returns millionSubsidyV2, getBrand returns brands and getDialogData returns dialog.
 */
package com.lanbeno.mall.entity;

import com.lanbeno.mall.kotlin.dataclass.DialogData;

public class IndexPageEntity {
  private Banner banner;
  private ActivityEntity activity;
  private ActivityEntity teamActivity;
  private PromotionImageEntity millionSubsidyV2;
  private IndexBrand brands;
  private IndexTitleData rankTitle;
  private DialogData dialog;

  public Banner getBanner() {
    return banner;
  }

  public ActivityEntity getActivity() {
    return activity;
  }

  public ActivityEntity getTeamActivity() {
    return teamActivity;
  }

  public PromotionImageEntity getMillionSubsidy() {
    return millionSubsidyV2;
  }

  public IndexBrand getBrand() {
    return brands;
  }

  public IndexTitleData getRankTitle() {
    return rankTitle;
  }

  public DialogData getDialogData() {
    return dialog;
  }
}
