/*
 * Hosts the five home tabs in a pager that cannot be swiped, and owns the product finder that the
 * category tab drives. The rootPath extra picks the tab to show, both at launch and when a new
 * intent arrives. Tapping the current tab refreshes it, and a login intent refreshes every tab
 * already created plus the cart badge. Start-up also caches the public configuration from the
 * server and loads the cart count. Fragments reach sorting, filtering and querying through the
 * OnFindProduct methods, which all go to one ProductFinder.
 */
package com.lanbeno.mall.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.action.OnFindProduct;
import com.lanbeno.mall.api.GetAppPublicConfig;
import com.lanbeno.mall.api.GetCartNum;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.base.MyFragment;
import com.lanbeno.mall.databind.DataBindCount;
import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.entity.UserCartCount;
import com.lanbeno.mall.helper.AsyncHttpCacheHelper;
import com.lanbeno.mall.helper.WxUtils;
import com.lanbeno.mall.kotlin.dataclass.AppPublicConfig;
import com.lanbeno.mall.model.AppViewModel;
import com.lanbeno.mall.model.HttpCacheData;
import com.lanbeno.mall.model.ProductFinder;
import com.lanbeno.mall.router.myrouter.MyRouter;
import com.lanbeno.mall.ui.home.fragment.BbsFragment;
import com.lanbeno.mall.ui.home.fragment.CartFragment;
import com.lanbeno.mall.ui.home.fragment.CategoriesFragment;
import com.lanbeno.mall.ui.home.fragment.IndexFragment;
import com.lanbeno.mall.ui.home.fragment.MineFragment;
import com.lanbeno.mall.ui.scan.ScanActivity;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.listener.OnHttpListener;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.ArrayList;
import java.util.Arrays;


/**
 * 首页：底部标签 首页/分类/社区/购物车/我的，rootPath 选择打开的标签
 */
public class HomeActivity extends MyActivity implements OnFindProduct {

    /**
     * The order matches mFragments and mTabs, from index 0 (home) to 4 (mine), so a path's
     * position in this array is its tab index.
     */
    private static final String[] ROOT_PATHS = {"/app/home/index", "/app/home/categories",
            "/app/home/bbs", "/app/home/cart", "/app/home/mine"};

    /**
     * Filled once in initView. The pager adapter hands out these same instances, so refresh calls
     * reach the fragments on screen.
     */
    private final ArrayList<MyFragment<HomeActivity>> mFragments = new ArrayList<>();
    private ViewPager2 mViewPager;
    private TextView[] mTabs;
    private TextView mCartNum;

    //分类商品：数量、排序、单双列
    private ProductFinder mFinder;

    /**
     * Created as a field initializer because an activity result launcher must be registered before
     * the activity is started.
     */
    private final ActivityResultLauncher<ScanOptions> mScanLauncher = registerForActivityResult(new ScanContract(), result -> {
        // 扫码结果按链接打开
        if (result.getContents() != null) {
            MyRouter.open(result.getContents());
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        // false starts the category results in the non-list layout.
        mFinder = new ProductFinder(this, false);
        mFragments.add(IndexFragment.newInstance());
        mFragments.add(CategoriesFragment.newInstance());
        mFragments.add(BbsFragment.newInstance());
        mFragments.add(CartFragment.newInstance());
        mFragments.add(MineFragment.newInstance());

        mViewPager = findViewById(R.id.home_view_page);
        // Pages change only through the tab bar.
        mViewPager.setUserInputEnabled(false);
        // 标签页全部保留，切换时只走 onResume
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt fragment instead of creating a new one.
                return mFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragments.size();
            }
        });

        mTabs = new TextView[]{findViewById(R.id.home_tab_index), findViewById(R.id.home_tab_categories),
                findViewById(R.id.home_tab_bbs), findViewById(R.id.home_tab_cart), findViewById(R.id.home_tab_mine)};
        for (int i = 0; i < mTabs.length; i++) {
            // Copied into a final local so each click lambda captures its own index.
            final int index = i;
            mTabs[i].setOnClickListener(v -> onTabClick(index));
        }
        mCartNum = findViewById(R.id.home_cart_num);
    }

    @Override
    protected void initData() {
        // Written on every launch of this screen.
        CacheHelper.setValue("first_install", "true");
        // Example: rootPath "/app/home/cart" selects tab 3, and a missing or unknown path selects
        // the home tab.
        selectTab(getString("rootPath"));
        AsyncHttpCacheHelper.start(this);
        getPublicConfig();
        findUserCartNum();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes later reads of the intent return this navigation's extras,
        // not the launch extras.
        setIntent(intent);
        selectTab(intent.getStringExtra("rootPath"));
        // 登录后回到首页：已创建的标签页重新加载
        if (intent.getBooleanExtra("isLogin", false)) {
            for (int i = 0; i < mFragments.size(); i++) {
                // Only tabs whose view exists are refreshed; tabs not created yet load fresh when
                // first shown.
                if (mFragments.get(i).getView() != null) {
                    refreshTab(i);
                }
            }
            // The cart badge also refreshes, because it depends on the login state.
            findUserCartNum();
        }
    }

    private void selectTab(String rootPath) {
        int index = Arrays.asList(ROOT_PATHS).indexOf(rootPath);
        // indexOf gives -1 for a null or unknown path, and the clamp turns that into tab 0.
        showTab(Math.max(index, 0));
    }

    private void onTabClick(int index) {
        // 再次点击当前标签：刷新
        if (mViewPager.getCurrentItem() == index) {
            refreshTab(index);
        } else {
            showTab(index);
        }
    }

    // 刷新标签页：分类标签连同筛选条件一起清空
    private void refreshTab(int index) {
        // Index 1 is the categories tab. It resets through onReset, so the query and the sort are
        // cleared along with the fragment.
        if (index == 1) {
            onReset();
        } else {
            mFragments.get(index).refreshFragment();
        }
    }

    private void showTab(int index) {
        // false switches pages without the scroll animation.
        mViewPager.setCurrentItem(index, false);
        for (int i = 0; i < mTabs.length; i++) {
            // Marks exactly one tab as selected, the one being shown.
            mTabs[i].setSelected(i == index);
        }
    }

    /**
     * 公共配置：搜索词、分类、企业微信客服
     */
    private void getPublicConfig() {
        HttpHandler.getInstance().lifecycle(this).doGet(new GetAppPublicConfig(), new OnHttpListener<HttpData<AppPublicConfig>>() {
            @Override
            public void onSucceed(HttpData<AppPublicConfig> result) {
                AppPublicConfig config = result.getData();
                // A null payload leaves the values cached earlier in place.
                if (config == null) {
                    return;
                }
                Gson gson = GsonFactory.getSingletonGson();
                // Stored as JSON in the persistent cache and also set in the in-memory holder, so
                // both the next launch and the current session can read them.
                CacheHelper.setValue("public_categories", gson.toJson(config.getCategories()));
                CacheHelper.setValue("public_search_data", gson.toJson(config.getSearchData()));
                HttpCacheData.getInstance().setCategoriesList(config.getCategories());
                HttpCacheData.getInstance().setSearchData(config.getSearchData());
                // Only non-null values are written, so a missing field keeps the value stored
                // earlier.
                if (config.getWxKfLink() != null) {
                    CacheHelper.setValue(WxUtils.WX_LINK_KF, config.getWxKfLink());
                }
                if (config.getWxCorpId() != null) {
                    CacheHelper.setValue("wx_corp_id", config.getWxCorpId());
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    /**
     * 购物车角标
     */
    public void findUserCartNum() {
        // Logged-out users never see a badge, and no request is sent.
        if (!CacheHelper.isLogin()) {
            mCartNum.setVisibility(View.GONE);
            return;
        }
        HttpHandler.getInstance().lifecycle(this).doGet(new GetCartNum(), new OnHttpListener<HttpData<UserCartCount>>() {
            @Override
            public void onSucceed(HttpData<UserCartCount> result) {
                int count = result.getData().getCount();
                // Example: 120 shows "99+", 5 shows "5", and 0 hides the badge.
                mCartNum.setText(count > 99 ? "99+" : String.valueOf(count));
                mCartNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    public void openScan() {
        // Opens the app's own capture screen with the beep off and the orientation locked; the
        // result arrives in mScanLauncher's callback.
        mScanLauncher.launch(new ScanOptions().setCaptureActivity(ScanActivity.class).setBeepEnabled(false).setOrientationLocked(true));
    }

    public void onBannerClick(BannerItem bannerItem) {
        if (!TextUtils.isEmpty(bannerItem.getLink())) {
            MyRouter.open(bannerItem.getLink());
        }
    }

    /**
     * 分类筛选：再次选择同一值即取消
     */
    public void onSelect(String key, int value) {
        // Changes the query in place. reFind then queries, or defers the query if a request is
        // running.
        mFinder.getQuery().setSelectValue(key, value);
        mFinder.reFind();
    }

    @Override
    public AppViewModel getAppViewModel() {
        // These accessors share the finder's view model and binding with the fragments that
        // display the results.
        return mFinder.getAppViewModel();
    }

    @Override
    public DataBindCount getDataBind() {
        return mFinder.getDataBind();
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }

    @Override
    public void onSort(String sort, String sortType) {
        mFinder.sort(sort, sortType);
    }

    @Override
    public void onReset() {
        // The order matters. The query is cleared first, then the category fragment clears its
        // selection, and reset last restores the default sort and starts a new search with the
        // cleared conditions.
        mFinder.getQuery().refresh();
        // 分类标签的刷新即清空已选
        mFragments.get(1).refreshFragment();
        mFinder.reset();
    }

    @Override
    public void onChangeAdapter() {
        mFinder.changeAdapter();
    }

    @Override
    public void findProduct() {
        // The finder ignores this while a request is in flight.
        mFinder.find();
    }
}
