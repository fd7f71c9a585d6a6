/*
 * Masks the middle four digits of phone numbers: "12345678901" becomes "123****8901".
 */
package com.lanbeno.mall.helper;

/**
 * 功能：正则处理
 */
public class RegexHelper {
    //隐藏手机号中间4位
    public static String hide4Str(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
