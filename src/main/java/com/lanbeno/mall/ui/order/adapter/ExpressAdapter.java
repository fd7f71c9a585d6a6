/*
 * Binds each logistics tracking step to a single-layout row so the list reads as a vertical
 * timeline. The first row hides the connector above it, gets the red marker and shows its text in
 * the main colour. Later rows show that connector and use grey for both the marker and the text.
 * The connector below a row is hidden only on the last row.
 */
package com.lanbeno.mall.ui.order.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.OrderExpress;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ExpressAdapter extends BaseQuickAdapter<OrderExpress.Item, BaseViewHolder> {

    private final Context mContext;

    public ExpressAdapter(Context context) {
        super(R.layout.express_text_row);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, OrderExpress.Item orderExpress) {

        if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.setVisible(R.id.line_top, false);

            baseViewHolder.setBackgroundResource(R.id.print, R.drawable.print_red);
            baseViewHolder.setTextColor(R.id.row_message, ContextCompat.getColor(mContext, R.color.main_500));

        } else {
            baseViewHolder.setVisible(R.id.line_top, true);

            baseViewHolder.setBackgroundResource(R.id.print, R.drawable.print_c999);
            baseViewHolder.setTextColor(R.id.row_message, ContextCompat.getColor(mContext, R.color.c999));
        }

        baseViewHolder.setText(R.id.row_message, orderExpress.getRemark());
        baseViewHolder.setText(R.id.timer, orderExpress.getAcceptAt());

        // Layout position equals size minus one only for the last row; with three steps, position
        // 2 hides the line and positions 0 and 1 show it.
        baseViewHolder.setVisible(R.id.line, !(baseViewHolder.getLayoutPosition() == getData().size() - 1));

    }
}
