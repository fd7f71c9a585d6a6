/*
 * Declares the views and the item slot of the flow_cell_price_row layout: a label TextView, a
 * value TextView, a bottom border view and the KeyValueTag shown in them. The static inflate and
 * bind methods all pass R.layout.flow_cell_price_row to ViewDataBinding calls. They use the
 * default DataBindingUtil component unless one is given. The concrete subclass supplies setItem
 * and the code that writes the views.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;

public abstract class FlowCellPriceRowBinding extends ViewDataBinding {
  @NonNull
  public final View borderBottom;

  @NonNull
  public final TextView flowPriceLabel;

  @NonNull
  public final TextView flowPriceValue;

  /**
   * Written by setItem in the subclass and read back by getItem; null until an item is set.
   */
  @Bindable
  protected KeyValueTag mItem;

  protected FlowCellPriceRowBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View borderBottom, @NonNull TextView flowPriceLabel,
      @NonNull TextView flowPriceValue) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.borderBottom = borderBottom;
    this.flowPriceLabel = flowPriceLabel;
    this.flowPriceValue = flowPriceValue;
  }

  public abstract void setItem(@Nullable KeyValueTag item);

  @Nullable
  public KeyValueTag getItem() {
    return mItem;
  }

  @NonNull
  public static FlowCellPriceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; attachToRoot decides whether the inflated root is added to
    // root or left for the caller to place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowCellPriceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlowCellPriceRowBinding>inflateInternal(inflater, R.layout.flow_cell_price_row, root, attachToRoot, component);
  }

  @NonNull
  public static FlowCellPriceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowCellPriceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FlowCellPriceRowBinding>inflateInternal(inflater, R.layout.flow_cell_price_row, null, false, component);
  }

  public static FlowCellPriceRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlowCellPriceRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a flow_cell_price_row layout; the result is cast to this type.
    return (FlowCellPriceRowBinding)bind(component, view, R.layout.flow_cell_price_row);
  }
}
