/*
 * Shows each comment image URL in a grid cell, requesting a 334 by 334 fill-resized webp version
 * and passing the same 334 to GlideHelper.overrideImage.
 */
package com.lanbeno.mall.ui.comment.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommentImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentImageAdapter() {
        super(R.layout.comment_image_cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String url) {
        ImageView imageView = baseViewHolder.getView(R.id.comment_image);

        // One value drives the query's height, its width and the size handed to the loader, so
        // changing it keeps all three in step.
        int h_w = 334;
        String img_url = url + "?x-oss-process=image/resize,h_" + h_w + ",w_" + h_w + ",m_fill/format,webp";
        GlideHelper.overrideImage(imageView, img_url, h_w);
    }
}
