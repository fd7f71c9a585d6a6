/*
 * Binds one recommended-goods row entirely in its constructor. It sets the rank badge and number,
 * remark, tags or prime price, price and sold count, product image, and a name prefixed with a
 * shop-type tag image. Each step writes into the views of the given BaseViewHolder, using the
 * RecommendGoods item and the activity's resources and theme. The name span is stored back on the
 * item, so later binds of the same item reuse it instead of rebuilding it.
 */
package com.lanbeno.mall.ui.home.viewholder;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.entity.RecommendGoods;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.helper.Utils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 首页 猜你喜欢
 */
public class IndexGoods2Holder {
    private final BaseViewHolder mBaseViewHolder;
    private final MyActivity mHomeActivity;
    private final RecommendGoods mRecommendGoods;
    private final Resources.Theme mTheme;
    private final Resources mResources;

    public IndexGoods2Holder(BaseViewHolder baseViewHolder, MyActivity homeActivity, RecommendGoods item) {

        this.mBaseViewHolder = baseViewHolder;
        this.mHomeActivity = homeActivity;
        this.mRecommendGoods = item;
        this.mTheme = homeActivity.getTheme();
        this.mResources = homeActivity.getResources();
        // mTheme and mResources must be set before these calls, since the drawable lookups below
        // use them.
        initWeight();
        initTag();
        initPrice();
        initProductImage();
        initShop();
    }

    public static IndexGoods2Holder getInstance(BaseViewHolder helper, MyActivity homeActivity, RecommendGoods item) {
        return new IndexGoods2Holder(helper, homeActivity, item);
    }

    /**
     * 组件权重
     */
    private void initWeight() {
        Drawable drawable;
        // The rank follows the holder's layout position: positions 0 to 2 get index_no1 to
        // index_no3, and any later position gets index_no4. The number shown is position plus one,
        // so position 5 shows 6 on the index_no4 badge.
        int position = mBaseViewHolder.getLayoutPosition();
        switch (position) {
            case 0:
                drawable = ResourcesCompat.getDrawable(mResources, R.drawable.index_no1, mTheme);
                break;
            case 1:
                drawable = ResourcesCompat.getDrawable(mResources, R.drawable.index_no2, mTheme);
                break;
            case 2:
                drawable = ResourcesCompat.getDrawable(mResources, R.drawable.index_no3, mTheme);
                break;
            default:
                drawable = ResourcesCompat.getDrawable(mResources, R.drawable.index_no4, mTheme);
        }
        String num = String.valueOf(position + 1);
        mBaseViewHolder.setImageDrawable(R.id.phbImage, drawable);
        mBaseViewHolder.setText(R.id.phbNum, num);
        mBaseViewHolder.setText(R.id.goods_remark, mRecommendGoods.getRemark());
    }

    private void initShop() {
        Spannable spannable = mRecommendGoods.getNameSpan();
        // The span is built only when the item has no cached one. A shopType of "3" picks ht_tag,
        // and any other value, including null, picks zy_tag, sized 34 by 16 dp.
        if(spannable == null) {
            Drawable drawable;
            if("3".equals(mRecommendGoods.getShopType())) {
                drawable = ResourcesCompat.getDrawable(mResources, R.drawable.ht_tag, mTheme);
            } else {
                drawable = ResourcesCompat.getDrawable(mResources, R.drawable.zy_tag, mTheme);
            }
            int width = Utils.dp2px(mHomeActivity, 34);
            int height = Utils.dp2px(mHomeActivity, 16);
            // If the drawable cannot be loaded, nothing is cached and the goods name is set from
            // the still-null span.
            if(drawable != null) {
                spannable = TextSpanHelper.getImageSpan(mRecommendGoods.getName(), drawable, width, height);
                mRecommendGoods.setNameSpan(spannable);
            }
        }
        mBaseViewHolder.setText(R.id.goods_name, spannable);
    }

    private void initProductImage() {
        ImageView goods_image = mBaseViewHolder.findView(R.id.goods_image);
        // The image is requested only while GlideHelper.isDestroy reports the activity as not
        // destroyed, and it uses the non-animating load.
        if(!GlideHelper.isDestroy(mHomeActivity)) {
            GlideHelper.GlideDoNtAnimate(goods_image, mRecommendGoods.getOssImageUrl() + "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/format,webp");
        }
    }

    private void initPrice() {
        Spannable spannable = TextSpanHelper.getDecimalPointSpan(mHomeActivity, mRecommendGoods.getPrice(), 14, 12);
        mBaseViewHolder.setText(R.id.goods_price, spannable);
        // The sold count gets a fixed suffix; for example, 120 becomes "120人购买".
        SpannableString spannableString = new SpannableString(mRecommendGoods.getSold() + "人购买");
        mBaseViewHolder.setText(R.id.soldText, spannableString);
    }

    private void initTag() {
        LinearLayout productTags = mBaseViewHolder.getView(R.id.productTags);
        // The tag row is cleared first because the holder may be recycled and would otherwise keep
        // the previous item's tags.
        productTags.removeAllViews();
        ArrayList<String> tags = mRecommendGoods.getTags();
        // With no tags, the prime price shows with a ¥ prefix and the tag row is hidden. With
        // tags, the prime badge is hidden and one tag_activity view is added per tag, duplicates
        // included.
        if(tags == null || tags.isEmpty()) {
            mBaseViewHolder.setText(R.id.prime_price, "¥" + mRecommendGoods.getPrimePrice());
            mBaseViewHolder.setGone(R.id.primeTag, false);
            mBaseViewHolder.setGone(R.id.productTags, true);
        } else {
            mBaseViewHolder.setGone(R.id.primeTag, true);
            mBaseViewHolder.setGone(R.id.productTags, false);
            for(String tag : tags) {
                productTags.addView(createView(tag, productTags));
            }
        }
    }

    private View createView(String txt, ViewGroup viewGroup) {
        View view = LayoutInflater.from(mHomeActivity).inflate(R.layout.tag_activity, viewGroup, false);
        TextView textView = view.findViewById(R.id.tagText);
        textView.setText(txt);
        return view;
    }

}
