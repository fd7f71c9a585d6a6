/*
 * Binds each home banner page to one image, loaded through Glide from the item's image URL with a
 * resize query appended.
 */
package com.lanbeno.mall.ui.home.adapter;

import android.widget.ImageView;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.BannerItem;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * @desc banner轮训
 */
public class CarouselAdapter extends BaseBannerAdapter<BannerItem> {
    @Override
    protected void bindData(BaseViewHolder<BannerItem> holder, BannerItem data, int position, int pageSize) {
        // Requests a 714x320 resize with rounded corners in webp; data must be non-null because it
        // is read directly.
        String url = data.getOssImageUrl() + "?x-oss-process=image/resize,w_714,h_320/rounded-corners,r_18/format,webp";
        ImageView imageView = holder.findViewById(R.id.index_banner_iv);
        GlideHelper.GlideLoadImg(imageView, url);
    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.index_banner_cell;
    }
}
