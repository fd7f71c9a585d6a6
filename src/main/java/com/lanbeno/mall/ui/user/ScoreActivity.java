/*
 * Shows the points shop: a two-column grid of a coupon row, a sign-in row and product cards,
 * filled from one GET request and patched after signing in or exchanging a coupon. initView builds
 * the grid with a single SCORE_LOAD_DING placeholder, and initData's response then replaces it
 * through onSucceed. The list order is fixed (coupon at 0, sign-in at 1, then products), and
 * getSignDetail relies on it by rewriting position 1 in place. sign and exchangeCoupon each post a
 * request and then call getSignDetail to refresh only the sign-in row. The rules dialog is built
 * once in initView and shown from the title bar's right button.
 */
package com.lanbeno.mall.ui.user;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetExchangeCoupon;
import com.lanbeno.mall.api.GetScoreShop;
import com.lanbeno.mall.api.GetSignDetail;
import com.lanbeno.mall.api.PostUserSign;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.dialog.TableInfoDialog;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.kotlin.dataclass.AlertTableEntity;
import com.lanbeno.mall.kotlin.dataclass.PageComponent;
import com.lanbeno.mall.kotlin.dataclass.ScoreShop;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.product.adapter.DetailAlertTableIntoAdapter;
import com.lanbeno.mall.ui.user.adapter.ScorePageAdapter;
import com.lanbeno.mall.weight.GridRowAndItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

public class ScoreActivity extends MyActivity implements OnHttpListener<HttpData<ScoreShop>> {

    /**
     * Holds the whole page; its item view types decide each row's span in the grid.
     */
    private ScorePageAdapter mPageAdapter;
    /**
     * Last shop payload from initData; sign reads and updates its detail, so it stays null until
     * the first success.
     */
    private ScoreShop mScoreShop;
    private TableInfoDialog.Builder mTableInfoDialog;

    @Override
    protected void initView() {
        // Two spans per row: full-width rows take both, and product cards take one, so products
        // sit two to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        RecyclerView recyclerView = findViewById(R.id.score_page_rv);

        mPageAdapter = new ScorePageAdapter(this);
        // alter span size
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Falls back to a full-width row if the lookup runs before the adapter is
                // assigned.
                if (mPageAdapter == null) return 2;
                int itemType = mPageAdapter.getItemViewType(position);
                if (itemType == BaseQuickAdapter.HEADER_VIEW ||
                        itemType == BaseQuickAdapter.LOAD_MORE_VIEW ||
                        itemType == BaseQuickAdapter.FOOTER_VIEW ||
                        itemType == BaseQuickAdapter.EMPTY_VIEW ||
                        itemType == ScorePageAdapter.SCORE_LOAD_DING ||
                        itemType == ScorePageAdapter.SCORE_COUPON ||
                        itemType == ScorePageAdapter.SCORE_QD
                ) {
                    return 2;
                }
                // Every other type, in practice SCORE_PRODUCT, fills half a row.
                return 1;
            }
        });
        recyclerView.addItemDecoration(new GridRowAndItemDecoration(18, 2, 2));
        recyclerView.setAdapter(mPageAdapter);
        recyclerView.setLayoutManager(layoutManager);

        // Shows a single SCORE_LOAD_DING row until the shop data arrives; onSucceed replaces the
        // whole list.
        ArrayList list = new ArrayList<>();
        list.add(new PageComponent(ScorePageAdapter.SCORE_LOAD_DING, null, null));
        // Must be created before initDialogData runs, which fills this builder.
        mTableInfoDialog = new TableInfoDialog.Builder(this);
        mPageAdapter.setList(list);
        mPageAdapter.addChildClickViewIds(R.id.qd_btn, R.id.list_goods_item);
        mPageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.qd_btn) {
                sign();
            } else if (view.getId() == R.id.list_goods_item) {
                // Only product rows are built with a product number; coupon and sign-in rows carry
                // null and are skipped here.
                PageComponent pageComponent = (PageComponent) adapter.getData().get(position);
                if (pageComponent.getProductNo() != null) {
                    onItemClick(pageComponent.getProductNo());
                }
            }
        });
        initDialogData();
    }

    @Override
    protected void initData() {
        // The response comes back through this activity's onSucceed or onFail.
        HttpHandler.getInstance().lifecycle(this)
                .doGet(new GetScoreShop(), this);
    }

    // type 0 exchanges the coupon with the given id
    @SingleClick
    public void onClick(int type, String ids) {
        // Any other type is ignored.
        if (type == 0) {
            exchangeCoupon(ids);
        }
    }

    @Override
    public void onRightClick(View titleBar) {
        mTableInfoDialog.show();
    }

    /**
     * Loads the fixed rule text rows and title into the dialog builder; it is shown later by
     * onRightClick.
     */
    private void initDialogData() {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        list.add(new AlertTableEntity(DetailAlertTableIntoAdapter.TABLE_ROW_MINI, "一、", "会员积分是指在Exampleshop网站购物“交易成功”后获得的积分。"));
        list.add(new AlertTableEntity(DetailAlertTableIntoAdapter.TABLE_ROW_MINI, "二、", "1、会员可累积获取的购物积分等于会员交易成功商品的售价（元）*购物积分累积比例（默认1%）。积分的数值精确到个位（小数点后全部舍弃，不进行四舍五入，不展示）。\n" +
                "2、签到可得对应数量积分。"));
        list.add(new AlertTableEntity(DetailAlertTableIntoAdapter.TABLE_ROW_MINI, "三、", "1、积分可以累积，用户可在“积分”中查看积分收入明细。\n"+
                "2、积分有效期：会员积分有效期至少为1年，即从获得开始至次年年底，逾期自动作废（如若交易在使用的积分有效期之外发生退款，该部分积分不予退还）；\n"+
                "3、用户在使用积分时，优先消耗临近到期积分。\n"+
                "4、积分扣除及权益退换：\n" +
                "（1）如用户获得购物积分的交易订单在确认收货后发生全部退款的，系统将直接扣除通过该笔订单所获取的全部购物积分；\n" +
                "（2）如用户获得购物积分的交易订单在确认收货后发生部分退款的，系统按照会员申请的退款金额占订单总金额的比例扣除相应的购物积分。\n" +
                "（3）用户通过积分抵扣功能实现其积分权益的，当超过积分有效期后会员消耗积分的相关交易订单发生退款的，会员所消耗的积分将无法予以退还。\n" +
                "（4）用户使用积分兑换优惠券功能，一经兑换成功，无法撤销，兑换的优惠券仅在有效期内使用，过期作废，不予补发，消耗的积分不予退还。\n" +
                "5、积分是会员享受对应折扣优惠的凭证，不具备现金价值，不能兑现，不可转让。用户丧失会员身份（包括但不限于用户帐号被查封等致使用户无法使用帐号的情形）的，登记在用户积分账户的积分及其相应的积分权益将随用户会员身份的丧失而同步消灭。"));
        mTableInfoDialog.setTitle("积分规则")
                .setData(list);
    }

    @Override
    public void onSucceed(HttpData<ScoreShop> data) {
        // Rebuilds the list in a fixed order: coupon row at index 0, sign-in row at index 1, then
        // one half-width card per product. getSignDetail depends on index 1.
        mScoreShop = data.getData();
        ArrayList list = new ArrayList<>();
        list.add(new PageComponent(ScorePageAdapter.SCORE_COUPON, mScoreShop, null));
        list.add(new PageComponent(ScorePageAdapter.SCORE_QD, mScoreShop.getDetail(), null));
        for (ProductItem productItem : mScoreShop.getProducts()) {
            list.add(new PageComponent(ScorePageAdapter.SCORE_PRODUCT, productItem, productItem.getProductNo()));
        }
        mPageAdapter.setList(list);
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    public void sign() {
        // Returns at once if already signed in, so no repeat post is sent; this reads mScoreShop,
        // which is only set after initData succeeds.
        if (mScoreShop.getDetail().getSigned()) return;
        HttpHandler.getInstance().lifecycle(this).
                doPost(new PostUserSign(), new OnHttpListener<HttpData<String>>() {
            @Override
            public void onSucceed(HttpData<String> data) {
                toast(data.getMessage());
                // Marks the local copy as signed so a second tap is stopped by the check above,
                // even before the refreshed detail arrives.
                mScoreShop.getDetail().setSigned(true);
                getSignDetail();
            }
            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * Fetches the current sign-in detail and swaps it into position 1, the sign-in row placed by
     * onSucceed; the coupon and product rows are left as they are.
     */
    private void getSignDetail() {
        HttpHandler.getInstance().lifecycle(this)
                .doGet(new GetSignDetail(), new OnHttpListener<HttpData<ScoreShop.ScoreDetail>>() {
            @Override
            public void onSucceed(HttpData<ScoreShop.ScoreDetail> data) {
                mPageAdapter.setData(1, new PageComponent(ScorePageAdapter.SCORE_QD, data.getData(), null));
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * Sends the exchange request only after the user confirms the dialog. On success only the
     * sign-in row is refreshed, not the coupon row.
     */
    private void exchangeCoupon(String id) {
        showConfirm("兑换优惠券",
                "确认兑换吗? 兑换成功不可退换",
                dialog -> {
                    HttpHandler.getInstance().lifecycle(this).
                            doGet(new GetExchangeCoupon().setId(id), new OnHttpListener<HttpData<String>>() {
                                @Override
                                public void onSucceed(HttpData<String> data) {
                                    toast(data.getMessage());
                                    getSignDetail();
                                }
                                @Override
                                public void onFail(Exception e) {
                                    toast(e.getMessage());
                                }
                            });
                });
    }

    @SingleClick
    private void onItemClick(String productNo) {
        RouterHelper.openProduct(productNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score;
    }
}
