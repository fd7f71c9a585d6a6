/*
 * Binds BrowsesGoods entries to trace_goods_cell rows through four independent steps per item: the
 * name with a shop-type tag image, the price as a decimal-point span, the product image, and a
 * colour and spec remark. Context, resources and theme are fetched from the adapter's getContext()
 * on each bind.
 */
package com.lanbeno.mall.ui.user.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.kotlin.dataclass.BrowsesGoods;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TraceAdapter extends BaseQuickAdapter<BrowsesGoods, BaseViewHolder> {
    public TraceAdapter() {
        super(R.layout.trace_goods_cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BrowsesGoods browsesGoods) {
        this.initShop(baseViewHolder,browsesGoods);
        this.initPrice(baseViewHolder, browsesGoods);
        this.initImage(baseViewHolder,browsesGoods);
        this.initRemark(baseViewHolder, browsesGoods);
    }
    private void initShop(BaseViewHolder baseViewHolder, BrowsesGoods productItem) {
        Context context = getContext();
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        Drawable tag;
        // Shop type "3" picks ht_tag and any other value, including null, picks zy_tag; when the
        // drawable is null the name view is not set, so a recycled row keeps its old text.
        if("3".equals(productItem.getShopType())){
            tag = ResourcesCompat.getDrawable(resources, R.drawable.ht_tag, theme);
        }else{
            tag = ResourcesCompat.getDrawable(resources, R.drawable.zy_tag, theme);
        }
        // The tag span is 34dp wide and 16dp high.
        int width = Utils.dp2px(context,34.0f);
        int height = Utils.dp2px(context,16.0f);
        if(tag != null){
            SpannableString span = TextSpanHelper
                    .getImageSpan(productItem.getName(),tag,width,height);
            baseViewHolder.setText(R.id.goods_name,span);
        }
    }
    private void initRemark(BaseViewHolder baseViewHolder, BrowsesGoods productItem) {
        // Colour and spec are joined with one space, and a null part prints as "null".
        baseViewHolder.setText(R.id.goods_remark,productItem.getColorBase()+" "+productItem.getSpecsBase());
    }
    private void initPrice(BaseViewHolder baseViewHolder, BrowsesGoods productItem) {
        // Shows getPrice() as given through the decimal-point span, with no brand-price choice as
        // on the points page.
        baseViewHolder.setText(R.id.goods_price, TextSpanHelper.
                getDecimalPointSpan(getContext(),productItem.getPrice(),12f,12f));
    }
    private void initImage(BaseViewHolder baseViewHolder, BrowsesGoods productItem) {
        ImageView goodsImg = baseViewHolder.findView(R.id.goods_image);
        // The query asks for a 280 by 280 padded resize on white in webp, smaller than the 480
        // used for points-page products.
        String url = productItem.getOssImageUrl()+
                "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/format,webp";
        GlideHelper.GlideLoadImg(goodsImg, url);
    }
}
