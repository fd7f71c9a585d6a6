/*
 * Shows the signed-in user's cart as groups by shop type. The user can check lines, change counts
 * or SKUs, delete lines and add swap items, then turn the selection into an order. initData
 * fetches the groups through this fragment's own listener, and onSucceed rebuilds mGroupList with
 * one CartGoodsAdapter per group. The check and count handlers then call getAmount, which reads
 * the selection back through findCheckedList and posts it for a total. The shared productPanel
 * holds the state of whichever SKU dialog is open: skuDialog re-specs an existing cart line
 * through getPanel and putUpdateCardProduct, while swapSkuDialog picks a swap item that
 * appSwapGoodsUI adds as a local row.
 */
package com.lanbeno.mall.ui.home.fragment;

import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.action.OnSkuPanelClick;
import com.lanbeno.mall.api.DelCartItems;
import com.lanbeno.mall.api.GetAmount;
import com.lanbeno.mall.api.GetPanel;
import com.lanbeno.mall.api.GetSwapGoods;
import com.lanbeno.mall.api.GetUserCartGroup;
import com.lanbeno.mall.api.GetValidatePromotion;
import com.lanbeno.mall.api.PostConfirmOrder;
import com.lanbeno.mall.api.PutCardNumByID;
import com.lanbeno.mall.api.PutCartProduct;
import com.lanbeno.mall.base.TitleBarFragment;
import com.lanbeno.mall.dialog.SkuDialog;
import com.lanbeno.mall.dialog.SkuDialog2;
import com.lanbeno.mall.entity.CheckedGroupRow;
import com.lanbeno.mall.entity.CheckedRow;
import com.lanbeno.mall.entity.OrderConfirm;
import com.lanbeno.mall.entity.SwapRow;
import com.lanbeno.mall.entity.ValidatePromotion;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.kotlin.dataclass.CartAmount;
import com.lanbeno.mall.kotlin.dataclass.CartGroup;
import com.lanbeno.mall.kotlin.dataclass.CartProduct;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.lanbeno.mall.kotlin.dataclass.ProductDetail;
import com.lanbeno.mall.kotlin.dataclass.SkuBtnEntity;
import com.lanbeno.mall.kotlin.dataclass.SkuPanel;
import com.lanbeno.mall.kotlin.dataclass.SwapPanel;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.home.adapter.CartGoodsAdapter;
import com.lanbeno.mall.ui.home.adapter.CartPageAdapter;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

/**
 * The fragment is itself the listener only for the GetUserCartGroup fetch; every other request
 * passes an anonymous listener, so onSucceed, onEnd and onFail below handle cart loading alone.
 */
public class CartFragment extends TitleBarFragment<HomeActivity> implements OnHttpListener<HttpData<ArrayList<CartGroup>>> {
    /**
     * Outer list adapter; it holds either one placeholder row (loading or not logged in) or the
     * shop groups rebuilt by onSucceed.
     */
    private CartPageAdapter mAdapter;
    private RecyclerView mCartRv;
    /**
     * A single request object reused by editCheckedRow, which sets id, SKU and number on it before
     * each PUT.
     */
    private final PutCardNumByID putCardNumByID = new PutCardNumByID();
    private TextView mAmountPrice;
    private TextView mPromotionTxt;
    /**
     * Dialog for changing the SKU of an existing cart line; filled by getPanel and wired in
     * initSkuDialogListener.
     */
    private SkuDialog.Builder skuDialog;
    /**
     * Dialog for choosing a swap item; filled by findSwapPanel and wired in
     * initSwapSkuDialogListener.
     */
    private SkuDialog2.Builder swapSkuDialog;
    /**
     * Last product returned by getPanel; onUpdateGoods reuses it to skip a request for the same
     * product, and getShowPrice reads its prices.
     */
    private ProductDetail productDetail;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Mirrors the groups last shown by onSucceed; selection, group checks and swap inserts all
     * walk this list, so it must match what the adapter shows.
     */
    private final ArrayList<CheckedGroupRow> mGroupList = new ArrayList<>();
    /**
     * Recomputed by every findCheckedList call; onSubmitBefore reads it to decide whether a
     * promotion check comes before ordering.
     */
    private boolean hasPromotion = false;
    /**
     * One shared instance for both dialogs; swapId 0 marks a normal cart-line edit, a nonzero id
     * marks a swap pick.
     */
    private final ProductPanel productPanel = new ProductPanel();
    public ObservableBoolean isEditModel = new ObservableBoolean(false);
    /**
     * Set while the cart fetch is in flight and cleared in onEnd. onResume, pull-to-refresh,
     * refreshFragment and post-delete reloads all call initData, and this stops them from
     * overlapping; one asked for meanwhile sets reloadAgain, and onEnd then fetches again.
     */
    private boolean isAjax;
    /**
     * Set when initData is asked for during a fetch; onEnd consumes it and starts exactly one more
     * fetch, however many requests came in meanwhile.
     */
    private boolean reloadAgain;
    private View mFooterBar;
    private View mFooterDelBar;
    /**
     * Maps each group's shop type to its inner adapter so appSwapGoodsUI can insert a row without
     * searching; when two groups share a shop type, the later group's adapter replaces the earlier
     * one here.
     */
    private final HashMap<Integer, CartGoodsAdapter> goodsAdapterMap = new HashMap<>();

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    /**
     * Both dialog builders are created before the listener setup calls at the end, which register
     * callbacks on them. The only child click handled is the login button on the not-logged-in
     * row. Pull-to-refresh goes through initData, so it shares the in-flight guard.
     */
    @Override
    protected void initView() {
        setLeftIcon(null);
        mCartRv = findViewById(R.id.cart_rv);
        skuDialog = new SkuDialog.Builder(getContext());
        swapSkuDialog = new SkuDialog2.Builder(getContext());
        mAmountPrice = findViewById(R.id.amount_price);
        mPromotionTxt = findViewById(R.id.promotion_txt);
        mRefreshLayout = findViewById(R.id.cart_refresh_layout);
        mFooterBar = findViewById(R.id.footer_bar);
        mFooterDelBar = findViewById(R.id.footer_del_row);
        mAdapter = new CartPageAdapter(this);
        mCartRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mCartRv.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.login_btn);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.login_btn) {
                RouterHelper.openPage("/app/login");
            }
        });

        mAdapter.addFooterView(getFooterBottomView(27));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
        this.initOnClick();
        this.initSkuDialogListener();
        this.initSwapSkuDialogListener();
    }

    /**
     * Scrolls to the top, then reloads through initData; while a fetch is running, the reload is
     * queued rather than started.
     */
    @Override
    public void refreshFragment() {
        mCartRv.scrollToPosition(0);
        initData();
    }

    /**
     * Toggles edit mode and swaps the checkout footer for the delete footer; INVISIBLE rather than
     * GONE keeps each bar's space in the layout, and the right title switches between its done and
     * edit labels.
     */
    @Override
    public void onRightClick(View view) {
        isEditModel.set(!isEditModel.get());
        if (isEditModel.get()) {
            mFooterBar.setVisibility(View.INVISIBLE);
            mFooterDelBar.setVisibility(View.VISIBLE);
            setRightTitle("完成");
        } else {
            mFooterBar.setVisibility(View.VISIBLE);
            mFooterDelBar.setVisibility(View.INVISIBLE);
            setRightTitle("编辑");
        }
    }

    /**
     * Collects the cart ids of every row in the group that still holds a product and, after
     * confirmation, deletes them all in one request. Rows without a product are skipped, and an
     * empty group shows no dialog.
     */
    public void onClearBtnClick(CheckedGroupRow groupRow) {
        ArrayList<CheckedRow> list = groupRow.getProducts();
        if (list.size() > 0) {
            List<String> ids = new ArrayList<>();
            for (CheckedRow row : list) {
                CartProduct product = row.getProduct().get();
                if (product != null) {
                    ids.add(product.getId());
                }
            }
            showConfirm("确认", "确认清空失效商品吗？", (dialog) -> delGoods(ids));
        }
    }

    /**
     * Wires the checkout button to onSubmit and the delete-selected button to onDelSelect.
     */
    private void initOnClick() {
        TextView mConfirmBtn = findViewById(R.id.confirm_btn);
        TextView mDelSelectBtn = findViewById(R.id.del_select_btn);
        mConfirmBtn.setOnClickListener(v -> onSubmit());
        mDelSelectBtn.setOnClickListener(v -> onDelSelect());
    }

    /**
     * On every call it resets the total label to zero and asks the host activity to refresh its
     * cart count, even when the fetch is then skipped. Signed-in users get a loading row and a
     * cart fetch. Others get the not-logged-in row, and the refresh spinner is stopped here
     * because no cart request is made.
     */
    @Override
    protected void initData() {
        ArrayList<CheckedGroupRow> list = new ArrayList<>();
        getAttachActivity().findUserCartNum();
        mAmountPrice.setText(String.format("¥ %s", "0"));
        if (CacheHelper.isLogin()) {
            // A fetch already in flight makes this return before setList, so the current list
            // stays on screen until that fetch ends and a new one starts.
            if (isAjax) {
                reloadAgain = true;
                return;
            }
            isAjax = true;
            // The loading placeholder replaces the list only when a fetch actually starts;
            // onSucceed swaps it for the real groups.
            list.add(new CheckedGroupRow(CartPageAdapter.LOAD_DING));
            HttpHandler.getInstance().lifecycle(this).doGet(new GetUserCartGroup(), this);
        } else {
            list.add(new CheckedGroupRow(CartPageAdapter.NOT_LOGIN));
            mRefreshLayout.finishRefresh();
        }
        mAdapter.setList(list);
    }

    /**
     * Reloads on every resume; overlap with a pull-to-refresh or another reload is absorbed by
     * isAjax and reloadAgain.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    /**
     * Clearing isAjax before the reloadAgain check is needed; otherwise the queued initData would
     * see a fetch still in flight and only queue itself again.
     */
    @Override
    public void onEnd(@NonNull Call call) {
        isAjax = false;
        mRefreshLayout.finishRefresh();
        if (reloadAgain) {
            reloadAgain = false;
            initData();
        }
    }

    /**
     * Rebuilds the whole cart from the response, so all previous check states and any locally
     * added swap rows are dropped. Each group becomes a CheckedGroupRow with its own
     * CartGoodsAdapter.
     */
    @Override
    public void onSucceed(HttpData<ArrayList<CartGroup>> model) {
        mGroupList.clear();
        goodsAdapterMap.clear();
        for (CartGroup group : model.getData()) {
            ArrayList<CheckedRow> goodsGroup = new ArrayList<>();
            ArrayList<CartProduct> products = group.getProducts();
            // A swap id of 0 means the group has no swap offer, so no title or add-button rows are
            // added for it.
            int swapId = 0;
            if (group.getSwap() != null) {
                swapId = group.getSwap().getSwapId();
            }
            for (CartProduct itemRow : products) {
                CheckedRow row = new CheckedRow(itemRow, group.getShopType(), CartGoodsAdapter.PRODUCT_ITEM);
                // Product rows are enabled; swap rows built in appSwapGoodsUI are set disabled
                // instead.
                row.getEnabled().set(true);
                goodsGroup.add(row);
            }
            // The title and add-button rows come after all product rows and share one tag/remark
            // pair; only the button row carries swapId, which onAddSwapGoods reads to open the
            // swap panel.
            if (swapId != 0) {
                CartGroup.SwapItem swapItem = group.getSwap();
                KeyValueTag keyVal = new KeyValueTag(swapItem.getTag(), swapItem.getRemark(), "");
                CheckedRow title = new CheckedRow(keyVal, group.getShopType(), CartGoodsAdapter.PRODUCT_TITLE);
                CheckedRow addBtnRow = new CheckedRow(keyVal, group.getShopType(), CartGoodsAdapter.PRODUCT_SWAP_ADD_BTN, swapId);
                goodsGroup.add(title);
                goodsGroup.add(addBtnRow);
            }
            // isGroupChecked and appSwapGoodsUI match groups by comparing getItemType with the
            // shop type passed here.
            CheckedGroupRow groupRow = new CheckedGroupRow(group.getShopType(), group.getShop(), group.getFullDiscount(), goodsGroup);
            CartGoodsAdapter cartGoodsAdapter = new CartGoodsAdapter(this);
            groupRow.setAdapter(cartGoodsAdapter);
            goodsAdapterMap.put(group.getShopType(), cartGoodsAdapter);
            mGroupList.add(groupRow);
        }
        // Set after a successful load, so a response with no groups shows the empty-cart layout.
        mAdapter.setEmptyView(R.layout.cart_empty);
        mAdapter.setList(mGroupList);
    }

    /**
     * Shows the error and stops the spinner; setList is not called, so the loading placeholder row
     * stays on screen.
     */
    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
        mRefreshLayout.finishRefresh();
    }

    /**
     * Flips the group's check and gives every row from getProducts, including title and add-button
     * rows, that same new state, then reprices. Example: an unchecked group becomes checked, and
     * all its rows become checked whatever each one was before.
     */
    public void onGroupChecked(CheckedGroupRow groupRow) {
        boolean checked = groupRow.getChecked().get();
        for (CheckedRow row : groupRow.getProducts()) {
            row.getChecked().set(!checked);
        }
        groupRow.getChecked().set(!checked);
        getAmount();
    }

    /**
     * Opens the swap panel for the button row's swap id and shop type, with no product
     * preselected.
     */
    public void onAddSwapGoods(CheckedRow row) {
        findSwapPanel(row.getSwapId(), row.getGroup(), "");
    }

    /**
     * Used when another product is picked inside the swap dialog; the shop type comes from the
     * panel state set by the earlier three-argument call.
     */
    public void findSwapPanel(int swapId, String productNo) {
        findSwapPanel(swapId, productPanel.group, productNo);
    }

    /**
     * Stores the swap id and shop type before the request, so appSwapGoodsUI later knows which
     * group gets the row. A response code other than 200 only shows its message, and the dialog is
     * not opened.
     */
    public void findSwapPanel(int swapId, int shopType, String productNo) {
        productPanel.setSwapId(swapId);
        productPanel.setGroup(shopType);
        HttpHandler.getInstance().lifecycle(this).doGet(new GetSwapGoods().setSwapId(swapId).setProductNo(productNo), new OnHttpListener<HttpData<SwapPanel>>() {
            @Override
            public void onStart(@NonNull Call call) {
                showDialog();
            }

            @Override
            public void onEnd(@NonNull Call call) {
                hideDialog();
            }

            @Override
            public void onSucceed(HttpData<SwapPanel> model) {
                if (model.getCode() == 200) {
                    SwapPanel.SwapProduct swapRes = model.getData().getProduct();
                    productPanel.setProductNo(swapRes.getProductNo());
                    // Clearing skuNo makes the dialog's submit refuse until a SKU of the newly
                    // shown product is selected.
                    productPanel.setSkuNo(null);
                    productPanel.setColorBase(swapRes.getColorBase());
                    productPanel.setSpecsBase(swapRes.getSpecsBase());
                    productPanel.setSwapProduct(swapRes);
                    swapSkuDialog.setProductSkuData(model.getData());
                    swapSkuDialog.show();
                } else {
                    toast(model.getMessage());
                }
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * Adds the chosen swap item as a local row only. It returns early when no adapter is mapped
     * for the panel's shop type. Swap rows reach the server only when getAmount or ajaxSubmit read
     * them through findCheckedList.
     */
    public void appSwapGoodsUI() {
        int groupId = productPanel.group;
        CartGoodsAdapter adapter = goodsAdapterMap.get(groupId);
        if (adapter == null) return;
        SwapPanel.SwapProduct swapProduct = productPanel.getSwapProduct();
        // Detail text is colour/specs/SKU name: "c", "s" and "n" give "c/s/n".
        String spec = productPanel.getColorBase() + "/" + productPanel.getSpecsBase() + "/" + productPanel.getSkuName();
        swapProduct.setNum(productPanel.buyNum);
        swapProduct.setSkuNo(productPanel.skuNo);
        swapProduct.setSkuDetail(spec);
        CheckedRow row = new CheckedRow(swapProduct, groupId, CartGoodsAdapter.PRODUCT_SWAP, productPanel.swapId);
        row.getEnabled().set(false);
        // Every group whose item type equals the panel's shop type gets the row through pushSwap.
        for (CheckedGroupRow groupRow : mGroupList) {
            if (groupRow.getItemType() == groupId) {
                groupRow.pushSwap(row);
            }
        }
        // Inserts before the adapter's last row, or at 0 when the adapter is empty; with 5 rows,
        // the new row goes to index 4.
        int offset = adapter.getData().size() > 0 ? adapter.getData().size() - 1 : 0;
        adapter.addData(offset, row);
    }

    /**
     * Toggles one row, recomputes its group's check from the group's product rows, then reprices.
     */
    public void onGoodsChecked(CheckedRow row) {
        boolean checked = row.getChecked().get();
        row.getChecked().set(!checked);
        isGroupChecked(row.getGroup());
        getAmount();
    }

    /**
     * The row must hold a product; otherwise requireNonNull throws.
     */
    public void onGoodsClick(CheckedRow row) {
        String productNo = Objects.requireNonNull(row.getProduct().get()).getProductNo();
        RouterHelper.openProduct(productNo);
    }

    /**
     * Lower bound is 1, so at 1 the count stays 1. Cart lines are saved through editCheckedRow,
     * which reprices after the PUT succeeds. Swap rows are only local and reprice directly. Any
     * other row type just stores the number.
     */
    public void onGoodsSubNum(CheckedRow row) {
        int buyNum = row.getNum().get() - 1;
        toast(buyNum);
        if (buyNum < 1) buyNum = 1;
        row.getNum().set(buyNum);
        if (row.getItemType() == CartGoodsAdapter.PRODUCT_ITEM) {
            editCheckedRow(row);
        } else if (row.getItemType() == CartGoodsAdapter.PRODUCT_SWAP) {
            getAmount();
        }
    }

    /**
     * Swap rows are capped by the stock the swap dialog copied onto the swap product, and by 0
     * when that is unknown. Cart lines are capped by stock plus inventory plus clearance stock,
     * unless a positive maxCount replaces that cap. Example: stock 2, inventory 1 and clearance 0
     * give 3, so adding at 3 keeps 3; a maxCount of 5 makes the cap 5.
     */
    public void onGoodsAddNum(CheckedRow row) {
        int buyNum = row.getNum().get() + 1;
        toast(buyNum);
        CartProduct product = row.getProduct().get();
        if (row.getItemType() == CartGoodsAdapter.PRODUCT_SWAP) {
            int max = row.getSwapProduct().getStock() == null ? 0 : row.getSwapProduct().getStock();
            if (buyNum > max) buyNum = max;
            row.getNum().set(buyNum);
            getAmount();
        } else if (product != null) {
            int max = product.getStock() + product.getInventoryStock() + product.getClearStock();
            //最大限购
            if (product.getMaxCount() != null && product.getMaxCount() > 0) {
                max = product.getMaxCount();
            }
            if (buyNum > max) buyNum = max;
            row.getNum().set(buyNum);
            if (row.getItemType() == CartGoodsAdapter.PRODUCT_ITEM) {
                editCheckedRow(row);
            }
        }
    }

    /**
     * Confirms with the product name before deleting that one line; a row without a product does
     * nothing.
     */
    public void onDelGoods(CheckedRow row) {
        List<String> ids = new ArrayList<>();
        CartProduct product = row.getProduct().get();
        if (product != null) {
            ids.add(product.getId());
            showConfirm("删除商品?", String.format("是否要删除%s?", product.getName()), (dialog) -> delGoods(ids));
        }
    }

    /**
     * Deletes by cart id in one DELETE request; on success, initData reloads the whole cart, which
     * clears the current checks.
     */
    private void delGoods(List<String> ids) {
        final OnHttpListener<HttpData<String>> listener = new OnHttpListener<HttpData<String>>() {

            @Override
            public void onStart(@NonNull Call call) {
                showDialog();
            }

            @Override
            public void onEnd(@NonNull Call call) {
                hideDialog();
            }

            @Override
            public void onSucceed(HttpData<String> model) {
                toast(model.getMessage());
                initData();
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        };
        HttpHandler.getInstance().lifecycle(this).doDelete(new DelCartItems().setData(ids).getApi(), listener);
    }

    /**
     * Loads the row's current choices into productPanel and keeps the old SKU, so the dialog's
     * submit can tell whether it changed. swapId is reset to 0 to mark a normal edit. When the
     * last panel fetched was for the same product, the dialog opens at once with that data;
     * otherwise getPanel fetches first.
     */
    public void onUpdateGoods(CheckedRow row) {
        CartProduct product = row.getProduct().get();
        if (product != null) {
            productPanel.setProductNo(product.getProductNo());
            productPanel.setColorBase(product.getColorBase());
            productPanel.setSpecsBase(product.getSpecsBase());
            productPanel.setOldSkuNo(product.getSkuNo());
            productPanel.setActivityKey(product.getActivityKey());
            productPanel.setCartId(product.getId());
            productPanel.setSwapId(0);
            if (productDetail != null && product.getProductNo().equals(productDetail.getProductNo())) {
                setSkuDialogInitShow();
            } else {
                getPanel();
            }
        }
    }

    /**
     * Resets to no SKU, stock 0 and quantity 1 before showing, so a choice from an earlier opening
     * does not carry over.
     */
    private void setSkuDialogInitShow() {
        productPanel.setBuyNum(1);
        productPanel.setSkuNo(null);
        skuDialog.updateStock("0");
        skuDialog.updateBuyNumber("1");
        skuDialog.show();
    }

    /**
     * Saves the new count for a cart line; the row already shows the new number, and success
     * reprices. Rows without a product are ignored.
     */
    private void editCheckedRow(CheckedRow row) {
        CartProduct product = row.getProduct().get();
        if (product != null) {
            int num = row.getNum().get();
            HttpHandler.getInstance().lifecycle(this)
                    .doPut(putCardNumByID.setId(product.getId()).setSkuNo(product.getSkuNo()).setNum(num),
                            new OnHttpListener<HttpData<String>>() {
                                @Override
                                public void onStart(@NonNull Call call) {
                                    showDialog();
                                }

                                @Override
                                public void onEnd(@NonNull Call call) {
                                    hideDialog();
                                }

                                @Override
                                public void onSucceed(HttpData<String> result) {
                                    toast(result.getMessage());
                                    getAmount();
                                }

                                @Override
                                public void onFail(Exception e) {
                                    toast(e.getMessage());
                                }
                            });
        }
    }

    /**
     * Walks every group. Each checked product row adds its cart id. Each checked swap row that has
     * a swap product adds a SwapRow of swap id, count and SKU. hasPromotion is set when any
     * product row in the cart has a promotion.
     */
    private SelectProduct findCheckedList() {
        ArrayList<String> cartIds = new ArrayList<>();
        ArrayList<SwapRow> swapIds = new ArrayList<>();
        SelectProduct checkedObj = new SelectProduct();
        hasPromotion = false;
        for (CheckedGroupRow groupRow : mGroupList) {
            List<CheckedRow> products = groupRow.getProducts();
            List<CheckedRow> swaps = groupRow.getSwaps();
            for (CheckedRow row : products) {
                CartProduct product = row.getProduct().get();
                if (product != null && row.getItemType() == CartGoodsAdapter.PRODUCT_ITEM) {
                    if (product.getPromotion() != null) {
                        hasPromotion = true;
                    }
                    if (row.getChecked().get()) {
                        cartIds.add(product.getId());
                    }
                }
            }
            for (CheckedRow row1 : swaps) {
                if (row1.getItemType() == CartGoodsAdapter.PRODUCT_SWAP) {
                    SwapPanel.SwapProduct swapProduct = row1.getSwapProduct();
                    if (swapProduct != null) {
                        if (row1.getChecked().get()) {
                            swapIds.add(new SwapRow(row1.getSwapId(), row1.getNum().get(), swapProduct.getSkuNo()));
                        }
                    }
                }
            }
        }
        checkedObj.setCartIds(cartIds).setSwapIds(swapIds);
        return checkedObj;
    }

    /**
     * A group counts as checked only when every product row in it is checked; other row types are
     * ignored, so a group with no product rows counts as checked.
     */
    private void isGroupChecked(int key) {
        for (CheckedGroupRow groupRow : mGroupList) {
            List<CheckedRow> products = groupRow.getProducts();
            if (groupRow.getItemType() == key) {
                boolean allChecked = true;
                for (CheckedRow row : products) {
                    if (row.getItemType() == CartGoodsAdapter.PRODUCT_ITEM) {
                        if (!row.getChecked().get()) {
                            allChecked = false;
                        }
                    }
                }
                groupRow.getChecked().set(allChecked);
            }
        }
    }

    /**
     * Posts the current selection, even an empty one, and shows the total after all discounts plus
     * the discount line. No progress dialog is shown, and a failure leaves the previous total on
     * screen.
     */
    private void getAmount() {
        SelectProduct checkedObj = findCheckedList();
        GetAmount getAmount = new GetAmount();
        getAmount.setCartIds(checkedObj.getCartIds()).setSwapRows(checkedObj.getSwapIds());
        final OnHttpListener<HttpData<CartAmount>> listener = new OnHttpListener<HttpData<CartAmount>>() {
            @Override
            public void onSucceed(HttpData<CartAmount> cartAmountHttpData) {
                CartAmount cartAmount = cartAmountHttpData.getData();
                // Example: products 100 with promotion 10, package 5, card 0 and discount 5 gives
                // a discount of 20 and a price of 80. Each amount is summed in decimal, so the price shows as "80.0".
                BigDecimal promotionAmount = toDecimal(cartAmount.getPromotionAmount()).add(toDecimal(cartAmount.getPromotionPackageAmount())).add(toDecimal(cartAmount.getCardDiscountAmount())).add(toDecimal(cartAmount.getDiscountAmount()));
                BigDecimal price = toDecimal(cartAmount.getProductsAmount()).subtract(promotionAmount);
                Spannable spannable = TextSpanHelper.getDecimalPointSpan(getAttachActivity(), price.toPlainString(), 14, 12);
                mAmountPrice.setText(spannable);
                // A zero or negative discount clears the promotion text rather than showing a zero
                // amount.
                if (promotionAmount.signum() > 0) {
                    mPromotionTxt.setText(String.format("优惠 ¥%s", promotionAmount.toPlainString()));
                } else {
                    mPromotionTxt.setText("");
                }
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        };
        HttpHandler.getInstance().lifecycle(this).doPost(getAmount, listener);
    }

    /**
     * Float.toString gives the shortest decimal for the float, so 0.1f becomes exactly 0.1 instead
     * of the long binary expansion that new BigDecimal(double) would keep.
     */
    private static BigDecimal toDecimal(float value) {
        return new BigDecimal(Float.toString(value));
    }

    /**
     * Listener for re-specifying a cart line. Plus and minus change only productPanel's buyNum and
     * the dialog label, never the cart.
     */
    private void initSkuDialogListener() {
        skuDialog.setOnSkuSelectedListener(new OnSkuPanelClick() {
            @Override
            public void onClick(String btnType, String id, View view) {

            }

            @Override
            public void onSelected(SkuBtnEntity show) {
                // Ignores a SKU without a number, one that cannot be selected, and one whose stock
                // or inventory stock is unknown.
                if (show.getSkuNo() != null && show.getCanSelected() && show.getStock() != null && show.getInventoryStock() != null) {
                    // Stock is stock plus inventory unless clearance stock is positive, which
                    // replaces it: 3 and 2 give 5, but clearance 4 gives 4. The shown price is
                    // updated whenever clearance stock is known, even when it is 0.
                    int stock = show.getStock() + show.getInventoryStock();
                    if (show.getClearStock() != null) {
                        if (show.getClearStock() > 0) {
                            stock = show.getClearStock();
                        }
                        skuDialog.setShowPrice(getShowPrice(show.getClearStock()));
                    }
                    productPanel.setSkuNo(show.getSkuNo());
                    productPanel.setStock(stock);
                    productPanel.setBuyNum(1);
                    skuDialog.updateStock(String.valueOf(stock));
                    skuDialog.updateBuyNumber(String.valueOf(1));
                }
            }

            // Any type other than specification resets the labels and fetches a fresh panel, which
            // reshows the dialog through setSkuDialogInitShow; a specification choice only records
            // its name.
            @Override
            public void onSkuChangeSelect(String type, String id) {
                if ("specs_base".equals(type)) {
                    productPanel.setSpecsBase(id);
                }
                if ("color_base".equals(type)) {
                    productPanel.setColorBase(id);
                }
                if ("specification".equals(type)) {
                    productPanel.setSkuName(id);
                    return;
                }
                skuDialog.updateStock("0");
                skuDialog.updateBuyNumber("1");
                getPanel();
            }

            // Sends an update only when a different SKU was chosen in normal edit mode; choosing
            // the same SKU just closes the dialog.
            @Override
            public void onSubmit() {
                if (productPanel.getSkuNo() == null) {
                    toast("请选择度数");
                    return;
                }
                if (!productPanel.getOldSkuNo().equals(productPanel.getSkuNo()) && productPanel.getSwapId() == 0) {
                    putUpdateCardProduct();
                }
                skuDialog.dismiss();
            }

            // Capped at the stock stored by onSelected: at stock 3 and quantity 3 the quantity
            // stays 3.
            @Override
            public void onAdd() {
                int buyNum = productPanel.getBuyNum() + 1;
                if (buyNum > productPanel.getStock()) buyNum = productPanel.getStock();
                productPanel.setBuyNum(buyNum);
                skuDialog.updateBuyNumber(String.valueOf(buyNum));
            }

            // Never goes below 1.
            @Override
            public void onSub() {
                int buyNum = productPanel.getBuyNum() - 1;
                if (buyNum < 1) buyNum = 1;
                productPanel.setBuyNum(buyNum);
                skuDialog.updateBuyNumber(String.valueOf(buyNum));
            }
        });
    }

    /**
     * Listener for picking a swap item; submit adds a local row instead of calling the server.
     */
    private void initSwapSkuDialogListener() {
        swapSkuDialog.setOnSkuSelectedListener(new OnSkuPanelClick() {
            @Override
            public void onClick(String btnType, String id, View view) {

            }

            @Override
            public void onSelected(SkuBtnEntity show) {
                // Unknown stock counts as 0; it is also written onto the swap product, where
                // onGoodsAddNum later caps that row's count.
                int stock = show.getStock() == null ? 0 : show.getStock();
                if (show.getSkuNo() != null) {
                    productPanel.setSkuNo(show.getSkuNo());
                    productPanel.setStock(stock);
                    productPanel.setBuyNum(1);
                    productPanel.getSwapProduct().setStock(stock);
                }
            }

            // Choosing another product fetches its swap panel with the same swap id and shop type;
            // choosing the product already shown does nothing.
            @Override
            public void onSkuChangeSelect(String type, String id) {
                if ("specification".equals(type)) {
                    productPanel.setSkuName(id);
                } else if ("product".equals(type)) {
                    if (!productPanel.productNo.equals(id)) {
                        productPanel.setProductNo(id);
                        swapSkuDialog.updateStock("0");
                        swapSkuDialog.updateBuyNumber("1");
                        findSwapPanel(productPanel.swapId, id);
                    }
                }
            }

            // Requires a SKU, then closes the dialog before inserting the row.
            @Override
            public void onSubmit() {
                if (productPanel.getSkuNo() == null) {
                    toast("请选择度数");
                    return;
                }
                swapSkuDialog.dismiss();
                appSwapGoodsUI();
            }

            // Same bounds as the cart-line dialog: capped at the selected SKU's stock going up,
            // floor of 1 going down.
            @Override
            public void onAdd() {
                int buyNum = productPanel.getBuyNum() + 1;
                if (buyNum > productPanel.getStock()) buyNum = productPanel.getStock();
                productPanel.setBuyNum(buyNum);
                swapSkuDialog.updateBuyNumber(String.valueOf(buyNum));
            }

            @Override
            public void onSub() {
                int buyNum = productPanel.getBuyNum() - 1;
                if (buyNum < 1) buyNum = 1;
                productPanel.setBuyNum(buyNum);
                swapSkuDialog.updateBuyNumber(String.valueOf(buyNum));
            }
        });
    }

    /**
     * Fetches the SKU panel for the product, colour, specs and activity in productPanel. On
     * success it caches the product in productDetail, then resets and shows skuDialog.
     */
    private void getPanel() {
        HttpHandler.getInstance().lifecycle(this)
                .doGet(new GetPanel()
                        .setActivityKey(productPanel.getActivityKey())
                        .setColorBase(productPanel.getColorBase())
                        .setSpecsBase(productPanel.getSpecsBase())
                        .setProductNo(productPanel.getProductNo()), new OnHttpListener<HttpData<SkuPanel>>() {
                    @Override
                    public void onStart(@NonNull Call call) {
                        showDialog();
                    }

                    @Override
                    public void onEnd(@NonNull Call call) {
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<SkuPanel> model) {
                        if (skuDialog != null) {
                            productDetail = model.getData().getProduct();
                            skuDialog.setProductSkuData(model.getData());
                            setSkuDialogInitShow();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    /**
     * Needs productDetail from getPanel, and priceBrand must be a number string. Priority: clear
     * price when clear stock is positive, else brand price when above 0, else the regular price.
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

    /**
     * Sends the cart id with the new SKU and count; on success the whole cart reloads.
     */
    private void putUpdateCardProduct() {
        HttpHandler.getInstance().lifecycle(this)
                .doPut(new PutCartProduct()
                        .setCartId(productPanel.cartId)
                        .setSkuNo(productPanel.skuNo)
                        .setNum(productPanel.buyNum), new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> model) {
                        toast(model.getMessage());
                        initData();
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    // True when nothing is selected
    private boolean isSelectionEmpty(ArrayList<String> mList) {
        return mList.size() <= 0;
    }

    /**
     * Deletes only checked cart lines, with no confirmation; swap rows are not part of the
     * request. Login is checked after the selection has been read.
     */
    @SingleClick
    private void onDelSelect() {
        @NonNull SelectProduct mList = findCheckedList();
        if (!CacheHelper.isLogin()) {
            toast("请先登录在提交");
            return;
        }
        if (isSelectionEmpty(mList.getCartIds())) {
            toast("请选择需要删除的商品");
            return;
        }
        delGoods(new ArrayList<>(mList.getCartIds()));
    }

    /**
     * At least one cart line must be checked; swap rows alone do not count.
     */
    @SingleClick
    private void onSubmit() {
        @NonNull SelectProduct mList = findCheckedList();
        if (!CacheHelper.isLogin()) {
            toast("请先登录在提交");
            return;
        }
        if (isSelectionEmpty(mList.getCartIds())) {
            toast("请选择需要提交的商品");
            return;
        }
        onSubmitBefore(mList);
    }

    /**
     * hasPromotion is fresh here, since onSubmit has just called findCheckedList.
     */
    private void onSubmitBefore(@NonNull SelectProduct mList) {
        if (hasPromotion) {
            validatePromotion(mList.getCartIds());
        } else {
            ajaxSubmit();
        }
    }

    /**
     * A full result orders at once; otherwise the server's message is shown, and ordering
     * continues only if the user confirms.
     */
    private void validatePromotion(ArrayList<String> idsCart) {
        HttpHandler.getInstance().lifecycle(this)
                .doGet(new GetValidatePromotion().setCartIds(idsCart).getApi(), new OnHttpListener<HttpData<ValidatePromotion>>() {
                    @Override
                    public void onSucceed(HttpData<ValidatePromotion> model) {
                        ValidatePromotion validate = model.getData();
                        if (validate.isFull()) {
                            ajaxSubmit();
                        } else {
                            showConfirm("提示", validate.getMessage(), (dialog) -> ajaxSubmit());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                }
        );
    }

    /**
     * Reads the selection again at send time, so checks changed while a confirmation was open are
     * included. On success it routes to order submission with the returned order number.
     */
    private void ajaxSubmit() {
        @NonNull SelectProduct checkedObj = findCheckedList();
        HttpHandler.getInstance().lifecycle(this).doPost(
                new PostConfirmOrder().setCartsId(checkedObj.getCartIds()).setSwap(checkedObj.getSwapIds()),
                new OnHttpListener<HttpData<OrderConfirm>>() {
                    @Override
                    public void onSucceed(HttpData<OrderConfirm> model) {
                        RouterHelper.submitOrder(model.getData().getOrderNo());
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                }
        );
    }

    /**
     * Working state shared by the two SKU dialogs and the handlers that open them; the outer class
     * reads some fields directly as well as through the accessors.
     */
    static class ProductPanel {
        private String productNo;
        private String colorBase;
        private String specsBase;
        private String skuNo;
        private String skuName;
        private String activityKey;
        private String cartId;
        private int group;
        private int buyNum;
        private int stock;
        private int swapId;
        /**
         * SKU of the cart line when the edit dialog opened; compared with skuNo on submit.
         */
        private String oldSkuNo;
        private SwapPanel.SwapProduct swapProduct;

        public String getProductNo() {
            return productNo;
        }

        public ProductPanel setProductNo(String productNo) {
            this.productNo = productNo;
            return this;
        }

        public String getColorBase() {
            return colorBase;
        }

        public ProductPanel setColorBase(String colorBase) {
            this.colorBase = colorBase;
            return this;
        }

        public String getSpecsBase() {
            return specsBase;
        }

        public ProductPanel setSpecsBase(String specsBase) {
            this.specsBase = specsBase;
            return this;
        }

        public ProductPanel setGroup(int group) {
            this.group = group;
            return this;
        }


        public int getSwapId() {
            return swapId;
        }

        public void setSwapId(int swapId) {
            this.swapId = swapId;
        }

        public ProductPanel setSkuName(String skuName) {
            this.skuName = skuName;
            return this;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSwapProduct(SwapPanel.SwapProduct swapProduct) {
            this.swapProduct = swapProduct;
        }

        public SwapPanel.SwapProduct getSwapProduct() {
            return swapProduct;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public ProductPanel setSkuNo(String skuNo) {
            this.skuNo = skuNo;
            return this;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getActivityKey() {
            return activityKey;
        }

        public ProductPanel setActivityKey(String activityKey) {
            this.activityKey = activityKey;
            return this;
        }

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getOldSkuNo() {
            return oldSkuNo;
        }

        public void setOldSkuNo(String oldSkuNo) {
            this.oldSkuNo = oldSkuNo;
        }

        /**
         * Omits skuName, group, swapId, oldSkuNo and swapProduct.
         */
        @Override
        public String toString() {
            return "ProductPanel{" +
                    "productNo='" + productNo + '\'' +
                    ", colorBase='" + colorBase + '\'' +
                    ", specsBase='" + specsBase + '\'' +
                    ", skuNo='" + skuNo + '\'' +
                    ", activityKey='" + activityKey + '\'' +
                    ", cartId='" + cartId + '\'' +
                    ", stock=" + stock +
                    ", buyNum=" + buyNum +
                    '}';
        }
    }

    /**
     * Selection snapshot built by findCheckedList: checked cart ids and the swap rows to send.
     * setSwapIds returns void, so it must end a setter chain.
     */
    static class SelectProduct {
        private ArrayList<String> cartIds;
        private ArrayList<SwapRow> swapIds;

        public ArrayList<String> getCartIds() {
            return cartIds;
        }

        public SelectProduct setCartIds(ArrayList<String> cartIds) {
            this.cartIds = cartIds;
            return this;
        }

        public ArrayList<SwapRow> getSwapIds() {
            return swapIds;
        }

        public void setSwapIds(ArrayList<SwapRow> swapIds) {
            this.swapIds = swapIds;
        }
    }
}
