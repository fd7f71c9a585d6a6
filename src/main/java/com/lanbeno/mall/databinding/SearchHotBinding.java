/*
 * Declares the binding type for the search_hot layout. It exposes five clickable hot-term text
 * views plus an image and a title text, and holds the SearchActivity variable. The concrete
 * subclass implements setActivity and wires the clicks. The inflate and bind overloads all resolve
 * through ViewDataBinding with R.layout.search_hot, using DataBindingUtil's default component when
 * none is given.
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
import com.lanbeno.mall.ui.search.SearchActivity;

public abstract class SearchHotBinding extends ViewDataBinding {
  @NonNull
  public final TextView hotEnvie;

  @NonNull
  public final TextView hotEvercolor;

  @NonNull
  public final TextView hotFomomy;

  @NonNull
  public final TextView hotNaturali;

  @NonNull
  public final TextView hotRevia;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final TextView textView64;

  /**
   * Written only by the subclass's setActivity. Marked Bindable, so changes are announced through
   * notifyPropertyChanged.
   */
  @Bindable
  protected SearchActivity mActivity;

  protected SearchHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hotEnvie, TextView hotEvercolor, TextView hotFomomy, TextView hotNaturali,
      TextView hotRevia, ImageView imageView28, TextView textView64) {
    // The views arrive in the constructor's parameter order, which the subclass must follow when
    // casting entries of its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.hotEnvie = hotEnvie;
    this.hotEvercolor = hotEvercolor;
    this.hotFomomy = hotFomomy;
    this.hotNaturali = hotNaturali;
    this.hotRevia = hotRevia;
    this.imageView28 = imageView28;
    this.textView64 = textView64;
  }

  /**
   * The implementation stores the activity and schedules a rebind that sets the click listeners on
   * the hot-term views.
   */
  public abstract void setActivity(@Nullable SearchActivity activity);

  @Nullable
  public SearchActivity getActivity() {
    // Returns whatever was last set, or null before the first setActivity.
    return mActivity;
  }

  @NonNull
  public static SearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchHotBinding>inflateInternal(inflater, R.layout.search_hot, root, attachToRoot, component);
  }

  @NonNull
  public static SearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<SearchHotBinding>inflateInternal(inflater, R.layout.search_hot, null, false, component);
  }

  public static SearchHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the search_hot layout to be bound as this type.
    return (SearchHotBinding)bind(component, view, R.layout.search_hot);
  }
}
