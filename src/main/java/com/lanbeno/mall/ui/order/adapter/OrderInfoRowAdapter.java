/*
 * Shows one label-and-value row of order detail info, with the value coloured by the row's tag.
 */
package com.lanbeno.mall.ui.order.adapter;

import androidx.annotation.NonNull;

import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderInfoRowAdapter extends BaseQuickAdapter<KeyValueTag, BaseViewHolder> {

    public OrderInfoRowAdapter() {
        super(R.layout.order_info_row);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, KeyValueTag keyValueTag) {
        baseViewHolder.setText(R.id.t_label, keyValueTag.getLabel());


        int textColor;


        // Tag "price" uses main_400, and tag "copy" uses alert_400, matching the rows that
        // OrderDetailAdapter copies on tap. Any other tag, including null, uses c999.
        if ("price".equals(keyValueTag.getTag()))
            textColor = R.color.main_400;
        else if ("copy".equals(keyValueTag.getTag()))
            textColor = R.color.alert_400;
        else
            textColor = R.color.c999;

        baseViewHolder.setText(R.id.t_value, keyValueTag.getValue());

        baseViewHolder.setTextColorRes(R.id.t_value, textColor);
    }
}
