/*
 * Binds each BrandSeries to a brand_cell view by setting its name into brand_name and loading its
 * OSS image URL into brand_icon through GlideHelper.
 */
package com.lanbeno.mall.ui.brand.adapter;

import android.widget.ImageView;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.BrandSeries;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BrandAdapter extends BaseQuickAdapter<BrandSeries, BaseViewHolder> {

    public BrandAdapter() {
        super(R.layout.brand_cell);
    }

    @Override
    protected void convert(BaseViewHolder holder, BrandSeries item) {
        holder.setText(R.id.brand_name,item.getName())
        ;
        ImageView brandIcon = holder.getView(R.id.brand_icon);
        // Unlike the empty-view load in BrandGoodsActivity, no drawable argument is passed here.
        GlideHelper.GlideLoadImg(brandIcon,item.getOssImageUrl());
    }

}
