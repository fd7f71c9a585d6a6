/*
 * Checks the permissions named by a Permissions annotation against the activity that owns the
 * intercepted method. It either runs the method body at once or runs it later from the permission
 * request's result callback. aspectOf returns the single shared instance.
 */
package com.lanbeno.base.aop;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Map;

import timber.log.Timber;

/**
 * Around advice for {@link Permissions}, called directly by the woven methods of an activity.
 */
public class PermissionsAspect {

    private static final PermissionsAspect INSTANCE = new PermissionsAspect();

    public static PermissionsAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * Proceeds at once when every permission is granted, otherwise asks for them and proceeds
     * only if the user grants all.
     */
    @SuppressWarnings("unchecked")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, Permissions permissions) throws Throwable {
        // The annotated method must be an instance method of a ComponentActivity, because getThis
        // supplies the activity for both the check and the request.
        ComponentActivity activity = (ComponentActivity) joinPoint.getThis();
        boolean granted = true;
        for (String permission : permissions.value()) {
            // An empty value array leaves granted true, so the method proceeds without any
            // request.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            joinPoint.proceed();
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permissions",
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    // An empty result, as when the request is cancelled, counts as denied, as does
                    // any single refusal.
                    if (result.isEmpty() || result.containsValue(false)) {
                        Timber.w("permissions denied: %s", result);
                        return;
                    }
                    try {
                        joinPoint.proceed();
                    } catch (Throwable throwable) {
                        // proceed declares Throwable, which the result callback cannot throw, so
                        // it is wrapped.
                        throw new RuntimeException(throwable);
                    }
                });
        launcher[0].launch(permissions.value());
    }
}
