/*
 * Gives typed access to the single list view of the product_explain_cell layout, with no bindable
 * variables. Inflate and bind overloads either take a binding component or fall back to
 * DataBindingUtil's default one, and all of them resolve through the base class using the
 * product_explain_cell layout id.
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

public abstract class ProductExplainCellBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView explainRv;

  /**
   * Stores the list view passed in by the subclass; the base class keeps the root and local field
   * count.
   */
  protected ProductExplainCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView explainRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.explainRv = explainRv;
  }

  @NonNull
  public static ProductExplainCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductExplainCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductExplainCellBinding>inflateInternal(inflater, R.layout.product_explain_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ProductExplainCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductExplainCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductExplainCellBinding>inflateInternal(inflater, R.layout.product_explain_cell, null, false, component);
  }

  public static ProductExplainCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductExplainCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on that view coming from
    // product_explain_cell.
    return (ProductExplainCellBinding)bind(component, view, R.layout.product_explain_cell);
  }
}
