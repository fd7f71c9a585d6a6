/*
 * Binds each LocalFileImage into an add_image_cell for the feedback image grid: an entry with a
 * source is loaded through GlideHelper, while an entry without one shows the ic_add_image drawable
 * instead.
 */
package com.lanbeno.mall.ui.feedback.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.LocalFileImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 反馈图片适配器
 */
public class FeedbackImageAdapter extends BaseQuickAdapter<LocalFileImage, BaseViewHolder> {
    public FeedbackImageAdapter() {
        super(R.layout.add_image_cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, LocalFileImage image) {
        // The close icon follows the item's isRemove flag on every bind, so a recycled cell never
        // keeps the previous item's visibility.
        baseViewHolder.setVisible(R.id.close_iv, image.isRemove());
        ImageView view = baseViewHolder.getView(R.id.image_view);
        if (image.getSrc() != null) {
            GlideHelper.GlideLoadImg(view, image.getSrc());
        } else {
            baseViewHolder.setImageDrawable(R.id.image_view, ContextCompat.getDrawable(getContext(), R.drawable.ic_add_image));
        }
    }
}
