/*
 * Wraps the WeChat Open SDK. Each method builds its own IWXAPI for a fixed app id and sends one
 * request, for payment, login authorization, a customer-service chat or launching a mini program.
 * Payment, authorization and mini-program launch first check that WeChat is installed and show a
 * toast if it is not, while wxOpenKf checks only the supported API level. regToWx registers the
 * app when WeChat's refresh broadcast arrives.
 */
package com.lanbeno.mall.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.mall.entity.WxPayReq;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxUtils {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Cache key for the customer-service link read in wxOpenKf. It is public and not final, so
     * other code can store the link under it.
     */
    public static String WX_LINK_KF = "wx_kf_link_phone";

    public static void regToWx(Context context) {
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID);

        // Registration happens inside the receiver, so it runs only after the refresh broadcast
        // arrives and not during this call.
        BroadcastReceiver mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mWxApi.registerApp(WX_APP_ID);
            }
        };

        context.registerReceiver(mReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public static void wxPay(Context context, String payReq) {
        IWXAPI api = WXAPIFactory.createWXAPI(context,  WX_APP_ID);

        if (!api.isWXAppInstalled()) {
            ToastUtils.show("没有找到微信");
            return;
        }

        // Gson returns null for a null or empty payload string, and in that case no request is
        // sent.
        WxPayReq wxPayReq = GsonFactory.getSingletonGson().fromJson(payReq, WxPayReq.class);

        if (null != wxPayReq) {
            PayReq req = new PayReq();
            req.appId = wxPayReq.getAppId();
            req.partnerId = wxPayReq.getPartnerId();
            req.prepayId = wxPayReq.getPrepayId();
            req.nonceStr = wxPayReq.getNonceStr();
            req.timeStamp = wxPayReq.getTimeStamp();
            req.packageValue = wxPayReq.getPackageValue();
            req.sign = wxPayReq.getSign();

            api.sendReq(req);
        }
    }

    public static void wxAuth(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context,  WX_APP_ID);

        if (!api.isWXAppInstalled()) {
            ToastUtils.show("没有找到微信");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is sent with the request and comes back unchanged with the auth
        // response.
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    public static void wxOpenKf(Context context) {
        String phone = UserHelper.getPhone();
        if (null == phone) {
            phone = "";
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);

        // Both values come from the cache when stored, and otherwise from the defaults given here.
        String link = CacheHelper.getValue(
                WxUtils.WX_LINK_KF,
                "https://work.weixin.qq.com/kfid/YOUR_KF_ID?enc_scene=YOUR_ENC_SCENE");
        String corpId = CacheHelper.getValue(
                "wx_corp_id",
                "YOUR_CORP_ID");

        if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpId;
            // The phone, or an empty string when no user is cached, goes into scene_param. The
            // link must already carry a query, because this appends with &.
            req.url = link + String.format("&scene_param=%s", phone);
            api.sendReq(req);
        } else {
            ToastUtils.show("请升级微信");
        }
    }

    public static void jumpBiz(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);

        if (!api.isWXAppInstalled()) {
            ToastUtils.show("没有找到微信");
            return;
        }

        // Below this version threshold the method returns silently, unlike the customer-service
        // path, which shows an upgrade toast.
        if (api.getWXAppSupportAPI() >= 0x2800073a) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            api.sendReq(req);
        }
    }
}
