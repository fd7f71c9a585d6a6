/*
 * Fills one activity product row. The constructor stores the context, its resources and theme, the
 * row holder and the product. It then runs the shop tag, price, image and button steps in that
 * order, and each step writes straight into the row's views.
 */
package com.lanbeno.mall.ui.activity.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;

import androidx.core.content.res.ResourcesCompat;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.kotlin.dataclass.Active;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ActivityGoodsViewHolder {

    private final Resources mResources;

    private final Context mContext;

    private final Resources.Theme mTheme;

    private final BaseViewHolder mBaseViewHolder;

    private final Active.Product mProductItem;

    public ActivityGoodsViewHolder(Context context, BaseViewHolder baseViewHolder, Active.Product productItem) {
        mBaseViewHolder = baseViewHolder;
        mContext = context;
        mResources = context.getResources();
        mTheme = context.getTheme();
        mProductItem = productItem;

        initWeight();
    }

    public static ActivityGoodsViewHolder getInstance(Context context, BaseViewHolder baseViewHolder, Active.Product productItem) {
        return new ActivityGoodsViewHolder(context, baseViewHolder, productItem);
    }

    private void initWeight() {
        initShop();
        initPrice();
        initProductImage();
        initBtnText();
    }

    private void initShop() {
        Drawable shopLogo;
        // Shop type "3" picks ht_tag; any other value, null included, picks zy_tag.
        if ("3".equals(mProductItem.getShopType())) {
            shopLogo = ResourcesCompat.getDrawable(mResources, R.drawable.ht_tag, mTheme);
        } else {
            shopLogo = ResourcesCompat.getDrawable(mResources, R.drawable.zy_tag, mTheme);
        }
        final int width = Utils.dp2px(mContext, 34f);
        final int height = Utils.dp2px(mContext, 16f);
        // If the drawable cannot be loaded, the name text is not set at all.
        if (null != shopLogo) {
            final Spannable productName = TextSpanHelper.getImageSpan(mProductItem.getName(), shopLogo, width, height);
            mBaseViewHolder.setText(R.id.active_goods_name, productName);
        }
    }

    private void initPrice() {
        final String price = mProductItem.getPrice();
        final Spannable priceSpan = TextSpanHelper.getTextPriceSpan(mContext, price);
        mBaseViewHolder.setText(R.id.active_price, priceSpan);
    }

    private void initProductImage() {
        // Appends an image-processing query that asks the storage service to pad the picture to
        // 480 by 480 on white and return it as WebP.
        GlideHelper.GlideDoNtAnimate(mBaseViewHolder.findView(R.id.active_goods_img), mProductItem.getOssImageUrl() + "?x-oss-process=image/resize,m_pad,h_480,w_480,color_FFFFFF/format,webp");
    }

    private void initBtnText() {
        // Prefixed with the yuan sign; for example, an origin price of 99.00 shows "¥99.00".
        final String linePrice = "¥" + mProductItem.getOriginPrice();
        String dispText;
        // Hidden first because RecyclerView reuses rows, so a row that last showed a team tag does
        // not keep it.
        mBaseViewHolder.setVisible(R.id.active_tag, false);
        // Example: a team size of 3 shows "3人团" with "立即拼团"; a size of 1 or 0 hides the tag and
        // shows "立即抢购".
        if (mProductItem.getTeamNum() > 1) {
            mBaseViewHolder.setVisible(R.id.active_tag, true);
            mBaseViewHolder.setText(R.id.active_tag, mProductItem.getTeamNum() + "人团");
            dispText = "立即拼团";
        } else {
            dispText = "立即抢购";
        }
        mBaseViewHolder.setText(R.id.active_line_price, linePrice);
        mBaseViewHolder.setText(R.id.active_btn, dispText);
    }
}
