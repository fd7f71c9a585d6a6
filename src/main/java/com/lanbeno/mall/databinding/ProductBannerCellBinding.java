/*
 * Declares two view handles and three bindable variables, a banner adapter, a page-click listener
 * and a product detail binding, for the product_banner_cell layout. It also provides static
 * inflate and bind factories. The setters are abstract, so storing values and refreshing the
 * banner is left to a subclass; the getters only return the stored fields. The overloads without a
 * component argument delegate to the deprecated ones using DataBindingUtil's default component.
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
import com.lanbeno.mall.ui.product.adapter.BannerAdapter;
import com.lanbeno.mall.ui.product.databind.ProductDetailBind;
import com.zhpan.bannerview.BannerViewPager;

public abstract class ProductBannerCellBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainCarousel;

  @NonNull
  public final BannerViewPager productBanner;

  @Bindable
  protected BannerAdapter mAdapter;

  @Bindable
  protected BannerViewPager.OnPageClickListener mPageClick;

  @Bindable
  protected ProductDetailBind mDetailBind;

  /**
   * Views arrive positionally, mainCarousel first and then productBanner. Both fields are final,
   * so these handles stay fixed for the binding's lifetime.
   */
  protected ProductBannerCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout mainCarousel, BannerViewPager productBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainCarousel = mainCarousel;
    this.productBanner = productBanner;
  }

  public abstract void setAdapter(@Nullable BannerAdapter adapter);

  @Nullable
  public BannerAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setPageClick(@Nullable BannerViewPager.OnPageClickListener pageClick);

  @Nullable
  public BannerViewPager.OnPageClickListener getPageClick() {
    return mPageClick;
  }

  public abstract void setDetailBind(@Nullable ProductDetailBind detailBind);

  @Nullable
  public ProductDetailBind getDetailBind() {
    return mDetailBind;
  }

  @NonNull
  public static ProductBannerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductBannerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path resolves R.layout.product_banner_cell, and attachToRoot true adds the
    // inflated root to the given parent.
    return ViewDataBinding.<ProductBannerCellBinding>inflateInternal(inflater, R.layout.product_banner_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ProductBannerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductBannerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must place the returned root view itself.
    return ViewDataBinding.<ProductBannerCellBinding>inflateInternal(inflater, R.layout.product_banner_cell, null, false, component);
  }

  @NonNull
  public static ProductBannerCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductBannerCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from product_banner_cell.
    return (ProductBannerCellBinding)bind(component, view, R.layout.product_banner_cell);
  }
}
