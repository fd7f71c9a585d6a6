/*
 * Holds the two views of the categories_row layout, a label and a RecyclerView, and offers inflate
 * and bind entry points that resolve to R.layout.categories_row. No bindable variables are
 * declared, so callers set the label text and the list adapter directly on the fields.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;

/**
 * Both view fields are final and assigned once in the constructor.
 */
public abstract class CategoriesRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoriesRowLabel;

  @NonNull
  public final RecyclerView categoriesRowRv;

  /**
   * _localFieldCount is passed to the base class unchanged; the two views are only stored.
   */
  protected CategoriesRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoriesRowLabel, RecyclerView categoriesRowRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesRowLabel = categoriesRowLabel;
    this.categoriesRowRv = categoriesRowRv;
  }

  /**
   * When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static CategoriesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoriesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoriesRowBinding>inflateInternal(inflater, R.layout.categories_row, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static CategoriesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoriesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoriesRowBinding>inflateInternal(inflater, R.layout.categories_row, null, false, component);
  }

  /**
   * The view must be the root of an inflated categories_row layout, since the result is cast to
   * this type.
   */
  public static CategoriesRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoriesRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoriesRowBinding)bind(component, view, R.layout.categories_row);
  }
}
