/*
 * Binds each preview page by loading its URL into photo_image, with image_750 as the placeholder.
 */
package com.lanbeno.image;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 图片预览适配器
 */
public class ImagePreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImagePreviewAdapter() {
        super(R.layout.image_preview_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        String url = s;
        // URLs on this host with no query string get the 1080-pixel WebP suffix; a URL that
        // already has '?' is left as is, since the suffix begins with '?'.
        if ("images.shop.example".equals(Uri.parse(url).getHost())) {
            if (!url.contains("?")) {
                url = url + GlideHelper.OSS_PRODUCT_WEBP_1080;
            }
        }
        GlideHelper.GlideLoadImg(baseViewHolder.findView(R.id.photo_image), url, R.drawable.image_750);
    }
}
