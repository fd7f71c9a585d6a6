/*
 * Declares the binding type for the product_tiered_cell layout. It exposes its single RecyclerView
 * and builds instances either by inflating the layout or by attaching to an already inflated view.
 * Every overload resolves to ViewDataBinding.inflateInternal or bind, using DataBindingUtil's
 * default component when none is given.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;

public abstract class ProductTieredCellBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView tieredRv;

  /**
   * The subclass passes in the RecyclerView it found in the layout.
   */
  protected ProductTieredCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView tieredRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tieredRv = tieredRv;
  }

  @NonNull
  public static ProductTieredCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the usual entry point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductTieredCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the result is cast to this type.
    return ViewDataBinding.<ProductTieredCellBinding>inflateInternal(inflater, R.layout.product_tiered_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ProductTieredCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductTieredCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // somewhere itself.
    return ViewDataBinding.<ProductTieredCellBinding>inflateInternal(inflater, R.layout.product_tiered_cell, null, false, component);
  }

  public static ProductTieredCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductTieredCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated product_tiered_cell layout, or the binding lookup
    // fails to match this type.
    return (ProductTieredCellBinding)bind(component, view, R.layout.product_tiered_cell);
  }
}
