/*
 * Binds each benefit row to the vip_value_row layout, setting the title, label and icon from the
 * row data.
 */
package com.lanbeno.mall.ui.prime.adapter;

import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.VipRow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PrimeTextAdapter extends BaseQuickAdapter<VipRow, BaseViewHolder> {

    // 构造函数，传入布局资源ID
    public PrimeTextAdapter() {
        super(R.layout.vip_value_row);
    }

    // 设置每个项的内容
    @Override
    protected void convert(BaseViewHolder holder, VipRow item) {
        holder.setText(R.id.vip_cell_title, item.getTitle());
        holder.setText(R.id.vip_label, item.getLabel());
        // The icon is a drawable resource id, so it is set directly and not loaded from a URL.
        holder.setImageResource(R.id.vip_cell_icon, item.getIconId());
    }
}
