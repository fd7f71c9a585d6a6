package com.lanbeno.mall.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lanbeno.mall.R;
import com.lanbeno.mall.Session;
import com.lanbeno.mall.model.HttpCacheData;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.home.adapter.RankListAdapter;
import com.lanbeno.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home shell, its feed, the campaign pop-up, the recommendation and ranking tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static HomeActivity open(String rootPath) {
        AppHost.server();
        RouterHelper.openHome(rootPath, false);
        return (HomeActivity) AppHost.next();
    }

    /** The screen the app last asked for (not started), as "Class key=value". */
    static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) return null;
        StringBuilder out = new StringBuilder(intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) out.append(' ').append(key).append('=').append(intent.getExtras().get(key));
        }
        return out.toString();
    }

    /** Clicks the first view under root showing this text, or the nearest clickable view around it. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        AppHost.idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The feed's row of this view type, scrolled into view. */
    static View row(HomeActivity home, int type) {
        RecyclerView feed = home.findViewById(R.id.parentRecyclerView);
        assertTrue(AppHost.waitFor(() -> feed.getAdapter().getItemCount() > 6));
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            if (feed.getAdapter().getItemViewType(i) == type) {
                feed.scrollToPosition(i);
                AppHost.idle();
                return feed.getLayoutManager().findViewByPosition(i);
            }
        }
        throw new AssertionError("no row " + type);
    }

    /** Taps the current home tab again, which pulls the feed to refresh, and waits for the new rows. */
    static void reload(HomeActivity home) {
        row(home, 0);
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.parentRecyclerView)).getAdapter()).getData();
        Object first = rows.get(0);
        home.findViewById(R.id.home_tab_index).performClick();
        assertTrue("reloaded", AppHost.waitFor(() -> rows.get(0) != first));
    }

    /** Tabs, the tab from rootPath, the cart badge from the server. */
    @Test
    public void shellPicksTabAndShowsCartBadge() throws Exception {
        Session.login();
        // a line in the user's cart, as the product page would add it
        Session.send("POST", "/cart", "{\"sku_no\":\"S21\",\"num\":2}");
        HomeActivity home = open("/app/home/cart");
        ViewPager2 pager = home.findViewById(R.id.home_view_page);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.home_tab_cart).isSelected());
        TextView badge = home.findViewById(R.id.home_cart_num);
        assertTrue(AppHost.waitFor(() -> badge.getVisibility() == View.VISIBLE));
        assertTrue(Integer.parseInt(badge.getText().toString()) > 0);
        assertTrue(AppHost.waitFor(() -> find(home.findViewById(R.id.cart_rv), "Aurora 日抛 灰") != null));

        home.findViewById(R.id.home_tab_categories).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertFalse(home.findViewById(R.id.home_tab_cart).isSelected());
    }

    /** Logged out there is no badge; an unknown rootPath opens the first tab. */
    @Test
    public void loggedOutShellHasNoBadge() {
        HomeActivity home = open("/app/home/nowhere");
        row(home, 0);
        assertEquals(0, ((ViewPager2) home.findViewById(R.id.home_view_page)).getCurrentItem());
        assertEquals(View.GONE, home.findViewById(R.id.home_cart_num).getVisibility());
        assertNull("no pop-up when logged out", AppHost.dialog());
    }

    /** The feed's blocks from /index_data, a banner and menu taps, pull-to-refresh. */
    @Test
    public void feedShowsBlocksAndRefreshes() {
        HomeActivity home = open("/app/home/index");
        View card = row(home, 4);
        assertEquals("限时购", ((TextView) card.findViewById(R.id.timer_name)).getText().toString());
        assertEquals("拼团购", ((TextView) card.findViewById(R.id.group_name)).getText().toString());
        assertEquals("海淘品牌", ((TextView) card.findViewById(R.id.ht_brand_name)).getText().toString());
        assertTrue(((ViewGroup) card.findViewById(R.id.timer_goods_list)).getChildCount() > 0);
        card.findViewById(R.id.zy_brand).performClick();
        assertEquals("BrandActivity shopType=1", started());

        View carousel = row(home, 0);
        ViewGroup pager = (ViewGroup) ((ViewGroup) carousel.findViewById(R.id.index_main_banner)).getChildAt(0);
        ((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(started().startsWith("ProductActivity"));

        click(row(home, 3), "排行");
        assertTrue(started().startsWith("RankActivity"));
        click(row(home, 3), "签到");
        assertTrue("logged out: login first", started().startsWith("LoginActivity"));

        reload(home);
    }

    /** The pop-up shows once per user; OK reports it and opens the page it names. */
    @Test
    public void campaignPopUpReportsAndOpens() {
        Session.login();
        HomeActivity home = open("/app/home/index");
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null));
        // closed, it stays unanswered and shows again on the next load
        AppHost.dialog().findViewById(R.id.close_image).performClick();
        assertNull(AppHost.dialog());
        reload(home);
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null));
        assertTrue(AppHost.screen(home).contains("去看看"));
        click(AppHost.dialog().getWindow().getDecorView(), "去看看");
        assertNull(AppHost.dialog());
        assertNull("the page opens 500 ms later", started());
        AppHost.pass(600);
        assertTrue(started().startsWith("UserInfoActivity"));

        reload(home);
        assertNull("answered: not shown again", AppHost.dialog());
    }

    /** The page the pager shows. */
    static View page(ViewPager2 pager) {
        return ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
    }

    static RecyclerView list(ViewPager2 pager, int id) {
        assertTrue(AppHost.waitFor(() -> page(pager) != null && ((RecyclerView) page(pager).findViewById(id)).getChildCount() > 1));
        AppHost.pass(100);
        return page(pager).findViewById(id);
    }

    /** The hot tab shows the feed's brand banners; the others list /recommends of their type. */
    @Test
    public void recommendTabs() {
        HomeActivity home = open("/app/home/index");
        View tabs = row(home, 2);
        ViewPager2 pager = tabs.findViewById(R.id.viewPager);
        list(pager, R.id.childRecyclerView).getChildAt(0).performClick();
        assertTrue(started().startsWith("BrandGoodsActivity"));

        ((TabLayout) tabs.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        RecyclerView daily = list(pager, R.id.childRecyclerView);
        assertNotNull(find(daily, "Aurora 日抛 棕"));
        assertNull(find(daily, "Bloom"));
        daily.getChildAt(0).performClick();
        assertEquals("RecommendActivity recommendId=1", started());
    }

    /** Each ranking tab shows its list of /index_product; a tap opens the product. */
    @Test
    public void rankTabs() {
        HomeActivity home = open("/app/home/index");
        View rank = row(home, 1);
        assertEquals("好物推荐", ((TextView) rank.findViewById(R.id.rank_title)).getText().toString());
        ViewPager2 pager = rank.findViewById(R.id.rankViewPager);
        ((TabLayout) rank.findViewById(R.id.rankTabLayout)).getTabAt(2).view.performClick();
        RecyclerView monthly = list(pager, R.id.rank_rv);
        assertNotNull(find(monthly, "Bloom 月抛"));
        assertNull(find(monthly, "日抛"));
        monthly.getChildAt(0).performClick();
        assertTrue(started().startsWith("ProductActivity productNo=P5"));
        // rows taken again for products without tags keep none of the tags shown before
        assertTrue(((ViewGroup) monthly.getChildAt(0).findViewById(R.id.rank_tags)).getChildCount() > 0);
        ((RankListAdapter) monthly.getAdapter()).setList(new ArrayList<>(HttpCacheData.getInstance().getIndexRankProducts().getProductsDay()));
        AppHost.idle();
        for (int i = 0; i < monthly.getChildCount(); i++) {
            assertEquals(0, ((ViewGroup) monthly.getChildAt(i).findViewById(R.id.rank_tags)).getChildCount());
        }
    }
}
