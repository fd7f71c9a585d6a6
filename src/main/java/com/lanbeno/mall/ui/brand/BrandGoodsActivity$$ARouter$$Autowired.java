/*
 * Copies the "brandId" and "query" string extras from a BrandGoodsActivity's launch intent into
 * its fields through ARouter's ISyringe inject hook.
 */
package com.lanbeno.mall.ui.brand;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrandGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrandGoodsActivity substitute = (BrandGoodsActivity)target;
    // With no extras bundle the field is left as is; getString's default argument also keeps the
    // current value when the key is missing, so query stays "" rather than null.
    substitute.brandId = substitute.getIntent().getExtras() == null ? substitute.brandId : substitute.getIntent().getExtras().getString("brandId", substitute.brandId);
    substitute.query = substitute.getIntent().getExtras() == null ? substitute.query : substitute.getIntent().getExtras().getString("query", substitute.query);
  }
}
