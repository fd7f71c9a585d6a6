/*
 * Declares the views and the three bindable variables (a Boolean show flag, a CheckedRow item and
 * a CartFragment) for the cart_group_row_cell layout, together with the static inflate and bind
 * entry points. A subclass constructor passes in all the views, which are held in final fields.
 * The subclass also implements the abstract setters, and the getters simply return the last stored
 * values. The overloads without a component forward to the ones that take one, passing
 * DataBindingUtil's default component.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.CheckedRow;
import com.lanbeno.mall.ui.home.fragment.CartFragment;
import com.lanbeno.mall.weight.NiceImageView;

public abstract class CartGroupRowCellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addSubLayout;

  @NonNull
  public final ImageView cartAddNum;

  @NonNull
  public final TextView cartBuyNum;

  @NonNull
  public final TextView cartRowAttr;

  @NonNull
  public final TextView cartRowName;

  @NonNull
  public final TextView cartRowPrice;

  @NonNull
  public final LinearLayout cartRowTags;

  @NonNull
  public final ImageView cartSubNum;

  @NonNull
  public final Button editRemoveButton;

  @NonNull
  public final AppCompatCheckBox itemChecked;

  @NonNull
  public final ConstraintLayout skuCheckBtn;

  @NonNull
  public final ConstraintLayout touchMoveBox;

  @NonNull
  public final NiceImageView userIcon;

  @NonNull
  public final TextView ysBtn;

  /**
   * A boxed Boolean, so null is a possible value alongside true and false. The getter returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mShowSubAndAddRow;

  /**
   * The cart row that the subclass displays. It is set through setItem and read back by getItem.
   */
  @Bindable
  protected CheckedRow mItem;

  @Bindable
  protected CartFragment mFragment;

  /**
   * The view arguments are assigned in declaration order, so a subclass must pass them in exactly
   * this sequence. _localFieldCount sizes the base class's observable slots.
   */
  protected CartGroupRowCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addSubLayout, ImageView cartAddNum, TextView cartBuyNum, TextView cartRowAttr,
      TextView cartRowName, TextView cartRowPrice, LinearLayout cartRowTags, ImageView cartSubNum,
      Button editRemoveButton, AppCompatCheckBox itemChecked, ConstraintLayout skuCheckBtn,
      ConstraintLayout touchMoveBox, NiceImageView userIcon, TextView ysBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSubLayout = addSubLayout;
    this.cartAddNum = cartAddNum;
    this.cartBuyNum = cartBuyNum;
    this.cartRowAttr = cartRowAttr;
    this.cartRowName = cartRowName;
    this.cartRowPrice = cartRowPrice;
    this.cartRowTags = cartRowTags;
    this.cartSubNum = cartSubNum;
    this.editRemoveButton = editRemoveButton;
    this.itemChecked = itemChecked;
    this.skuCheckBtn = skuCheckBtn;
    this.touchMoveBox = touchMoveBox;
    this.userIcon = userIcon;
    this.ysBtn = ysBtn;
  }

  /**
   * Implementations are expected to store the flag and schedule a rebind. null is accepted.
   */
  public abstract void setShowSubAndAddRow(@Nullable Boolean showSubAndAddRow);

  @Nullable
  public Boolean getShowSubAndAddRow() {
    return mShowSubAndAddRow;
  }

  public abstract void setItem(@Nullable CheckedRow item);

  @Nullable
  public CheckedRow getItem() {
    return mItem;
  }

  public abstract void setFragment(@Nullable CartFragment fragment);

  @Nullable
  public CartFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static CartGroupRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartGroupRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cart_group_row_cell and returns the binding object created for it.
    return ViewDataBinding.<CartGroupRowCellBinding>inflateInternal(inflater, R.layout.cart_group_row_cell, root, attachToRoot, component);
  }

  @NonNull
  public static CartGroupRowCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartGroupRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, for callers such as adapters that attach the view
    // themselves.
    return ViewDataBinding.<CartGroupRowCellBinding>inflateInternal(inflater, R.layout.cart_group_row_cell, null, false, component);
  }

  @NonNull
  public static CartGroupRowCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartGroupRowCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for a view inflated from
    // R.layout.cart_group_row_cell.
    return (CartGroupRowCellBinding)bind(component, view, R.layout.cart_group_row_cell);
  }
}
