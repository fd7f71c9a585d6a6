/*
 * Parses the query part of a URL into a key-value map. getParam reads one key from that map and
 * returns null when the key is absent or the URL has no query.
 */
package com.lanbeno.mall.helper;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {
    public static String getParam(String url, String param) {
        return urlSplit(url).get(param);
    }

    /**
     * Returns the piece after the last question mark, or null when there is none. For example,
     * a?b=1?c=2 yields c=2, because the loop keeps overwriting. A trailing ? alone yields null,
     * since split drops trailing empty pieces.
     */
    private static String truncateUrlPage(String strURL) {
        String strAllParam = null;
        strURL = strURL.trim();
        String[] arrSplit = strURL.split("[?]");
        if(strURL.length() > 1) {
            if (arrSplit.length > 1) {
                for (int i = 1; i < arrSplit.length; i++) {
                    strAllParam = arrSplit[i];
                }
            }
        }
        return strAllParam;
    }

    public static Map<String, String> urlSplit(String url) {
        Map<String, String> mapRequest = new HashMap<>();
        String  strAllParam= truncateUrlPage(url);
        if (strAllParam == null) {
            return mapRequest;
        }
        String[] arrSplit = strAllParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual;
            // Splitting k=v=w gives three parts and only k and v are kept. A bare key maps to an
            // empty string, and the empty piece produced by && is skipped.
            arrSplitEqual = strSplit.split("[=]");
            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (!"".equals(arrSplitEqual[0])) {
                    //只有参数没有值，值记为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }
}
