/*
 * Binds each product row of the order detail page, which OrderDetailAdapter creates once per
 * product cell and refills on each bind. Each row shows the unit and real prices as decimal spans
 * and the name prefixed with a shop-type tag. It also shows the quantity, the SKU text and an
 * image fetched through an OSS resize query with rounded corners.
 */
package com.lanbeno.mall.ui.order.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.kotlin.dataclass.OrderInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderInfoGoodsAdapter extends BaseQuickAdapter<OrderInfo.Product, BaseViewHolder> {

    public OrderInfoGoodsAdapter() {
        super(R.layout.order_info_product);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, OrderInfo.Product product) {

        baseViewHolder.setText(R.id.shop_goods_price, getPriceSpan(getContext(), product.getPrice()));
        baseViewHolder.setText(R.id.price_real, getPriceSpan(getContext(), product.getPriceReal()));


        // The tag image is sized to 34 by 16 dp, the same as in the list cards.
        int zyWidth = Utils.dp2px(getContext(), 34);
        int zyHeight = Utils.dp2px(getContext(), 16);

        Drawable zyTag = ContextCompat.getDrawable(getContext(), R.drawable.zy_tag);

        Drawable dr;

        // Shop type "3" shows ht_tag; every other type, including null, reuses the zy_tag loaded
        // just above.
        if ("3".equals(product.getShopType())) {
            dr = ContextCompat.getDrawable(getContext(), R.drawable.ht_tag);
        } else {
            dr = zyTag;
        }

        baseViewHolder.setText(R.id.shop_goods_name, TextSpanHelper.getImageSpan(
                product.getName(), dr, zyWidth, zyHeight));

        baseViewHolder.setText(R.id.shop_goods_buy_num, "x" + product.getNum());
        baseViewHolder.setText(R.id.shop_goods_attr, product.getSkuDetail());

        ImageView imageView = baseViewHolder.getView(R.id.shop_goods_image);

        // Pads the image to 280 by 280 on white, rounds its corners with radius 18 and returns it
        // as WebP.
        String url = product.getOssImageUrl() + "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/rounded-corners,r_18/format,webp";

        GlideHelper.GlideLoadImg(imageView, url);

    }

    /**
     * Both the integer and the decimal part use size 13, unlike the 14 and 12 split in the list
     * cards.
     */
    private Spannable getPriceSpan(Context context, String price) {
        return TextSpanHelper.getDecimalPointSpan(
                context, price, 13, 13);
    }
}
