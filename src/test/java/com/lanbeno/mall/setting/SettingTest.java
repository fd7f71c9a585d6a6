/*
 * Tests the settings page against the stub server: the update check before and after a newer
 * release is published, clearing cached files and stored guest data, the legal document rows, and
 * the about page. open() routes to the settings page and keeps it in the setting field for each
 * test's checks. click() presses the first view in a dialog whose text matches.
 */
package com.lanbeno.mall.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.about.AboutActivity;
import com.lanbeno.mall.ui.web.WebActivity;
import com.lanbeno.stub.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings with the update check, clearing the cache, legal documents and about. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Set by open() and replaced each time it is called, so after a second open() it refers to the
     * new page.
     */
    private Activity setting;

    @Before
    public void start() {
        AppHost.server();
    }

    private void open() {
        RouterHelper.openPage("/app/setting");
        setting = AppHost.next();
    }

    /** The app's own version is the latest; a published newer one shows the badge and the update dialog, which downloads it. */
    @Test
    public void updateCheck() {
        open();
        View row = setting.findViewById(R.id.sb_setting_update);
        // The click happens inside the polled condition, so it is repeated until the "already
        // latest version" toast appears.
        assertTrue(AppHost.waitFor(() -> {
            row.performClick();
            return "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast());
        }));
        assertNull(AppHost.dialog());
        assertEquals(View.GONE, setting.findViewById(R.id.new_btn).getVisibility());

        // After release publishes 3.1.0, the page is opened again so its check sees the newer
        // version.
        AppHost.server().release("3.1.0", true);
        open();
        assertTrue(AppHost.waitFor(() -> setting.findViewById(R.id.new_btn).getVisibility() == View.VISIBLE));
        setting.findViewById(R.id.sb_setting_update).performClick();
        Dialog update = AppHost.dialog();
        String screen = AppHost.screen(setting);
        assertTrue(screen, screen.contains("发现新版本 3.1.0") && screen.contains("新版本 3.1.0"));
        // For this release the update dialog offers no close button.
        assertEquals(View.GONE, update.findViewById(R.id.update_dialog_close).getVisibility());
        update.findViewById(R.id.update_dialog_update).performClick();
        assertTrue(AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping update ends with an install intent of the Android package archive MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** Confirming clears the cache files and what is kept for guests; the size shown follows. */
    @Test
    public void clearCache() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 3 << 20 is 3,145,728 bytes, which the size row shows as "3.00M".
            out.write(new byte[3 << 20]);
        }
        // A stored search value stands for guest data that clearing must also remove.
        CacheHelper.setValue("public_search_data", "日抛");
        open();
        assertTrue(AppHost.screen(setting).contains("3.00M"));
        setting.findViewById(R.id.sb_setting_cache).performClick();
        assertTrue(AppHost.screen(setting).contains("确认清除缓存吗?"));
        click(AppHost.dialog(), "确定");
        // The size drops to "0K" once the cache files are deleted.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(setting).contains("0K")));
        assertFalse(file.exists());
        assertNull(CacheHelper.getValue("public_search_data"));
    }

    /** Each legal row opens its document as a page of the app. */
    @Test
    public void legalDocumentsOpenAsPages() {
        open();
        int[] rows = {R.id.sb_setting_agreement, R.id.sb_setting_yhxy, R.id.sb_setting_qx, R.id.sb_setting_certificate};
        // Paths match rows by index, so the first row must load .../ysxy and so on.
        String[] paths = {"ysxy", "zcxy", "qx", "certificate"};
        for (int i = 0; i < rows.length; i++) {
            setting.findViewById(rows[i]).performClick();
            Activity web = AppHost.next();
            assertTrue(web instanceof WebActivity);
            // Each page gets is_app=1&v=android appended, read back from the WebView's last loaded
            // URL.
            assertEquals("https://www.mall.example/" + paths[i] + "?is_app=1&v=android",
                    shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    /** About shows the version and opens the dialer; WeChat is not installed here. */
    @Test
    public void aboutShowsVersionAndContacts() {
        open();
        setting.findViewById(R.id.sb_setting_about).performClick();
        Activity about = AppHost.next();
        assertTrue(about instanceof AboutActivity);
        assertTrue(AppHost.screen(about).contains("For Android V3.0.2 build 302"));
        about.findViewById(R.id.phone_link_btn).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        // The phone link starts a view intent with a tel: URI rather than placing a call.
        assertEquals("tel:00000000000", dial.getDataString());
        about.findViewById(R.id.wx_link_btn).performClick();
        AppHost.idle();
        assertEquals("没有找到微信", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fails with a clear assertion when no dialog is showing. If no view carries the text,
     * found.get(0) throws instead.
     */
    static void click(Dialog dialog, String text) {
        assertNotNull(dialog);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
