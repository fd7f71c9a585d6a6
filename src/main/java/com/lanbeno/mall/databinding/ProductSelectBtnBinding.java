/*
 * Declares a selectable row's views, bottomDivider, rowLabel, rowQuestionIcon and rowValue,
 * together with two bindable variables: the ProductActivity and a ProductDetail.Explain item.
 * Static factories inflate product_select_btn or bind an existing view of that layout, and the
 * short overloads fill in DataBindingUtil's default component. Subclasses implement the two
 * setters; the getters return only what was last stored, not anything read from the views.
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
import com.lanbeno.mall.kotlin.dataclass.ProductDetail;
import com.lanbeno.mall.ui.product.ProductActivity;

public abstract class ProductSelectBtnBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView rowLabel;

  @NonNull
  public final ImageView rowQuestionIcon;

  @NonNull
  public final TextView rowValue;

  @Bindable
  protected ProductActivity mActivity;

  /**
   * Null until a subclass's setItem stores a value.
   */
  @Bindable
  protected ProductDetail.Explain mItem;

  protected ProductSelectBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, TextView rowLabel, ImageView rowQuestionIcon, TextView rowValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.rowLabel = rowLabel;
    this.rowQuestionIcon = rowQuestionIcon;
    this.rowValue = rowValue;
  }

  /**
   * Implemented by a subclass, which stores the value in mActivity; getActivity reads that field
   * back.
   */
  public abstract void setActivity(@Nullable ProductActivity activity);

  @Nullable
  public ProductActivity getActivity() {
    return mActivity;
  }

  public abstract void setItem(@Nullable ProductDetail.Explain item);

  @Nullable
  public ProductDetail.Explain getItem() {
    return mItem;
  }

  @NonNull
  public static ProductSelectBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductSelectBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new row to root; false keeps it detached and uses root only for
    // layout parameters.
    return ViewDataBinding.<ProductSelectBtnBinding>inflateInternal(inflater, R.layout.product_select_btn, root, attachToRoot, component);
  }

  @NonNull
  public static ProductSelectBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductSelectBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the parented form with no parent and no attaching.
    return ViewDataBinding.<ProductSelectBtnBinding>inflateInternal(inflater, R.layout.product_select_btn, null, false, component);
  }

  public static ProductSelectBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductSelectBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast to this type.
    return (ProductSelectBtnBinding)bind(component, view, R.layout.product_select_btn);
  }
}
