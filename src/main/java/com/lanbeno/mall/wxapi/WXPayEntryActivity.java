/*
 * Receives WeChat payment results. onCreate passes the launching intent to IWXAPI. onResp turns a
 * pay response into a local broadcast with a boolean success flag, and the activity finishes after
 * any response. Requests coming from WeChat are ignored.
 */
package com.lanbeno.mall.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public static final String WX_PAY_CALLBACK = "wx_pay_callback";
    public static final String WX_PAY_SUCCESS = "pay_success";
    private IWXAPI wx;

    @Override

    public void onResp(BaseResp baseResp) {

        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_PAY_BY_WX://支付成功或失败的通知是以下对应的type
                // Every errCode other than ERR_OK, cancel included, is sent as false, so receivers
                // cannot tell a cancel from an error.
                boolean paySuccess = baseResp.errCode == BaseResp.ErrCode.ERR_OK;
                Intent intent = new Intent();
                intent.setAction(WX_PAY_CALLBACK);
                intent.putExtra(WX_PAY_SUCCESS, paySuccess);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wx = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wx.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }
}
