package com.lanbeno.mall.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetIndexPage;
import com.lanbeno.mall.api.GetUnReadCount;
import com.lanbeno.mall.api.PostHandleDialog;
import com.lanbeno.mall.base.TitleBarFragment;
import com.lanbeno.mall.dialog.AlertDialog;
import com.lanbeno.mall.entity.ActivityEntity;
import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.entity.IndexPageEntity;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.entity.PromotionImageEntity;
import com.lanbeno.mall.kotlin.dataclass.DialogData;
import com.lanbeno.mall.kotlin.weight.ParentRecyclerView;
import com.lanbeno.mall.model.HttpCacheData;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.router.myrouter.MyRouter;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.home.SyncScrollHelper;
import com.lanbeno.mall.ui.home.adapter.IndexPageAdapter;
import com.lanbeno.widget.dialog.BaseDialog;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import timber.log.Timber;

/**
 * Home index page. The fragment is the listener for the index page request, so onSucceed, onFail
 * and onEnd here belong to that request only. IndexPageAdapter reads the loaded data back through
 * the public getters below.
 */
public class IndexFragment extends TitleBarFragment<HomeActivity> implements OnHttpListener<HttpData<IndexPageEntity>> {

    private SmartRefreshLayout mMainRefreshLayout;
    private ParentRecyclerView mParentRecyclerView;
    private IndexPageAdapter mIndexPageAdapter;
    private View hasMessageView;

    /**
     * Latest index response. It stays null until the first onSucceed, and the getters and
     * getItemString dereference it unchecked, so they may only run after a successful load.
     */
    private IndexPageEntity mIndexPageEntity;
    /**
     * Kept as a field so a second alert is not stacked on an open one. The button listeners and
     * the auto-dismiss timer also reach the built dialog through it.
     */
    private AlertDialog.Builder alertDialog;

    /**
     * Values of getOnOkClickKey() that onAlertConfirmClick acts on. Any other key does nothing on
     * confirm.
     */
    private static final String ALERT_OPEN_WEB = "alert_open_web";
    private static final String ALERT_OPEN_PRODUCT = "alert_open_product";
    private static final String ALERT_OPEN_PAGE = "alert_open_page";

    /**
     * Keys accepted by getItemString.
     */
    public static final String ZY_NAME = "zy_name";
    public static final String ZY_DESC = "zy_desc";
    public static final String HT_NAME = "ht_name";
    public static final String HT_DESC = "ht_desc";
    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public View getNavBar() {
        return findViewById(R.id.main_toolbar);
    }

    @Override
    protected void initView() {

        mMainRefreshLayout = findViewById(R.id.main_refresh_layout);
        mParentRecyclerView = findViewById(R.id.parentRecyclerView);
        hasMessageView = findViewById(R.id.has_message_view);

        SyncScrollHelper scrollHelper = new SyncScrollHelper(this);
        scrollHelper.syncRefreshPullDown(mMainRefreshLayout);
        scrollHelper.syncRecyclerViewScroll(mParentRecyclerView);

        // Pull-to-refresh reloads the whole page and the unread count. The spinner is stopped in
        // onEnd.
        mMainRefreshLayout.setOnRefreshListener(refreshLayout -> initData());

        mIndexPageAdapter = new IndexPageAdapter(this);
        mParentRecyclerView.setAdapter(mIndexPageAdapter);
        mParentRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // This loading layout is shown while the list is empty. It goes away once onSucceed fills
        // the list.
        mIndexPageAdapter.setEmptyView(R.layout.loadding_page);

        setOnClickListener(R.id.main_search_layout, R.id.scan_icon, R.id.message_icon);
        initRvClick();
    }

    @Override
    protected void initData() {
        // lifecycle(this) ties the request to this fragment. The unread count is only fetched for
        // logged-in users.
        HttpHandler.getInstance().lifecycle(this).doGet(new GetIndexPage(), this);
        if (CacheHelper.isLogin()) {
            findMessageCount();
        }
    }

    @Override
    public void refreshFragment() {
        // Null until initView has run. Scrolling to the top first means the refresh header is
        // reachable, and autoRefresh then fires the listener that calls initData.
        if (mParentRecyclerView != null) {
            mParentRecyclerView.scrollToPosition(0);
            mMainRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onEnd(Call call) {
        // Runs after both success and failure, so the refresh spinner always stops.
        mMainRefreshLayout.finishRefresh();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.scan_icon) {
            getAttachActivity().openScan();
        }

        if (viewId == R.id.main_search_layout) {
            RouterHelper.openPage("/app/search");
        }

        if (viewId == R.id.message_icon) {
            // The dot is hidden as soon as the icon is tapped. Only findMessageCount shows it
            // again.
            hasMessageView.setVisibility(View.INVISIBLE);
            RouterHelper.openAuthPage(getContext(), "/app/message/box");
        }
    }

    private void initRvClick() {
        // Only these ids fire the child click listener. A new clickable view in a row layout must
        // be added here and also handled in onItemClick.
        mIndexPageAdapter.addChildClickViewIds(R.id.menu_tab_qd, R.id.menu_tab_ph,
                R.id.menu_tab_prime, R.id.menu_tab_coupon,R.id.menu_tab_activity,
                R.id.timer_box,R.id.group_box, R.id.ht_brand, R.id.zy_brand,
                R.id.ad_right_banner, R.id.ad_left_banner, R.id.web_promotion,
                R.id.zone_bwbt_btn);
        //子项click
        mIndexPageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes the PageItem list set in onSucceed.
            onItemClick(view, (PageItem) adapter.getData().get(position));
        });
    }

    @SingleClick
    private void onItemClick(View view, PageItem pageItem) {
        // The banner list is resolved only for the three banner ids and is null otherwise.
        // ad_right_banner reads index 1 and the other two read index 0, so a one-banner row
        // ignores right-banner taps.
        ArrayList<BannerItem> bannerItems = view.getId() == R.id.ad_right_banner ||
                view.getId() == R.id.ad_left_banner || view.getId() == R.id.web_promotion ?
                pageItem != null ? pageItem.getBannerItems() : null : null;
        switch (view.getId()) {
            case R.id.menu_tab_qd:
                RouterHelper.openAuthPage(getContext(), "/app/score");
                break;
            case R.id.menu_tab_ph:
                RouterHelper.openPage("/app/rank");
                break;
            case R.id.menu_tab_prime:
                RouterHelper.openAuthPage(getContext(), "/app/prime");
                break;
            case R.id.menu_tab_coupon:
                RouterHelper.openAuthPage(getContext(), "/app/coupon");
                break;
            case R.id.menu_tab_activity:
                RouterHelper.openPage("/app/promotion/type");
                break;
            case R.id.zone_bwbt_btn:
                if (getMillionSubsidy() != null) {
                    RouterHelper.openPage("/app/promotion/type", "promotionTypeId", getMillionSubsidy().getId());
                }
                break;
            case R.id.timer_box:
                // A non-empty link wins over the keyed activity page. The return skips the keyed
                // route.
                if (!getActivityData().getLink().isEmpty()) {
                    MyRouter.open(getActivityData().getLink());
                    return;
                }
                RouterHelper.openPage("/app/activity", "activityKey", getActivityData().getKey());
                break;
            case R.id.group_box:
                if (!getTeamActivityData().getLink().isEmpty()) {
                    MyRouter.open(getTeamActivityData().getLink());
                    return;
                }
                RouterHelper.openPage("/app/activity", "activityKey", getTeamActivityData().getKey());
                break;
            case R.id.ht_brand:
                // shopType is passed as a string: "3" for ht_brand, "1" for zy_brand.
                RouterHelper.openPage("/app/brand", "shopType", "3");
                break;
            case R.id.zy_brand:
                RouterHelper.openPage("/app/brand", "shopType", "1");
                break;
            case R.id.ad_right_banner:
                if (bannerItems != null && bannerItems.size() > 1) {
                    MyRouter.open(bannerItems.get(1).getLink());
                }
                break;
            case R.id.ad_left_banner:
            case R.id.web_promotion:
                if (bannerItems != null && !bannerItems.isEmpty()) {
                    MyRouter.open(bannerItems.get(0).getLink());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(Exception e) {
        // On failure the current list is left as it was.
        toast(e.getMessage());
    }

    @Override
    public void onSucceed(HttpData<IndexPageEntity> result) {
        mIndexPageEntity = result.getData();
        // Hot banners are stored in the shared HttpCacheData rather than in a list row.
        HttpCacheData.getInstance().setHotBannerImages(mIndexPageEntity.getBanner().getHotBanners());

        ArrayList<ArrayList<BannerItem>> adBanners = mIndexPageEntity.getBanner().getAdBanners();
        List<PageItem> itemList = new ArrayList<>();
        // Row order is 0, 3, one row per ad group, then 4, 1, 2. Example: ad groups sized 1, 2, 3
        // give types 0, 3, 5, 6, 4, 1, 2, and the group of three is dropped.
        itemList.add(new PageItem(IndexPageAdapter.INDEX_CAROUSEL_VIEW));
        itemList.add(new PageItem(IndexPageAdapter.INDEX_MENU_VIEW));

        // one banner per row uses the single ad layout, two banners the double ad layout
        for (ArrayList<BannerItem> bannerItems : adBanners) {
            if (bannerItems.size() == 1) {
                itemList.add(new PageItem(IndexPageAdapter.INDEX_PROMOTION, bannerItems));
            } else if (bannerItems.size() == 2) {
                itemList.add(new PageItem(IndexPageAdapter.INDEX_AD_BANNER, bannerItems));
            }
        }
        itemList.add(new PageItem(IndexPageAdapter.INDEX_CARD_VIEW));
        itemList.add(new PageItem(IndexPageAdapter.INDEX_RANKING_VIEW));
        itemList.add(new PageItem(IndexPageAdapter.INDEX_TAB_VIEW));

        DialogData dialogData = mIndexPageEntity.getDialogData();
        // The alert is shown only when the response carries dialog data with canShow set.
        if (dialogData != null && dialogData.getCanShow()) {
            showMessageAlert(dialogData);
        }
        // setList replaces the rows, so a refresh does not append to them.
        mIndexPageAdapter.setList(itemList);
    }

    public List<BannerItem> getPlatform() {
        return mIndexPageEntity.getBanner().getPlatform();
    }

    public ActivityEntity getActivityData() {
        return mIndexPageEntity.getActivity();
    }

    public ActivityEntity getTeamActivityData() {
        return mIndexPageEntity.getTeamActivity();
    }

    public PromotionImageEntity getMillionSubsidy() {
        return mIndexPageEntity.getMillionSubsidy();
    }

    public ArrayList<String> getBrandHt() {
        return mIndexPageEntity.getBrand().getHt().getBrands();
    }

    public ArrayList<String> getBrandZy() {
        return mIndexPageEntity.getBrand().getZy().getBrands();
    }

    private void showMessageAlert(DialogData dialogData) {
        // Only one alert at a time. A refresh that arrives while one is open is ignored.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new AlertDialog.Builder(getContext())
                .setBackgroundDimEnabled(false)
                .showImageUrl(dialogData.getOssImageUrl())
                .setCancelText(dialogData.getCancelText())
                .setConfirmText(dialogData.getOkText())
                .setListener(new AlertDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        alertDialog.dismiss();
                        onAlertClickAfter(dialogData, "ok");
                        // Navigation runs 500 ms after the dismiss and the "ok" report.
                        postDelayed(() -> onAlertConfirmClick(dialogData), 500);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        onAlertClickAfter(dialogData, "cancel");
                        alertDialog.dismiss();
                    }
                });
        // A delay of 0 or less keeps the alert open until a button is tapped. The timer reads the
        // field when it fires, so it dismisses whichever dialog is stored then.
        if (dialogData.getDelayed() > 0) {
            postDelayed(() -> alertDialog.dismiss(), dialogData.getDelayed());
        }
        alertDialog.show();
    }

    private void onAlertConfirmClick(DialogData dialogData) {
        String clickKey = dialogData.getOnOkClickKey();
        // clickKey must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (clickKey) {
            case ALERT_OPEN_WEB:
                MyRouter.open(dialogData.getExtend());
                break;
            case ALERT_OPEN_PRODUCT:
                RouterHelper.openProduct(dialogData.getExtend());
                break;
            case ALERT_OPEN_PAGE:
                // Only "user_info" is handled. Other extend values do nothing.
                if ("user_info".equals(dialogData.getExtend())) {
                    RouterHelper.openAuthPage(getContext(), "/app/user_info");
                }
                break;
            default:
                break;
        }
    }

    private void onAlertClickAfter(DialogData dialogData, String status) {
        // Reports the tapped button ("ok" or "cancel") with the dialog type. The outcome is only
        // logged and never changes the UI.
        HttpHandler.getInstance().lifecycle(this).doPost(new PostHandleDialog()
                .setType(dialogData.getType()).setStatus(status), new OnHttpListener<Void>() {
            @Override
            public void onSucceed(Void result) {
                Timber.d("点击事件：推送成功");
            }

            @Override
            public void onFail(Exception e) {
                Timber.d("点击事件：推送失败");
            }
        });
    }

    public static final String GROUP_NAME = "group_name";
    public static final String GROUP_DESC = "group_desc";

    public static final String RANK_NAME = "rank_name";
    public static final String RANK_DESC = "rank_desc";

    public static final String ACTIVITY_NAME = "activity_name";
    public static final String ACTIVITY_DESC = "activity_desc";

    public String getItemString(String key) {
        // Unknown keys return an empty string. Activity, group and rank keys fall back to fixed
        // text when their section is null. The brand keys require getBrand() and its ht and zy
        // parts to be non-null.
        String itemString = "";
        switch (key) {
            case ACTIVITY_NAME:
                itemString = mIndexPageEntity.getActivity() != null ?
                        mIndexPageEntity.getActivity().getName() : "限时购";
                break;
            case ACTIVITY_DESC:
                itemString = mIndexPageEntity.getActivity() != null ?
                        mIndexPageEntity.getActivity().getDesc() : "低价抢拼手速";
                break;
            case GROUP_NAME:
                itemString = mIndexPageEntity.getTeamActivity() != null ?
                        mIndexPageEntity.getTeamActivity().getName() : "拼团购";
                break;
            case GROUP_DESC:
                itemString = mIndexPageEntity.getTeamActivity() != null ?
                        mIndexPageEntity.getTeamActivity().getDesc() : "一起拼更优惠";
                break;
            case RANK_NAME:
                itemString = mIndexPageEntity.getRankTitle() != null ?
                        mIndexPageEntity.getRankTitle().getName() : "好物推荐";
                break;
            case RANK_DESC:
                itemString = mIndexPageEntity.getRankTitle() != null ?
                        mIndexPageEntity.getRankTitle().getDesc() : "全民口碑 品质好物";
                break;
            case HT_NAME:
                itemString = mIndexPageEntity.getBrand().getHt().getName();
                break;
            case HT_DESC:
                itemString = mIndexPageEntity.getBrand().getHt().getDesc();
                break;
            case ZY_NAME:
                itemString = mIndexPageEntity.getBrand().getZy().getName();
                break;
            case ZY_DESC:
                itemString = mIndexPageEntity.getBrand().getZy().getDesc();
                break;
            default:
                break;
        }
        return itemString;
    }

    private void findMessageCount() {
        HttpHandler.getInstance().lifecycle(this).doGet(new GetUnReadCount(), new OnHttpListener<HttpData<Integer>>() {
            @Override
            public void onSucceed(HttpData<Integer> result) {
                // This only ever makes the dot visible. A count of 0 leaves it as it was, and a
                // failure is ignored.
                if (result.getData() > 0) {
                    hasMessageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }
}
