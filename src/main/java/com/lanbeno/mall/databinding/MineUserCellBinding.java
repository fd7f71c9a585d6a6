/*
 * Declares the typed view handles and two bindable variables, a fragment and a user binding
 * object, for the mine_user_cell layout. It also provides static factories that inflate or bind
 * that layout. The setters are abstract, so a subclass must do the change tracking and view
 * refresh; the getters only return the stored fields. Each factory overload without a component
 * argument delegates to the deprecated overload with DataBindingUtil's default component. Every
 * factory resolves R.layout.mine_user_cell, so they fit only views built from that layout.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.databind.UserBind;
import com.lanbeno.mall.ui.home.fragment.MineFragment;

public abstract class MineUserCellBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView browsesNum;

  @NonNull
  public final TextView collectionNum;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout5;

  @NonNull
  public final TextView couponNum;

  @NonNull
  public final View divider17;

  @NonNull
  public final View divider19;

  @NonNull
  public final View divider20;

  @NonNull
  public final TextView expiredAt;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout linkBtnBrowses;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout linkBtnCollection;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout linkBtnScoreLog;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout linkBtnUserCoupon;

  @NonNull
  public final TextView primeBtn;

  @NonNull
  public final TextView primeExAt;

  @NonNull
  public final ImageView primeImgBtn;

  @NonNull
  public final TextView scoreLogNum;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final View view6;

  /**
   * Read by the subclass's binding pass for click handling and for the prime title and expiry
   * strings. It is set only through setFragment.
   */
  @Bindable
  protected MineFragment mFragment;

  /**
   * Holds the observable user data whose counts fill the four number text views.
   */
  @Bindable
  protected UserBind mBind;

  /**
   * Parameters are positional, so a subclass must pass the views in exactly this order. Several
   * share a type (TextView, View, ConstraintLayout), so a swap would compile but wire the wrong
   * view to a field.
   */
  protected MineUserCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView browsesNum, TextView collectionNum, androidx.constraintlayout.widget.ConstraintLayout constraintLayout5,
      TextView couponNum, View divider17, View divider19, View divider20, TextView expiredAt,
      androidx.constraintlayout.widget.ConstraintLayout linkBtnBrowses,
      androidx.constraintlayout.widget.ConstraintLayout linkBtnCollection,
      androidx.constraintlayout.widget.ConstraintLayout linkBtnScoreLog,
      androidx.constraintlayout.widget.ConstraintLayout linkBtnUserCoupon, TextView primeBtn, TextView primeExAt,
      ImageView primeImgBtn, TextView scoreLogNum, TextView textView43, TextView textView45, TextView textView47,
      TextView textView49, View view6) {
    // The local field count sizes the superclass's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.browsesNum = browsesNum;
    this.collectionNum = collectionNum;
    this.constraintLayout5 = constraintLayout5;
    this.couponNum = couponNum;
    this.divider17 = divider17;
    this.divider19 = divider19;
    this.divider20 = divider20;
    this.expiredAt = expiredAt;
    this.linkBtnBrowses = linkBtnBrowses;
    this.linkBtnCollection = linkBtnCollection;
    this.linkBtnScoreLog = linkBtnScoreLog;
    this.linkBtnUserCoupon = linkBtnUserCoupon;
    this.primeBtn = primeBtn;
    this.primeExAt = primeExAt;
    this.primeImgBtn = primeImgBtn;
    this.scoreLogNum = scoreLogNum;
    this.textView43 = textView43;
    this.textView45 = textView45;
    this.textView47 = textView47;
    this.textView49 = textView49;
    this.view6 = view6;
  }

  /**
   * Implementations are expected to store the value in mFragment and schedule a rebind; the base
   * class tracks no changes itself.
   */
  public abstract void setFragment(@Nullable MineFragment fragment);

  @Nullable
  public MineFragment getFragment() {
    return mFragment;
  }

  public abstract void setBind(@Nullable UserBind bind);

  @Nullable
  public UserBind getBind() {
    return mBind;
  }

  @NonNull
  public static MineUserCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. Call this three-argument form, because the four-argument
    // form is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineUserCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineUserCellBinding>inflateInternal(inflater, R.layout.mine_user_cell, root, attachToRoot, component);
  }

  @NonNull
  public static MineUserCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineUserCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MineUserCellBinding>inflateInternal(inflater, R.layout.mine_user_cell, null, false, component);
  }

  @NonNull
  public static MineUserCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineUserCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the library returns this class for
    // R.layout.mine_user_cell.
    return (MineUserCellBinding)bind(component, view, R.layout.mine_user_cell);
  }
}
