/*
 * Declares the typed view and the bindable SizeBanner for the product_image_cell layout. setData
 * is abstract, so storing the value and scheduling the image update happen in the concrete
 * subclass, while getData reads the shared protected field it writes. The inflate and bind
 * overloads build or attach the binding, using the default component when none is given.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.image.SizeBanner;
import com.lanbeno.mall.R;

public abstract class ProductImageCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Written by the subclass setter and read back unchanged by getData; it may be null.
   */
  @Bindable
  protected SizeBanner mData;

  protected ProductImageCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Implementations store the value and request a rebind rather than drawing immediately.
   */
  public abstract void setData(@Nullable SizeBanner data);

  @Nullable
  public SizeBanner getData() {
    return mData;
  }

  @NonNull
  public static ProductImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductImageCellBinding>inflateInternal(inflater, R.layout.product_image_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ProductImageCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductImageCellBinding>inflateInternal(inflater, R.layout.product_image_cell, null, false, component);
  }

  public static ProductImageCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductImageCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds when the view was inflated from product_image_cell.
    return (ProductImageCellBinding)bind(component, view, R.layout.product_image_cell);
  }
}
