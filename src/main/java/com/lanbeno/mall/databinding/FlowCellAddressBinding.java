/*
 * Exposes the views of the flow_cell_address layout as typed fields and carries two bindable
 * variables, a FlowActivity and a FlowDataBind. Setting either variable goes through the abstract
 * setVm and setBind, so a concrete binding class handles the assignment, while getVm and getBind
 * return the stored fields. Instances come from the static inflate and bind methods. These resolve
 * R.layout.flow_cell_address through ViewDataBinding and use the default DataBindingUtil component
 * unless one is passed.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.ui.flow.FlowActivity;
import com.lanbeno.mall.ui.flow.databind.FlowDataBind;

public abstract class FlowCellAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressCity;

  @NonNull
  public final ConstraintLayout addressForm;

  @NonNull
  public final TextView addressInfo;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressPhone;

  @NonNull
  public final TextView addressProvince;

  @NonNull
  public final TextView addressStreet;

  @NonNull
  public final View divider9;

  @NonNull
  public final ConstraintLayout flowAddAddress;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView textView27;

  /**
   * FlowActivity value held for the layout. It is null until a setter assigns it, and getVm
   * returns the field itself.
   */
  @Bindable
  protected FlowActivity mVm;

  /**
   * FlowDataBind value held for the layout. Like mVm, its getter returns the field reference
   * directly.
   */
  @Bindable
  protected FlowDataBind mBind;

  /**
   * Stores each view as passed. The argument order must match the order the concrete binding
   * passes its mapped views, since many parameters share the TextView, ImageView or
   * ConstraintLayout type and a swap would still compile.
   */
  protected FlowCellAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressCity, ConstraintLayout addressForm, TextView addressInfo,
      TextView addressName, TextView addressPhone, TextView addressProvince,
      TextView addressStreet, View divider9, ConstraintLayout flowAddAddress,
      Guideline guideline7, ImageView imageView10, ImageView imageView11, TextView textView27) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCity = addressCity;
    this.addressForm = addressForm;
    this.addressInfo = addressInfo;
    this.addressName = addressName;
    this.addressPhone = addressPhone;
    this.addressProvince = addressProvince;
    this.addressStreet = addressStreet;
    this.divider9 = divider9;
    this.flowAddAddress = flowAddAddress;
    this.guideline7 = guideline7;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.textView27 = textView27;
  }

  /**
   * Abstract, so assigning this variable is handled by the concrete binding class rather than by
   * writing mVm directly.
   */
  public abstract void setVm(@Nullable FlowActivity vm);

  @Nullable
  public FlowActivity getVm() {
    return mVm;
  }

  public abstract void setBind(@Nullable FlowDataBind bind);

  @Nullable
  public FlowDataBind getBind() {
    return mBind;
  }

  @NonNull
  public static FlowCellAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowCellAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FlowCellAddressBinding>inflateInternal(inflater, R.layout.flow_cell_address, root, attachToRoot, component);
  }

  @NonNull
  public static FlowCellAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowCellAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root itself.
    return ViewDataBinding.<FlowCellAddressBinding>inflateInternal(inflater, R.layout.flow_cell_address, null, false, component);
  }

  public static FlowCellAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlowCellAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes that the view came from
    // flow_cell_address.
    return (FlowCellAddressBinding)bind(component, view, R.layout.flow_cell_address);
  }
}
