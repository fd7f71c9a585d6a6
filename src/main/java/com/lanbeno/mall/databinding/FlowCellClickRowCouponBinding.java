/*
 * Declares what callers see of the coupon row binding: its four views, the two bindable variables,
 * and static factories that either inflate the flow_cell_click_row_coupon layout or bind a view
 * already inflated from it. Callers supply a FlowDataBind and a FlowActivity through the abstract
 * setters, which the concrete FlowCellClickRowCouponBindingImpl implements to track changes and
 * refresh the row. The getters only return what was last stored. Each factory without a component
 * argument passes DataBindingUtil.getDefaultComponent() on to the matching overload.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.ui.flow.FlowActivity;
import com.lanbeno.mall.ui.flow.databind.FlowDataBind;

public abstract class FlowCellClickRowCouponBinding extends ViewDataBinding {
    @Bindable
    protected FlowDataBind mBind;

    @Bindable
    protected FlowActivity mVm;

    @NonNull
    public final ConstraintLayout flowClickBtn;

    @NonNull
    public final TextView flowRowLabel;
    @NonNull
    public final TextView flowRowValue;
    @NonNull
    public final ImageView imageView12;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields the subclass will watch.
     * The views arrive already found and cast by that subclass.
     */
    protected FlowCellClickRowCouponBinding(Object _bindingComponent, @NonNull View root, int localFieldCount,
        @NonNull ConstraintLayout flowClickBtn, @NonNull TextView flowRowLabel, @NonNull TextView flowRowValue,
        @NonNull ImageView imageView12) {
        super(_bindingComponent, root, localFieldCount);
        this.flowClickBtn = flowClickBtn;
        this.flowRowLabel = flowRowLabel;
        this.flowRowValue = flowRowValue;
        this.imageView12 = imageView12;
    }

    public abstract void setBind(@Nullable FlowDataBind bind);

    @Nullable
    public FlowDataBind getBind() {
        return mBind;
    }

    public abstract void setVm(@Nullable FlowActivity vm);

    @Nullable
    public FlowActivity getVm() {
        return mVm;
    }

    @NonNull
    public static FlowCellClickRowCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates to the component overload, which inflates with no parent and does not
        // attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlowCellClickRowCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlowCellClickRowCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id fixes which binding class inflateInternal produces, and the result is
        // returned as this type.
        return ViewDataBinding.<FlowCellClickRowCouponBinding>inflateInternal(inflater, R.layout.flow_cell_click_row_coupon, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FlowCellClickRowCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FlowCellClickRowCouponBinding>inflateInternal(inflater, R.layout.flow_cell_click_row_coupon, null, false, component);
    }
    @NonNull
    public static FlowCellClickRowCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlowCellClickRowCouponBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding for an existing view against the coupon row layout id and casts it
        // to this type, so the view must come from that layout.
        return (FlowCellClickRowCouponBinding) bind(component, view, R.layout.flow_cell_click_row_coupon);
    }
}
