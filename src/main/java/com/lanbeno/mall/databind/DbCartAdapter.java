/*
 * Binding helpers for cart rows. They rebuild a row's tag strip from the product's activity and
 * promotion, show or hide a presale shipping line with a shortened date, and style a price with a
 * smaller decimal part unless the text is the free-shipping label.
 */
package com.lanbeno.mall.databind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.kotlin.dataclass.CartProduct;

public class DbCartAdapter {
    static public void setTag(LinearLayout tags, CartProduct product) {
        // Clearing first stops a rebound row from piling up tags; at most two tags follow, the
        // activity tag first and then the promotion tag.
        if (tags.getChildCount() > 0) {
            tags.removeAllViews();
        }
        if (product.getActivityEntity() != null) {
            tags.addView(BindAdapter.createView(product.getActivityEntity().getName(), tags));
        }
        if (product.getPromotion() != null) {
            tags.addView(BindAdapter.createView(product.getPromotion().getName(), tags));
        }
    }

    static public void setYsFh(TextView textView, int stock, int v_ys_fh, String time_send_text) {
        if (time_send_text != null) {
            // The presale line shows only for a non-null date when stock is negative and v_ys_fh
            // is positive; every other case hides the view.
            if (stock < 0 && v_ys_fh > 0) {
                time_send_text = time_send_text.replace(" 00:00:00", "");
                String[] time = time_send_text.split("-");
                // A value shaped like Y-M-D 00:00:00 loses the time part and becomes M月D日; if the
                // split does not give exactly three parts, the trimmed text is shown as it is.
                if (time.length == 3) time_send_text = String.format("%s月%s日", time[1], time[2]);
                textView.setText(String.format("预售发货时间：%s", time_send_text));
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same formatting as setYsFh but skips the stock check, so any non-null date shows
     * the line.
     */
    static public void setYsFhText(TextView textView, String time_send_text) {
        if (time_send_text != null) {
            time_send_text = time_send_text.replace(" 00:00:00", "");
            String[] time = time_send_text.split("-");
            if (time.length == 3) time_send_text = String.format("%s月%s日", time[1], time[2]);
            textView.setText(String.format("预售发货时间：%s", time_send_text));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    static public void setPrice(TextView tv, String price) {
        // The free-shipping label is shown as plain text; any other value goes to TextSpanHelper
        // with 14 and 12 as the big and small sizes.
        if ("包邮".equals(price)) {
            tv.setText(price);
        } else {
            float small = 12f;
            float big = 14f;
            CharSequence span = TextSpanHelper.getDecimalPointSpan(tv.getContext(), price, big, small);
            tv.setText(span);
        }
    }
}
