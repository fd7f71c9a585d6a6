/*
 * Fills collection_goods_cell rows for CollectionProduct items inline in convert: a colour and
 * spec line, the name prefixed by a shop-type tag image, and a resized product image.
 */
package com.lanbeno.mall.ui.user.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.kotlin.dataclass.CollectionProduct;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UserCollectionGoodsAdapter extends BaseQuickAdapter<CollectionProduct, BaseViewHolder> {
    public UserCollectionGoodsAdapter() {
        super(R.layout.collection_goods_cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CollectionProduct collectionProduct) {
        baseViewHolder.setText(R.id.c_attr,collectionProduct.getColorBase()
                +" "+collectionProduct.getSpecsBase());

        // The tag size is 34dp by 16dp, converted to pixels for the device's density.
        int width = Utils.dp2px(getContext(),34.0f);
        int height = Utils.dp2px(getContext(),16.0f);
        Drawable tag;
        // Shop type "3" picks ht_tag and anything else zy_tag; a null drawable leaves c_name
        // unset, so a recycled row keeps its old name.
        if("3".equals(collectionProduct.getShopType())){
            tag = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ht_tag,
                    getContext().getTheme());
        }else{
            tag = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.zy_tag,
                    getContext().getTheme());
        }
        if(tag != null){
            SpannableString span = TextSpanHelper
                    .getImageSpan(collectionProduct.getName(),tag,width,height);
            baseViewHolder.setText(R.id.c_name,span);
        }

        ImageView goodsImg = baseViewHolder.getView(R.id.c_img);
        // Only getOssImageUrl() feeds the URL, and the query asks for a 280 by 280 padded webp on
        // a white fill.
        String url = collectionProduct.getOssImageUrl()+
        "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/format,webp";
        GlideHelper.GlideLoadImg(goodsImg, url);
    }
}
