/*
 * Shows a single-layout list of CategoriesCheckRow items, each passed to the cell's data binding
 * as its row variable.
 */
package com.lanbeno.mall.ui.home.adapter;

import androidx.databinding.DataBindingUtil;

import com.lanbeno.mall.R;
import com.lanbeno.mall.databinding.CategoriesRowCellBinding;
import com.lanbeno.mall.entity.CategoriesCheckRow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 分类第二级目录
 */
public class CategoriesRowAdapter extends BaseQuickAdapter<CategoriesCheckRow, BaseViewHolder> {

  public CategoriesRowAdapter() {
    super(R.layout.categories_row_cell);
  }

  /**
   * 完成 ViewHolder 创建的时候
   *
   * @param viewHolder
   * @param viewType
   */
  @Override
  protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    // Creates the binding once per view; convert relies on it and binds nothing if it is absent.
    DataBindingUtil.bind(viewHolder.itemView);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, CategoriesCheckRow item) {

    CategoriesRowCellBinding binder = DataBindingUtil.getBinding(baseViewHolder.itemView);
    if (binder != null) {

      binder.setRow(item);
      // Pushes the row into the views at once instead of waiting for the next frame.
      binder.executePendingBindings();
    }
  }
}
