/*
 * Binds banner pages that each show up to two brand images side by side, loading them through
 * Glide with a resize-and-round query appended to each URL.
 */
package com.lanbeno.mall.ui.home.adapter;

import android.widget.ImageView;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.ArrayList;

/**
 * @desc 品牌banner轮训
 */
public class BrandCarouselAdapter extends BaseBannerAdapter<ArrayList<String>> {

    @Override
    protected void bindData(BaseViewHolder<ArrayList<String>> holder, ArrayList<String> data, int position, int pageSize) {
        ImageView imageView1 = holder.findViewById(R.id.left_image_1);
        ImageView imageView2 = holder.findViewById(R.id.right_image_2);
        // Two entries fill both slots, one entry fills the left slot and clears the right, and an
        // empty list or one with more than two entries clears both.
        if (data.size() == 2) {
            // The query asks for a 280x280 padded resize on a white background, a corner radius of
            // 18 and webp format.
            String url1 = data.get(0) + "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/rounded-corners,r_18/format,webp";
            GlideHelper.GlideLoadImg(imageView1, url1);
            String url2 = data.get(1) + "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/rounded-corners,r_18/format,webp";
            GlideHelper.GlideLoadImg(imageView2, url2);
        } else if (data.size() == 1) {
            String url1 = data.get(0) + "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/rounded-corners,r_18/format,webp";
            GlideHelper.GlideLoadImg(imageView1, url1);
            imageView2.setImageDrawable(null);
        } else {
            imageView1.setImageDrawable(null);
            imageView2.setImageDrawable(null);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.index_brand_banner_cell;
    }
}
