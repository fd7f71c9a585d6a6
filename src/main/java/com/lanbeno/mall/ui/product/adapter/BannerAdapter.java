/*
 * Supplies banner pages: each page finds its image view and loads the item's image URL with a
 * resize query. The load is skipped once the owning activity is destroyed.
 */
package com.lanbeno.mall.ui.product.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.BannerItem;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerAdapter extends BaseBannerAdapter<BannerItem> {

    private final Activity mActivity;

    public BannerAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void bindData(BaseViewHolder<BannerItem> holder, BannerItem oInfo, int position, int pageSize) {
        ImageView view =  holder.findViewById(R.id.banner_image);
        // Checking the activity first stops an image load from starting for a page bound after the
        // activity has gone.
        if(GlideHelper.isDestroy(mActivity)){
            return;
        }
        // The query asks the image server for a 750 by 750 image padded on white, in WebP. The
        // stored URL must not already carry a query string, since this appends with a question
        // mark.
        GlideHelper.GlideLoadImg(view,oInfo.getOssImageUrl()+"?x-oss-process=image/resize,m_pad,h_750,w_750,color_FFFFFF/format,webp");
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.product_banner_image;
    }
}
