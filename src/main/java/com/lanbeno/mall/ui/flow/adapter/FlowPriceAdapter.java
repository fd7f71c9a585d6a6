/*
 * Shows the order's price rows from KeyValueTag items via data binding, attaching each row's
 * binding at holder creation and setting the item on it in convert.
 */
package com.lanbeno.mall.ui.flow.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lanbeno.mall.R;
import com.lanbeno.mall.databinding.FlowCellPriceRowBinding;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 订单 PriceBox Adapter
 */
public class FlowPriceAdapter extends BaseQuickAdapter<KeyValueTag, BaseViewHolder> {
    public FlowPriceAdapter() {
        super(R.layout.flow_cell_price_row);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder baseViewHolder, int viewType) {
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, KeyValueTag tag) {
        FlowCellPriceRowBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
        // Hides the bottom border only on the last row: with three items, positions 0 and 1 show
        // it and position 2 does not; this is set before the binding check so it applies either
        // way.
        baseViewHolder.setVisible(R.id.border_bottom, baseViewHolder.getLayoutPosition() != getData().size() - 1);
        if (binding != null) {
            binding.setItem(tag);
            binding.executePendingBindings();
        }
    }
}
