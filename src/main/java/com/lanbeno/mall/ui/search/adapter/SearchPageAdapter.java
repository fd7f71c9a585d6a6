/*
 * Builds a two-type search page list whose rows are driven by data binding against the owning
 * SearchActivity. A binding is attached to each row view when its holder is created, and convert
 * later fetches that binding by view to set variables. The hot row gets the activity. The list row
 * gets the activity's data count and sort action, and is also wrapped in a
 * CategoriesGoodsViewHolder.
 */
package com.lanbeno.mall.ui.search.adapter;

import androidx.databinding.DataBindingUtil;

import com.lanbeno.mall.R;
import com.lanbeno.mall.databinding.CategoriesGoodsBinding;
import com.lanbeno.mall.databinding.SearchHotBinding;
import com.lanbeno.mall.ui.home.viewholder.CategoriesGoodsViewHolder;
import com.lanbeno.mall.ui.search.SearchActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchPageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private final SearchActivity mActivity;
    public static int SEARCH_HOT = 2;
    public static int SEARCH_LIST = 3;

    public SearchPageAdapter(SearchActivity activity) {
        addItemType(SEARCH_HOT, R.layout.search_hot);
        addItemType(SEARCH_LIST, R.layout.categories_goods);
        this.mActivity = activity;
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder vh, int viewType) {
        // Attaching the binding here is what lets getBinding in the bind helpers find it; without
        // it they would get null and skip setting the variables.
        DataBindingUtil.bind(vh.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        if (multiItemEntity.getItemType() == SEARCH_HOT){
            bindSearchHot(holder);
        }else if (multiItemEntity.getItemType() == SEARCH_LIST){
            bindCategoriesGoods(holder);
        }
    }

    private void bindSearchHot(BaseViewHolder holder){
        SearchHotBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.setActivity(mActivity);
            binding.executePendingBindings();
        }
    }

    private void bindCategoriesGoods(BaseViewHolder holder){
        CategoriesGoodsBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.setDataBindCount(mActivity.getDataBind());
            binding.setOnSortAction(mActivity);
            binding.executePendingBindings();
        }
        // Runs on every bind, whether or not a binding was found.
        new CategoriesGoodsViewHolder(holder, mActivity, true);
    }
}
