/*
 * Holds the coupon row's views, couponTagLy and tagName2, with factories that inflate
 * product_promotion_coupon either under a parent or standalone, plus bind for a view already
 * inflated from that layout. Each short overload supplies DataBindingUtil's default component and
 * delegates to the deprecated one taking it explicitly.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public abstract class ProductPromotionCouponBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout couponTagLy;

  @NonNull
  public final TextView tagName2;

  protected ProductPromotionCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout couponTagLy, TextView tagName2) {
    // The count comes from the subclass; this class declares no variables of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.couponTagLy = couponTagLy;
    this.tagName2 = tagName2;
  }

  @NonNull
  public static ProductPromotionCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating keeps a single inflation path, so both overloads behave the same with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductPromotionCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductPromotionCouponBinding>inflateInternal(inflater, R.layout.product_promotion_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ProductPromotionCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductPromotionCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented form with root null and attachToRoot false.
    return ViewDataBinding.<ProductPromotionCouponBinding>inflateInternal(inflater, R.layout.product_promotion_coupon, null, false, component);
  }

  public static ProductPromotionCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductPromotionCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ProductPromotionCouponBinding)bind(component, view, R.layout.product_promotion_coupon);
  }
}
