/*
 * Robolectric tests of catalogue pages (brands, ranking, recommendation, promotions, activity
 * list, zone) opened by route, each with the server started first. A test waits for a known text
 * on the page, taps a product name through product, and checks the extras of the ProductActivity
 * intent, such as productNo or activityKey. The h1600dp qualifier gives a tall screen, so more
 * list rows are laid out at once.
 */
package com.lanbeno.mall.product;

import android.app.Activity;
import android.os.Bundle;

import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.brand.BrandGoodsActivity;
import com.lanbeno.mall.ui.product.ProductActivity;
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

/** Brands, a brand's goods, ranking, recommendation, promotion type, promotion, activity list and zone pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CatalogTest {

    @Before
    public void start() {
        AppHost.server();
    }

    /**
     * Opens a route with one string extra and returns the page it started.
     */
    static Activity open(String path, String key, String value) {
        RouterHelper.openPage(path, key, value);
        return AppHost.next();
    }

    /** Taps the product's name on the page and returns the product page it opens. */
    static Activity product(Activity a, String name) {
        waitForText(a, name);
        tap(a, name);
        Activity p = AppHost.next();
        assertTrue(p instanceof ProductActivity);
        return p;
    }

    @Test
    public void brandsThenOneSeriesGoods() {
        Activity brands = open("/app/brand", "shopType", "1");
        waitForText(brands, "双周抛");
        // The brands list for shopType 1 leaves out the half-year series.
        assertFalse(AppHost.screen(brands).contains("半年抛"));
        tap(brands, "月抛");
        Activity goods = AppHost.next();
        assertTrue(goods instanceof BrandGoodsActivity);
        waitForText(goods, "Bloom 月抛");
        assertFalse(AppHost.screen(goods).contains("Bloom 双周抛"));
        // The card's name text as the page shows it opens product P5.
        assertEquals("P5", product(goods, "i Bloom 月抛").getIntent().getStringExtra("productNo"));
    }

    @Test
    public void rankTabsListCategoryBestSellers() {
        RouterHelper.openPage("/app/rank");
        Activity rank = AppHost.next();
        // The ranking opens on its first tab; tapping another tab title lists that category.
        waitForText(rank, "Aurora 日抛 棕");
        tap(rank, "月抛");
        waitForText(rank, "Bloom 月抛");
        assertEquals("P5", product(rank, "Bloom 月抛").getIntent().getStringExtra("productNo"));
    }

    @Test
    public void recommendationList() {
        Activity a = open("/app/recommend", "recommendId", "3");
        waitForText(a, "月抛");
        waitForText(a, "Coral 月抛");
        product(a, "i Coral 月抛");
    }

    @Test
    public void promotionTypeTabs() {
        // A Bundle carries both extras, which open can't, since it takes a single key.
        Bundle b = new Bundle();
        b.putString("promotionTypeId", "7");
        b.putString("promotionTab", "2");
        RouterHelper.openPage("/app/promotion/type", b);
        Activity a = AppHost.next();
        waitForText(a, "百万补贴");
        Activity p = product(a, "i Coral 半年抛");
        // The product inherits the promotion's activity key.
        assertEquals("promotion_2", p.getIntent().getStringExtra("activityKey"));
    }

    @Test
    public void todayDealsByDefault() {
        // With no extras the page opens on its default tab.
        RouterHelper.openPage("/app/promotion/type");
        Activity a = AppHost.next();
        waitForText(a, "今日特惠");
    }

    @Test
    public void promotionPage() {
        Activity a = open("/app/promotion", "promotionId", "2");
        waitForText(a, "满200减30");
        Activity p = product(a, "i Coral 月抛");
        assertEquals("promotion_2", p.getIntent().getStringExtra("activityKey"));
    }

    @Test
    public void activityListOpensProductWithItsKey() {
        Activity a = open("/app/activity", "activityKey", "team1");
        waitForText(a, "拼团购");
        waitForText(a, "立即拼团");
        Activity p = product(a, "i Bloom 双周抛");
        assertEquals("team1", p.getIntent().getStringExtra("activityKey"));
        waitForText(p, "去拼团");
    }

    @Test
    public void zoneGroupsGoods() {
        RouterHelper.openPage("/app/zone");
        Activity a = AppHost.next();
        waitForText(a, "i Bloom 双周抛");
        assertEquals("P2", product(a, "i Aurora 日抛 灰").getIntent().getStringExtra("productNo"));
    }

    @Test
    public void unknownPagesShowServerMessage() {
        // An unknown key shows the server's message as a toast.
        open("/app/activity", "activityKey", "gone");
        AppHost.waitForToast("活动不存在");
        // the promotion pages put an empty page in place of the loader
        Activity promotion = open("/app/promotion", "promotionId", "99");
        AppHost.waitForToast("活动不存在");
        // After the failed load the page shows its empty view.
        waitForText(promotion, "暂无数据");
        open("/app/recommend", "recommendId", "99");
        AppHost.waitForToast("推荐不存在");
        Activity type = open("/app/promotion/type", "promotionTypeId", "99");
        AppHost.waitForToast("活动不存在");
        waitForText(type, "暂无数据");
    }
}
