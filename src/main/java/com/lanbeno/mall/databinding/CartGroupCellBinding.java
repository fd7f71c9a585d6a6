/*
 * Declares the binding for one cart group row in the cart_group_cell layout. It exposes the row's
 * checkbox, icon, title, tag text, divider, guideline and nested RecyclerView, plus two bindable
 * variables: the group row data and the hosting CartFragment. Setting either variable goes through
 * the abstract setters, whose subclass records the value in mGroup or mFragment and schedules a
 * rebind. The static inflate and bind overloads all resolve to cart_group_cell, using
 * DataBindingUtil's default component when none is given.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.CheckedGroupRow;
import com.lanbeno.mall.ui.home.fragment.CartFragment;

public abstract class CartGroupCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView cartFullTag;

  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatCheckBox groupChecked;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final RecyclerView groupRv;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final Guideline guideline5;

  /**
   * The getter reads this field, which the subclass's setGroup writes.
   */
  @Bindable
  protected CheckedGroupRow mGroup;

  /**
   * The fragment is held so the layout's expressions can call back into it, for example from the
   * checkbox or the group row.
   */
  @Bindable
  protected CartFragment mFragment;

  protected CartGroupCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cartFullTag, View divider1, AppCompatCheckBox groupChecked, ImageView groupIcon,
      RecyclerView groupRv, TextView groupTitle, Guideline guideline5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartFullTag = cartFullTag;
    this.divider1 = divider1;
    this.groupChecked = groupChecked;
    this.groupIcon = groupIcon;
    this.groupRv = groupRv;
    this.groupTitle = groupTitle;
    this.guideline5 = guideline5;
  }

  /**
   * This is abstract so the binding subclass can register the value, mark it dirty and request a
   * rebind; a null value clears the row.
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
  public static CartGroupCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartGroupCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params. With attachToRoot false, the caller, such as a
    // RecyclerView adapter, adds the view itself.
    return ViewDataBinding.<CartGroupCellBinding>inflateInternal(inflater, R.layout.cart_group_cell, root, attachToRoot, component);
  }

  @NonNull
  public static CartGroupCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartGroupCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CartGroupCellBinding>inflateInternal(inflater, R.layout.cart_group_cell, null, false, component);
  }

  @NonNull
  public static CartGroupCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartGroupCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's root was inflated from cart_group_cell.
    return (CartGroupCellBinding)bind(component, view, R.layout.cart_group_cell);
  }
}
