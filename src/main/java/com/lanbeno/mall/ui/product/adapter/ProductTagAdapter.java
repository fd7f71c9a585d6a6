/*
 * Shows the promotion rows of a product page in two layouts, chosen by each PromotionTagRow's item
 * type. A coupon row rebuilds, on each bind, one inflated tag view per coupon name inside a
 * LinearLayout. An activity tag row shows a tag text plus an optional remark. Click handling is
 * wired by the owning page adapter, not here.
 */
package com.lanbeno.mall.ui.product.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.PromotionTagRow;
import com.lanbeno.mall.kotlin.dataclass.Coupon;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ProductTagAdapter extends BaseMultiItemQuickAdapter<PromotionTagRow, BaseViewHolder> {

    // 对应 Coupon List
    public static final int COUPON_ROW = 1;

    // 对应 Activity Tag
    public static final int PROMOTION_TAG = 2;

    public ProductTagAdapter() {
        addItemType(COUPON_ROW, R.layout.product_promotion_coupon);
        addItemType(PROMOTION_TAG, R.layout.product_promotion_tag_row);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, PromotionTagRow row) {
        if (row.getItemType() == PROMOTION_TAG) {
            viewHolder.setText(R.id.tagText, row.getTag());
            // A null remark clears the text left in the view by a previous row.
            if (row.getRemark() != null) {
                viewHolder.setText(R.id.tagRemark, row.getRemark());
            } else {
                viewHolder.setText(R.id.tagRemark, "");
            }

        } else if (row.getItemType() == COUPON_ROW) {
            LinearLayout container = viewHolder.getView(R.id.coupon_tag_ly);
            // Clearing first stops a recycled row from keeping coupon tags added for an earlier
            // row; a null coupon list leaves the row empty.
            container.removeAllViews();
            if (row.getCoupons() != null) {
                for (Coupon coupon : row.getCoupons()) {
                    container.addView(createTagView(coupon.getName(), container));
                }
            }
        }
    }

    private View createTagView(String txt, ViewGroup pv) {
        // Inflating with attachToRoot false keeps the parent's layout params while letting the
        // caller add the view itself.
        View view = LayoutInflater.from(pv.getContext()).inflate(R.layout.coupon_tag_cell, pv, false);
        TextView textView = view.findViewById(R.id.tagText);
        textView.setText(txt);

        return view;
    }
}
