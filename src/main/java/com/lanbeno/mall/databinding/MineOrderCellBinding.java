/*
 * Declares, for the mine_order_cell layout, the view references and two bindable variables, a
 * MineFragment and a UserBind, that a concrete subclass fills in and binds. The protected
 * constructor only stores the views it receives. The static inflate and bind methods create or
 * attach a binding through ViewDataBinding and DataBindingUtil with that layout. How a variable
 * change reaches the views is left to the subclass's setters.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.databind.UserBind;
import com.lanbeno.mall.ui.home.fragment.MineFragment;

public abstract class MineOrderCellBinding extends ViewDataBinding {
  @NonNull
  public final View divider21;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final TextView orderLinkBtn;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  /**
   * Each wait* container pairs with a *Count text: the subclass writes counts and visibility into
   * the text views and click listeners onto the containers, except that the waitPay container's
   * count lives in waitNotPayCount.
   */
  @NonNull
  public final ConstraintLayout waitComment;

  @NonNull
  public final TextView waitCommentCount;

  @NonNull
  public final TextView waitNotPayCount;

  @NonNull
  public final ConstraintLayout waitPay;

  @NonNull
  public final ConstraintLayout waitReceive;

  @NonNull
  public final TextView waitReceiveCount;

  @NonNull
  public final ConstraintLayout waitSend;

  @NonNull
  public final TextView waitSendCount;

  @NonNull
  public final ConstraintLayout waitService;

  @NonNull
  public final TextView waitServiceCount;

  @Bindable
  protected MineFragment mFragment;

  @Bindable
  protected UserBind mBind;

  /**
   * _localFieldCount is the number of observable objects the subclass can watch at once; the
   * subclass passes 2, one slot for bind and one for its userMine field.
   */
  protected MineOrderCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider21, ImageView imageView14, ImageView imageView16, ImageView imageView17,
      ImageView imageView18, ImageView imageView19, TextView orderLinkBtn, TextView textView41,
      TextView textView44, TextView textView46, TextView textView50, TextView textView51,
      TextView textView52, ConstraintLayout waitComment, TextView waitCommentCount,
      TextView waitNotPayCount, ConstraintLayout waitPay, ConstraintLayout waitReceive,
      TextView waitReceiveCount, ConstraintLayout waitSend, TextView waitSendCount,
      ConstraintLayout waitService, TextView waitServiceCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider21 = divider21;
    this.imageView14 = imageView14;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.orderLinkBtn = orderLinkBtn;
    this.textView41 = textView41;
    this.textView44 = textView44;
    this.textView46 = textView46;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.waitComment = waitComment;
    this.waitCommentCount = waitCommentCount;
    this.waitNotPayCount = waitNotPayCount;
    this.waitPay = waitPay;
    this.waitReceive = waitReceive;
    this.waitReceiveCount = waitReceiveCount;
    this.waitSend = waitSend;
    this.waitSendCount = waitSendCount;
    this.waitService = waitService;
    this.waitServiceCount = waitServiceCount;
  }

  /**
   * The subclass stores the fragment, sets a dirty bit and requests a rebind, so the listeners
   * change on the next pass rather than at once.
   */
  public abstract void setFragment(@Nullable MineFragment Fragment);

  @Nullable
  public MineFragment getFragment() {
    return mFragment;
  }

  /**
   * The subclass also starts observing the given UserBind, so later changes inside it refresh the
   * counts without calling this again.
   */
  public abstract void setBind(@Nullable UserBind Bind);

  @Nullable
  public UserBind getBind() {
    return mBind;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters
   * and the new view is not added to it.
   */
  @NonNull
  public static MineOrderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineOrderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads let the caller pass a component instead of the default one;
    // otherwise they behave like their non-deprecated twins.
    return ViewDataBinding.<MineOrderCellBinding>inflateInternal(inflater, R.layout.mine_order_cell, root, attachToRoot, component);
  }

  @NonNull
  public static MineOrderCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineOrderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineOrderCellBinding>inflateInternal(inflater, R.layout.mine_order_cell, null, false, component);
  }

  /**
   * view must be the root of an inflated mine_order_cell layout; the cast below assumes the
   * returned binding belongs to that layout.
   */
  public static MineOrderCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineOrderCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineOrderCellBinding)bind(component, view, R.layout.mine_order_cell);
  }
}
