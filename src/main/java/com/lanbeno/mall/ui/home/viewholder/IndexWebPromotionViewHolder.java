/*
 * Shows one promotion image in the home list. convert takes the item's first banner and loads its
 * image URL into the view through GlideHelper, together with a local drawable resource.
 */
package com.lanbeno.mall.ui.home.viewholder;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.ui.home.adapter.IndexPageAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class IndexWebPromotionViewHolder extends BaseItemProvider<PageItem> {
    public static IndexWebPromotionViewHolder getInstance() {
        return new IndexWebPromotionViewHolder();
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PageItem data) {
        ImageView imageView = baseViewHolder.getView(R.id.web_promotion);
        BannerItem banner = getBanner(data.getBannerItems());
        // With a null or empty banner list nothing is loaded, so the view keeps whatever the
        // layout or an earlier bind put there.
        if (banner != null) {
            GlideHelper.GlideLoadImg(imageView, banner.getOssImageUrl(), R.drawable.index_web_promotion);
        }
    }

    /**
     * Returns the first entry, or null for a null or empty list.
     */
    private BannerItem getBanner(ArrayList<BannerItem> items) {
        if (items != null) {
            if (items.size() > 0) {
                return items.get(0);
            }
        }
        return null;
    }

    @Override
    public int getItemViewType() {
        return IndexPageAdapter.INDEX_PROMOTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.index_promotion;
    }
}
