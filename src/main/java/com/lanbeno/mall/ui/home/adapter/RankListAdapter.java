/*
 * Binds product rows for a ranking list in a single layout. Each bind sets a name with a shop-type
 * tag icon, a formatted price, a padded product image and a row of promotion tag views. Resources,
 * theme and the activity are captured once in the constructor for drawable lookup, dp conversion,
 * inflation and image loading. The name span is built on the first bind and stored on the
 * ProductItem, so later binds of that item reuse it.
 */
package com.lanbeno.mall.ui.home.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class RankListAdapter extends BaseMultiItemQuickAdapter<ProductItem, BaseViewHolder> {

    /**
     * The only registered item type, mapped to index_ranking_cell.
     */
    public static final int RANKING_ROW = 1;
    private final Resources.Theme mTheme;

    private final HomeActivity mHomeActivity;
    private final Resources mResources;

    public RankListAdapter(@NonNull HomeActivity homeActivity) {
        super();
        addItemType(RANKING_ROW, R.layout.index_ranking_cell);
        mResources = homeActivity.getResources();
        mHomeActivity = homeActivity;
        mTheme = homeActivity.getTheme();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull ProductItem productItem) {
        initShop(holder, productItem);
        initPrice(holder, productItem);
        initProductImage(holder, productItem);
        initTags(holder, productItem);
    }

    private void initShop(@NonNull BaseViewHolder holder, ProductItem productItem) {
        Spannable nameSpan = productItem.getNameSpan();
        if (nameSpan == null) {
            Drawable tagIcon;
            // Shop type "3" gets the ht_tag icon; any other value, including null, gets zy_tag.
            if ("3".equals(productItem.getShopType())) {
                tagIcon = ResourcesCompat.getDrawable(mResources, R.drawable.ht_tag, mTheme);
            } else {
                tagIcon = ResourcesCompat.getDrawable(mResources, R.drawable.zy_tag, mTheme);
            }

            // The icon is drawn at 34 by 16 dp, converted to pixels for the activity's density.
            int spanWidth = Utils.dp2px(mHomeActivity, 34);
            int spanHeight = Utils.dp2px(mHomeActivity, 16);
            // If the drawable lookup returns null, nothing is cached and the name view is set from
            // a null span.
            if (tagIcon != null) {
                nameSpan = TextSpanHelper.getImageSpan(
                        productItem.getName(), tagIcon, spanWidth, spanHeight
                );
                productItem.setNameSpan(nameSpan);
            }

        }
        holder.setText(R.id.rank_goods_name, nameSpan);
    }

    private void initPrice(@NonNull BaseViewHolder holder, ProductItem productItem) {
        holder.setText(R.id.rank_goods_price, TextSpanHelper.getTextPriceSpan(mHomeActivity, productItem.getPrice()));
    }

    private void initProductImage(@NonNull BaseViewHolder holder, ProductItem productItem) {
        ImageView goods_image = holder.findView(R.id.rank_goods_img);
        // Skips the image request once GlideHelper.isDestroy reports the activity as destroyed.
        if (!GlideHelper.isDestroy(mHomeActivity)) {
            // Appends an image-processing query asking for a 280 by 280 pad-resize on a white
            // background in WebP format.
            GlideHelper.GlideDoNtAnimate(goods_image, productItem.getOssImageUrl()
                    + "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/format,webp"
            );
        }
    }

    private void initTags(@NonNull BaseViewHolder holder, ProductItem productItem) {
        LinearLayout tagsView = holder.findView(R.id.rank_tags);

        // Rows whose layout lacks the tag container are left without tags.
        if (tagsView == null) {
            return;
        }

        // Clear first so a recycled row keeps no tags from earlier binds, even with none to add.
        tagsView.removeAllViews();

        ArrayList<String> promotionTags = productItem.getPromotionTags();

        // A null or empty tag list leaves the container empty after the clear above.
        if (promotionTags == null || promotionTags.isEmpty()) {
            return;
        }

        for (String tag : promotionTags) {
            View child = createView(tag, tagsView);
            tagsView.addView(child);
        }
    }

    private View createView(String title, ViewGroup viewGroup) {
        // Inflates against the container for its layout params but with attachToRoot false,
        // because initTags adds the view itself.
        View tags = LayoutInflater.from(mHomeActivity).inflate(R.layout.tag_product, viewGroup, false);
        TextView tagText = tags.findViewById(R.id.tagText);
        tagText.setText(title);
        return tags;
    }

}
