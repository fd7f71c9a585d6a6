/*
 * Fills a ViewPager2 in a list row with a single-page FragmentStateAdapter, tied to the activity
 * from onFindProduct. The page is a SearchGoodsFragment when isSearch is true and a
 * CategoriesGoodsFragment otherwise. The adapter is attached only on the first bind, so the page
 * and its fragment survive rebinding.
 */
package com.lanbeno.mall.ui.home.viewholder;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbeno.mall.R;
import com.lanbeno.mall.action.OnFindProduct;
import com.lanbeno.mall.ui.home.fragment.CategoriesGoodsFragment;
import com.lanbeno.mall.ui.search.SearchGoodsFragment;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @Description: 商品列表
 */
public class CategoriesGoodsViewHolder {
    public CategoriesGoodsViewHolder(BaseViewHolder holder, OnFindProduct onFindProduct, boolean isSearch) {
        ViewPager2 viewPager2 = holder.getView(R.id.goods_view_page);
        // A later bind with a different isSearch value keeps the first adapter and its fragment
        // type.
        if(viewPager2.getAdapter() == null) {
            viewPager2.setAdapter(new FragmentStateAdapter(onFindProduct.getFragmentActivity()) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    if(isSearch) {
                        return new SearchGoodsFragment();
                    } else {
                        return new CategoriesGoodsFragment();
                    }
                }

                @Override
                public int getItemCount() {
                    return 1;
                }
            });
        }
    }
}
