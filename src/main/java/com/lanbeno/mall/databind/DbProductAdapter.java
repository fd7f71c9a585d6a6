/*
 * Binding helpers for the product page. They cover price text, with the shown price chosen from
 * the list price, brand price and team activity, and struck-through reference prices. They also
 * set the product name with a logo image span, build the banner pager once, compose the selection
 * summary and size product images. Finally, they build team cart rows whose delete icons call back
 * into ProductActivity.removeTeamProduct.
 */
package com.lanbeno.mall.databind;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.image.SizeBanner;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.kotlin.dataclass.ProductDetail;
import com.lanbeno.mall.kotlin.dataclass.TeamCartRow;
import com.lanbeno.mall.ui.product.ProductActivity;
import com.lanbeno.mall.ui.product.adapter.BannerAdapter;
import com.lanbeno.mall.weight.DrawLineTextView;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.Locale;

public class DbProductAdapter {
    /**
     * priceBrand must parse as a number, or parseDouble throws. A positive value replaces price.
     */
    static public void setPrice(TextView tv, String price, String priceBrand, ProductDetail.ActivityEntity activity) {
        //取价格
        String showPrice = price;
        // For example, price 99 with priceBrand 79 shows 79, while priceBrand 0 keeps 99.
        if (Double.parseDouble(priceBrand) > 0) {
            showPrice = priceBrand;
        }
        //拼团使用原价
        if (activity != null && activity.isTeam()) {
            // A team activity overrides the brand price, so the example above shows 99 again when
            // activity.isTeam() is true.
            showPrice = price;
        }
        setPrice(tv, showPrice);
    }

    static public void setPrice(TextView tv, String price) {
        // The integer part is drawn at 14 and the rest at 12, the same sizes the cart price uses.
        tv.setText(TextSpanHelper.getDecimalPointSpan(tv.getContext(), price, 14f, 12f));
    }


    static public void setPriceUnderline(TextView tv, ProductDetail product) {
        String str = product.getPriceUnderline();
        // The text is set even when the view ends up hidden. Because the comparison is plain
        // string equality, 99.00 against a price of 99 still shows the line.
        tv.setText(String.format(tv.getResources().getString(R.string.price_underline), str));
        if (product.getPrice().equals(str) || "0".equals(str)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
    }

    static public void setTeamUserText(TextView tv, String teamCount) {
        tv.setText(String.format("%s人团", teamCount));
    }

    static public void setTeamProduct(LinearLayout vg, ArrayList<TeamCartRow> teamCart, ProductActivity activity) {
        // Rows are rebuilt from scratch on each bind, one inflated view per TeamCartRow; teamCart
        // must not be null.
        vg.removeAllViews();
        //拼团+加购的数据
        for (TeamCartRow row : teamCart) {
            vg.addView(createTeamProductView(row, activity, vg));
        }
    }

    static public void setPriceUnderline(DrawLineTextView tv, String price) {
        tv.setText(String.format(tv.getResources().getString(R.string.price_underline), price));
        // Only the exact string 0 hides the line; 0.00 stays visible.
        if ("0".equals(price)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
    }

    static public void setName(TextView tv, String productName, Drawable logo) {
        int width = Utils.dp2px(tv.getContext(), 34);
        int height = Utils.dp2px(tv.getContext(), 16);
        // With no logo, the text is left as it was and productName is not applied; the logo span
        // is 34 by 16 dp.
        if (logo != null) {
            tv.setText(TextSpanHelper.getImageSpan(productName, logo, width, height));
        }

    }

    static public void setBanner(BannerViewPager<BannerItem> tv, BannerAdapter adapter, BannerViewPager.OnPageClickListener clickListener, ArrayList<BannerItem> list) {
        Resources resources = tv.getContext().getResources();
        // The pager is configured only while it has no adapter; later binds with a new list change
        // nothing, because create(list) runs only on the first call.
        if (tv.getAdapter() == null)
            tv.setIndicatorSlideMode(4)
                    .setIndicatorStyle(4)
                    .setAdapter(adapter)
                    .setAutoPlay(true)
                    .setScrollDuration(700)
                    .setOnPageClickListener(clickListener)
                    .setPageStyle(8)
                    .setIndicatorSliderWidth(resources.getDimensionPixelOffset(R.dimen.dp_4), resources.getDimensionPixelOffset(R.dimen.dp_10))
                    .setIndicatorSliderGap(resources.getDimensionPixelOffset(R.dimen.dp_4))
                    .create(list);
    }

    static public void setProductSelectBar(TextView tv, String sale, String color, String sku) {
        String str = sale + " · " + color;
        // Only an empty sku is left out; sale S, color C and sku K give S · C · K.
        if (!"".equals(sku))
            str = str + " · " + sku;
        tv.setText(str);
    }

    static public void setProductImage(ImageView iv, SizeBanner item) {
        ViewGroup.LayoutParams layout = iv.getLayoutParams();
        // Fractional sizes are truncated by the int cast, and the view must already have layout
        // params for this to work.
        layout.width = ((int) item.getWidth());
        layout.height = ((int) item.getHeight());
        iv.setLayoutParams(layout);
        GlideHelper.GlideOverride(iv, item);
    }

    private static View createTeamProductView(TeamCartRow teamCartRow, ProductActivity productActivity, ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_cart_row_2, parent, false);
        ImageView img = v.findViewById(R.id.team_img);
        ImageView iv_del = v.findViewById(R.id.team_del);
        TextView team_name = v.findViewById(R.id.team_name);
        // The delete icon is optional in the row layout; when present, its click asks the activity
        // to remove this row.
        if (iv_del != null) {
            iv_del.setOnClickListener(vx -> {
                productActivity.removeTeamProduct(teamCartRow);
            });
        }
        // The query appended to the image URL asks the image service for a resized, rounded webp
        // version of the picture.
        GlideHelper.GlideLoadImg(img, teamCartRow.getImg() + "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/rounded-corners,r_18/format,webp");
        // For attr Red and num 2 this gives Red x2件; the CHINA locale fixes how the number is
        // formatted.
        team_name.setText(String.format(Locale.CHINA, "%1$s x%2$d件", teamCartRow.getAttr(), teamCartRow.getNum()));
        return v;
    }

    static public void setPrimeImage(ImageView iv, Drawable drawable) {
        iv.setImageDrawable(drawable);
    }

}
