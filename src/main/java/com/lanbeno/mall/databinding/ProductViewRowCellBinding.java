/*
 * Declares the binding type for the product_view_row_cell layout. It has no view fields and no
 * variables. The inflate and bind overloads only resolve to ViewDataBinding.inflateInternal or
 * bind with this layout id, using DataBindingUtil's default component when no component is given.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public abstract class ProductViewRowCellBinding extends ViewDataBinding {
  /**
   * The local field count tells the base class how many observable registrations the subclass
   * uses.
   */
  protected ProductViewRowCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProductViewRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload applies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductViewRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductViewRowCellBinding>inflateInternal(inflater, R.layout.product_view_row_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ProductViewRowCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductViewRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<ProductViewRowCellBinding>inflateInternal(inflater, R.layout.product_view_row_cell, null, false, component);
  }

  public static ProductViewRowCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductViewRowCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from product_view_row_cell for the cast to this type to match.
    return (ProductViewRowCellBinding)bind(component, view, R.layout.product_view_row_cell);
  }
}
