/*
 * Declares the views and the shop slot of the flow_cell_shop layout: a shop name, two price
 * TextViews, a RecyclerView, a divider and a guideline, plus the FlowShopBind they show. The
 * static inflate and bind methods pass R.layout.flow_cell_shop to ViewDataBinding. They use the
 * default DataBindingUtil component unless one is given. The concrete subclass supplies
 * setShopBind and fills the views.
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
import com.lanbeno.mall.ui.flow.databind.FlowShopBind;

public abstract class FlowCellShopBinding extends ViewDataBinding {
  @NonNull
  public final View divider10;

  /**
   * A ConstraintLayout Guideline only serves as an anchor for placing other views and draws
   * nothing itself.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView shopExpPrice;

  /**
   * Exposed as a public final field, so callers can set its adapter and layout manager directly.
   */
  @NonNull
  public final RecyclerView shopGoodsRv;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopPromotionPrice;

  /**
   * Written by setShopBind in the subclass and read by getShopBind; null until set.
   */
  @Bindable
  protected FlowShopBind mShopBind;

  protected FlowCellShopBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View divider10, @NonNull Guideline guideline8,
      @NonNull TextView shopExpPrice, @NonNull RecyclerView shopGoodsRv, @NonNull TextView shopName,
      @NonNull TextView shopPromotionPrice) {
    // _localFieldCount is the number of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider10 = divider10;
    this.guideline8 = guideline8;
    this.shopExpPrice = shopExpPrice;
    this.shopGoodsRv = shopGoodsRv;
    this.shopName = shopName;
    this.shopPromotionPrice = shopPromotionPrice;
  }

  public abstract void setShopBind(@Nullable FlowShopBind ShopBind);

  @Nullable
  public FlowShopBind getShopBind() {
    return mShopBind;
  }

  @NonNull
  public static FlowCellShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowCellShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlowCellShopBinding>inflateInternal(inflater, R.layout.flow_cell_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FlowCellShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowCellShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<FlowCellShopBinding>inflateInternal(inflater, R.layout.flow_cell_shop, null, false, component);
  }

  public static FlowCellShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlowCellShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a flow_cell_shop layout; the result is cast to this type.
    return (FlowCellShopBinding)bind(component, view, R.layout.flow_cell_shop);
  }
}
