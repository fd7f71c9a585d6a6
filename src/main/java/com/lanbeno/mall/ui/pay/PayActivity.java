/*
 * Runs the payment for one order and shows the result. initView quits when orderNo is missing;
 * otherwise it builds a main-thread handler and registers a local broadcast receiver. initData
 * then fetches payment parameters and hands them to WeChat or Alipay. Both payment paths end by
 * sending SDK_PAY_FLAG to the handler, which asks the server for the payment state. While the
 * server reports pending, the query repeats every 2 seconds, but only while the activity is
 * started. The state response also sets up the find-order button and the share data, whose images
 * load on a background thread.
 */
package com.lanbeno.mall.ui.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alipay.sdk.app.PayTask;
import com.lanbeno.base.ThreadPoolManager;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetOrderPayState;
import com.lanbeno.mall.api.GetPayInfo;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.dialog.ShareDialog;
import com.lanbeno.mall.entity.ShareData;
import com.lanbeno.mall.helper.WxUtils;
import com.lanbeno.mall.kotlin.dataclass.PayIsPaid;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.hjq.http.listener.OnHttpListener;

public class PayActivity extends MyActivity {

    /**
     * Injected from route extras. Without orderNo the activity finishes. Only "wechat" and
     * "alipay" as payType start a payment.
     */
    @Autowired
    String orderNo;
    @Autowired
    String payType;
    @Autowired
    String referrer;

    private Handler uiHandler;
    public static final int SDK_PAY_FLAG = 1;
    public static final int SHARE_PRODUCT_SUCCESS = 101;

    private PayIsPaid mPayInfo;

    private ShareData mShareData;

    private ConstraintLayout mPayLoadingPage;
    private ConstraintLayout mPayEndPage;
    private LottieAnimationView mStateAnimation;
    private TextView mPayStateText;
    private TextView mShareBtn;
    private TextView mFindOrderBtn;

    /**
     * A single Runnable instance, so removeCallbacks in onStop cancels exactly the poll that was
     * queued.
     */
    private final Runnable mPollTask = this::findOrderPayState;
    /**
     * True while the last server answer was pending; onStart uses it to restart polling.
     */
    private boolean mPollPending;


    // 接受支付成功回调
    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver mLocalReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        if(orderNo ==null){
            finish();
            return;
        }
        mPayLoadingPage = findViewById(R.id.pay_loading);
        mPayEndPage = findViewById(R.id.pay_end);
        mStateAnimation = findViewById(R.id.pay_state_animation);
        mPayStateText = findViewById(R.id.pay_state_text);
        mShareBtn = findViewById(R.id.share_invite_code_btn);
        mFindOrderBtn = findViewById(R.id.find_order);

        // Created on the main thread, so messages sent from the Alipay worker thread or the
        // receiver are handled where the views can be touched.
        uiHandler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == SDK_PAY_FLAG) {
                    findOrderPayState();
                }
                if(msg.what==SHARE_PRODUCT_SUCCESS){
                    toast("分享成功");
                }
            }
        };

        initReceiver();
        setOnClickListener(R.id.close_btn,R.id.find_order,R.id.pay_orgin,R.id.share_invite_code_btn);
    }

    @Override
    protected void initData() {
        // Same guard as initView, so no request is made without an order number.
        if (orderNo == null) {
            return;
        }
        HttpHandler.getInstance()
                .lifecycle(this)
                .doGet(new GetPayInfo()
                        .setOrderNo(orderNo)
                        .setPayType(payType), new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        startPayment(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    @Override
    public void onClick(@NonNull View view) {
        int vId = view.getId();
        if (vId == R.id.find_order) {// 查看订单
            // Exactly one order number opens its detail page; zero, several, or no state result
            // yet opens the order list.
            if (mPayInfo!=null && mPayInfo.getOrderNo().size()==1) {// 单个订单
                RouterHelper.openPage("/app/order/detail", "orderNo", mPayInfo.getOrderNo().get(0));
            } else {// 多个订单
                RouterHelper.openPage("/app/order/list");
            }
            finish();
        } else if(vId == R.id.share_invite_code_btn) { // 分享支付信息
            shareOrder();
        } else if (vId == R.id.close_btn) { // 关闭当前页面
            finish();
        } else { // 返回首页
            RouterHelper.openHome();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver may never have been registered if initView finished early.
        if(localBroadcastManager!=null){
            localBroadcastManager.unregisterReceiver(mLocalReceiver);
        }
        super.onDestroy();
    }

    private void startPayment(String payInfo) {
        // 微信支付
        if ("wechat".equals(payType)) WxUtils.wxPay(this, payInfo);
        // 支付宝支付
        if ("alipay".equals(payType)) aliPay(payInfo);
    }

    // 支付宝支付
    private void aliPay(String aliPayInfo) {
        // payV2 blocks, so it runs on a pool thread. Its return value is not read; the state shown
        // comes from the server query triggered by SDK_PAY_FLAG.
        Runnable aliPayRunnable = () -> {
            PayTask alipay = new PayTask(PayActivity.this);
            alipay.payV2(aliPayInfo, true);
            uiHandler.sendEmptyMessage(SDK_PAY_FLAG);
        };
        ThreadPoolManager.getInstance().execute(aliPayRunnable);
    }

    // 查询订单支付状态
    private void findOrderPayState() {
        HttpHandler.getInstance()
                .lifecycle(this)
                .doGet(new GetOrderPayState().setOrderNo(orderNo), new OnHttpListener<HttpData<PayIsPaid>>() {
            @Override
            public void onSucceed(@NonNull HttpData<PayIsPaid> result) {
                // Stored before buildShareInfo, which reads it.
                mPayInfo = result.getData();
                buildShareInfo();
                showPayState(result.getData().isPaid());
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }

    // 订单支付状态变更
    private void showPayState(int isPaid){
        mPayLoadingPage.setVisibility(View.INVISIBLE);
        mPayEndPage.setVisibility(View.VISIBLE);
        // 0 means pending, 1 means success, and any other value means failure. For example, 0
        // shows the loading animation and schedules another query in 2000 ms, while 1 shows
        // success and ends polling.
        mPollPending = isPaid == 0;
        if(isPaid==0){ // 正在支付
            mStateAnimation.setAnimation("loading.json");
            mPayStateText.setText("支付中，请稍后...");
            // If the activity is stopped, nothing is posted here; onStart posts the poll later
            // because mPollPending is already true.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                postDelayed(mPollTask, 2000);
            }
        }else{
            if(isPaid==1){ // 支付成功
                mStateAnimation.setAnimation("complete.json");
                mPayStateText.setText("支付成功");
            }else{ // 支付失败
                mStateAnimation.setAnimation("error.json");
                mPayStateText.setText("支付失败");
            }
        }
        mStateAnimation.playAnimation();
    }

    // 构建分享数据
    private void buildShareInfo(){
        // The find-order button is hidden when the result lists no order numbers.
        if(mPayInfo.getOrderNo().size()==0){
            mFindOrderBtn.setVisibility(View.INVISIBLE);
        }else{
            mFindOrderBtn.setVisibility(View.VISIBLE);
        }
        PayIsPaid.InviteShare shareInfo = mPayInfo.getInviteShare();
        if(shareInfo!=null){
            // The text fields are set now, and the images are added later by the background task.
            // A share started before that task finishes gets no images.
            mShareData = new ShareData(shareInfo.getTitle(),
                    shareInfo.getRemark(),
                    shareInfo.getUrl());
            getImageBitMap(shareInfo.getOssImageUrl());
            mShareBtn.setVisibility(View.VISIBLE);
        }else{
            mShareBtn.setVisibility(View.INVISIBLE);
        }
    }

    private void initReceiver(){
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach the receiver. The success flag it passes is
        // ignored; the server query decides what is shown.
        filter.addAction("wx_pay_callback");
        // 创建广播接收器并注册
        mLocalReceiver = new LocalReceiver((isSuccess) -> {
            uiHandler.sendEmptyMessage(SDK_PAY_FLAG);
        });
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(mLocalReceiver, filter);
    }

    static class LocalReceiver extends BroadcastReceiver{
        private final LocalReceiverCallback mCallback;

        // 创建自定义构造函数
        public LocalReceiver(LocalReceiverCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing intent or missing extras count as not successful.
            boolean isSuccess = (intent != null && intent.getExtras() != null) && intent.getExtras().getBoolean("pay_success",false);
            mCallback.callback(isSuccess);
        }
    }



    interface LocalReceiverCallback{
        void callback(boolean isSuccess);
    }



    /* <---------- 分享 ----------> */
    // 生成图片数据
    private void getImageBitMap(String oss_image_url){
        // Loads two square versions of the same image, 132 px for the mini image and 750 px for
        // the main one. The OSS process query pads each to that size on white and converts it to
        // jpg.
        Runnable runnable = () -> {
            Bitmap shareMiniImage = GlideHelper.getBitMap(getContext(),
                    oss_image_url + "?x-oss-process=image/resize,m_pad,h_132,w_132,color_FFFFFF/format,jpg"
                    ,132,132);
            Bitmap shareImage = GlideHelper.getBitMap(getContext(),
                    oss_image_url + "?x-oss-process=image/resize,m_pad,h_750,w_750,color_FFFFFF/format,jpg"
                    ,750,750);
            if(mShareData!=null){
                mShareData.setShareImage(shareImage).setShareMiniImage(shareMiniImage);
            }
        };
        ThreadPoolManager.getInstance().execute(runnable);
    }

    // 分享产品
    private void shareOrder(){
        // The share button is made visible only after buildShareInfo has created mShareData.
        new ShareDialog.Builder(this)
                .setTitle(mShareData.getShareTitle())
                .setShareText(mShareData.getShareRemark())
                .setShareLogo(mShareData.getShareImage(), mShareData.getShareMiniImage())
                .setShareUrl(mShareData.getShareUrl())
                .show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes polling that onStop paused while the payment was still pending.
        if (mPollPending) {
            postDelayed(mPollTask, 2000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any queued poll while the activity is not visible. mPollPending is left unchanged,
        // so onStart can restart it.
        removeCallbacks(mPollTask);
    }
}
