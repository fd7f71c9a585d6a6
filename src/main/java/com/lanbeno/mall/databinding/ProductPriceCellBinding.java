/*
 * Declares typed references to the price cell's views: price and title texts, prime price and tag,
 * a count text and a checkbox. It also declares two bindable variables, a ProductDetailBind and a
 * ProductActivity. The setters are abstract and the getters only return the protected fields, so
 * any observation of the binder and any rebinding come from a concrete subclass. The static
 * inflate and bind overloads create or attach the binding for product_price_cell, using
 * DataBindingUtil's default component when none is passed.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.ui.product.ProductActivity;
import com.lanbeno.mall.ui.product.databind.ProductDetailBind;

public abstract class ProductPriceCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView lastMsg;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView priceUnderline;

  @NonNull
  public final ImageView primeCardLink;

  @NonNull
  public final TextView primePrice;

  @NonNull
  public final ConstraintLayout primeTag;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView productType;

  @NonNull
  public final TextView userCount;

  @NonNull
  public final AppCompatCheckBox zanBtn;

  /**
   * Set only through the subclass setter; getDetailBind returns it unchanged and may return null.
   */
  @Bindable
  protected ProductDetailBind mDetailBind;

  /**
   * The screen object this cell is bound to, stored through setActivity and returned as is by
   * getActivity.
   */
  @Bindable
  protected ProductActivity mActivity;

  /**
   * Assigns each view the subclass located in the inflated layout; the base class keeps the root
   * and local field count.
   */
  protected ProductPriceCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lastMsg, ConstraintLayout priceLayout, TextView priceUnderline,
      ImageView primeCardLink, TextView primePrice, ConstraintLayout primeTag, TextView productPrice,
      TextView productTitle, TextView productType, TextView userCount, AppCompatCheckBox zanBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastMsg = lastMsg;
    this.priceLayout = priceLayout;
    this.priceUnderline = priceUnderline;
    this.primeCardLink = primeCardLink;
    this.primePrice = primePrice;
    this.primeTag = primeTag;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
    this.productType = productType;
    this.userCount = userCount;
    this.zanBtn = zanBtn;
  }

  /**
   * The subclass decides how this value is stored and when views are refreshed.
   */
  public abstract void setDetailBind(@Nullable ProductDetailBind detailBind);

  @Nullable
  public ProductDetailBind getDetailBind() {
    return mDetailBind;
  }

  /**
   * Like setDetailBind, the refresh behaviour lives in the subclass implementation.
   */
  public abstract void setActivity(@Nullable ProductActivity activity);

  @Nullable
  public ProductActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ProductPriceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductPriceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductPriceCellBinding>inflateInternal(inflater, R.layout.product_price_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ProductPriceCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductPriceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean no layout params from a parent and no attachment.
    return ViewDataBinding.<ProductPriceCellBinding>inflateInternal(inflater, R.layout.product_price_cell, null, false, component);
  }

  public static ProductPriceCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductPriceCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from product_price_cell.
    return (ProductPriceCellBinding)bind(component, view, R.layout.product_price_cell);
  }
}
