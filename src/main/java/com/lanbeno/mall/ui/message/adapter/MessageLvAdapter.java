/*
 * Shows an order message's label and value pairs as two-text rows, one row per LabelValue. The
 * order provider places this adapter in the nested list of each order row and replaces its list on
 * every bind.
 */
package com.lanbeno.mall.ui.message.adapter;

import androidx.annotation.NonNull;

import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.MessageContent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageLvAdapter extends
        BaseQuickAdapter<MessageContent.LabelValue, BaseViewHolder> {
    public MessageLvAdapter() {
        super(R.layout.message_lv_cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MessageContent.LabelValue labelValue) {
        baseViewHolder.setText(R.id.message_label, labelValue.getLabel());
        baseViewHolder.setText(R.id.message_value, labelValue.getValue());
    }
}
