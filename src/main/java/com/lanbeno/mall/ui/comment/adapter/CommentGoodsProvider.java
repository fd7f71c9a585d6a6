/*
 * Fills a goods-summary cell in the comment list with the SKU detail text, the goods name led by a
 * shop-type tag image, and a padded thumbnail. It does nothing when the row carries no goods data.
 */
package com.lanbeno.mall.ui.comment.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.CommentRow;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.kotlin.dataclass.CommentGoods;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommentGoodsProvider extends BaseItemProvider<CommentRow> {

    @Override
    public int getItemViewType() {
        return CommentAdapter.COMMENT_GOODS;
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_goods_cell;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommentRow data) {
        CommentGoods commentGoods = data.getCommentGoods();
        if (commentGoods != null) {
            helper.setText(R.id.c_attr, commentGoods.getSkuDetail());

            // Size for the inline tag drawable, from the values 34 and 16 passed through
            // Utils.dp2px with this context.
            int width = Utils.dp2px(getContext(), 34);
            int height = Utils.dp2px(getContext(), 16);

            int resId;
            // Shop type "3" selects the ht_tag drawable; any other value, including null, selects
            // zy_tag, since equals is called on the constant.
            if ("3".equals(commentGoods.getShopType())) {
                resId = R.drawable.ht_tag;
            } else {
                resId = R.drawable.zy_tag;
            }

            Resources resources = getContext().getResources();
            Resources.Theme theme = getContext().getTheme();
            Drawable drawable = ResourcesCompat.getDrawable(resources, resId, theme);
            // If the drawable cannot be resolved, the name text is not set on this bind.
            if (drawable != null) {
                helper.setText(R.id.c_name, TextSpanHelper.getImageSpan(commentGoods.getName(), drawable, width, height));
            }

            // The stored image URL gets a resize query: pad to 280 by 280 on a white background
            // and return webp.
            String url = commentGoods.getOssImageUrl() +
                    "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/format,webp";

            ImageView imageView = helper.getView(R.id.c_img);
            GlideHelper.GlideLoadImg(imageView, url);
        }
    }
}
