/*
 * Declares the views and the two bindable variables (a CheckedGroupRow and a CartFragment) for the
 * cart_group_clear_cell layout, plus static entry points that inflate or bind that layout. A
 * subclass constructor supplies the views and implements the abstract setters, and the getters
 * return whatever those setters last stored. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.CheckedGroupRow;
import com.lanbeno.mall.ui.home.fragment.CartFragment;

public abstract class CartGroupClearCellBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final RecyclerView groupRv;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView textView15;

  /**
   * Written by the subclass's setGroup and read back by getGroup and by the click handling in the
   * subclass.
   */
  @Bindable
  protected CheckedGroupRow mGroup;

  @Bindable
  protected CartFragment mFragment;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The view arguments
   * are stored as passed, so the caller must supply them in this order.
   */
  protected CartGroupClearCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, RecyclerView groupRv, TextView groupTitle, Guideline guideline5,
      TextView textView15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.groupRv = groupRv;
    this.groupTitle = groupTitle;
    this.guideline5 = guideline5;
    this.textView15 = textView15;
  }

  /**
   * Implementations store the value and schedule a rebind. null is accepted.
   */
  public abstract void setGroup(@Nullable CheckedGroupRow group);

  @Nullable
  public CheckedGroupRow getGroup() {
    return mGroup;
  }

  public abstract void setFragment(@Nullable CartFragment fragment);

  @Nullable
  public CartFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static CartGroupClearCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot follow LayoutInflater's usual meaning: the parent supplies
    // layout params and, when attachToRoot is true, receives the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartGroupClearCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cart_group_clear_cell and returns the binding created for it.
    return ViewDataBinding.<CartGroupClearCellBinding>inflateInternal(inflater, R.layout.cart_group_clear_cell, root, attachToRoot, component);
  }

  @NonNull
  public static CartGroupClearCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartGroupClearCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view to a
    // container itself.
    return ViewDataBinding.<CartGroupClearCellBinding>inflateInternal(inflater, R.layout.cart_group_clear_cell, null, false, component);
  }

  @NonNull
  public static CartGroupClearCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartGroupClearCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view that was inflated from
    // R.layout.cart_group_clear_cell and casts it to this type.
    return (CartGroupClearCellBinding)bind(component, view, R.layout.cart_group_clear_cell);
  }
}
