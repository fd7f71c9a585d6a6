/*
 * Binds one filter row: a label from CategoriesItem.getName and a five-column grid of
 * CategoriesCheckRow entries. The grid's adapter and click handling are created on the first bind
 * only. Every bind then refreshes the label and replaces the list, so recycled rows show current
 * data.
 */
package com.lanbeno.mall.ui.home.viewholder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.CategoriesCheckRow;
import com.lanbeno.mall.kotlin.dataclass.CategoriesItem;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.home.adapter.CategoriesRowAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @Description: 维度筛选tab
 */

public class CategoriesRowViewHolder {

    public CategoriesRowViewHolder(BaseViewHolder holder, HomeActivity homeActivity, CategoriesItem mData) {
        CategoriesRowAdapter categoriesRowAdapter;
        RecyclerView goods_category_rv = holder.getView(R.id.categories_row_rv);
        if(goods_category_rv.getAdapter() == null) {
            categoriesRowAdapter = new CategoriesRowAdapter();
            categoriesRowAdapter.addChildClickViewIds(R.id.select_btn);
            // A tap flips the row's checked flag and reports its key and item value to the
            // HomeActivity captured on the first bind.
            categoriesRowAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                CategoriesCheckRow row = (CategoriesCheckRow) baseQuickAdapter.getData().get(position);
                row.getChecked().set(!row.getChecked().get());
                homeActivity.onSelect(row.getKey(), row.getItem().getValue());
            });
            goods_category_rv.setAdapter(categoriesRowAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(homeActivity.getContext(), 5);
            goods_category_rv.setLayoutManager(gridLayoutManager);
        } else {
            // Reused holders cast back to CategoriesRowAdapter, which relies on the first branch
            // having installed that type.
            categoriesRowAdapter = (CategoriesRowAdapter) goods_category_rv.getAdapter();
        }
        holder.setText(R.id.categories_row_label, mData.getName());
        categoriesRowAdapter.setList(mData.getList());
    }


}
