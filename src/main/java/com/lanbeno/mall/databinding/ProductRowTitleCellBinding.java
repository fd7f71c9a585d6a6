/*
 * Declares the row title cell's views and a bindable title string, and offers factories that
 * inflate product_row_title_cell or bind an existing view of it. Subclasses implement setTitle;
 * getTitle only returns the stored mTitle, never the text shown in productRowTitle, so the two can
 * differ until the next binding pass runs.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public abstract class ProductRowTitleCellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView productRowTitle;

  @Bindable
  protected String mTitle;

  protected ProductRowTitleCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TextView productRowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.productRowTitle = productRowTitle;
  }

  /**
   * ProductRowTitleCellBindingImpl implements this by storing the value in mTitle and scheduling a
   * rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ProductRowTitleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductRowTitleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false returns the view unattached; root then only supplies layout parameters.
    return ViewDataBinding.<ProductRowTitleCellBinding>inflateInternal(inflater, R.layout.product_row_title_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ProductRowTitleCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductRowTitleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductRowTitleCellBinding>inflateInternal(inflater, R.layout.product_row_title_cell, null, false, component);
  }

  public static ProductRowTitleCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductRowTitleCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ProductRowTitleCellBinding)bind(component, view, R.layout.product_row_title_cell);
  }
}
