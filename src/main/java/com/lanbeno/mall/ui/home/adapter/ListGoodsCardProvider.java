/*
 * Binds one product into the card layout in three independent steps. The name is prefixed with a
 * shop-type tag image. The displayed price comes with an optional brand tag. The product image is
 * padded to a square. The price step uses getShowPrice to choose between the brand price and the
 * regular price.
 */
package com.lanbeno.mall.ui.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.helper.Utils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 商品卡片
 */
public class ListGoodsCardProvider extends BaseItemProvider<ProductItem> {

  /**
   * Resources, theme and context are read once in the constructor and reused for every card.
   */
  private final Resources mResources;
  private final Resources.Theme mTheme;
  private final Context mContext;

  public ListGoodsCardProvider(Context context) {

    mContext = context;
    mResources = context.getResources();
    mTheme = context.getTheme();
  }

  @Override
  public int getItemViewType() {

    return ListGoodsAdapter.PRODUCT_CARD;
  }

  @Override
  public int getLayoutId() {

    return R.layout.card_goods_cell;
  }

  /**
   * 转换
   *
   * @param helper helper
   * @param item   json Data
   */
  @Override
  public void convert(BaseViewHolder helper, ProductItem item) {

    initShop(helper, item);

    initPrice(helper, item);

    initProductImage(helper, item);
  }

  /**
   * 商城名称
   */
  private void initShop(BaseViewHolder helper, ProductItem item) {

    Drawable tagDrawable;

    // Only shop type "3" gets ht_tag; any other value, null included, gets zy_tag.
    if ("3".equals(item.getShopType())) {
      tagDrawable = ResourcesCompat.getDrawable(mResources, R.drawable.ht_tag, mTheme);

    } else {
      tagDrawable = ResourcesCompat.getDrawable(mResources, R.drawable.zy_tag, mTheme);
    }

    // The tag is drawn at 34 x 16 dp, converted to pixels for this device.
    int width = Utils.dp2px(mContext, 34f);
    int height = Utils.dp2px(mContext, 16f);

    // The name text is set only when the drawable resolves.
    if (tagDrawable != null) {

      CharSequence imageSpan = TextSpanHelper.getImageSpan(item.getName(), tagDrawable, width, height);

      helper.setText(R.id.goods_name, imageSpan);
    }
  }

  /**
   * 商品价格
   */
  private void initPrice(BaseViewHolder helper, ProductItem item) {

    TextView view = helper.findView(R.id.brand_tag);

    String showPrice = getShowPrice(item);

    // findView returns null when the layout has no brand_tag, and the visibility step is then
    // skipped.
    if (view != null) {

      // Example: price "128" with brand "99" shows the tag; brand "0" falls back to "128", so the
      // tag is hidden.
      boolean visible = !showPrice.equals(item.getPrice());
      helper.setVisible(R.id.brand_tag, visible);
    }

    CharSequence spansource = TextSpanHelper.getDecimalPointSpan(
            mContext, showPrice, 12, 12);

    helper.setText(R.id.goods_price, spansource);
  }

  /**
   * The brand price wins only when it is non-empty and parses as a number above 0. Otherwise
   * getPrice() is shown.
   */
  private String getShowPrice(ProductItem item) {

    // Example: price "128" with brand "99.5" yields "99.5"; an empty brand yields "128".
    String showPrice = item.getPrice();

    // 品牌价格大于 0 时显示品牌价格
    if (!TextUtils.isEmpty(item.getPriceBrand())
            && Double.parseDouble(item.getPriceBrand()) > 0) {

      showPrice = item.getPriceBrand();
    }

    return showPrice;
  }

  /**
   * 商品图片
   */
  private void initProductImage(BaseViewHolder helper, ProductItem item) {

    ImageView view = helper.findView(R.id.goods_img);

    String ossImageUrl = item.getOssImageUrl();
    // Only null falls back to getImageUrl; an empty OSS URL is still used.
    if (ossImageUrl == null) {
      ossImageUrl = item.getImageUrl();
    }

    // Requests a 480 x 480 pad-mode resize with white fill, in WebP.
    GlideHelper.GlideDoNtAnimate(view, ossImageUrl + "?x-oss-process=image/resize,m_pad,h_480,w_480,color_FFFFFF/format,webp");
  }
}
