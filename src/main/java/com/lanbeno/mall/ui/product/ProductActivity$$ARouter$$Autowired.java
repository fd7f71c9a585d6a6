/*
 * Copies the string extras productNo, activityKey and inviteCode from the launching intent into
 * ProductActivity's package-private fields when inject runs. A field keeps its current value when
 * the intent has no extras bundle or lacks that key, because getString is given the field itself
 * as its default.
 */
package com.lanbeno.mall.ui.product;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductActivity substitute = (ProductActivity)target;
    substitute.productNo = substitute.getIntent().getExtras() == null ? substitute.productNo : substitute.getIntent().getExtras().getString("productNo", substitute.productNo);
    substitute.activityKey = substitute.getIntent().getExtras() == null ? substitute.activityKey : substitute.getIntent().getExtras().getString("activityKey", substitute.activityKey);
    substitute.inviteCode = substitute.getIntent().getExtras() == null ? substitute.inviteCode : substitute.getIntent().getExtras().getString("inviteCode", substitute.inviteCode);
  }
}
