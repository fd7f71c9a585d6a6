/*
 * Binds one product into the row layout in five independent steps: the name with a shop-type tag,
 * the price, the image, a remark line with an underline price, and a strip of promotion tags. The
 * price step and the underline step both compare against the value returned by getShowPrice. The
 * remark text is built from three named properties once per item and cached on the item. The tag
 * strip is rebuilt on every bind.
 */
package com.lanbeno.mall.ui.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.entity.ProductKeyValueTag;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.helper.Utils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 商品列表
 */
public class ListGoodsRowProvider extends BaseItemProvider<ProductItem> {

  /**
   * Context-derived values are fetched once and reused by every bind.
   */
  private final Resources mResources;
  private final Resources.Theme mTheme;
  private final Context mContext;

  public ListGoodsRowProvider(Context context) {

    mContext = context;
    mResources = context.getResources();
    mTheme = context.getTheme();
  }

  @Override
  public int getItemViewType() {

    return ListGoodsAdapter.PRODUCT_ROW;
  }

  @Override
  public int getLayoutId() {

    return R.layout.card_goods_cell_1;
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

    initProductRemark(helper, item);

    initProductTag(helper, item);
  }

  /**
   * 商城名称
   */
  private void initShop(BaseViewHolder helper, ProductItem item) {

    Drawable tagDrawable;

    // Only shop type "3" selects ht_tag; other values and null select zy_tag, drawn at 34 x 16 dp.
    if ("3".equals(item.getShopType())) {
      tagDrawable = ResourcesCompat.getDrawable(mResources, R.drawable.ht_tag, mTheme);

    } else {
      tagDrawable = ResourcesCompat.getDrawable(mResources, R.drawable.zy_tag, mTheme);
    }

    int width = Utils.dp2px(mContext, 34f);
    int height = Utils.dp2px(mContext, 16f);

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

    if (view != null) {

      // Visible only when getShowPrice picked a brand price whose text differs from getPrice.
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
    // Only null triggers the getImageUrl fallback; an empty string is kept.
    if (ossImageUrl == null) {
      ossImageUrl = item.getImageUrl();
    }

    GlideHelper.GlideDoNtAnimate(view, ossImageUrl + "?x-oss-process=image/resize,m_pad,h_480,w_480,color_FFFFFF/format,webp");
  }

  /**
   * 商品属性与划线价格
   */
  private void initProductRemark(BaseViewHolder helper, ProductItem item) {

    TextView view = helper.findView(R.id.goods_remark);

    // Both the remark and the underline price are bound only when the layout has goods_remark.
    if (view != null) {

      String remarkString = item.getPropertiesText();

      // A non-null text is the cached result of an earlier bind, so the property scan runs once
      // per item.
      if (remarkString == null) {

        if (item.getProperties() != null) {

          String diameter = "";
          String baseCurve = "";
          String waterContent = "";

          // Names outside the three known keys are ignored. A repeated key keeps its last value,
          // and a missing key stays empty in the formatted text.
          for (ProductKeyValueTag kv : item.getProperties()) {

            switch (kv.getName()) {

              case "含水量":
                waterContent = kv.getVal();
                break;

              case "直径":
                diameter = kv.getVal();
                break;

              case "基弧":
                baseCurve = kv.getVal();
                break;
            }
          }

          // Fills product_remark in the order diameter, base curve, water content.
          remarkString = String.format(getContext().getString(R.string.product_remark),
                  diameter, baseCurve, waterContent);
          // Cached on the item so rebinding after a scroll skips the loop.
          item.setPropertiesText(remarkString);
        }
      }

      view.setText(remarkString);

      // 划线价格
      String showPrice = getShowPrice(item);

      // An underline price of exactly "0" clears the field and ends the method. It is cleared, not
      // left alone, because recycled views still hold their previous item's text.
      if ("0".equals(item.getPriceUnderline())) {

        helper.setText(R.id.underline_price, "");
        return;
      }

      // Example: with a shown price of "99", an underline of "159" is set; an underline of "99"
      // would repeat the shown price, so the field is cleared.
      if (!showPrice.equals(item.getPriceUnderline())) {

        CharSequence spansource = TextSpanHelper.getDecimalPointSpan(
                mContext, item.getPriceUnderline(), 12, 12);

        helper.setText(R.id.underline_price, spansource);

      } else {

        helper.setText(R.id.underline_price, "");
      }
    }
  }

  /**
   * 商品标签
   */
  private void initProductTag(BaseViewHolder helper, ProductItem item) {

    LinearLayout layout = helper.findView(R.id.product_tags);
    if (layout != null) {

      // Views left from a recycled row's previous item are removed first; otherwise tags would
      // pile up across binds.
      layout.removeAllViews();

      ArrayList<String> promotionTags = item.getPromotionTags();

      // An empty list leaves the strip empty after the clear.
      if (promotionTags.size() > 0) {

        for (String tag : promotionTags) {

          layout.addView(createView(tag, layout));
        }
      }
    }
  }

  private View createView(String tag, ViewGroup viewGroup) {

    // Inflates with the parent to get layout parameters but does not attach, since the caller adds
    // the view with addView.
    View view = LayoutInflater.from(mContext).inflate(
            R.layout.tag_activity, viewGroup, false);

    TextView textView = view.findViewById(R.id.tagText);
    textView.setText(tag);

    return view;
  }
}
