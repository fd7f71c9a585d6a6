/*
 * Robolectric tests of the app's first launch. The launcher activity hands off to the splash
 * screen, whose privacy dialog must be accepted before the guide pages and their start button lead
 * home; refusing it closes the splash. A first_install cache value of "true" is both what
 * finishing the guide stores and what makes a later launch go straight home. clickText finds a
 * dialog button by its exact label.
 */
package com.lanbeno.mall;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.splash.SplashActivity;
import com.lanbeno.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The launcher start, the splash with its privacy dialog, and the start that skips it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsSplashWithPrivacyDialogThenGoesHome() {
        AppHost.server();
        AppHost.launch(MainActivity.class);
        Activity splash = AppHost.next();
        assertTrue(splash instanceof SplashActivity);
        Dialog privacy = AppHost.dialog();
        assertNotNull("privacy dialog", privacy);
        assertTrue(AppHost.screen(splash).contains("隐私政策"));

        clickText(privacy, "同意");
        assertFalse(privacy.isShowing());
        assertFalse(splash.isFinishing());

        androidx.viewpager2.widget.ViewPager2 pages = splash.findViewById(R.id.splashViewPage);
        android.view.View start = splash.findViewById(R.id.start_btn);
        // Before each move, the start button is checked hidden, which covers pages 0 to 3; once
        // page 4 is reached it must be visible.
        for (int i = 1; i < 5; i++) {
            assertTrue(start.getVisibility() != android.view.View.VISIBLE);
            pages.setCurrentItem(i);
            AppHost.pass(500);
        }
        assertEquals(android.view.View.VISIBLE, start.getVisibility());
        start.performClick();
        assertTrue(splash.isFinishing());
        assertTrue(AppHost.next() instanceof HomeActivity);
        assertEquals("true", CacheHelper.getValue("first_install"));
    }

    @Test
    public void refusingPrivacyClosesSplash() {
        AppHost.launch(MainActivity.class);
        Activity splash = AppHost.next();
        clickText(AppHost.dialog(), "不同意");
        AppHost.pass(600);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartGoesStraightHome() {
        AppHost.server();
        CacheHelper.setValue("first_install", "true");
        Activity main = AppHost.launch(MainActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(AppHost.next() instanceof HomeActivity);
    }

    static void clickText(Dialog dialog, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so "同意" would also find "不同意".
        // The exact equality check below picks the right button.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }
}
