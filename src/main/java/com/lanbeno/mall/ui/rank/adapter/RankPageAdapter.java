/*
 * Feeds a multi-type list with two row kinds, each inflated from the layout registered for its
 * type in the constructor.
 */
package com.lanbeno.mall.ui.rank.adapter;

import com.lanbeno.mall.R;
import com.lanbeno.mall.ui.rank.RankActivity;
import com.lanbeno.mall.ui.rank.RankTabViewHolder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RankPageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private final RankActivity mActivity;

    public static final int RANK_BANNER = 0;
    public static final int RANK_TAB_VIEW = 1;

    public RankPageAdapter(RankActivity activity) {
        addItemType(RANK_BANNER, R.layout.rank_banner);
        addItemType(RANK_TAB_VIEW, R.layout.rank_tab_view);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        // Banner rows need nothing bound; each bind of a tab-view row passes its holder and the
        // owning activity to RankTabViewHolder.getInstance.
        if (multiItemEntity.getItemType() == RANK_TAB_VIEW){
            RankTabViewHolder.getInstance(holder, mActivity);
        }
    }

}
