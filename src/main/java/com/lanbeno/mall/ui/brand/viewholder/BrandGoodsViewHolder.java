/*
 * Fills one product row from a ProductItem as soon as the wrapper is built. The constructor stores
 * the row's BaseViewHolder, the context's resources and theme, and the item, then runs the fill
 * steps in a fixed order: name with a leading shop badge, price texts, image, and tag strip. Each
 * step writes into views that it finds by id on the held BaseViewHolder. The wrapper keeps nothing
 * past construction, and getInstance only wraps the constructor, so each call fills the row again
 * from the given item.
 */
package com.lanbeno.mall.ui.brand.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.helper.Utils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class BrandGoodsViewHolder {
    private final BaseViewHolder mBaseViewHolder;
    private final Context mContext;
    private final Resources mResources;
    private final Resources.Theme mTheme;
    private final ProductItem mProductItem;

    public BrandGoodsViewHolder(Context context, BaseViewHolder baseViewHolder, ProductItem productItem) {
        mBaseViewHolder = baseViewHolder;
        mContext = context;
        mResources = context.getResources();
        mTheme = context.getTheme();
        mProductItem = productItem;
        // The fill steps read the fields, so this call must stay after every assignment above;
        // moved earlier, it would hand null resources and a null item to the steps.
        initWeight();
    }

    public static BrandGoodsViewHolder getInstance(Context context, BaseViewHolder baseViewHolder, ProductItem productItem) {
        return new BrandGoodsViewHolder(context, baseViewHolder, productItem);
    }


    private void initWeight() {
        initShop(mBaseViewHolder, mProductItem);
        initPrice(mBaseViewHolder, mProductItem);
        initProductImage(mBaseViewHolder, mProductItem);
        initTags(mBaseViewHolder, mProductItem);
    }

    private void initShop(BaseViewHolder baseViewHolder, ProductItem productItem) {
        int resourceID;
        // Shop type "3" selects ht_tag, and any other value, null included, selects zy_tag.
        if ("3".equals(productItem.getShopType())) {
            resourceID = R.drawable.ht_tag;
        } else {
            resourceID = R.drawable.zy_tag;
        }
        // The badge is 34 by 16 dp and is converted to pixels for the current screen density.
        float width = 34;
        float height = 16;
        Drawable drawable = ResourcesCompat.getDrawable(mResources, resourceID, mTheme);
        int widthPx = Utils.dp2px(mContext, width);
        int heightPx = Utils.dp2px(mContext, height);
        // If the drawable cannot be loaded, goods_name is not written at all, not even with the
        // plain name.
        if (drawable != null) {
            Spannable imageSpan = TextSpanHelper.getImageSpan(productItem.getName(), drawable, widthPx, heightPx);
            baseViewHolder.setText(R.id.goods_name, imageSpan);
        }

    }

    private void initPrice(BaseViewHolder baseViewHolder, ProductItem productItem) {
        String price = productItem.getPrice();
        // priceBrand replaces price only when it is non-empty and greater than zero. A non-empty
        // value must be a number string, such as "80" or "79.9", or parseDouble throws.
        if (!TextUtils.isEmpty(productItem.getPriceBrand())) {
            if (Double.parseDouble(productItem.getPriceBrand()) > 0) {
                price = productItem.getPriceBrand();
            }
        }
        // priceBrand wins over price only when non-empty and above zero, e.g. price "99" with
        // priceBrand "0" still shows 99.
        SpannableString priceSpan = TextSpanHelper.getTextPriceSpan(mContext, price);
        baseViewHolder.setText(R.id.goods_price, priceSpan);
        // The sold count is joined to the suffix, e.g. 12 gives "12人购买".
        SpannableString span = new SpannableString(productItem.getSold() + "人购买");
        baseViewHolder.setText(R.id.goods_sold, span);

        /*
         * prime price
         * **/
        baseViewHolder.setText(R.id.prime_price, new SpannableString("¥" + productItem.getPrimePrice()));
    }

    private void initProductImage(BaseViewHolder baseViewHolder, ProductItem productItem) {
        ImageView imageView = baseViewHolder.findView(R.id.goods_img);
        // The OSS image-processing query pads the image to 480 by 480 on a white fill and asks for
        // WebP, so the URL is assumed to carry no query of its own.
        GlideHelper.GlideDoNtAnimate(imageView, productItem.getOssImageUrl() + "?x-oss-process=image/resize,m_pad,h_480,w_480,color_FFFFFF/format,webp");
    }

    private void initTags(BaseViewHolder baseViewHolder, ProductItem productItem) {
        LinearLayout linearLayout = baseViewHolder.findView(R.id.goods_tag_layout);
        // A layout without the tag strip skips the tags and leaves primeTag as it is.
        if (linearLayout == null) return;
        // Clearing first drops tags added for the item this row showed before.
        linearLayout.removeAllViews();
        ArrayList<String> promotionTags = productItem.getPromotionTags();
        // Only one source of tags is used: the promotionTags list first, then the single
        // promotion, then the prime tag alone; primeTag is hidden whenever promotion tags are
        // shown.
        if (promotionTags != null && promotionTags.size() > 0) {
            baseViewHolder.setVisible(R.id.primeTag, false);
            for (String getPromotionTag : promotionTags) {
                View view = createView(getPromotionTag, linearLayout);
                linearLayout.addView(view);
            }
            return;
        }
        if (productItem.getPromotion() != null) {
            baseViewHolder.setVisible(R.id.primeTag, false);
            View view = createView(productItem.getPromotion().getName(), linearLayout);
            linearLayout.addView(view);
            return;
        }
        // primeTag shows unless the prime price is exactly "0", so "0.00" or null still shows it.
        baseViewHolder.setVisible(R.id.primeTag, !"0".equals(productItem.getPrimePrice()));
    }


    private View createView(String txt, ViewGroup pv) {
        // The parent is passed for layout params only; the caller adds the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tag_activity, pv, false);
        ((TextView) view.findViewById(R.id.tagText)).setText(txt);
        return view;


    }
}
