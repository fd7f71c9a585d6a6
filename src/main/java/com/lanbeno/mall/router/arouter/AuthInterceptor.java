/*
 * Router interceptor that lets a navigation continue only when the cached login state is set.
 * Otherwise it interrupts the navigation with an exception whose message names the requested path.
 */
package com.lanbeno.mall.router.arouter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.lanbeno.base.CacheHelper;

/**
 * 功能：登录拦截，未登录时中断跳转，由 RouterHelper.onInterrupt 打开登录页
 */
@Interceptor(priority = 1)
public class AuthInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // The check applies to every postcard that reaches this interceptor, whatever its path.
        if (CacheHelper.isLogin()) {
            callback.onContinue(postcard);
        } else {
            callback.onInterrupt(new IllegalStateException("未登录: " + postcard.getPath()));
        }
    }
}
