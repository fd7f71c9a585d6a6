/*
 * Drives the categories tab of the home screen against the server's seven products and checks how
 * chips, price sorting, the list/grid switch, reset and a second tab tap change the result. open
 * loads the tab and waits for two asynchronous loads, the chip list and the first goods page, then
 * keeps that page's RecyclerView in a field. Every later step changes a filter, waits for the
 * total label to show the expected count, and only then reads product numbers from the adapter's
 * data.
 */
package com.lanbeno.mall.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.home.adapter.ListGoodsAdapter;
import com.lanbeno.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.lanbeno.mall.home.HomeTest.click;
import static com.lanbeno.mall.home.HomeTest.find;
import static com.lanbeno.mall.home.HomeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The categories tab: filter chips, sorting, list/grid switch, paging (a tall screen shows it whole). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CategoriesTest {

    private HomeActivity home;
    /**
     * Captured once in open and reused after every filter change, so the tests assume the same
     * list view gets refilled.
     */
    private RecyclerView page;

    private void open() {
        home = HomeTest.open("/app/home/categories");
        RecyclerView rows = home.findViewById(R.id.categoriesParentRecyclerView);
        // More than three chip rows means the filter groups are loaded, not just the first one.
        assertTrue(AppHost.waitFor(() -> find(rows, "Coral") != null && rows.getAdapter().getItemCount() > 3));
        ViewPager2 pager = home.findViewById(R.id.goods_view_page);
        assertTrue(AppHost.waitFor(() -> HomeTest.page(pager) != null && goods(HomeTest.page(pager).findViewById(R.id.list_child_rv)).size() > 0));
        page = HomeTest.page(pager).findViewById(R.id.list_child_rv);
    }

    private static List<String> goods(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // These are in the adapter's data order, which is the order the query returned, not the
        // laid-out children.
        for (ProductItem item : ((ListGoodsAdapter) list.getAdapter()).getData()) out.add(item.getProductNo());
        return out;
    }

    private String total() {
        return ((TextView) home.findViewById(R.id.filter_label_total)).getText().toString();
    }

    private void waitTotal(String total) {
        // The total label is the signal that a query has finished, and the short pass before the
        // caller reads the list gives it time to update as well.
        assertTrue("total " + total + ", was " + total(), AppHost.waitFor(() -> total.equals(total())));
        AppHost.pass(100);
    }

    @Test
    public void filterSortSwitchAndOpen() {
        open();
        // Seven is the unfiltered count that reset and the tab re-tap must bring back.
        waitTotal("7");
        assertTrue(page.getLayoutManager() instanceof GridLayoutManager);
        // Position size is one past the last product, the footer row, which should say paging has
        // ended.
        page.scrollToPosition(goods(page).size());
        AppHost.pass(100);
        assertNotNull("one short page: paging ends", find(page, "没有更多数据了"));

        click(home.findViewById(R.id.categoriesParentRecyclerView), "Coral");
        waitTotal("2");
        assertEquals(List.of("P6", "P7"), goods(page));

        home.findViewById(R.id.sort_price_btn).performClick();
        // This wait is not asserted itself; the next line checks the full order.
        AppHost.waitFor(() -> goods(page).get(0).equals("P7"));
        assertEquals(List.of("P7", "P6"), goods(page));

        home.findViewById(R.id.change_style_btn).performClick();
        AppHost.idle();
        assertFalse(page.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(2, goods(page).size());

        // After the sort, the first child is P7, so its product page should open.
        page.getChildAt(0).performClick();
        assertTrue(started().startsWith("ProductActivity productNo=P7"));
    }

    /** Filters add up and toggle off, price sorting flips on a second tap, reset clears it all. */
    @Test
    public void filterAndSortRules() {
        open();
        View chips = home.findViewById(R.id.categoriesParentRecyclerView);
        click(chips, "月抛");
        waitTotal("2");
        // Chips combine: 月抛 alone gives 2 and adding 海淘 leaves 1, P7; a second tap on 海淘 brings
        // back 2.
        click(chips, "海淘");
        waitTotal("1");
        assertEquals(List.of("P7"), goods(page));
        click(chips, "海淘");
        waitTotal("2");

        home.findViewById(R.id.sort_price_btn).performClick();
        // The first tap puts P5 ahead and the second flips the order, so P7 leads.
        AppHost.waitFor(() -> goods(page).get(0).equals("P5"));
        home.findViewById(R.id.sort_price_btn).performClick();
        AppHost.waitFor(() -> goods(page).get(0).equals("P7"));
        assertEquals(List.of("P7", "P5"), goods(page));

        home.findViewById(R.id.reset_btn).performClick();
        waitTotal("7");
        assertEquals("P1", goods(page).get(0));

        // a tap on the tab again clears the chips and the query with them
        click(chips, "Coral");
        waitTotal("2");
        home.findViewById(R.id.home_tab_categories).performClick();
        waitTotal("7");
        click(chips, "月抛");
        waitTotal("2");
        // 月抛 alone lists P5 before P7 again, showing that the earlier price sort was cleared too.
        assertEquals(List.of("P5", "P7"), goods(page));
    }
}
