/*
 * Binds a banner row of the BANNER_ITEM view type into the image_p9_cell layout. When the row has
 * a BannerItem, convert sets the image view's height so the banner keeps its aspect ratio at a
 * width derived from the screen width. It then loads the image through GlideHelper, with
 * processing parameters added to the URL. Rows without a banner leave the view untouched.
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

public class PromotionBannerProvider extends BaseItemProvider<PromotionRow> {
    
    @Override
    public int getItemViewType() {
        return PromotionPageAdapter.BANNER_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.image_p9_cell;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PromotionRow item) {
        final ImageView imageView = helper.getView(R.id.image_view);
        final BannerItem bannerItem = item.getBannerItem();
        if (bannerItem != null) {
            final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // On a 720-pixel screen the width is 720 / 750 * 714 = 685.44.
            float width = Utils.getScreenWidth(getContext().getResources()) / 750f * 714F;
            float scale = width / bannerItem.getWidth();
            // A 690 by 345 banner then gets a scale of 685.44 / 690 ≈ 0.993 and a height of (int)
            // 342.72 = 342.
            int height = (int) (bannerItem.getHeight() * scale);
            layoutParams.height = height;
            imageView.setLayoutParams(layoutParams);
            GlideHelper.GlideLoadImg(imageView, bannerItem.getOssImageUrl() + "?x-oss-process=image/resize,w_690/rounded-corners,r_18/format,webp");
        }
    }
}
