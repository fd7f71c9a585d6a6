/*
 * Single-layout adapter for search keywords: each KeyWordsRow is shown by putting its
 * getShowString text into the search_text view of a search_key_cell row.
 */
package com.lanbeno.mall.ui.search.adapter;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.KeyWordsRow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchKeyWordsAdapter extends BaseQuickAdapter<KeyWordsRow, BaseViewHolder> {

    public SearchKeyWordsAdapter() {
        super(R.layout.search_key_cell);
    }

    @Override
    protected void convert(BaseViewHolder holder, KeyWordsRow searchKey) {
        holder.setText(R.id.search_text, searchKey.getShowString());
    }
}
