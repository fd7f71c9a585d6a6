/*
 * Item provider for the two-image ad row of the index page list, registered under
 * IndexPageAdapter.INDEX_AD_BANNER with layout index_ad_banner_view. Binding copies the first two
 * banners from the PageItem and loads them into the left and right images.
 */
package com.lanbeno.mall.ui.home.viewholder;

import android.widget.ImageView;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.ui.home.adapter.IndexPageAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 图片广告
 */
public class IndexAdImageViewHolder extends BaseItemProvider<PageItem> {
    public static IndexAdImageViewHolder getInstance() {
        return new IndexAdImageViewHolder();
    }

    @Override
    public void convert(BaseViewHolder helper, PageItem item) {
        ImageView leftImage = helper.getView(R.id.ad_left_banner);
        ImageView rightImage = helper.getView(R.id.ad_right_banner);
        // getBanners yields an empty list for a null list or any size other than two, such as
        // three banners. In that case neither ImageView is loaded, and both keep whatever they
        // showed before.
        ArrayList<BannerItem> list = getBanners(item.getBannerItems());
        if(list.size() == 2) {
            // The OSS query asks for a 350 px width, corner radius 9 and WebP format.
            GlideHelper.GlideLoadImg(leftImage, list.get(0).getOssImageUrl() + "?x-oss-process=image/resize,w_350/rounded-corners,r_9/format,webp");
            GlideHelper.GlideLoadImg(rightImage, list.get(1).getOssImageUrl() + "?x-oss-process=image/resize,w_350/rounded-corners,r_9/format,webp");
        }
    }

    /**
     * 获取 2个广告图片
     * @param list
     */
    private ArrayList<BannerItem> getBanners(ArrayList<BannerItem> list) {
        ArrayList<BannerItem> data = new ArrayList<>();
        if(list != null && list.size() == 2) {
            data.add(list.get(0));
            data.add(list.get(1));
        }
        return data;
    }

    @Override
    public int getItemViewType() {
        return IndexPageAdapter.INDEX_AD_BANNER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.index_ad_banner_view;
    }

}
