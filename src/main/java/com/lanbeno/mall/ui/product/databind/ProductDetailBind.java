/*
 * Holds observable state for a product detail screen so a data-binding layout can watch it. Each
 * field wraps its value in an ObservableField or ObservableBoolean, so setting the inner value
 * notifies bound views without replacing the field. The product detail is wrapped once at
 * construction. The other fields start at defaults: zero offset, not collected, empty lists and
 * unset strings.
 */
package com.lanbeno.mall.ui.product.databind;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lanbeno.mall.entity.PromotionTagRow;
import com.lanbeno.mall.kotlin.dataclass.ProductDetail;
import com.lanbeno.mall.kotlin.dataclass.TeamCartRow;

import java.util.ArrayList;

public class ProductDetailBind extends BaseObservable {

  @Bindable
  public ObservableField<Float> translationY = new ObservableField<>(0F);
  @Bindable
  public ObservableField<String> colorBase = new ObservableField<>();
  @Bindable
  public ObservableField<String> specsBase = new ObservableField<>();
  @Bindable
  public ObservableField<ProductDetail> detail;
  @Bindable
  public ObservableBoolean collected = new ObservableBoolean(false);
  @Bindable
  public ObservableField<ArrayList<PromotionTagRow>> productTags = new ObservableField<ArrayList<PromotionTagRow>>(
          new ArrayList<PromotionTagRow>()
  );
  @Bindable
  public ObservableField<String> skuName = new ObservableField<>();

  public ObservableField<ArrayList<TeamCartRow>> teamCartRow = new ObservableField<ArrayList<TeamCartRow>>(
          new ArrayList<TeamCartRow>()
  );


  public ProductDetailBind(ProductDetail productDetail) {
    this.detail = new ObservableField<>(productDetail);
  }
}
