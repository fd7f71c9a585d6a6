/*
 * Binds the two-type categories page list. Type 0 rows pass a CategoriesItem to
 * CategoriesRowViewHolder. Type 1 rows fill a CategoriesGoodsBinding from the activity and then
 * build a CategoriesGoodsViewHolder. Each item view gets its binding when its holder is created,
 * and convert looks that binding up later, so the two methods depend on running in that order.
 */
package com.lanbeno.mall.ui.home.adapter;

import androidx.databinding.DataBindingUtil;

import com.lanbeno.mall.R;
import com.lanbeno.mall.databinding.CategoriesGoodsBinding;
import com.lanbeno.mall.kotlin.dataclass.CategoriesItem;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.home.viewholder.CategoriesGoodsViewHolder;
import com.lanbeno.mall.ui.home.viewholder.CategoriesRowViewHolder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 分类页面 Adapter
 */
public class CategoriesPageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

  private final HomeActivity mActivity;
  public static final int CATEGORIES_ROW = 0;
  public static final int CATEGORIES_GOODS = 1;

  public CategoriesPageAdapter(HomeActivity homeActivity) {

    addItemType(CATEGORIES_ROW, R.layout.categories_row);
    addItemType(CATEGORIES_GOODS, R.layout.categories_goods);

    mActivity = homeActivity;
  }

  /**
   * 完成 ViewHolder 创建的时候
   *
   * @param viewHolder
   * @param viewType
   */
  @Override
  protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    // Creates the binding once per view so convert can fetch it with getBinding; without it the
    // goods branch finds null and skips binding.
    DataBindingUtil.bind(viewHolder.itemView);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {

    // 分类级别
    if (multiItemEntity.getItemType() == CATEGORIES_ROW) {
      // Type 0 items must be CategoriesItem instances, or this cast fails.
      CategoriesItem categoriesItem = (CategoriesItem) multiItemEntity;

      new CategoriesRowViewHolder(baseViewHolder, mActivity, categoriesItem);

      // 分类商品
    } else if (multiItemEntity.getItemType() == CATEGORIES_GOODS) {

      CategoriesGoodsBinding binder = DataBindingUtil.getBinding(baseViewHolder.itemView);
      if (binder != null) {

        binder.setDataBindCount(mActivity.getDataBind());
        binder.setOnSortAction(mActivity);

        // Applies the count and listener within this bind rather than on a later frame.
        binder.executePendingBindings();
      }

      // The new holder is not kept; only its constructor call matters here.
      new CategoriesGoodsViewHolder(baseViewHolder, mActivity, false);
    }
  }
}
