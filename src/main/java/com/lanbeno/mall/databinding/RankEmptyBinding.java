/*
 * Declares the binding type for the rank_empty layout. It holds the empty-state icon and text
 * views and offers inflate and bind overloads. All of them go through
 * ViewDataBinding.inflateInternal or bind with R.layout.rank_empty, and DataBindingUtil's default
 * component fills in when none is passed.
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

public abstract class RankEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  /**
   * The subclass supplies the two views it located in the inflated layout.
   */
  protected RankEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyIcon, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
  }

  @NonNull
  public static RankEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used here, in the other inflate overload and in bind, so all of them
    // produce the same view set.
    return ViewDataBinding.<RankEmptyBinding>inflateInternal(inflater, R.layout.rank_empty, root, attachToRoot, component);
  }

  @NonNull
  public static RankEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<RankEmptyBinding>inflateInternal(inflater, R.layout.rank_empty, null, false, component);
  }

  public static RankEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a rank_empty layout, because the lookup is keyed by this layout id.
    return (RankEmptyBinding)bind(component, view, R.layout.rank_empty);
  }
}
