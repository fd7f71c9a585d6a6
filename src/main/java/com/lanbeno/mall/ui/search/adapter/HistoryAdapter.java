/*
 * Binds each search history entry to a search_history_cell view and shows its keywords in the
 * search_text field.
 */
package com.lanbeno.mall.ui.search.adapter;

import com.lanbeno.mall.R;
import com.lanbeno.mall.room.HistoryEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HistoryAdapter extends BaseQuickAdapter<HistoryEntity, BaseViewHolder> {
    public HistoryAdapter() {
        super(R.layout.search_history_cell);
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryEntity item) {
        holder.setText(R.id.search_text, item.getKeyWords());
    }
}
