/*
 * Holds the two text views of the product_sku_btn layout and provides static inflate and bind
 * methods that create a binding for it. The class declares no bindable variables, so callers set
 * the texts through skuBtnTxt and ysTxt directly.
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

import com.lanbeno.mall.R;

public abstract class ProductSkuBtnBinding extends ViewDataBinding {
    @NonNull
    public final TextView skuBtnTxt;
    @NonNull
    public final TextView ysTxt;

    /**
     * _localFieldCount is passed on to ViewDataBinding unchanged. The two views arrive already
     * cast.
     */
    protected ProductSkuBtnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView skuBtnTxt
        , TextView ysTxt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skuBtnTxt = skuBtnTxt;
        this.ysTxt = ysTxt;
    }

    @NonNull
    public static ProductSkuBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductSkuBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ProductSkuBtnBinding>inflateInternal(inflater, R.layout.product_sku_btn, root, attachToRoot, component);
    }

    @NonNull
    public static ProductSkuBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductSkuBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent view.
        return ViewDataBinding.<ProductSkuBtnBinding>inflateInternal(inflater, R.layout.product_sku_btn, null, false, component);
    }

    public static ProductSkuBtnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductSkuBtnBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view is the root of product_sku_btn.
        return (ProductSkuBtnBinding)bind(component, view, R.layout.product_sku_btn);
    }
}
