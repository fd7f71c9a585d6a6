/*
 * Holds the promotion cell's views, promotionTagRv, rowLabel and rowValue, and offers static
 * factories that inflate product_promotion_cell or attach to a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads that take one.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;

public abstract class ProductPromotionCellBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView promotionTagRv;

  @NonNull
  public final TextView rowLabel;

  @NonNull
  public final TextView rowValue;

  protected ProductPromotionCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView promotionTagRv, TextView rowLabel, TextView rowValue) {
    // _localFieldCount tells the base class how many observables a subclass may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.promotionTagRv = promotionTagRv;
    this.rowLabel = rowLabel;
    this.rowValue = rowValue;
  }

  @NonNull
  public static ProductPromotionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductPromotionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the new view to root; false only uses root
    // for layout parameters.
    return ViewDataBinding.<ProductPromotionCellBinding>inflateInternal(inflater, R.layout.product_promotion_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ProductPromotionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductPromotionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated without parent layout parameters.
    return ViewDataBinding.<ProductPromotionCellBinding>inflateInternal(inflater, R.layout.product_promotion_cell, null, false, component);
  }

  public static ProductPromotionCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductPromotionCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout id; the cast holds only for
    // views of product_promotion_cell.
    return (ProductPromotionCellBinding)bind(component, view, R.layout.product_promotion_cell);
  }
}
