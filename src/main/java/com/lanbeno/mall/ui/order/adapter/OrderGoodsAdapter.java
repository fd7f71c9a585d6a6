/*
 * Binds each product of an order-list card. The name is prefixed with a shop-type tag image, and
 * the price is split into integer and decimal parts of different sizes. An estimated ship time
 * appears only when the product carries one, and the image is loaded through an OSS resize query
 * without animation. The owning order number is held on the adapter so a caller's click listener
 * can read it for whichever order the rebound list now shows.
 */
package com.lanbeno.mall.ui.order.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.kotlin.dataclass.Order;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderGoodsAdapter extends BaseQuickAdapter<Order.Product, BaseViewHolder> {

    private final Context mContext;
    private final Resources mResources;
    private final Resources.Theme mTheme;
    /**
     * Set by the caller before each setList; it is not used when binding rows.
     */
    private String orderNo;

    public OrderGoodsAdapter(Context context) {
        super(R.layout.flow_cell_shop_goods);
        this.mContext = context;
        this.mResources = context.getResources();
        this.mTheme = context.getTheme();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Order.Product product) {

        initShop(baseViewHolder, product);
        initPrice(baseViewHolder, product);
        initProductImage(baseViewHolder, product);
        initYs(baseViewHolder, product);
    }

    private void initShop(BaseViewHolder baseViewHolder, Order.Product product) {

        Drawable dr;

        // Shop type "3" selects the ht_tag image; any other value, including null, selects zy_tag.
        if ("3".equals(product.getShopType())) {
            dr = ResourcesCompat.getDrawable(mResources, R.drawable.ht_tag, mTheme);
        } else {
            dr = ResourcesCompat.getDrawable(mResources, R.drawable.zy_tag, mTheme);
        }

        // The tag is drawn at 34 by 16 dp, converted to pixels for the device density.
        int zyWidth = Utils.dp2px(mContext, 34);
        int zyHeight = Utils.dp2px(mContext, 16);

        // If the drawable cannot be loaded, the name text is not set on this bind.
        if (dr != null)
            baseViewHolder.setText(R.id.shop_goods_name, TextSpanHelper.getImageSpan(
                    product.getName(), dr, zyWidth, zyHeight));

    }

    private void initPrice(BaseViewHolder baseViewHolder, Order.Product product) {

        String price = product.getPrice();
        baseViewHolder.setText(R.id.shop_goods_price, TextSpanHelper.getDecimalPointSpan(
                mContext, price, 14, 12));

        // A quantity of 2 is shown as "x2".
        baseViewHolder.setText(R.id.shop_goods_buy_num, "x" + product.getNum());
        baseViewHolder.setText(R.id.shop_goods_attr, product.getSkuDetail());

    }

    private void initYs(BaseViewHolder baseViewHolder, Order.Product product) {

        // A missing extends object and a null or empty send time both hide the row explicitly, so
        // a recycled view does not keep a previous product's time.
        if (product.getExtends() == null) {
            baseViewHolder.setVisible(R.id.ys_time, false);
            return;
        }

        String time = product.getExtends().getSendAt();

        if (time == null || time.isEmpty()) {
            baseViewHolder.setVisible(R.id.ys_time, false);
            return;
        }

        String ytv = "预计发货时间：" + time;

        baseViewHolder.setVisible(R.id.ys_time, true);
        baseViewHolder.setText(R.id.ys_time, ytv);

    }


    private void initProductImage(BaseViewHolder baseViewHolder, Order.Product product) {

        ImageView imageView = baseViewHolder.findView(R.id.shop_goods_image);

        // The query asks OSS to pad the image to 480 by 480 on white and return it as WebP.
        String url = product.getOssImageUrl() + "?x-oss-process=image/resize,m_pad,h_480,w_480,color_FFFFFF/format,webp";

        GlideHelper.GlideDoNtAnimate(imageView, url);
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
