/*
 * Checks the favourites and browsing-history pages: each test registers a new user, opens a
 * product through product, then opens the list page through page and taps its first row. page and
 * tapRow are package-level helpers that AddressTest also uses. The h2400dp qualifier gives every
 * test a tall screen.
 */
package com.lanbeno.mall.user;

import android.app.Activity;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.product.ProductActivity;
import com.lanbeno.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import static com.lanbeno.mall.user.Ui.*;
import static org.junit.Assert.assertTrue;

/** Favourites and browsing history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ListsTest {

    @Test
    public void favouritesListTheCollectedProduct() {
        join("123456");
        Activity product = product("P3");
        // zan_btn collects the product, which the collection page should then list.
        product.findViewById(R.id.zan_btn).performClick();
        waitToast("收藏成功");
        Activity list = page("/app/user/collection", "Aurora 日抛 棕 大直径");
        // The first row is the product just collected; tapping it asks for ProductActivity, which
        // nextIs checks without starting it.
        tapRow(list, R.id.list_rv);
        nextIs(ProductActivity.class);
    }

    /** Today's history shows the viewed product; another day shows none. */
    @Test
    public void historyByDay() {
        join("123456");
        // Only opening P2 is needed; the visit itself puts it in today's history.
        product("P2");
        Activity trace = page("/app/trace", "Aurora 日抛 灰");
        tapRow(trace, R.id.goods_rv);
        nextIs(ProductActivity.class);
        click(trace, "选择日期");
        LocalDate day = LocalDate.now().minusDays(1);
        ((DatePicker) AppHost.dialog().findViewById(R.id.date_dialog_picker)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        AppHost.dialog().findViewById(R.id.date_dialog_confirm).performClick();
        // The history reloads after the dialog closes, so the test waits until the product name is
        // gone from the screen.
        assertTrue(AppHost.waitFor(() -> !AppHost.screen(trace).contains("Aurora 日抛 灰")));
    }

    private static Activity product(String no) {
        RouterHelper.openProduct(no);
        Activity product = AppHost.next();
        // 商品评价 appearing is taken as the sign that the product page has loaded.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(product).contains("商品评价")));
        return product;
    }

    static Activity page(String path, String shows) {
        RouterHelper.openAuthPage(RuntimeEnvironment.getApplication(), path);
        Activity page = AppHost.next();
        // The screen text is the failure message, so a timeout shows what was actually displayed.
        assertTrue(AppHost.screen(page), AppHost.waitFor(() -> AppHost.screen(page).contains(shows)));
        return page;
    }

    static void tapRow(Activity activity, int list) {
        RecyclerView rv = activity.findViewById(list);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // caller must first wait until the list shows content.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
    }
}
