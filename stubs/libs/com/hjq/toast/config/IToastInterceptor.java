// Stand-in for Toaster: may drop a toast before it shows (return true to drop it).
package com.hjq.toast.config;

import com.hjq.toast.ToastParams;

public interface IToastInterceptor {
    boolean intercept(ToastParams params);
}
