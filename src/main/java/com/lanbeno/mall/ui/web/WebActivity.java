/*
 * Shows a web page whose address comes from the screen's url argument. The WebView has JavaScript
 * and DOM storage on and exposes a JsNativeInvoke object to page scripts under the name android.
 * Link clicks are routed by host in shouldOverrideUrlLoading, page progress drives the progress
 * bar and the page title becomes the bar title. Back walks the WebView history first, and the
 * WebView is destroyed with the activity.
 */
package com.lanbeno.mall.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.config.ApiPath;

/**
 * 网页：标题取网页标题，JsNativeInvoke 作为 JS 调用原生页面的桥
 */
public class WebActivity extends MyActivity {

    private WebView mWebView;
    private ProgressBar mProgressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initView() {
        mWebView = findViewById(R.id.web_view);
        mProgressBar = findViewById(R.id.web_progress);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.addJavascriptInterface(new JsNativeInvoke(), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 本站及所开网页同站的链接在本页打开（页面可调用原生桥），其他站点交给浏览器，其他协议忽略
                if (url.startsWith("http")) {
                    Uri uri = Uri.parse(url);
                    String host = uri.getHost();
                    // Stays in the WebView for either ApiPath web host or the host of the starting
                    // url, and host is null-checked before that last comparison. Example: if the
                    // starting url is on host A, a link to host A loads here and a link to host B
                    // opens in an external viewer.
                    if (ApiPath.WEB_HOST.equals(host) || ApiPath.WEB_HOST_M.equals(host)
                            || host != null && host.equals(Uri.parse(getString("url")).getHost())) {
                        view.loadUrl(url);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                }
                // Returning true for every url means the WebView never follows a link on its own;
                // only the branches above load anything, and non-http schemes are dropped.
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar shows while loading and hides once progress reaches 100.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                setBarTitle(title);
            }
        });
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(getString("url"));
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page first and leaves the screen only when the history is
        // empty.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity's own teardown.
        mWebView.destroy();
        super.onDestroy();
    }
}
