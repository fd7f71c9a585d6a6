/*
 * Sets up process-wide services when the app process starts: routing, MMKV storage, WeChat
 * registration, toasts, pull-to-refresh defaults, activity lifecycle tracking, logging and the
 * global HTTP client. onCreate first stores the instance in mApplication, because every init step
 * reads that field, and then runs the steps in a fixed order. The HTTP setup runs last, after MMKV
 * is initialized. It reads the stored token once, so the Authorization header holds whatever token
 * exists at startup.
 */
package com.lanbeno.mall;

import android.app.Application;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbeno.base.ActivityLifecycleManager;
import com.lanbeno.base.AppConfig;
import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.http.RequestHandler;
import com.lanbeno.mall.helper.ToastInterceptor;
import com.lanbeno.mall.helper.WxUtils;
import com.lanbeno.mall.manager.DebugLoggerTree;
import com.lanbeno.mall.router.MyRouterConfig;
import com.lanbeno.mall.server.RequestServer;
import com.hjq.http.EasyConfig;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class App extends Application {
    /**
     * Value of the terminal-token header added to the global HTTP configuration in initEasyHttp.
     */
    private static final String TERMINAL_TOKEN_STRING = "YOUR_TERMINAL_TOKEN";

    private Application mApplication;


    private static String getUserAgent() {
        String userAgent = System.getProperty("http.agent");
        StringBuilder sb = new StringBuilder();

        if (userAgent != null) {
            for (int i = 0, length = userAgent.length(); i < length; i++) {
                char c = userAgent.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
        }

        return sb.toString();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before the init calls below, since each of them passes this field.
        mApplication = this;
        initRouter();
        initMMKV();
        initWeChat();

        initToast();

        initOther();

        initMyRouter();

        initEasyHttp(mApplication);
    }


    private void initRouter() {
        // Router logging and debug mode are only turned on for debug builds, and they are called
        // before ARouter.init so they take effect.
        if (AppConfig.isDebug()) {
            ARouter.openLog();     // Print log
            ARouter.openDebug();   // Turn on debugging mode
        }
        ARouter.init(mApplication);
    }

    private void initMyRouter() {
        MyRouterConfig.init();
    }


    private void initToast() {
        // The interceptor is set before ToastUtils.init.
        ToastUtils.setInterceptor(new ToastInterceptor());
        ToastUtils.init(mApplication);
    }

    public void initEasyHttp(Application application) {
        // The token is read only once here, so a token saved later does not reach this header
        // until the client is configured again.
        String token = CacheHelper.getValue("token");
        // Connects time out after 6 seconds and reads after 20 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(6, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        EasyConfig.with(client)
                // 是否打印日志
                .setLogEnabled(AppConfig.isLogEnable())
                // 设置服务器配置
                .setServer(new RequestServer())
                // 设置请求处理策略
                .setHandler(new RequestHandler(application))
                // 设置请求重试次数
                .setRetryCount(1)
                .addHeader("terminal-token", TERMINAL_TOKEN_STRING)
                .addHeader("Authorization", token)
                .addHeader("app-version", "Android@" + AppConfig.getVersionCode())
                .addHeader("User-Agent", getUserAgent())
                .into();

    }


    private void initMMKV() {
        MMKV.initialize(mApplication);
    }


    private void initWeChat() {
        WxUtils.regToWx(mApplication);
    }

    /**
     * The creator and initializer registered here are static defaults, applied to each
     * SmartRefreshLayout created later.
     */
    private void initOther() {
        // 设置全局的 Header 构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
                new MaterialHeader(context).setColorSchemeColors(
                        ContextCompat.getColor(context, R.color.common_accent_color)));

        // 设置全局初始化器
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            // 刷新头部是否跟随内容偏移
            layout.setEnableHeaderTranslationContent(true)
                    // 刷新底部是否跟随内容偏移
                    .setEnableFooterTranslationContent(true)
                    // 加载更多是否跟随内容偏移
                    .setEnableFooterFollowWhenNoMoreData(true)
                    // 内容不满一页时是否可以上拉加载更多
                    .setEnableLoadMoreWhenContentNotFull(false)
                    // 仿苹果越界效果开关
                    .setEnableOverScrollDrag(false);
        });

        ActivityLifecycleManager.getInstance().init(mApplication);

        // A tree is planted only when logging is enabled; with no tree, Timber calls produce no
        // output.
        if (AppConfig.isLogEnable()) {
            Timber.plant(new DebugLoggerTree());
        }

    }


}
