// Stand-in for Toaster: shows texts as android Toasts on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.hjq.toast.config.IToastInterceptor;

public final class ToastUtils {
    private static Application sApplication;
    private static IToastInterceptor sInterceptor;
    private static Toast sToast;

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setInterceptor(IToastInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    public static void show(int id) {
        try {
            show(sApplication.getResources().getText(id));
        } catch (Resources.NotFoundException e) {
            // callers also pass plain numbers (the cart's quantity)
            show(String.valueOf(id));
        }
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    public static void show(ToastParams params) {
        if (sApplication == null) throw new IllegalStateException("Toaster has not been initialized");
        if (TextUtils.isEmpty(params.text) || sInterceptor != null && sInterceptor.intercept(params)) return;
        int duration = params.text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Runnable show = () -> {
            // a new toast replaces the one still showing
            if (sToast != null) sToast.cancel();
            sToast = Toast.makeText(sApplication, params.text, duration);
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
