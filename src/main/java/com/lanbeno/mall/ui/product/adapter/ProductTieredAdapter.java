/*
 * Lists a product's price tiers, each showing its rule text and a price formatted by
 * TextSpanHelper, with a divider to the right of every tier except the last.
 */
package com.lanbeno.mall.ui.product.adapter;

import android.text.Spannable;

import androidx.annotation.NonNull;

import com.lanbeno.mall.R;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.kotlin.dataclass.ProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ProductTieredAdapter extends BaseQuickAdapter<ProductDetail.TieredItem, BaseViewHolder> {

    public ProductTieredAdapter() {
        super(R.layout.product_tiered_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, ProductDetail.TieredItem row) {

        viewHolder.setText(R.id.tiered_remark, row.getRule());

        // 阶梯价格
        Spannable priceText = TextSpanHelper.getDecimalPointSpan(getContext(), row.getPrice(), 12f, 12f);

        // The divider shows for every tier but the last; with 3 tiers, positions 0 and 1 show it
        // and position 2 hides it.
        viewHolder.setVisible(R.id.right_line, viewHolder.getLayoutPosition() != getData().size() - 1);

        viewHolder.setText(R.id.tiered_price, priceText);
    }
}
