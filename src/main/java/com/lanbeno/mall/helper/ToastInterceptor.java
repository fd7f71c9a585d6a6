/*
 * Logs each toast's text through Timber and returns false, so the toast is not intercepted and
 * still shows.
 */
package com.lanbeno.mall.helper;

import com.hjq.toast.ToastParams;
import com.hjq.toast.config.IToastInterceptor;

import timber.log.Timber;

public final class ToastInterceptor implements IToastInterceptor {

    @Override
    public boolean intercept(ToastParams params) {
        Timber.d("toast: %s", String.valueOf(params.text));

        return false;
    }
}
