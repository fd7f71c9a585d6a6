/*
 * Abstract holder for the product_select_cell layout. It exposes the layout's four views as final
 * fields and holds the activity and detailBind variables; subclasses implement the setters that
 * store them and schedule a rebind. Static inflate and bind methods create a binding for the
 * layout or attach one to an existing view, using DataBindingUtil's default component when none is
 * given.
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
import com.lanbeno.mall.ui.product.ProductActivity;
import com.lanbeno.mall.ui.product.databind.ProductDetailBind;

public abstract class ProductSelectCellBinding extends ViewDataBinding {
    @NonNull
    public final ImageView rowMoreIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout selectRowBtn;
    @NonNull
    public final TextView selectRowLabel;
    @NonNull
    public final TextView selectRowValue;
    /**
     * Written only by a subclass's setActivity. getActivity returns it, and it is null until a
     * setter has run.
     */
    @Bindable
    protected ProductActivity mActivity;
    @Bindable
    protected ProductDetailBind mDetailBind;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
     * already cast, in the same order as the fields.
     */
    protected ProductSelectCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView rowMoreIcon
        , androidx.constraintlayout.widget.ConstraintLayout selectRowBtn
        , TextView selectRowLabel
        , TextView selectRowValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowMoreIcon = rowMoreIcon;
        this.selectRowBtn = selectRowBtn;
        this.selectRowLabel = selectRowLabel;
        this.selectRowValue = selectRowValue;
    }

    public abstract void setActivity(@Nullable ProductActivity Activity);

    @Nullable
    public ProductActivity getActivity() {
        return mActivity;
    }

    public abstract void setDetailBind(@Nullable ProductDetailBind DetailBind);

    @Nullable
    public ProductDetailBind getDetailBind() {
        return mDetailBind;
    }

    @NonNull
    public static ProductSelectCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductSelectCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<ProductSelectCellBinding>inflateInternal(inflater, R.layout.product_select_cell, root, attachToRoot, component);
    }

    @NonNull
    public static ProductSelectCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductSelectCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view's layout parameters are not resolved against
        // any container.
        return ViewDataBinding.<ProductSelectCellBinding>inflateInternal(inflater, R.layout.product_select_cell, null, false, component);
    }

    public static ProductSelectCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductSelectCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of product_select_cell, the layout id
        // passed here.
        return (ProductSelectCellBinding)bind(component, view, R.layout.product_select_cell);
    }
}
