package com.lanbeno.base;

import java.util.regex.Pattern;

/**
 * 常用格式校验
 */
public final class Validator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern URL = Pattern.compile("^https?://\\S+$", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMAGE = Pattern.compile("\\.(jpe?g|png|gif|webp|bmp)(\\?.*)?$", Pattern.CASE_INSENSITIVE);

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isUrl(String text) {
        return text != null && URL.matcher(text).matches();
    }

    /**
     * True for a path or url whose file name ends in an image extension, a query string allowed.
     */
    public static boolean isImage(String text) {
        return text != null && IMAGE.matcher(text).find();
    }
}
