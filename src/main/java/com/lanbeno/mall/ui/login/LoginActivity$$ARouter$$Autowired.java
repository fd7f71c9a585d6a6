/*
 * Fills a LoginActivity's fields from its launch Intent: the errorCode string extra and the
 * pathHistory Parcelable extra.
 */
package com.lanbeno.mall.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbeno.mall.entity.PathHistory;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // When the Intent has no extras, errorCode keeps its current value. Otherwise the "errorCode"
    // string is read, with the current value as its default.
    substitute.errorCode = substitute.getIntent().getExtras() == null ? substitute.errorCode : substitute.getIntent().getExtras().getString("errorCode", substitute.errorCode);
    // This is assigned every time, so pathHistory becomes null when the Intent carries no such
    // extra.
    substitute.pathHistory = (PathHistory) substitute.getIntent().getParcelableExtra("pathHistory");
  }
}
