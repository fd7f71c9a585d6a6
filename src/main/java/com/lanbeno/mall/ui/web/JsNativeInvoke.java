/*
 * Gives page JavaScript one native entry point that takes a JSON string, parses it into a
 * WebJSHandler and opens a native page chosen by its api value. The score, prime and coupon pages
 * first check the login state and send logged-out users to /app/login instead. Product, activity
 * and brand requests pass their href to MyRouter only when it is a valid URL. The brand list reads
 * shop_type from a second JSON string held in params. An api value not listed in the switch does
 * nothing.
 */
package com.lanbeno.mall.ui.web;

import android.webkit.JavascriptInterface;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.Validator;
import com.lanbeno.mall.kotlin.dataclass.WebJSHandler;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.router.myrouter.MyRouter;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsNativeInvoke {
    /**
     * Only methods with this annotation can be called from JavaScript once the object is added to
     * a WebView.
     */
    @JavascriptInterface
    public void invoke(String paramsJson) {
        jsOpenActivity(paramsJson);
    }

    private void jsOpenActivity(String paramsJson) {
        WebJSHandler webJSHandler = GsonFactory.getSingletonGson().fromJson(paramsJson, WebJSHandler.class);
        // The switch compares api as a string, and any value without a case falls through with no
        // action.
        switch (webJSHandler.getApi()) {
            case "openIntegral":
                if (CacheHelper.isLogin()) {
                    RouterHelper.openPage("/app/score");
                } else {
                    RouterHelper.openPage("/app/login");
                }
                break;
            case "openVipCard":
                if (CacheHelper.isLogin()) {
                    RouterHelper.openPage("/app/prime");
                } else {
                    RouterHelper.openPage("/app/login");
                }
                break;
            case "openCoupon":
                if (CacheHelper.isLogin()) {
                    RouterHelper.openPage("/app/coupon");
                } else {
                    RouterHelper.openPage("/app/login");
                }
                break;
            // These three values share one branch that uses href rather than params, and an href
            // that fails Validator.isUrl is dropped without any message.
            case "openProduct":
            case "openActivity":
            case "openBrand":
                String href = webJSHandler.getHref();
                if (Validator.isUrl(href)) {
                    MyRouter.open(href);
                }
                break;
            case "openBrands":
                // params is JSON inside the message, for example "{\"shop_type\":\"2\"}", which
                // opens /app/brand with shopType "2". Text that does not parse shows the toast,
                // but parsed JSON without shop_type opens nothing and shows no toast.
                JSONObject jsonObject = str2Json(webJSHandler.getParams());
                if (jsonObject != null) {
                    String shopType = getJsonValue(jsonObject, "shop_type");
                    if (shopType != null)
                        RouterHelper.openPage("/app/brand", "shopType", shopType);
                } else {
                    ToastUtils.show("参数错误");
                }
                break;
        }
    }

    /**
     * string转JSON
     */
    private JSONObject str2Json(String str) {
        // Turns a parse failure into a null result after printing the stack trace.
        JSONObject obj = null;
        try {
            obj = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 根据KEY获取值
     */
    private String getJsonValue(JSONObject jsonObject, String key) {
        // getString throws when the key is absent, so a missing key returns null to the caller.
        String value = null;
        try {
            value = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

}
