/*
 * Sizes and loads the banner image for one promotion-list row of the BANNER_M9 view type. When the
 * row carries a BannerItem, convert sets the image view's height so the banner keeps its own
 * aspect ratio at a width derived from the screen width. It then loads the image through
 * GlideHelper, with image-processing parameters appended to the URL.
 */
package com.lanbeno.mall.ui.promotion.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.ui.promotion.PromotionPageAdapter;
import com.lanbeno.mall.ui.promotion.PromotionRow;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PromotionBannerM9Provider extends BaseItemProvider<PromotionRow> {
    
    @Override
    public int getItemViewType() {
        return PromotionPageAdapter.BANNER_M9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.image_m9_cell;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PromotionRow item) {
        final ImageView imageView = helper.getView(R.id.image_view);
        final BannerItem bannerItem = item.getBannerItem();
        if (bannerItem != null) {
            final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The target width is the screen width scaled by 714/750; for a 1080-pixel screen that
            // is 1080 / 750 * 714 = 1028.16.
            float width = Utils.getScreenWidth(getContext().getResources()) / 750f * 714F;
            // Height follows the banner's own ratio: a 690 by 300 banner gives a scale of 1028.16
            // / 690 ≈ 1.49 and a height of (int) 447.03 = 447.
            float scale = width / bannerItem.getWidth();
            int height = (int) (bannerItem.getHeight() * scale);
            layoutParams.height = height;
            imageView.setLayoutParams(layoutParams);
            GlideHelper.GlideLoadImg(imageView, bannerItem.getOssImageUrl() + "?x-oss-process=image/resize,w_690/rounded-corners,r_18/format,webp");
        }
    }
}
