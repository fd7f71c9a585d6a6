/*
 * Registers AuthInterceptor with the router under key 1, the interceptor's priority, so any
 * interceptor added later needs a different key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.lanbeno.mall.router.arouter.AuthInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, AuthInterceptor.class);
  }
}
