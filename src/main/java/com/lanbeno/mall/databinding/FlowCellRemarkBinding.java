/*
 * Declares the views and the bind slot of the flow_cell_remark layout: an order remark
 * ClearEditText, a TextView and the FlowDataBind that receives remark edits. The static inflate
 * and bind methods pass R.layout.flow_cell_remark to ViewDataBinding. They use the default
 * DataBindingUtil component unless one is passed. The concrete subclass supplies setBind and wires
 * the edit field.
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
import com.lanbeno.mall.ui.flow.databind.FlowDataBind;
import com.lanbeno.widget.view.ClearEditText;

public abstract class FlowCellRemarkBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText orderRemark;

  @NonNull
  public final TextView textView28;

  /**
   * Set through the subclass's setBind and returned by getBind; null until then.
   */
  @Bindable
  protected FlowDataBind mBind;

  protected FlowCellRemarkBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ClearEditText orderRemark, @NonNull TextView textView28) {
    // _localFieldCount is the number of observable slots the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderRemark = orderRemark;
    this.textView28 = textView28;
  }

  public abstract void setBind(@Nullable FlowDataBind Bind);

  @Nullable
  public FlowDataBind getBind() {
    return mBind;
  }

  @NonNull
  public static FlowCellRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowCellRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlowCellRemarkBinding>inflateInternal(inflater, R.layout.flow_cell_remark, root, attachToRoot, component);
  }

  @NonNull
  public static FlowCellRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowCellRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view.
    return ViewDataBinding.<FlowCellRemarkBinding>inflateInternal(inflater, R.layout.flow_cell_remark, null, false, component);
  }

  public static FlowCellRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlowCellRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a flow_cell_remark layout; the result is cast to this type.
    return (FlowCellRemarkBinding)bind(component, view, R.layout.flow_cell_remark);
  }
}
