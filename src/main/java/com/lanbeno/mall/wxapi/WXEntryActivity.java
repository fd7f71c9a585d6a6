/*
 * Receives callbacks from the WeChat SDK. onCreate hands the launching intent to IWXAPI, which
 * calls onReq for messages sent from WeChat and onResp for results of requests this app made. A
 * message from WeChat can carry JSON in messageExt that stores a uid and opens a URL. A successful
 * auth response is rebroadcast inside the app with its code. Each branch of onReq and onResp ends
 * by finishing the activity.
 */
package com.lanbeno.mall.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.Validator;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.router.myrouter.MyRouter;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import timber.log.Timber;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Receivers listen for this action, and the extra key holds the SendAuth code string.
     */
    public static final String WX_LOGIN_ACTION = "wx_login_callback";
    public static final String WX_LOGIN_EXTRA = "code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent dispatches to onReq or onResp on this object.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // 从微信发消息给APP的消息
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                // This check guards the cast below, and a mismatched request only closes the
                // activity.
                if (!(baseReq instanceof ShowMessageFromWX.Req)) {
                    finish();
                    break;
                }
                WXMediaMessage wxMsg = ((ShowMessageFromWX.Req) baseReq).message;
                String messageExt = wxMsg.messageExt;
                try {
                    // Gson returns null for a null messageExt, which the null check below covers.
                    WxExtInfo wxExtInfo = GsonFactory.getSingletonGson().fromJson(messageExt, WxExtInfo.class);
                    if (wxExtInfo != null) {
                        // The uid is saved with an expiry argument of 7. The url is opened only
                        // when it is non-null and passes Validator.isUrl.
                        if (wxExtInfo.getUid() != null)
                            CacheHelper.saveExpiresValue("uid", wxExtInfo.getUid(), 7);
                        if (wxExtInfo.getUrl() != null && Validator.isUrl(wxExtInfo.getUrl()))
                            MyRouter.open(wxExtInfo.getUrl());
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is logged and the home page opens instead.
                    Timber.e(e);
                    RouterHelper.openHome();
                }
                finish();
                break;
            default:
                finish();
                break;

        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful SENDAUTH response is broadcast. A cancelled or failed auth, or any
        // other response type, just closes the activity, so listeners receive nothing.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                String code = ((SendAuth.Resp) baseResp).code;
                Intent intent = new Intent();
                intent.setAction(WX_LOGIN_ACTION);
                intent.putExtra(WX_LOGIN_EXTRA, code);
                // LocalBroadcastManager delivers the intent only to receivers registered in this
                // app.
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        }
        finish();
    }
}
