/*
 * Gives typed access to the cart_empty layout's icon and text views. Each inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or bind with R.layout.cart_empty. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public abstract class CartEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  /**
   * The subclass that binds the layout passes in the views it has already found, so the fields are
   * set once and never change.
   */
  protected CartEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyIcon, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
  }

  @NonNull
  public static CartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartEmptyBinding>inflateInternal(inflater, R.layout.cart_empty, root, attachToRoot, component);
  }

  @NonNull
  public static CartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a standalone view. Any layout params that
    // depend on a parent are therefore not applied.
    return ViewDataBinding.<CartEmptyBinding>inflateInternal(inflater, R.layout.cart_empty, null, false, component);
  }

  @NonNull
  public static CartEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's root was inflated from cart_empty.
    return (CartEmptyBinding)bind(component, view, R.layout.cart_empty);
  }
}
