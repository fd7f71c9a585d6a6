/*
 * Runs keyword search against the stub server: the home search box with live suggestions, a kept
 * history of searched words, price sorting, and a keyword that finds nothing. search() opens the
 * search page with its keyword preset through the router, and at() gives a text's position on the
 * rendered screen. Comparing positions checks the order of results or history entries.
 */
package com.lanbeno.mall.product;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.product.ProductActivity;
import com.lanbeno.mall.ui.search.SearchActivity;
import com.lanbeno.stub.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.lanbeno.mall.product.Shelf.tap;
import static com.lanbeno.stub.host.AppHost.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Keyword search from the home search box, its suggestions, history, sorting and empty result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SearchTest {

    @Before
    public void start() {
        AppHost.server();
    }

    /**
     * The keyword travels in a Bundle under "keywords", so the page starts already searching for
     * it; an empty string opens it with no search.
     */
    static Activity search(String keywords) {
        Bundle b = new Bundle();
        b.putString("keywords", keywords);
        RouterHelper.openPage("/app/search", b);
        return AppHost.next();
    }

    /**
     * Gives -1 when the text is not on screen, so a "before" comparison only means something once
     * both texts are known to be shown.
     */
    static int at(Activity a, String text) {
        return AppHost.screen(a).indexOf(text);
    }

    @Test
    public void searchFromHomeBySuggestionOpensProduct() {
        RouterHelper.openHome();
        Activity home = AppHost.next();
        waitForText(home, "搜索");
        tap(home, R.id.main_search_layout);
        Activity a = AppHost.next();
        assertTrue(a instanceof SearchActivity);
        ((EditText) a.findViewById(R.id.search_input)).setText("ror");
        waitForText(a, "Aurora");
        tap(a, "Aurora");
        TextView total = a.findViewById(R.id.filter_label_total);
        // Picking the suggestion runs the search, and the total label must read 3 with no Bloom
        // result among them.
        assertTrue(AppHost.waitFor(() -> total.getText().toString().equals("3")));
        assertFalse(AppHost.screen(a).contains("Bloom"));
        tap(a, "i Aurora 日抛 灰");
        Activity product = AppHost.next();
        assertTrue(product instanceof ProductActivity);
        // Opening a result passes its number to the product page as the "productNo" extra.
        assertEquals("P2", product.getIntent().getStringExtra("productNo"));
    }

    @Test
    public void historyKeepsNewestFirstOnceAndClears() {
        Activity a = search("Coral");
        waitForText(a, "Coral 月抛");
        EditText input = a.findViewById(R.id.search_input);
        input.setText("Bloom");
        tap(a, "搜索");
        waitForText(a, "Bloom 月抛");
        input.setText("Coral");
        tap(a, "搜索");
        // Clearing the input brings back the history panel in place of results.
        input.setText("");
        AppHost.idle();
        String screen = AppHost.screen(a);
        assertTrue(screen, screen.contains("历史搜索"));
        // The two leading spaces and trailing newline match a whole history row, not a result
        // title that contains the word.
        assertTrue(screen, at(a, "  Coral\n") < at(a, "  Bloom\n"));
        // The repeated search for Coral moves it to the top without a second row, so the first and
        // last matches are the same.
        assertEquals(screen.indexOf("  Coral\n"), screen.lastIndexOf("  Coral\n"));
        tap(a, "清空");
        assertFalse(AppHost.screen(a).contains("历史搜索"));
        a.finish();
        // A fresh page with no keyword still shows no history, so clearing reached stored data and
        // not only the view.
        Activity again = search("");
        assertFalse(AppHost.screen(again).contains("历史搜索"));
    }

    @Test
    public void priceSortTogglesOrderAndUnknownWordShowsEmpty() {
        Activity a = search("月抛");
        waitForText(a, "i Coral 月抛");
        // In the default order Bloom comes before Coral.
        assertTrue(at(a, "i Bloom 月抛") < at(a, "i Coral 月抛"));
        tap(a, "价格");
        // Two taps on "价格" change the sort so that Coral comes before Bloom, reversing the default
        // order.
        tap(a, "价格");
        assertTrue(AppHost.waitFor(() -> at(a, "i Coral 月抛") < at(a, "i Bloom 月抛")));
        tap(a, "Evercolor");
        waitForText(a, "暂无数据");
        assertEquals("0", ((TextView) a.findViewById(R.id.filter_label_total)).getText().toString());
    }
}
