/*
 * Item provider for the index page menu row, under IndexPageAdapter.INDEX_MENU_VIEW; it inflates
 * index_menu_view and binds no data from the PageItem.
 */
package com.lanbeno.mall.ui.home.viewholder;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.ui.home.adapter.IndexPageAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @Description: 首页菜单
 */
public class IndexMenuViewHolder extends BaseItemProvider<PageItem> {
    public static IndexMenuViewHolder getInstance() {
        return new IndexMenuViewHolder();
    }

    /**
     * This method is empty, so the layout is shown as it is on every bind.
     */
    @Override
    public void convert(BaseViewHolder helper, PageItem item) {
    }

    @Override
    public int getItemViewType() {
        return IndexPageAdapter.INDEX_MENU_VIEW;
    }

    @Override
    public int getLayoutId() {
        return R.layout.index_menu_view;
    }
}
