/*
 * Shows one product's detail page as a single RecyclerView list whose rows are rebuilt from each
 * product-detail response, and lets the user pick a SKU, add it to the cart, buy it now, collect
 * it, share it or ask for a restock notice. initView wires the views, dialogs and listeners, and
 * then initData sends the detail request with this activity as its listener. onSucceed stores the
 * ProductDetail, creates or updates the ProductDetailBind, resets the selection, fetches the SKU
 * panel and rebuilds the page rows. The bind and productPanelSelect hold the state shared by the
 * adapters, dialogs and submit paths: SKU number, stock, buy count, color and specs bases, tags
 * and the team cart. When the activity entity is a team buy, the team footer replaces the normal
 * one, and SKU submissions go into a local team cart capped at 6 items that is posted as one
 * order.
 */
package com.lanbeno.mall.ui.product;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.ThreadPoolManager;
import com.lanbeno.base.Validator;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.image.GlideHelper;
import com.lanbeno.image.SizeBanner;
import com.lanbeno.mall.R;
import com.lanbeno.mall.action.OnSkuPanelClick;
import com.lanbeno.mall.api.GetCartNum;
import com.lanbeno.mall.api.GetPanel;
import com.lanbeno.mall.api.GetProductDetail;
import com.lanbeno.mall.api.GetProductIsCollected;
import com.lanbeno.mall.api.PostAddCart;
import com.lanbeno.mall.api.PostCollectProduct;
import com.lanbeno.mall.api.PostOrderBuyNow;
import com.lanbeno.mall.api.PostRestock;
import com.lanbeno.mall.api.PostTeamBuyNow;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.dialog.RestockDialog;
import com.lanbeno.mall.dialog.ShareDialog;
import com.lanbeno.mall.dialog.SkuDialog;
import com.lanbeno.mall.dialog.TableInfoDialog;
import com.lanbeno.mall.dialog.TeamCardDialog;
import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.entity.CommentRow;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.entity.PromotionTagRow;
import com.lanbeno.mall.entity.UserCartCount;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.kotlin.dataclass.AlertTableEntity;
import com.lanbeno.mall.kotlin.dataclass.Collected;
import com.lanbeno.mall.kotlin.dataclass.CommentItem;
import com.lanbeno.mall.kotlin.dataclass.Coupon;
import com.lanbeno.mall.kotlin.dataclass.CouponEntity;
import com.lanbeno.mall.kotlin.dataclass.OrderNo;
import com.lanbeno.mall.kotlin.dataclass.ProductAttr;
import com.lanbeno.mall.kotlin.dataclass.ProductDetail;
import com.lanbeno.mall.kotlin.dataclass.ProductPanelSelect;
import com.lanbeno.mall.kotlin.dataclass.SkuBtnEntity;
import com.lanbeno.mall.kotlin.dataclass.SkuPanel;
import com.lanbeno.mall.kotlin.dataclass.TeamCartRow;
import com.lanbeno.mall.model.HttpCacheData;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.comment.adapter.CommentAdapter;
import com.lanbeno.mall.ui.product.adapter.BannerAdapter;
import com.lanbeno.mall.ui.product.adapter.DetailAlertTableIntoAdapter;
import com.lanbeno.mall.ui.product.adapter.ProductPageAdapter;
import com.lanbeno.mall.ui.product.adapter.ProductTagAdapter;
import com.lanbeno.mall.ui.product.databind.ProductDetailBind;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ProductActivity extends MyActivity implements OnHttpListener<HttpData<ProductDetail>> {

    /**
     * Badge text inside whichever cart link is visible: cart_page_link normally, cart_page_link2
     * in team mode. It is only assigned once initPageAdapter has run.
     */
    private TextView mCartNum;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView scrollView;
    /**
     * Filled from the intent by the ARouter injector. updateDetail replaces it with the number of
     * the product returned by a panel reload, and the collect requests send it.
     */
    String productNo;
    /**
     * Overwritten in onSucceed with the key of the product's activity entity when there is one. It
     * is sent with the detail, panel, cart, buy-now and team order requests and is part of the
     * product share URL.
     */
    String activityKey = "";
    private ProductDetailBind mProductDetailBind;
    private ProductPageAdapter mProductPageAdapter;
    private ConstraintLayout mFooterBtn;
    private ConstraintLayout mTeamFooter;
    private SkuDialog.Builder skuDialog;
    /**
     * The current purchase selection: product number, SKU number, buy count and stock. An empty
     * SKU number means nothing is picked, and onSubmit and onSubmitBefore check for that before
     * any cart or order request.
     */
    private final ProductPanelSelect productPanelSelect = new ProductPanelSelect("", "", 0, 0);
    private BannerAdapter mBannerAdapter;
    private BannerViewPager.OnPageClickListener mBannerOnClick;
    private TableInfoDialog.Builder mTableInfoDialog;
    private ArrayList<ProductDetail.Explain> productDetailExplains;
    private ArrayList<CommentItem> productComments;
    /**
     * Full-size banner URLs for the image viewer, built lazily by showBigImage(int). It is set
     * back to null whenever a new product is applied, so the next tap rebuilds it from the new
     * banners.
     */
    private ArrayList<String> ossBannerImages;
    /**
     * Latest product from the detail request or, after a color or specs change, from the panel
     * request. Most getters below read it without a null check, so they expect a product to have
     * loaded.
     */
    private ProductDetail productDetail;

    private FrameLayout mErrorFrameLayout;
    private TextView mErrorTv;

    private ArrayList<Coupon> productCoupons;

    /**
     * Handles taps on child views of the page rows: an image row opens its banner in the viewer,
     * and the more-comments button opens the comment list for the current productNo. These ids
     * only fire because initView registers them with addChildClickViewIds.
     */
    private final OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        if (view.getId() == R.id.image_view) {
            SizeBanner banner = ((PageItem) adapter.getData().get(position)).getBanner();

            if (banner != null) {
                showBigImage(banner.getOssImageUrl());
            }

        } else if (view.getId() == R.id.more_comment_btn) {
            RouterHelper.openPage("/app/comment/list", "productNo", productNo);

        }
    };

    /**
     * Cart count for the normal footer badge. findUserCartCount loads it, and each successful
     * add-to-cart adds one to it.
     */
    private int userCartCountNum = 0;
    /**
     * Only ever set to true, in initPageAdapter, when the activity entity is a team buy. It
     * switches the footer, the badge source, the SKU submit path and the 6-item cap in onAdd.
     */
    private boolean isTeam = false;
    /**
     * Position of the TEAM_VIEW row in the page list, saved by initPageAdapter so updateUI can
     * redraw just that row when the team cart changes.
     */
    private int teamPageIndex = 0;
    /**
     * Share images at 750x750 and 132x132, written by the pool task in getImageBitMap. They stay
     * null until that task finishes, and shareProduct passes whatever is present.
     */
    private Bitmap bigImage;
    private Bitmap miniImage;
    private TeamCardDialog.Builder mTeamCardDialog;
    private RestockDialog.Builder restockDialog;
    /**
     * Explain-row tags: tax and properties open a name/value table, and express opens a single
     * image.
     */
    private static final String SHOW_TAX_TAG = "tax";
    private static final String SHOW_PROPERTIES_TAG = "properties";
    private static final String SHOW_EXPRESS_TAG = "express";
    String inviteCode;

    private static final int SUBMIT_ADD_SHOP_CAR = 0;
    private static final int SUBMIT_BUY_NOW = 1;
    /**
     * Chooses the request onSubmitBefore sends once login and SKU are checked. The add-to-cart and
     * buy-now buttons set it.
     */
    private int skuSubmitType = SUBMIT_ADD_SHOP_CAR;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product;
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout = findViewById(R.id.product_refresh_layout);
        scrollView = findViewById(R.id.scroll_view);
        mFooterBtn = findViewById(R.id.footer_bar);
        mTeamFooter = findViewById(R.id.team_footer);
        mErrorFrameLayout = findViewById(R.id.error_frame);
        mErrorTv = findViewById(R.id.error_txt);

        // Created before the listener setup below, because initSkuDialogListener and the click
        // handlers use it.
        skuDialog = new SkuDialog.Builder(this);

        mProductPageAdapter = new ProductPageAdapter(this);
        scrollView.setAdapter(mProductPageAdapter);
        // The adapter only reports child clicks for registered ids, and these two match the
        // branches of onItemChildClickListener.
        mProductPageAdapter.addChildClickViewIds(R.id.image_view, R.id.more_comment_btn);
        mProductPageAdapter.setOnItemChildClickListener(onItemChildClickListener);
        scrollView.setLayoutManager(new LinearLayoutManager(this));

        mBannerAdapter = new BannerAdapter(this);
        mTableInfoDialog = new TableInfoDialog.Builder(this);

        // Banner taps pass the page position, which showBigImage(int) looks up in the banner URL
        // list.
        mBannerOnClick = (clickedView, position) -> showBigImage(position);
        // Pull-to-refresh reruns initData, and the detail request's onEnd stops the refresh
        // animation.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> initData());

        // These helpers use scrollView, skuDialog and mProductPageAdapter, so they must run after
        // the lookups and constructions above.
        onWindowScroll();
        initSkuDialogListener();
        initRestock();
        setClick();
    }

    @Override
    protected void initData() {
        if (getBundle() != null) {
            // A non-empty invite_code bundle entry overrides the injected inviteCode; an empty or
            // missing entry keeps the injected value.
            String key = getBundle().getString("invite_code", "");
            if (!"".equals(key)) {
                inviteCode = key;
            }
        }

        // The activity itself is the listener, so the result arrives in onSucceed, onFail and
        // onEnd of this class.
        HttpHandler.getInstance().lifecycle(this).doGet(new GetProductDetail().setProductNo(productNo).setActivityKey(activityKey).setInviteCode(inviteCode), this);
    }

    private void setClick() {
        // Routes taps on these search, tab, footer and team views to onClick.
        setOnClickListener(
                R.id.d_search_btn,
                R.id.cart_page_link2,
                R.id.cart_page_link,
                R.id.index_page_link2,
                R.id.index_page_link,
                R.id.message_page_link2,
                R.id.message_page_link,
                R.id.buy_now_btn,
                R.id.add_shop_cart_btn,
                R.id.team_submit_btn,
                R.id.team_show_sku
        );
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.back_btn) {
            onBackPressed();

        } else if (viewId == R.id.select_row_btn || viewId == R.id.show_select_goods_btn || viewId == R.id.team_show_sku) {
            // All three SKU entry points open the same dialog. In team mode its submit adds to the
            // team cart instead of ordering.
            skuDialog.show();

        } else if (viewId == R.id.add_shop_cart_btn) {
            // The type is stored before onSubmitBefore because that method reads it. So does the
            // later onSubmitBefore call from the dialog's onSubmit, after the user picks a SKU.
            skuSubmitType = SUBMIT_ADD_SHOP_CAR;
            onSubmitBefore();

        } else if (viewId == R.id.buy_now_btn) {
            skuSubmitType = SUBMIT_BUY_NOW;
            onSubmitBefore();

        } else if (viewId == R.id.cart_page_link) {
            RouterHelper.openHome("/app/home/cart");

        } else if (viewId == R.id.index_page_link || viewId == R.id.index_page_link2) {
            RouterHelper.openHome();

        } else if (viewId == R.id.message_page_link || viewId == R.id.message_page_link2) {
            RouterHelper.openAuthPage(this, "/app/im");

        } else if (viewId == R.id.cart_page_link2) {
            // In the team footer, the second cart link opens the team cart card rather than the
            // cart page.
            showTeamDialog();

        } else if (viewId == R.id.team_submit_btn) {
            submitTeamOrderBefore();

        } else if (viewId == R.id.zan_btn) {
            likeProduct();

        } else if (viewId == R.id.d_search_btn) {
            RouterHelper.openPage("/app/search");

        } else if (viewId == R.id.prime_card_link) {
            /* 会员招募 */
            RouterHelper.openAuthPage(this, "/app/prime");
        }
    }

    public void onExplainClick(ProductDetail.Explain explain) {
        String tag = explain.getTag();

        // Tax and properties rows become one TABLE_ROW entry per attribute. A null table still
        // opens the dialog with no rows, and any tag other than these three is ignored.
        if (SHOW_TAX_TAG.equals(tag) || SHOW_PROPERTIES_TAG.equals(tag)) {
            ArrayList<MultiItemEntity> list = new ArrayList<>();
            if (explain.getExtras().getTable() != null) {
                for (ProductAttr attr : explain.getExtras().getTable()) {
                    list.add(new AlertTableEntity(DetailAlertTableIntoAdapter.TABLE_ROW, attr.getName(), attr.getValue()));
                }
            }
            mTableInfoDialog.setTitle(explain.getLabel()).setData(list).show();

        } else if (SHOW_EXPRESS_TAG.equals(tag)) {
            // An express row without an image URL opens nothing.
            if (explain.getExtras().getOssImageUrl() == null) {
                return;
            }
            ArrayList<MultiItemEntity> list = new ArrayList<>();
            list.add(new AlertTableEntity(DetailAlertTableIntoAdapter.TABLE_IMAGE, explain.getLabel(), explain.getExtras().getOssImageUrl()));
            mTableInfoDialog.setTitle(explain.getLabel()).setData(list).show();
        }
    }

    public void showActivityTag() {

        // Builds one TABLE_ACTIVE row per promotion tag, from its name and text, and shows them in
        // the shared table dialog under a fixed title.
        ArrayList<ProductDetail.Tags> promotionTags = productDetail.getPromotionTags();
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        for (ProductDetail.Tags it : promotionTags) {
            String name = it.getName();
            list.add(new AlertTableEntity(DetailAlertTableIntoAdapter.TABLE_ACTIVE, name, it.getText()));
        }

        mTableInfoDialog.setTitle("活动说明").setData(list).show();
    }

    public void showCouponList() {
        ArrayList<Coupon> coupons = productDetail.getCoupons();
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        // A null coupon list opens no dialog, while an empty list opens it with no rows. Each
        // Coupon is copied field by field into a CouponEntity that the table adapter renders.
        if (coupons != null) {
            for (Coupon coupon : coupons) {
                list.add(new CouponEntity(DetailAlertTableIntoAdapter.TABLE_COUPON, coupon.getId(), coupon.getName(), coupon.getType(), coupon.getShopType(), coupon.getDiscountPrice(), coupon.getDiscountRate(), coupon.getPriceReachDiscount(), coupon.getRemark(), coupon.getReceived()));
            }
            mTableInfoDialog.setTitle("优惠券").setData(list).show();
        }
    }


    @Override
    public void onSucceed(HttpData<ProductDetail> result) {
        productDetail = result.getData();

        // A response with no data shows the error panel and returns before any state changes, so a
        // product shown earlier stays bound.
        if (productDetail == null) {
            mErrorFrameLayout.setVisibility(View.VISIBLE);
            mErrorTv.setText("数据加载错误，请稍后再试");
            return;
        }

        mErrorFrameLayout.setVisibility(View.GONE);
        setBarTitle(productDetail.getName());

        // The bind is created only on the first load, together with the share images. Refreshes
        // reuse the bind and only replace its detail, so the images are not reloaded here.
        if (null == mProductDetailBind) {
            mProductDetailBind = new ProductDetailBind(productDetail);
            getImageBitMap(productDetail.getOssImageUrl());
        } else {
            mProductDetailBind.detail.set(productDetail);
        }

        // getActivityEntity reads productDetail, which was assigned just above.
        if (getActivityEntity() != null) {
            activityKey = getActivityEntity().getKey();
        }

        productDetailExplains = productDetail.getExplain();
        // Cleared so the image viewer rebuilds its URL list from the new banners.
        ossBannerImages = null;
        productCoupons = productDetail.getCoupons();
        productComments = productDetail.getComments();
        // The order matters. initPromotionTags reads productCoupons, set just above.
        // resetSelectPanelInfo must set colorBase and specsBase before getPanel sends them.
        // initPageAdapter checks the tags that initPromotionTags produced.
        initPromotionTags();
        resetSelectPanelInfo(productDetail);
        // With false, no loading dialog appears and productDetail stays as loaded; only the SKU
        // panel data goes to the dialog.
        getPanel(false);
        initPageAdapter();
        canCollected();
    }

    @Override
    public void onEnd(Call call) {
        // Runs when the detail request ends, including refreshes, so the pull-to-refresh spinner
        // stops.
        mSmartRefreshLayout.finishRefresh();
    }

    private void getPanel(boolean show) {

        // Asks for the SKU panel of the selected product, filtered by the color and specs bases
        // held in the bind and by the activity key.
        GetPanel getPanel = new GetPanel()
                .setActivityKey(activityKey)
                .setColorBase(mProductDetailBind.colorBase.get())
                .setSpecsBase(mProductDetailBind.specsBase.get())
                .setProductNo(productPanelSelect.getProductNo());

        HttpHandler.getInstance().lifecycle(this).doGet(getPanel, new OnHttpListener<HttpData<SkuPanel>>() {
            @Override
            public void onStart(Call call) {
                // show is true only after a color or specs choice in the dialog, and then a
                // loading dialog covers the request.
                if (show) {
                    showDialog();
                }
            }

            @Override
            public void onEnd(Call call) {
                // Also runs for quiet loads where no dialog was shown.
                hideDialog();
            }

            @Override
            public void onSucceed(HttpData<SkuPanel> result) {
                if (skuDialog != null) {
                    // With show true, the panel's product becomes the page's product. Its banners
                    // go to the carousel, and updateDetail refreshes productNo, the share images,
                    // the collected state and the tags. In both cases the dialog receives the new
                    // SKU data.
                    if (show) {
                        productDetail = result.getData().getProduct();
                        mProductPageAdapter.updateBanner(productDetail.getBanners());
                        updateDetail();
                    }
                    skuDialog.setProductSkuData(result.getData());
                }
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }

    private void resetSelectPanelInfo(ProductDetail data) {
        // Clears the SKU choice to a buy count of 1 and zero stock, and copies the product's
        // default color and specs into the bind for the next panel request. It needs
        // mProductDetailBind, which onSucceed creates before calling this.
        productPanelSelect.setProductNo(data.getProductNo());
        productPanelSelect.setSkuNo("");
        productPanelSelect.setBuyNumber(1);
        productPanelSelect.setStock(0);
        mProductDetailBind.specsBase.set(data.getSpecsBase());
        mProductDetailBind.colorBase.set(data.getColorBase());
        mProductDetailBind.skuName.set("");
    }


    private void initSkuDialogListener() {
        skuDialog.setOnSkuSelectedListener(new OnSkuPanelClick() {
            @Override
            public void onSelected(SkuBtnEntity skuBtnEntity) {
                // A SKU with no number, or one marked not selectable, shows the out-of-stock
                // toast and leaves the current selection unchanged; one with a number offers the
                // restock notice.
                if (skuBtnEntity.getSkuNo() == null || !skuBtnEntity.getCanSelected()) {
                    toast("商品库存不足");
                    if (skuBtnEntity.getSkuNo() != null) {
                        showRestockDialog(skuBtnEntity);
                    }
                    return;
                }

                // If either stock figure is missing, the tap is ignored and the earlier selection
                // remains.
                if (skuBtnEntity.getStock() == null || skuBtnEntity.getInventoryStock() == null) {
                    return;
                }

                // Available stock is stock plus inventoryStock unless a clearance stock above zero
                // replaces it. For example, stock 3 and inventory 2 give 5 when clearStock is 0,
                // and clearStock 4 gives 4.
                int stockNum = skuBtnEntity.getStock() + skuBtnEntity.getInventoryStock();
                if (skuBtnEntity.getClearStock() != null) {
                    stockNum = skuBtnEntity.getClearStock() > 0 ? skuBtnEntity.getClearStock() : stockNum;
                    // Whenever clearStock is present, the dialog price is recomputed, so a
                    // clearStock of 0 falls back to the brand or regular price.
                    skuDialog.setShowPrice(getShowPrice(skuBtnEntity.getClearStock()));
                }

                // Picking a SKU always restarts the buy count at 1 and pushes the stock and count
                // to the dialog.
                productPanelSelect.setSkuNo(skuBtnEntity.getSkuNo());
                productPanelSelect.setStock(stockNum);
                productPanelSelect.setBuyNumber(1);
                skuDialog.updateStock(String.valueOf(stockNum));
                skuDialog.updateBuyNumber(String.valueOf(1));
                mProductDetailBind.skuName.set(skuBtnEntity.getName());
            }

            @Override
            public void onSkuChangeSelect(String selectKey, String selectValue) {
                /* 重新获取价格以及库存 */
                if ("specs_base".equals(selectKey)) {
                    mProductDetailBind.specsBase.set(selectValue);
                }

                if ("color_base".equals(selectKey)) {
                    mProductDetailBind.colorBase.set(selectValue);
                }

                // A specification key returns here, so the selection is kept and no panel request
                // is sent. Any other key, color_base and specs_base included, clears the SKU
                // choice and reloads the panel.
                if ("specification".equals(selectKey)) {
                    return;
                }

                productPanelSelect.setSkuNo("");
                productPanelSelect.setStock(0);
                productPanelSelect.setBuyNumber(1);
                mProductDetailBind.skuName.set("");
                skuDialog.updateStock("0");
                skuDialog.updateBuyNumber("1");
                // true shows the loading dialog and makes the response replace the page's product.
                getPanel(true);
            }

            @Override
            public void onSubmit() {
                // An empty SKU number means no SKU was picked, and the dialog then stays open.
                if (productPanelSelect.getSkuNo().isEmpty()) {
                    toast("请选择度数");

                } else {
                    if (isTeam) {
                        // getTeamStock returns the count left under the 6-item team cap, and any
                        // positive remainder lets the row be added.
                        int teamStock = getTeamStock();

                        if (teamStock > 0) {
                            // The row title joins the color base, specs base and SKU name with
                            // middle dots.
                            String skuTitle = String.format(Locale.CHINA,
                                    "%1$s · %2$s · %3$s",
                                    mProductDetailBind.colorBase.get(),
                                    mProductDetailBind.specsBase.get(),
                                    mProductDetailBind.skuName.get()
                            );

                            TeamCartRow row = new TeamCartRow(
                                    productDetail.getOssImageUrl(),
                                    productDetail.getName(),
                                    skuTitle,
                                    productPanelSelect.getSkuNo(),
                                    productPanelSelect.getBuyNumber()
                            );
                            // addTeamProduct merges rows with the same SKU number, so repeating a
                            // SKU adds to its count.
                            addTeamProduct(row);
                            toast("添加成功");
                        } else {
                            toast("团购限购6件");
                        }
                    } else {
                        // Outside team mode, the stored skuSubmitType decides between the cart and
                        // buy-now requests.
                        onSubmitBefore();
                    }
                    // The dialog closes after any submit with a chosen SKU, including a team add
                    // refused by the cap.
                    skuDialog.dismiss();
                }
            }

            @Override
            public void onAdd() {
                if (productPanelSelect == null) return;

                int buyNumber = productPanelSelect.getBuyNumber();
                int maxStock = productPanelSelect.getStock();
                boolean isStockLimit = false;

                // In team mode, the cap becomes the remaining team allowance, but only when the
                // SKU stock is above 6; otherwise the SKU stock is the cap.
                if (isTeam && maxStock > 6) {
                    isStockLimit = true;
                    maxStock = getTeamStock();
                }

                // The count grows by one until it reaches the cap and then stays there. For
                // example, with SKU stock 10 and 4 items already in the team cart, the cap is 2,
                // so a count of 2 stays 2 and a toast appears. A cap of 0 sets the count to 0.
                if (buyNumber + 1 > maxStock) {
                    if (isTeam && isStockLimit) {
                        toast("团购商品限购6件");
                    }
                    buyNumber = maxStock;
                } else {
                    buyNumber += 1;
                }

                productPanelSelect.setBuyNumber(buyNumber);
                skuDialog.updateBuyNumber(String.valueOf(buyNumber));
            }

            @Override
            public void onSub() {
                int buyNumber = productPanelSelect.getBuyNumber() - 1;
                // The count never drops below 1: 1 stays 1, and 3 becomes 2.
                buyNumber = buyNumber < 1 ? 1 : buyNumber;

                productPanelSelect.setBuyNumber(buyNumber);
                skuDialog.updateBuyNumber(String.valueOf(buyNumber));
            }

            @Override
            public void onClick(String command, String value, View view) {
                // Only the openBigImage command is handled, and its value is passed to the image
                // viewer as the image to show.
                if ("openBigImage".equals(command)) {
                    ProductActivity.this.showBigImage(value);
                }
            }
        });
    }

    /**
     * Priority is: clearance price when clearStock is above 0, then the brand price when it is
     * above 0, otherwise the regular price. priceBrand must be a number, such as "80" or "79.9",
     * because parseDouble throws on null or empty text.
     */
    public String getShowPrice(int clearStock) {
        String showPrice = productDetail.getPrice();

        if (clearStock > 0) {
            showPrice = productDetail.getPriceClear();
        } else if (Double.parseDouble(productDetail.getPriceBrand()) > 0) {
            showPrice = productDetail.getPriceBrand();
        }
        return showPrice;
    }

    @Override
    public void onFail(Exception e) {
        // A failed detail request shows the error panel with the exception's message, and onEnd
        // still stops the refresh.
        mErrorFrameLayout.setVisibility(View.VISIBLE);
        mErrorTv.setText(e.getMessage());

    }

    /**
     * 限购6件
     */
    private int getTeamStock() {
        // Starts from the cap of 6 and subtracts each team cart row's count, so rows of 2 and 3
        // leave 1. A null list leaves the full 6, and rows above 6 in total give a negative
        // result.
        int teamStock = 6;
        ArrayList<TeamCartRow> teamCartRows = mProductDetailBind.teamCartRow.get();

        if (teamCartRows != null) {
            for (TeamCartRow row : teamCartRows) {
                teamStock = teamStock - row.getNum();
            }
        }

        return teamStock;
    }

    /**
     * 监听页面滚动问题
     */
    private void onWindowScroll() {
        // Screen width in pixels bounds the parallax, and the translation stops updating once the
        // scroll total reaches it.
        int windowWidth = Utils.getScreenWidth(getResources());

        scrollView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Running total of vertical scroll since the last reset.
            int mmRvScrollY = 0;
            float translationY = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The adapter's banner is passed false when scrolling stops and true when
                    // dragging starts.
                    mProductPageAdapter.changeBanner(false);

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();

                        // When the list rests with the first row fully visible, the total and the
                        // translation return to 0, so the next scroll starts from zero.
                        if (firstVisiblePosition == 0) {
                            translationY = 0;
                            mmRvScrollY = 0;
                            mProductDetailBind.translationY.set(translationY);
                        }
                    }

                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mProductPageAdapter.changeBanner(true);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                mmRvScrollY += dy;

                // Below one screen width, the banner shift is a third of the scroll: 300 px
                // scrolled gives 100 px. Past that width, the last value stays.
                if (mmRvScrollY < windowWidth) {
                    translationY = mmRvScrollY / 3F;
                    mProductDetailBind.translationY.set(translationY);
                }
            }
        });
    }

    public void removeTeamProduct(TeamCartRow item) {
        // The team card dialog calls this through its listener. Removing a row redraws the team
        // row and the badge.
        ArrayList<TeamCartRow> cartRows = getCartRows();
        if (cartRows != null) {
            cartRows.remove(item);
            updateUI();
            showCartDot();
        }
    }

    public void addTeamProduct(TeamCartRow item) {
        ArrayList<TeamCartRow> cartRows = getCartRows();
        if (cartRows != null) {
            boolean isSame = false;
            for (TeamCartRow it : cartRows) {
                /* 属于相同 sku 就加上数量 */

                if (it.getSku().equals(item.getSku())) {
                    // Rows match on SKU number, and a match adds the new count to the existing
                    // row. For example, adding 2 and then 3 of one SKU gives a single row of 5.
                    it.setNum(it.getNum() + item.getNum());
                    isSame = true;
                }
            }
            /* 不属于相同的sku就直接加入 */
            if (!isSame) {
                cartRows.add(item);
            }

            // Only the team row of the page list is redrawn, at the position saved in
            // initPageAdapter.
            updateUI();
            showCartDot();
        }
    }

    private void updateUI() {
        if (mProductPageAdapter != null) {
            mProductPageAdapter.notifyItemChanged(teamPageIndex);
        }
    }

    private ArrayList<TeamCartRow> getCartRows() {
        return mProductDetailBind.teamCartRow.get();
    }

    private void showCartDot() {

        /*显示数量*/
        if (isTeam) {
            // In team mode, the badge shows the number of SKU rows rather than items, and it uses
            // the mCartNum set by initTeamUi. Otherwise it shows the account cart count once
            // mCartNum exists.
            mCartNum.setText(String.valueOf(Objects.requireNonNull(mProductDetailBind.teamCartRow.get()).size()));
        } else {
            if (mCartNum != null) {
                mCartNum.setText(String.valueOf(userCartCountNum));
            }
        }
    }

    /**
     * 获取购物车数量
     */
    private void findUserCartCount() {
        // Runs only when logged in, and a failure leaves the previous count.
        if (CacheHelper.isLogin()) {
            HttpHandler.getInstance().lifecycle(this).doGet(new GetCartNum(), new OnHttpListener<HttpData<UserCartCount>>() {
                @Override
                public void onSucceed(HttpData<UserCartCount> result) {
                    UserCartCount data = result.getData();
                    // The server count replaces the local one, including any increments made by
                    // submitAddCart.
                    userCartCountNum = data.getCount();
                    showCartDot();
                }

                @Override
                public void onFail(Exception e) {

                }
            });
        }
    }

    /**
     * 更新下商品
     */
    private void updateDetail() {

        // Applies a product taken from a panel response. productNo switches to that product, so
        // collect calls target it, the viewer URL list is cleared, and the share images, collected
        // state and tags are reloaded. productCoupons keeps the value from the last detail load,
        // and only the banner, set by getPanel, and the tag rows are refreshed in the list.
        mProductDetailBind.detail.set(productDetail);
        ossBannerImages = null;
        productNo = productDetail.getProductNo();
        getImageBitMap(productDetail.getOssImageUrl());
        canCollected(); /* 是否收藏 */
        initPromotionTags();
        mProductPageAdapter.updateTags();
    }


    public ProductDetailBind getProductInfoBind() {
        return mProductDetailBind;
    }

    public BannerAdapter getBannerAdapter() {
        return mBannerAdapter;
    }

    public BannerViewPager.OnPageClickListener getBannerOnClick() {
        return mBannerOnClick;
    }

    public ProductDetail.ActivityEntity getActivityEntity() {
        // Reads productDetail without a null check, so callers run after a product has loaded.
        return productDetail.getActivityEntity();
    }

    public ArrayList<PromotionTagRow> getPromotionRow() {
        return mProductDetailBind.productTags.get();
    }

    private void initPromotionTags() {
        ArrayList<PromotionTagRow> tags = new ArrayList<>();
        ArrayList<ProductDetail.Tags> promotionTags = productDetail.getPromotionTags();

        // A coupon row comes first when the last detail load had coupons, followed by one row per
        // promotion tag.
        if (productCoupons != null && productCoupons.size() > 0) {
            tags.add(new PromotionTagRow(ProductTagAdapter.COUPON_ROW, "领券", productDetail.getCoupons()));
        }

        // Expects a non-null promotion tag list from the product.
        for (ProductDetail.Tags tag : promotionTags) {
            // The row title falls back to the tag's name when its tag field is null.
            String title = tag.getTag() == null ? tag.getName() : tag.getTag();
            tags.add(new PromotionTagRow(ProductTagAdapter.PROMOTION_TAG, title, tag.getRemark()));
        }

        mProductDetailBind.productTags.set(tags);
    }

    private boolean canShowPromotionTags() {
        // initPromotionTags always stores a list, possibly empty, before initPageAdapter calls
        // this.
        return !Objects.requireNonNull(mProductDetailBind.productTags.get()).isEmpty();
    }

    public ArrayList<ProductDetail.Explain> getExplainData() {
        return productDetailExplains;
    }

    public ArrayList<CommentRow> getCommentRows() {
        ArrayList<CommentRow> commentRows = new ArrayList<>();

        // Wraps each comment from the last detail load in a COMMENT_ITEM row. A null comment list
        // gives an empty list rather than null.
        if (productComments != null) {
            for (CommentItem comment : productComments) {
                commentRows.add(new CommentRow(CommentAdapter.COMMENT_ITEM, comment));
            }
        }
        return commentRows;
    }

    /**
     * The products come from the shared HTTP cache, not from this page's requests.
     */
    public ArrayList<ProductItem> getSoldRankProducts() {
        /* 获取缓存来的产品 */
        return HttpCacheData.getInstance().getRankProductItems();
    }

    private void initPageAdapter() {
        ProductDetail.ActivityEntity activityEntity = productDetail.getActivityEntity();
        ArrayList<PageItem> items = new ArrayList<>();

        // Row order is carousel, optional tiered rules, price, optional activity image, SKU
        // select, optional promotions, explain, optional team row, comments, and then the detail
        // and notice image sections.
        items.add(new PageItem(ProductPageAdapter.CAROUSEL_VIEW));
        if (productDetail.getPromotionRules() != null) {
            items.add(new PageItem(ProductPageAdapter.TIERED));
        }
        items.add(new PageItem(ProductPageAdapter.PRICE_VIEW));
        // The activity image row needs a URL that Validator accepts as an image.
        if (activityEntity != null && activityEntity.getOssImageUrl() != null && Validator.isImage(activityEntity.getOssImageUrl())) {
            items.add(new PageItem(ProductPageAdapter.AD_IMAGE, activityEntity.getName(), activityEntity.getOssImageUrl()));
        }
        items.add(new PageItem(ProductPageAdapter.SELECT_VIEW));
        if (canShowPromotionTags()) {
            items.add(new PageItem(ProductPageAdapter.PROMOTION));
        }
        items.add(new PageItem(ProductPageAdapter.EXPLAIN_VIEW));
        if (activityEntity != null && activityEntity.isTeam()) {
            isTeam = true;
            items.add(new PageItem(ProductPageAdapter.TEAM_VIEW));
            // The team row's index depends on the optional rows above it: 7 when all of them are
            // present, and 4 when none are.
            teamPageIndex = items.size() - 1;
            Timber.d("团购活动在 第%d个", teamPageIndex);
        }

        // INVISIBLE keeps both footers in the layout while showing only one.
        mTeamFooter.setVisibility(isTeam ? View.VISIBLE : View.INVISIBLE);
        mFooterBtn.setVisibility(isTeam ? View.INVISIBLE : View.VISIBLE);

        // The badge view is chosen to match the visible footer before findUserCartCount fills it.
        if (isTeam) {
            initTeamUi();
        } else {
            View cartNumView = findViewById(R.id.cart_page_link);
            mCartNum = cartNumView.findViewById(R.id.cart_dot);
        }

        items.add(new PageItem(ProductPageAdapter.COMMENT, "商品评价"));
        items.add(new PageItem(ProductPageAdapter.TITLE_VIEW, "商品详情"));
        // Each detail and notice image is resized to the screen width, and both lists are read
        // without a null check.
        for (SizeBanner banner : productDetail.getContentImages()) {
            items.add(new PageItem(ProductPageAdapter.IMAGE_VIEW, resetSizeBanner(banner)));
        }

        items.add(new PageItem(ProductPageAdapter.TITLE_VIEW, "用户须知"));
        for (SizeBanner banner : productDetail.getUserNoticesInfo()) {
            items.add(new PageItem(ProductPageAdapter.IMAGE_VIEW, resetSizeBanner(banner)));
        }

        mProductPageAdapter.setList(items);

        // Runs on every detail load, refreshes included.
        findUserCartCount();
    }

    @Override
    public String getBarTitle() {
        return productDetail.getName();
    }

    private void getImageBitMap(String url) {
        // Loads both share images on a pool thread. The appended query requests the image padded
        // onto a white square of 132 px and 750 px, in jpg.
        ThreadPoolManager.getInstance().execute(() -> {
            miniImage = GlideHelper.getBitMap(getContext(), url + "?x-oss-process=image/resize,m_pad,h_132,w_132,color_FFFFFF/format,jpg", 132, 132);
            bigImage = GlideHelper.getBitMap(getContext(), url + "?x-oss-process=image/resize,m_pad,h_750,w_750,color_FFFFFF/format,jpg", 750, 750);
        });
    }

    private SizeBanner resetSizeBanner(SizeBanner banner) {
        float frameWidth = Utils.getScreenWidth(getResources());
        // The 750 factors cancel, so the scale is screen width divided by image width. For
        // example, a 1080 px screen and a 750x1500 image give a scale of 1.44 and a frame of
        // 1080x2160.
        float sh = (frameWidth / 750F) * 750F / banner.getWidth();
        float frameHeight = sh * banner.getHeight();
        // The URL gains a resize to 750 px wide in webp, while the frame keeps the image's aspect
        // ratio at screen width.
        return new SizeBanner(banner.getOssImageUrl() + "?x-oss-process=image/resize,w_750/format,webp", frameWidth, frameHeight);
    }

    /**
     * The URL list is built on the first tap and reused until the product changes.
     */
    public void showBigImage(int position) {
        if (ossBannerImages == null) {
            ossBannerImages = new ArrayList<>();
            for (BannerItem item : productDetail.getBanners()) {
                ossBannerImages.add(item.getOssImageUrl());
            }
        }

        showBigImage(ossBannerImages, position);
    }

    public void showBigImage(ArrayList<String> images, int position) {
        showImage(this, images, position);
    }

    public void showBigImage(String image) {
        showImage(this, image);
    }

    @Override
    public void onRightClick(View view) {
        // The title bar's right action shares the product.
        shareProduct();
    }

    private void onSubmitBefore() {
        // The checks run in order: a logged-out user is sent to login, a missing SKU reopens the
        // SKU dialog, and otherwise skuSubmitType picks the request.
        if (!CacheHelper.isLogin()) {
            toast("请先登录");
            RouterHelper.openPage("/app/login");

        } else if (productPanelSelect.getSkuNo().isEmpty()) {
            toast("请选择度数");
            skuDialog.show();

        } else {
            if (skuSubmitType == SUBMIT_ADD_SHOP_CAR) {
                submitAddCart();
            } else if (skuSubmitType == SUBMIT_BUY_NOW) {
                submitBuyNow();
            }

        }
    }

    private void submitBuyNow() {
        int buyNumber = productPanelSelect.getBuyNumber();

        // The buy count is sent as text, together with the SKU number and the activity key.
        PostOrderBuyNow buyNow = new PostOrderBuyNow().setData(productPanelSelect.getSkuNo(), String.valueOf(buyNumber), activityKey);

        HttpHandler.getInstance().lifecycle(this).doPost(buyNow, new OnHttpListener<HttpData<OrderNo>>() {
            @Override
            public void onSucceed(HttpData<OrderNo> result) {
                toast(result.getMessage());
                // The returned order number opens the order flow page.
                RouterHelper.openPage("/app/flow", "orderNo", result.getData().getOrderNo());
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }

    private void submitAddCart() {
        int buyNumber = productPanelSelect.getBuyNumber();

        PostAddCart addCart = new PostAddCart().setData(productPanelSelect.getSkuNo(), String.valueOf(buyNumber), activityKey);

        HttpHandler.getInstance().lifecycle(this).doPost(addCart, new OnHttpListener<HttpData<String>>() {
            @Override
            public void onSucceed(HttpData<String> result) {
                toast(result.getMessage());
                // The badge grows by one per successful add, whatever the quantity, until
                // findUserCartCount next reloads it.
                userCartCountNum += 1;
                showCartDot();
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }


    private void shareProduct() {

        String con = "Lumina官网-日本美瞳直邮，彩色隐形眼镜。为您推荐，精致生活，实惠好物，高性价比";
        String url = "https://www.lumina-shop.example";
        String title = "Lumina";

        // An invite code takes precedence and shares a team invite link with no body text.
        // Otherwise a loaded product shares its name, remark and a product link built from
        // productNo and activityKey. With neither, the defaults above are used.
        if (inviteCode != null) {
            url = "https://www.lumina-shop.example/team_buy/invite?invite_code=" + inviteCode;
            title = "【邀请你来参团】快来参团吧";
            con = "";

        } else if (productDetail != null) {
            title = productDetail.getName();
            con = productDetail.getRemark();
            url = String.format("https://www.lumina-shop.example/product/%s/%s", productDetail.getProductNo(), activityKey);
        }

        // The share images may still be null if getImageBitMap has not finished.
        new ShareDialog.Builder(this)
                .setTitle(title)
                .setShareText(con)
                .setShareLogo(bigImage, miniImage)
                .setShareUrl(url)
                .setListener(new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        toast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        toast("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                })
                .show();
    }

    /**
     * The flag flips before the request; onFail restores it and shows a toast. Taps while logged out do
     * nothing.
     */
    private void likeProduct() {
        if (CacheHelper.isLogin()) {
            // The old state is captured before the flip so onFail can restore it, and the
            // request's type is the new state.
            boolean collected = mProductDetailBind.collected.get();
            mProductDetailBind.collected.set(!collected);

            HttpHandler.getInstance().lifecycle(this).doPost(
                    new PostCollectProduct().setProductNo(productNo).setType(!collected),
                    new OnHttpListener<HttpData<String>>() {
                        @Override
                        public void onSucceed(HttpData<String> result) {
                            toast(result.getMessage());
                        }

                        @Override
                        public void onFail(Exception e) {
                            mProductDetailBind.collected.set(collected);
                            toast(e.getMessage());
                        }
                    });
        }
    }

    private void canCollected() {
        if (CacheHelper.isLogin()) {
            // Only for logged-in users. The response overwrites the collected flag, and a failure
            // leaves it unchanged.
            HttpHandler.getInstance().lifecycle(this).doGet(new GetProductIsCollected().setProductNo(productNo),
                    new OnHttpListener<HttpData<Collected>>() {
                        @Override
                        public void onSucceed(HttpData<Collected> result) {
                            if (mProductDetailBind != null) {
                                mProductDetailBind.collected.set(result.getData().getCollected());
                            }
                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    });
        }
    }

    public ArrayList<ProductDetail.TieredItem> getTieredData() {
        // Null when the product has no promotion rules, and initPageAdapter adds the TIERED row
        // only when it is not null.
        return productDetail.getPromotionRules();
    }

    /**
     * 显示团购卡片
     */
    private void showTeamDialog() {

        if (mTeamCardDialog == null) {
            // Reuses the dialog that initTeamUi created when there is one.
            mTeamCardDialog = new TeamCardDialog.Builder(this);
        }
        // Each show passes in the current team cart list from the bind.
        mTeamCardDialog.setData(mProductDetailBind.teamCartRow.get());
        mTeamCardDialog.show();
    }

    private void initTeamUi() {
        // Points the badge at the second cart link and relabels its tab, because in team mode that
        // link opens the team cart.
        View cartNumView = findViewById(R.id.cart_page_link2);
        mCartNum = cartNumView.findViewById(R.id.cart_dot);
        TextView title = cartNumView.findViewById(R.id.tab_text);
        title.setText("已添加");
        if (mTeamCardDialog == null) {
            mTeamCardDialog = new TeamCardDialog.Builder(getContext());
            // Removals in the card go through removeTeamProduct, which redraws the team row and
            // the badge.
            mTeamCardDialog.setLister(this::removeTeamProduct);

        }
    }

    /**
     * 提交团购订单->请求后台，拿到 orderNo,
     */
    private void submitTeamOrderBefore() {
        if (!CacheHelper.isLogin()) {
            RouterHelper.goLogin();
        } else {
            // A null or empty team cart opens the SKU dialog so an item can be added.
            ArrayList<TeamCartRow> rows = mProductDetailBind.teamCartRow.get();
            if (rows == null) {
                toast("请添加商品");
                skuDialog.show();
            } else if (rows.size() == 0) {
                toast("请添加商品");
                skuDialog.show();
            } else {
                submitTeamOrder(rows);
            }
        }
    }

    private void submitTeamOrder(ArrayList<TeamCartRow> data) {
        // Builds a JSON object that maps each SKU number to its count, such as {"A1":2,"B2":1}.
        // addTeamProduct keeps SKU numbers unique, so no key is overwritten.
        JSONObject teamSkuNos = new JSONObject();

        for (TeamCartRow row : data) {
            try {
                teamSkuNos.put(row.getSku(), row.getNum());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        HttpHandler.getInstance().lifecycle(this).doPost(new PostTeamBuyNow()
                .setActivityKey(activityKey)
                .setInviteCode(inviteCode)
                .setSkuNos(teamSkuNos), new OnHttpListener<HttpData<OrderNo>>() {

            @Override
            public void onSucceed(HttpData<OrderNo> result) {
                // The returned order number opens the order submission page.
                RouterHelper.submitOrder(result.getData().getOrderNo());
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }

    private void initRestock() {
        restockDialog = new RestockDialog.Builder(this);
        // The dialog reports the entered phone, the notice type and the SKU number. The request
        // always asks for a quantity of 1, and the dialog closes only on success.
        restockDialog.setListener((dialog, phone, type, skuNo) -> {

            PostRestock poster = new PostRestock().setType(type).setSkuNo(skuNo).setPhone(phone).setNum(1);
            // Sent directly through EasyHttp instead of HttpHandler.
            EasyHttp.post(this).api(poster).request(new OnHttpListener<HttpData<Void>>() {

                @Override
                public void onSucceed(HttpData<Void> result) {
                    toast(result.getMessage());
                    dialog.dismiss();
                }

                @Override
                public void onFail(Exception e) {
                    toast(e.getMessage());
                }
            });
        });

    }

    private void showRestockDialog(SkuBtnEntity skuBtnEntity) {
        if (restockDialog != null) {
            // Fills the dialog with the product name, the product's color base and the tapped SKU;
            // restockDialog exists once initView has run.
            restockDialog.setData(productDetail.getName(), productDetail.getColorBase(), skuBtnEntity.getName(), skuBtnEntity.getSkuNo());
            restockDialog.show();
        }
    }
}
