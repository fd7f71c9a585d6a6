/*
 * Shows one tab's products as a two-column grid inside the promotion page's pager. newInstance
 * stores the tab index in the arguments, and initView reads it back and builds the grid and the
 * click handling. initData then asks the host PromotionTypeActivity for the PromotionData at that
 * index and turns its products into PRODUCT_ITEM rows. Tapping a product opens it and passes along
 * a key built from the promotion's id.
 */
package com.lanbeno.mall.ui.promotion;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyFragment;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.kotlin.dataclass.PromotionData;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.weight.GridRowAndItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class PromotionTypeFragment extends MyFragment<PromotionTypeActivity> {
  private PromotionPageAdapter promotionPageAdapter;
  private static final String PROMOTION_ID = "promotionId";

  /**
   * The value stored is a list index; getPromotionAt reads it as one.
   */
  public static PromotionTypeFragment newInstance(int promotionIndex) {
    PromotionTypeFragment fragment = new PromotionTypeFragment();
    Bundle args = new Bundle();
    args.putInt(PROMOTION_ID, promotionIndex);
    fragment.setArguments(args);
    return fragment;
  }

  private int mPromotionIndex;
  private RecyclerView mRecyclerView;
  /**
   * The key passed when a product is opened; it stays "promotion_0" until data loads, then becomes
   * "promotion_" followed by the promotion's id.
   */
  private String promotionKey = "promotion_0";

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_promotion_type;
  }

  @Override
  protected void initView() {
    mPromotionIndex = getInt(PROMOTION_ID);
    promotionPageAdapter = new PromotionPageAdapter();
    mRecyclerView = findViewById(R.id.child_rv);
    mRecyclerView.setAdapter(promotionPageAdapter);
    GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        int type = promotionPageAdapter.getItemViewType(position);
        // 头部、加载更多、底部和空布局占满一行
        if (type != BaseQuickAdapter.HEADER_VIEW && type != BaseQuickAdapter.LOAD_MORE_VIEW && type != BaseQuickAdapter.FOOTER_VIEW
                && type != BaseQuickAdapter.EMPTY_VIEW) {
          // Ordinary rows take 1 of the 2 spans, so product cards sit two to a row.
          return 1;
        }
        return 2;
      }
    });
    mRecyclerView.setLayoutManager(manager);
    promotionPageAdapter.setEmptyView(R.layout.loadding_page);
    promotionPageAdapter.setOnItemClickListener((adapter, view, position) -> {

      // Rows of other types, or rows without a product, do nothing when tapped.
      PromotionRow row = (PromotionRow) adapter.getData().get(position);
      if (row.getItemType() == PromotionPageAdapter.PRODUCT_ITEM) {
        ProductItem item = row.getProductItem();
        if (item != null) {
          RouterHelper.openProduct(item.getProductNo(), promotionKey);
        }
      }
    });

  }

  @Override
  protected void initData() {
    // Depends on the host activity having already stored its active products; if it hasn't,
    // getPromotionAt returns null and the empty view is shown.
    onSucceed(getAttachActivity().getPromotionAt(mPromotionIndex));

  }


  private void onSucceed(PromotionData promotionData) {
    if (promotionData != null) {
      // Set before the rows are shown, so any tap on this list opens the product with this
      // promotion's key.
      promotionKey = "promotion_" + promotionData.getId();
      ArrayList<PromotionRow> list = new ArrayList<>();
      for (ProductItem item : promotionData.getProducts()) {
        list.add(new PromotionRow(PromotionPageAdapter.PRODUCT_ITEM, item));
      }
      addItemDecoration();

      promotionPageAdapter.setList(list);
    } else {
      // Replaces the loading view from initView so it does not stay on screen when there is no
      // data.
      promotionPageAdapter.setEmptyView(R.layout.search_empty);
    }
  }


  //item之间的间隔。
  private void addItemDecoration() {

    GridRowAndItemDecoration mGridRowAndItemDecoration = new GridRowAndItemDecoration(27, 2, 0);
    if (mRecyclerView != null && mRecyclerView.getItemDecorationCount() == 0) {
      //只在还没有间隔时添加，避免重复添加
      mRecyclerView.addItemDecoration(mGridRowAndItemDecoration);
    }
  }
}
