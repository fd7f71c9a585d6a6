/*
 * Builds the product detail page as one RecyclerView adapter in which each item type gets its own
 * layout and fill routine. Most rows ignore the list item and read shared state from the hosting
 * ProductActivity: its product binding, banner adapter, and the explain, promotion, tiered,
 * comment and rank lists. Only the title, image and ad rows read their own PageItem. Rows that
 * hold a nested list create that inner adapter on first bind and reuse it afterwards. The banner
 * pager and the promotion tag adapter are kept in fields so the activity can refresh them through
 * updateBanner, changeBanner and updateTags, which do nothing until those rows have been bound
 * once.
 */
package com.lanbeno.mall.ui.product.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.databinding.ProductBannerCellBinding;
import com.lanbeno.mall.databinding.ProductImageCellBinding;
import com.lanbeno.mall.databinding.ProductPriceCellBinding;
import com.lanbeno.mall.databinding.ProductRowTitleCellBinding;
import com.lanbeno.mall.databinding.ProductSelectCellBinding;
import com.lanbeno.mall.databinding.ProductTeamCellBinding;
import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.comment.adapter.CommentAdapter;
import com.lanbeno.mall.ui.home.adapter.ListGoodsAdapter;
import com.lanbeno.mall.ui.product.ProductActivity;
import com.lanbeno.mall.weight.GridItemDecoration;
import com.lanbeno.mall.weight.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

public class ProductPageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    // 顶部轮播滚动图 PRODUCT_BANNER
    public static final int CAROUSEL_VIEW = 0;

    public static final int PRICE_VIEW = 1;

    public static final int SELECT_VIEW = 2;

    public static final int ROW_VIEW = 3;

    /**
     * Item types are matched by value, so each constant must stay distinct; declaration order does
     * not matter, as with IMAGE_VIEW being declared before TITLE_VIEW.
     */
    public static final int IMAGE_VIEW = 5;

    public static final int TITLE_VIEW = 4;

    public static final int AD_IMAGE = 6;

    public static final int EXPLAIN_VIEW = 7;

    public static final int TEAM_VIEW = 8;

    public static final int PROMOTION = 9;

    public static final int TIERED = 10;

    public static final int COMMENT = 11;

    public static final int PRODUCT_RANK = 12;

    /**
     * Source of all shared page data and click handlers; every bind reads its current values, so
     * rebinding a row shows whatever the activity holds at that moment.
     */
    private final ProductActivity mActivity;

    /**
     * Captured from the first bound banner row so the activity can push new pages or pause looping
     * without rebinding the list.
     */
    private BannerViewPager<BannerItem> mBannerViewPager;

    /**
     * Points at the inner adapter of the promotion row last bound, so updateTags can refresh the
     * tags without rebinding the whole row.
     */
    private ProductTagAdapter mProductTagAdapter;

    /**
     * Several types share a layout, for example SELECT_VIEW and ROW_VIEW both use
     * product_select_cell, so the layout alone does not decide how a row is filled.
     */
    public ProductPageAdapter(ProductActivity activity) {

        addItemType(CAROUSEL_VIEW, R.layout.product_banner_cell);
        addItemType(PRICE_VIEW, R.layout.product_price_cell);
        addItemType(SELECT_VIEW, R.layout.product_select_cell);
        addItemType(ROW_VIEW, R.layout.product_select_cell);
        addItemType(IMAGE_VIEW, R.layout.product_image_cell);
        addItemType(TITLE_VIEW, R.layout.product_row_title_cell);
        addItemType(AD_IMAGE, R.layout.image_cell);
        addItemType(EXPLAIN_VIEW, R.layout.product_explain_cell);
        addItemType(TEAM_VIEW, R.layout.product_team_cell);
        addItemType(PROMOTION, R.layout.product_promotion_cell);
        addItemType(COMMENT, R.layout.product_comment_cell);
        addItemType(TIERED, R.layout.product_tiered_cell); // 阶梯价
        addItemType(PRODUCT_RANK, R.layout.jrtj_goods);
        mActivity = activity;
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // The ad image row (image_cell) has no binding.
        if (viewType != AD_IMAGE) {
            // Binding once at creation attaches the binding to the item view; without it
            // DataBindingUtil.getBinding returns null in the init methods and those rows stay
            // empty.
            DataBindingUtil.bind(viewHolder.itemView);
        }
    }

    /**
     * Dispatches on the item type to one init method; each method looks up its views or binding
     * again on every bind, because holders are recycled across items of the same type.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {

        int itemType = item.getItemType();

        if (itemType == CAROUSEL_VIEW) { // 0
            initBannerRow(helper);
        } else if (itemType == PRICE_VIEW) { // 1
            initPriceRow(helper);
        } else if (itemType == SELECT_VIEW) { // 2
            initSelectRow(helper);
        } else if (itemType == TITLE_VIEW) { // 4
            initTitleRow(helper, item);
        } else if (itemType == IMAGE_VIEW) { // 5
            initImageRow(helper, item);
        } else if (itemType == AD_IMAGE) {  // 6
            initAdImage(helper, item);
        } else if (itemType == EXPLAIN_VIEW) { // 7
            initExplainRow(helper);
        } else if (itemType == TEAM_VIEW) { // 8
            initTeam(helper);
        } else if (itemType == PROMOTION) { // 9
            initPromotionTag(helper);
        } else if (itemType == TIERED) { // 10
            initTiered(helper);
        } else if (itemType == COMMENT) { // 11
            initComment(helper);
        } else if (itemType == PRODUCT_RANK) { // 12
            initRankProduct(helper);
        }
    }

    /**
     * Replaces the banner pages in place; does nothing if the banner row has not been bound yet.
     */
    public void updateBanner(List<BannerItem> data) {
        if (mBannerViewPager != null) {
            mBannerViewPager.refreshData(data);
        }
    }

    /**
     * True stops the automatic page loop and false restarts it.
     */
    public void changeBanner(boolean isRemove) {
        if (mBannerViewPager != null) {
            if (isRemove) {
                mBannerViewPager.stopLoop();
            } else {
                mBannerViewPager.startLoop();
            }
        }
    }

    private void initBannerRow(BaseViewHolder helper) {
        ProductBannerCellBinding binding = DataBindingUtil.getBinding(helper.itemView);
        if (binding != null) {
            binding.setAdapter(mActivity.getBannerAdapter());
            binding.setPageClick(mActivity.getBannerOnClick());
            binding.setDetailBind(mActivity.getProductInfoBind());
            // Applies the bound values right away, so the row shows the right content in this
            // layout pass instead of on the next frame.
            binding.executePendingBindings();

            // Only the first bound pager is kept; a later bind on a different view leaves the
            // field pointing at the first one.
            if (mBannerViewPager == null) {
                mBannerViewPager = Utils.cast(binding.productBanner);
            }
        }
    }

    private void initPriceRow(BaseViewHolder helper) {
        ProductPriceCellBinding binding = DataBindingUtil.getBinding(helper.itemView);
        if (binding != null) {
            binding.setActivity(mActivity);
            binding.setDetailBind(mActivity.getProductInfoBind());
            binding.executePendingBindings();
        }
    }

    private void initSelectRow(BaseViewHolder helper) {
        ProductSelectCellBinding binding = DataBindingUtil.getBinding(helper.itemView);
        if (binding != null) {
            binding.setActivity(mActivity);
            binding.setDetailBind(mActivity.getProductInfoBind());
            binding.executePendingBindings();
        }
    }


    private void initTitleRow(BaseViewHolder helper, MultiItemEntity item) {
        ProductRowTitleCellBinding binding = DataBindingUtil.getBinding(helper.itemView);
        if (binding != null) {
            // Title, image and ad rows are cast to PageItem, so any other item class given one of
            // these types throws a ClassCastException.
            PageItem _item = (PageItem) item;
            // A null title skips the setter, so the binding keeps whatever title it held from an
            // earlier bind.
            if (_item.getTitle() != null) {
                binding.setTitle(_item.getTitle());
            }
            binding.executePendingBindings();
        }
    }


    private void initImageRow(BaseViewHolder helper, MultiItemEntity item) {
        ProductImageCellBinding binding = DataBindingUtil.getBinding(helper.itemView);
        if (binding != null) {
            PageItem _item = (PageItem) item;
            if (_item.getBanner() != null) {
                binding.setData(_item.getBanner());
            }
            binding.executePendingBindings();
        }
    }

    private void initAdImage(BaseViewHolder helper, MultiItemEntity item) {
        ImageView ad = helper.findView(R.id.image_view);
        PageItem _item = (PageItem) item;
        // Loading is skipped when the layout lacks image_view or the item has no ad image, which
        // leaves any image shown earlier in place.
        if (ad != null && _item.getAdImage() != null) {
            GlideHelper.GlideLoadImg(ad, _item.getAdImage());
        }
    }


    private void initExplainRow(BaseViewHolder helper) {
        RecyclerView rv = helper.findView(R.id.explain_rv);
        if (rv != null) {
            ExplainAdapter adapter;
            // The inner adapter and layout manager are set up only on first bind; later binds of
            // the same view reuse them and only replace the list.
            if (rv.getAdapter() == null) {
                adapter = new ExplainAdapter(mActivity);
                rv.setAdapter(adapter);
                rv.setLayoutManager(new LinearLayoutManager(mActivity));
            } else {
                adapter = (ExplainAdapter) rv.getAdapter();
            }
            adapter.setList(mActivity.getExplainData());
        }
    }

    private void initTeam(BaseViewHolder helper) {
        ProductTeamCellBinding binding = DataBindingUtil.getBinding(helper.itemView);
        if (binding != null) {
            binding.setActivity(mActivity);
            binding.setDetailBind(mActivity.getProductInfoBind());
            binding.executePendingBindings();
        }
    }

    private void initPromotionTag(BaseViewHolder helper) {
        RecyclerView rv = helper.findView(R.id.promotion_tag_rv);
        if (rv != null) {
            // Click ids, spacing and the listener are set only when the adapter is created, so a
            // recycled row does not stack a second decoration or listener.
            if (rv.getAdapter() == null) {
                mProductTagAdapter = new ProductTagAdapter();
                rv.setAdapter(mProductTagAdapter);
                rv.setLayoutManager(new LinearLayoutManager(mActivity));
                mProductTagAdapter.addChildClickViewIds(R.id.coupon_tag_ly, R.id.promotion_tag_row_btn);
                // Adds 12 of spacing between tag rows through SpaceItemDecoration.
                rv.addItemDecoration(new SpaceItemDecoration(12));
                // The coupon row container opens the coupon list and the activity tag button opens
                // the activity tags; each click checks the tapped view's id.
                mProductTagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.promotion_tag_row_btn) {
                        mActivity.showActivityTag();
                    }
                    if (view.getId() == R.id.coupon_tag_ly) {
                        mActivity.showCouponList();
                    }
                });
            } else {
                // Recaptures the adapter from the recycled view so updateTags writes to the list
                // that is on screen now.
                mProductTagAdapter = (ProductTagAdapter) rv.getAdapter();
            }

            updateTags();
        }
    }

    /**
     * Also callable by the activity once its promotion rows change; it does nothing before the
     * promotion row has first been bound.
     */
    public void updateTags() {
        if (mProductTagAdapter != null) {
            mProductTagAdapter.setList(mActivity.getPromotionRow());
        }
    }

    private void initTiered(BaseViewHolder helper) {
        RecyclerView rv = helper.findView(R.id.tiered_rv);
        if (rv != null) {
            ProductTieredAdapter adapter;
            if (rv.getAdapter() == null) {
                adapter = new ProductTieredAdapter();
                rv.setAdapter(adapter);
                // Horizontal orientation lays the price tiers out side by side in one row.
                rv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
            } else {
                adapter = (ProductTieredAdapter) rv.getAdapter();
            }
            adapter.setList(mActivity.getTieredData());
        }
    }

    private void initComment(BaseViewHolder helper) {
        RecyclerView rv = helper.findView(R.id.comment_rv);
        if (rv != null) {
            CommentAdapter adapter;
            if (rv.getAdapter() == null) {
                adapter = new CommentAdapter();
                rv.setAdapter(adapter);
                rv.setLayoutManager(new LinearLayoutManager(getContext()));
                // The comment_empty layout is shown in place of rows whenever the comment list set
                // below is empty.
                adapter.setEmptyView(R.layout.comment_empty);
            } else {
                adapter = (CommentAdapter) rv.getAdapter();
            }
            adapter.setList(mActivity.getCommentRows());
        }
    }

    private void initRankProduct(BaseViewHolder helper) {
        RecyclerView rv = helper.getView(R.id.cell_rv);

        // A new three-column grid manager is made on every bind, but the decoration below is added
        // only when none is present, so repeated binds do not stack gaps.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        // Decoration uses a spacing of 18 across 3 columns, matching the span count of the grid
        // manager.
        GridItemDecoration decoration = new GridItemDecoration(18, 3);

        rv.setLayoutManager(layoutManager);
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(decoration);
        }
        ListGoodsAdapter adapter;
        if (rv.getAdapter() == null) {
            adapter = new ListGoodsAdapter(ListGoodsAdapter.PRODUCT_CARD, mActivity);
            rv.setAdapter(adapter);
            // Maps the tapped position back to its ProductItem and opens that product's page.
            adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick((ProductItem) adapter1.getData().get(position)));
        } else {
            adapter = (ListGoodsAdapter) rv.getAdapter();
        }
        // A null rank list leaves the adapter's current items in place rather than clearing them.
        if (mActivity.getSoldRankProducts() != null) {
            adapter.setList(mActivity.getSoldRankProducts());
        }
    }

    @SingleClick
    private void onItemClick(ProductItem item) {
        // Opens the tapped product's detail page, routed by its product number.
        RouterHelper.openProduct(item.getProductNo());
    }
}
