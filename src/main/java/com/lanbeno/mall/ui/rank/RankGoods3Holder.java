/*
 * Binds one ranked goods cell. The constructor stores the view holder, the activity, the goods and
 * the activity's resources and theme. It then runs the steps that fill the rank badge, tags,
 * price, image and name, so getInstance both builds and binds the cell, and the returned object
 * has no further work to do. The rank comes from the holder's layout position, so the cell's place
 * in the list decides its badge and title colour.
 */
package com.lanbeno.mall.ui.rank;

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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class RankGoods3Holder {

    private final BaseViewHolder mBaseViewHolder;
    private final MyActivity mHomeActivity;
    private final RecommendGoods mRecommendGoods;
    private final Resources mResources;
    private final Resources.Theme mTheme;

    public RankGoods3Holder(BaseViewHolder baseViewHolder, MyActivity homeActivity, RecommendGoods recommendGoods) {
        mBaseViewHolder = baseViewHolder;
        mHomeActivity = homeActivity;
        mRecommendGoods = recommendGoods;
        mTheme = homeActivity.getTheme();
        mResources = homeActivity.getResources();
        initWeight();
        initTag();
        initPrice();
        initProductImage();
        initShop();
    }

    public static RankGoods3Holder getInstance(BaseViewHolder baseViewHolder, MyActivity homeActivity, RecommendGoods recommendGoods) {
        return new RankGoods3Holder(baseViewHolder, homeActivity, recommendGoods);
    }

    /**
     * Positions 0 to 2 get a badge drawable and their own title colour. Any later position keeps
     * the c999 colour and hides the badge; for example position 4 hides the badge and shows the
     * rank text "5".
     */
    private void initWeight() {
        Drawable rankIcon = null;
        String rankText;
        int rankTextColor = ResourcesCompat.getColor(mResources, R.color.c999, mTheme);
        switch (mBaseViewHolder.getLayoutPosition()) {
            case 0:
                rankIcon = ResourcesCompat.getDrawable(mResources, R.drawable.top_1, mTheme);
                rankTextColor = ResourcesCompat.getColor(mResources, R.color.rank_title, mTheme);
                break;
            case 1:
                rankIcon = ResourcesCompat.getDrawable(mResources, R.drawable.top_2, mTheme);
                rankTextColor = ResourcesCompat.getColor(mResources, R.color.rank_title2, mTheme);
                break;
            case 2:
                rankIcon = ResourcesCompat.getDrawable(mResources, R.drawable.top_3, mTheme);
                rankTextColor = ResourcesCompat.getColor(mResources, R.color.rank_title3, mTheme);
                break;
        }
        rankText = String.valueOf(mBaseViewHolder.getLayoutPosition() + 1);
        if (rankIcon != null) {
            mBaseViewHolder.setImageDrawable(R.id.phbImage, rankIcon);
            mBaseViewHolder.setVisible(R.id.phbImage, true);
        } else {
            mBaseViewHolder.setVisible(R.id.phbImage, false);
        }
        mBaseViewHolder.setText(R.id.phbNum, rankText);
        mBaseViewHolder.setText(R.id.goods_remark, mRecommendGoods.getRemark());
        // The title colour is set here, while the title text is set later in initShop; both target
        // goods_name.
        mBaseViewHolder.setTextColor(R.id.goods_name, rankTextColor);
    }

    private void initShop() {
        mBaseViewHolder.setText(R.id.goods_name, mRecommendGoods.getName());
    }

    private void initProductImage() {
        ImageView productImageView = mBaseViewHolder.findView(R.id.goods_image);
        // The load is skipped when GlideHelper.isDestroy reports the activity, leaving the image
        // view as it was.
        if (!GlideHelper.isDestroy(mHomeActivity)) {
            GlideHelper.GlideDoNtAnimate(productImageView, mRecommendGoods.getOssImageUrl() + "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/format,webp");
        }
    }


    private void initPrice() {
        // The price goes to TextSpanHelper.getDecimalPointSpan with two sizes, 14 and 12, and the
        // returned span is shown as it is.
        Spannable priceText = TextSpanHelper.getDecimalPointSpan(mHomeActivity, mRecommendGoods.getPrice(), 14.0f, 12.0f);
        mBaseViewHolder.setText(R.id.goods_price, priceText);

        SpannableString soldText = new SpannableString(mRecommendGoods.getSold() + "人购买");
        mBaseViewHolder.setText(R.id.soldText, soldText);
    }

    private void initTag() {
        LinearLayout ll = mBaseViewHolder.getView(R.id.productTags);
        // Clearing first is needed because a recycled cell still holds the tag views from its last
        // binding; without it the tags would pile up.
        ll.removeAllViews();
        ArrayList<String> tags = mRecommendGoods.getTags();
        // With at least one tag, the tag strip replaces the prime-price tag. With null or no tags,
        // the strip is hidden and the prime price is shown after a "¥" sign.
        if (tags != null && !tags.isEmpty()) {
            mBaseViewHolder.setGone(R.id.primeTag, true);
            mBaseViewHolder.setGone(R.id.productTags, false);
            for (String s : tags) {
                ll.addView(createView(s, ll));
            }
        } else {
            mBaseViewHolder.setText(R.id.prime_price, "¥" + mRecommendGoods.getPrimePrice());
            mBaseViewHolder.setGone(R.id.primeTag, false);
            mBaseViewHolder.setGone(R.id.productTags, true);
        }

    }

    private View createView(String tagText, ViewGroup ll) {
        // 初始化视图
        LayoutInflater inflater = LayoutInflater.from(mHomeActivity);
        // attachToRoot is false, so the parent only supplies layout params; initTag adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.tag_activity, ll, false);
        // 获取视图中的组件
        TextView tagTextView = view.findViewById(R.id.tagText);
        // 设置值
        tagTextView.setText(tagText);
        return view;
    }


}
