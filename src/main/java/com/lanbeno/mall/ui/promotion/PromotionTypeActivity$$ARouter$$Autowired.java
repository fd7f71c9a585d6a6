/*
 * Fills in PromotionTypeActivity's promotionTypeId and promotionTab from the extras of the Intent
 * that launched it.
 */
package com.lanbeno.mall.ui.promotion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PromotionTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PromotionTypeActivity substitute = (PromotionTypeActivity)target;
    // If there are no extras or the key is missing, the field keeps its current value, so
    // promotionTypeId stays "today" when it is not passed in.
    substitute.promotionTypeId = substitute.getIntent().getExtras() == null ? substitute.promotionTypeId : substitute.getIntent().getExtras().getString("promotionTypeId", substitute.promotionTypeId);
    substitute.promotionTab = substitute.getIntent().getExtras() == null ? substitute.promotionTab : substitute.getIntent().getExtras().getString("promotionTab", substitute.promotionTab);
  }
}
