/*
 * Static helpers for dp-to-pixel conversion, system bar heights, screen width and a generic cast.
 */
package com.lanbeno.mall.helper;

import android.content.Context;
import android.content.res.Resources;

/**
 * 功能：尺寸换算等通用方法
 */
public class Utils {
    //dp 转 px
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 rounds positive values to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    //状态栏高度
    public static int getStatusBarHeight(Resources resources) {
        return getSystemDimen(resources, "status_bar_height");
    }

    //导航栏高度
    public static int getNavBarHeight(Resources resources) {
        return getSystemDimen(resources, "navigation_bar_height");
    }

    //屏幕宽度
    public static int getScreenWidth(Resources resources) {
        return resources.getDisplayMetrics().widthPixels;
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        // The cast is unchecked, so a wrong type only shows up as a ClassCastException where the
        // caller uses the result.
        return (T) object;
    }

    private static int getSystemDimen(Resources resources, String name) {
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        // Returns 0 when the platform has no dimen resource with that name.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
