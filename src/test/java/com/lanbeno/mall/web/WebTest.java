/*
 * Checks how web pages, links and outside callers reach native screens: WebActivity loading and
 * its WebViewClient, the JsNativeInvoke bridge that page script calls, MyRouter's link routing,
 * WeChat's ShowMessageFromWX requests, scan results fed back to home, and the product banner's
 * full-screen preview. Each test starts from the local server and inspects either the WebView's
 * last loaded URL through url or the next activity opened. assertShows waits for text on a screen
 * and find locates a view by type.
 */
package com.lanbeno.mall.web;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.image.ImagePreviewActivity;
import com.lanbeno.mall.R;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.router.myrouter.MyRouter;
import com.lanbeno.mall.ui.brand.BrandActivity;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.login.LoginActivity;
import com.lanbeno.mall.ui.scan.ScanActivity;
import com.lanbeno.mall.ui.user.ScoreActivity;
import com.lanbeno.mall.ui.search.SearchActivity;
import com.lanbeno.mall.ui.web.JsNativeInvoke;
import com.lanbeno.mall.ui.web.WebActivity;
import com.lanbeno.mall.wxapi.WXEntryActivity;
import com.lanbeno.stub.host.AppHost;
import com.google.zxing.client.android.Intents;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages and their script bridge, deep links, WeChat messages, scanning, full-screen images. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Before
    public void start() {
        // Gets the local server that serves the pages, products and images these tests load.
        AppHost.server();
    }

    /** A page opens in WebActivity with the app's marks added; what is no address opens nothing.
     * A link to the shop's site stays in the page, one to another site goes to the browser. */
    @Test
    public void openWebShowsPage() {
        RouterHelper.openWeb("https://www.mall.example/help?id=3");
        WebActivity web = (WebActivity) AppHost.next();
        // The app marks are appended with &, because the address already has a query.
        assertEquals("https://www.mall.example/help?id=3&is_app=1&v=android", url(web));
        WebView view = web.findViewById(R.id.web_view);
        // The WebViewClient is called directly, as the WebView would do for a tapped link; a
        // mobile-host link of the shop loads in place.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://m.mall.example/faq");
        assertEquals("https://m.mall.example/faq", url(web));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://other.example/page");
        // A foreign link leaves the last loaded URL unchanged and is handed to a browser intent
        // carrying that address.
        assertEquals("https://m.mall.example/faq", url(web));
        assertEquals("http://other.example/page", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        RouterHelper.openWeb("not a link");
        // Text that is not a URL opens no screen at all.
        assertNull(AppHost.next());
    }

    /** The page's script calls the bridge; guarded pages need login, bad parameters only toast. */
    @Test
    public void scriptOpensNativeScreens() {
        RouterHelper.openWeb("https://www.mall.example/zone");
        // The page script reaches the bridge under the name android.
        JsNativeInvoke js = (JsNativeInvoke) shadowOf((WebView) AppHost.next().findViewById(R.id.web_view)).getJavascriptInterface("android");
        // openIntegral needs login, so without one it opens LoginActivity.
        js.invoke("{\"code\":0,\"api\":\"openIntegral\",\"href\":\"\"}");
        assertTrue(AppHost.next() instanceof LoginActivity);
        js.invoke("{\"code\":0,\"api\":\"openProduct\",\"href\":\"https://www.mall.example/product/P1\"}");
        assertShows(AppHost.next(), "Aurora 日抛 棕");
        // params is a JSON string nested inside the message; its shop_type 3 reaches BrandActivity
        // as the shopType extra.
        js.invoke("{\"code\":0,\"api\":\"openBrands\",\"href\":\"\",\"params\":\"{\\\"shop_type\\\":\\\"3\\\"}\"}");
        Activity brand = AppHost.next();
        assertTrue(brand instanceof BrandActivity);
        assertEquals("3", brand.getIntent().getStringExtra("shopType"));
        // params that are not JSON only toast 参数错误; idling lets the toast post, and no screen
        // opens.
        js.invoke("{\"code\":0,\"api\":\"openBrands\",\"href\":\"\",\"params\":\"shop_type=3\"}");
        AppHost.idle();
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.next());
        Session.login();
        js.invoke("{\"code\":0,\"api\":\"openIntegral\",\"href\":\"\"}");
        // After Session.login the same call opens the points screen directly.
        assertTrue(AppHost.next() instanceof ScoreActivity);
    }

    /** Links of the shop open their screens, http and the mobile host are mended, the rest open as pages. */
    @Test
    public void linksOpenScreens() {
        // http is accepted, and the path segment after the product number becomes the activityKey
        // extra.
        MyRouter.open("http://www.mall.example/product/P2/flash1");
        Activity product = AppHost.next();
        assertEquals("flash1", product.getIntent().getStringExtra("activityKey"));
        assertShows(product, "Aurora 日抛 灰");
        MyRouter.open("https://www.mall.example/categories");
        assertTrue(AppHost.next() instanceof SearchActivity);
        MyRouter.open("http://m.shop.example/product/P1");
        assertEquals("https://www.shop.example/product/P1?is_app=1&v=android", url(AppHost.next()));
    }

    /** A WeChat message keeps the sharer's uid and opens its link; a message that is no JSON goes home. */
    @Test
    public void wechatMessageOpensLink() {
        WXEntryActivity wx = AppHost.launch(WXEntryActivity.class);
        // messageExt is JSON with the link and the sharer's uid; the entry screen finishes after
        // handling it.
        wx.onReq(message("{\"url\":\"https://www.mall.example/product/P3\",\"uid\":\"u42\"}"));
        assertTrue(wx.isFinishing());
        assertEquals("u42", CacheHelper.getExpiresValue("uid"));
        assertEquals("P3", AppHost.next().getIntent().getStringExtra("productNo"));
        RouterHelper.openPage("/app/setting");
        // The settings page shows the saved uid.
        assertShows(AppHost.next(), "u42");
        wx = AppHost.launch(WXEntryActivity.class);
        wx.onReq(message("<xml/>"));
        // A messageExt that is not JSON leads home.
        assertTrue(AppHost.next() instanceof HomeActivity);
    }

    /** The scan icon starts ScanActivity; the code it reads comes back as its result and opens as a link. */
    @Test
    public void scanOpensLink() {
        RouterHelper.openHome();
        HomeActivity home = (HomeActivity) AppHost.next();
        home.findViewById(R.id.scan_icon).performClick();
        // The scan request is read from the app's started intents, so the component can be checked
        // before anything runs.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        AppHost.launch(ScanActivity.class, scan).finish();
        // The scanned text comes back under zxing's result key as a RESULT_OK answer to that same
        // request.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "https://www.mall.example/product/P1"));
        assertShows(AppHost.waitForNext(), "Aurora 日抛 棕");
    }

    /** A tap on a product's banner shows the product's images full-screen. */
    @Test
    public void bannerShowsImagesFullScreen() {
        RouterHelper.openProduct("P1");
        Activity product = AppHost.next();
        assertShows(product, "Aurora 日抛 棕");
        BannerViewPager<?> banner = find(product.getWindow().getDecorView(), BannerViewPager.class);
        ((ViewGroup) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        Activity images = AppHost.next();
        assertTrue(images instanceof ImagePreviewActivity);
        java.util.List<String> urls = images.getIntent().getStringArrayListExtra("picture");
        // Preview URLs point at the local server.
        assertTrue(urls.get(0).startsWith(AppHost.server().url()));
        // The pager holds one page per image URL.
        assertEquals(urls.size(), ((ViewPager) images.findViewById(R.id.vp_image_preview_pager)).getAdapter().getCount());
        // under ten images the dots show the page, and only they
        assertTrue(urls.size() > 1 && urls.size() < 10);
        assertTrue(images.findViewById(R.id.ci_image_preview_indicator).isShown());
        assertFalse(images.findViewById(R.id.tv_image_preview_indicator).isShown());
    }

    static String url(Activity web) {
        // The shadow reports the last URL the WebView was told to load.
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    static void assertShows(Activity activity, String text) {
        // The screen text is the failure message, so a timeout shows what was displayed.
        assertTrue(AppHost.screen(activity), AppHost.waitFor(() -> AppHost.screen(activity).contains(text)));
    }

    private static ShowMessageFromWX.Req message(String ext) {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        // Only messageExt is set; the tests need nothing else in the message.
        req.message = new WXMediaMessage();
        req.message.messageExt = ext;
        return req;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
