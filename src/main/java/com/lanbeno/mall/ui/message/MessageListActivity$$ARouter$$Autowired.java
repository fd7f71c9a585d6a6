/*
 * Copies the "id" string and the "canDel" boolean from the launching intent into a
 * MessageListActivity's fields, keeping each field's current value when that extra is absent.
 */
package com.lanbeno.mall.ui.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageListActivity substitute = (MessageListActivity)target;
    // The null check keeps id unchanged when the intent carries no extras bundle at all.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.canDel = substitute.getIntent().getBooleanExtra("canDel", substitute.canDel);
  }
}
