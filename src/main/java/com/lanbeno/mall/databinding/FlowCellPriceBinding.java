/*
 * Holds the RecyclerView of the flow_cell_price layout and the FlowDataBind variable for it.
 * Static factories either inflate that layout or attach to an existing view. Calls without a
 * component use DataBindingUtil.getDefaultComponent(), and every path resolves the binding for
 * R.layout.flow_cell_price through ViewDataBinding. setBind is left abstract for a subclass, and
 * getBind returns the value kept in mBind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.ui.flow.databind.FlowDataBind;

public abstract class FlowCellPriceBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView priceRv;

    /**
     * Protected so a subclass's setBind can store the value. It is null until one is set.
     */
    @Bindable
    protected FlowDataBind mBind;

    /**
     * priceRv comes already found in the inflated tree. _localFieldCount sizes the observable
     * slots the subclass listens on.
     */
    protected FlowCellPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView priceRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceRv = priceRv;
    }

    public abstract void setBind(@Nullable FlowDataBind bind);

    @Nullable
    public FlowDataBind getBind() {
        return mBind;
    }

    @NonNull
    public static FlowCellPriceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlowCellPriceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new tree is not
        // added to it.
        return ViewDataBinding.<FlowCellPriceBinding>inflateInternal(inflater, R.layout.flow_cell_price, root, attachToRoot, component);
    }

    @NonNull
    public static FlowCellPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlowCellPriceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<FlowCellPriceBinding>inflateInternal(inflater, R.layout.flow_cell_price, null, false, component);
    }

    public static FlowCellPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlowCellPriceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from flow_cell_price.
        return (FlowCellPriceBinding)bind(component, view, R.layout.flow_cell_price);
    }
}
