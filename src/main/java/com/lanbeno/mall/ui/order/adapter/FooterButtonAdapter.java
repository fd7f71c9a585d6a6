/*
 * Renders the footer action buttons of an order card. It picks the outlined or the solid red
 * layout from each PageItem's item type and labels the button with its KeyValueTag value.
 */
package com.lanbeno.mall.ui.order.adapter;

import androidx.annotation.NonNull;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FooterButtonAdapter extends BaseMultiItemQuickAdapter<PageItem, BaseViewHolder> {

    public static final int BORDER_BTN = 1;
    public static final int FULL_BTN_RED = 2;

    public FooterButtonAdapter() {
        addItemType(BORDER_BTN, R.layout.order_footer_btn_cell);
        addItemType(FULL_BTN_RED, R.layout.order_footer_btn_full_cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PageItem pageItem) {
        KeyValueTag valueTag = pageItem.getKeyValueTag();

        // An item without a tag keeps whatever text the layout or a recycled view already holds.
        if (valueTag != null) {
            baseViewHolder.setText(R.id.ft_btn_tv, valueTag.getValue());
        }
    }
}
