/*
 * Holds typed references to the three views of the categories_row_cell layout and to the
 * CategoriesCheckRow variable shown in them. The static inflate and bind methods create or attach
 * the binding through ViewDataBinding, always with R.layout.categories_row_cell. setRow is left
 * abstract, so a concrete binding class decides how a new row is pushed into the views.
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
import com.lanbeno.mall.entity.CategoriesCheckRow;

public abstract class CategoriesRowCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView rowCellText;

  @NonNull
  public final ImageView rowCloseBtn;

  @NonNull
  public final ConstraintLayout selectBtn;

  /**
   * Row last stored by a setter; getRow returns this field as it is, and it is null until
   * something assigns it.
   */
  @Bindable
  protected CategoriesCheckRow mRow;

  protected CategoriesRowCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rowCellText, ImageView rowCloseBtn, ConstraintLayout selectBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowCellText = rowCellText;
    this.rowCloseBtn = rowCloseBtn;
    this.selectBtn = selectBtn;
  }

  public abstract void setRow(@Nullable CategoriesCheckRow row);

  @Nullable
  public CategoriesCheckRow getRow() {
    return mRow;
  }

  @NonNull
  public static CategoriesRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component delegate with DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoriesRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoriesRowCellBinding>inflateInternal(inflater, R.layout.categories_row_cell, root, attachToRoot, component);
  }

  @NonNull
  public static CategoriesRowCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoriesRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<CategoriesRowCellBinding>inflateInternal(inflater, R.layout.categories_row_cell, null, false, component);
  }

  public static CategoriesRowCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoriesRowCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes the view came from
    // categories_row_cell.
    return (CategoriesRowCellBinding)bind(component, view, R.layout.categories_row_cell);
  }
}
