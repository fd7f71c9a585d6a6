/*
 * Declares, for the mine_promotion layout, a binding that holds one NiceImageView and two bindable
 * variables, a MineFragment and a BannerItem. A concrete subclass implements the two setters and
 * decides how their values reach the view. The static inflate and bind methods create or attach
 * the binding through ViewDataBinding and DataBindingUtil with that layout.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.ui.home.fragment.MineFragment;
import com.lanbeno.mall.weight.NiceImageView;

public abstract class MinePromotionBinding extends ViewDataBinding {
  @NonNull
  public final NiceImageView webPromotion;

  @Bindable
  protected MineFragment mFragment;

  @Bindable
  protected BannerItem mItem;

  /**
   * _localFieldCount tells the parent how many observable objects the subclass can watch at once.
   */
  protected MinePromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NiceImageView webPromotion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webPromotion = webPromotion;
  }

  public abstract void setFragment(@Nullable MineFragment Fragment);

  @Nullable
  public MineFragment getFragment() {
    return mFragment;
  }

  /**
   * The subclass setter writes mItem, and getItem only returns it.
   */
  public abstract void setItem(@Nullable BannerItem Item);

  @Nullable
  public BannerItem getItem() {
    return mItem;
  }

  @NonNull
  public static MinePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MinePromotionBinding>inflateInternal(inflater, R.layout.mine_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static MinePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is not attached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<MinePromotionBinding>inflateInternal(inflater, R.layout.mine_promotion, null, false, component);
  }

  /**
   * view must be the root of an inflated mine_promotion layout; the cast below assumes the
   * returned binding belongs to it.
   */
  public static MinePromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MinePromotionBinding bind(@NonNull View view, @Nullable Object component) {
    return (MinePromotionBinding)bind(component, view, R.layout.mine_promotion);
  }
}
