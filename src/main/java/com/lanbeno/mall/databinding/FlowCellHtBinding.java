/*
 * Holds typed references to the views of the flow_cell_ht layout and to the FlowDataBind variable
 * that drives them. It also offers static factories that either inflate that layout or attach to a
 * view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those ask ViewDataBinding
 * to build the concrete binding for R.layout.flow_cell_ht. FlowCellHtBindingImpl fills the view
 * fields through the constructor and implements setBind, which stores into mBind so that getBind
 * can return it.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.ui.flow.databind.FlowDataBind;
import com.lanbeno.widget.view.ClearEditText;

public abstract class FlowCellHtBinding extends ViewDataBinding {

    @NonNull
    public final View divider8;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final ClearEditText purchaserIdCard;

    @NonNull
    public final ClearEditText purchaserRealName;

    @NonNull
    public final TextView textView24;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView textView26;

    /**
     * Protected so the subclass's setBind can write it and executeBindings can read it. It is null
     * until setBind is given a value.
     */
    @Bindable
    protected FlowDataBind mBind;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve for listening to
     * fields of the bound variable. The view arguments arrive already found in the inflated tree.
     */
    protected FlowCellHtBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider8, Guideline guideline6, ClearEditText purchaserIdCard,
        ClearEditText purchaserRealName, TextView textView24, TextView textView25,
        TextView textView26) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider8 = divider8;
        this.guideline6 = guideline6;
        this.purchaserIdCard = purchaserIdCard;
        this.purchaserRealName = purchaserRealName;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
    }

    /**
     * FlowCellHtBindingImpl stores the value in mBind, sets the bind dirty bit and requests a
     * rebind, so the two edit fields follow the new value.
     */
    public abstract void setBind(@Nullable FlowDataBind bind);

    @Nullable
    public FlowDataBind getBind() {
        return mBind;
    }

    @NonNull
    public static FlowCellHtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlowCellHtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new tree is not
        // added to it.
        return ViewDataBinding.<FlowCellHtBinding>inflateInternal(inflater, R.layout.flow_cell_ht, root, attachToRoot, component);
    }

    @NonNull
    public static FlowCellHtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlowCellHtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FlowCellHtBinding>inflateInternal(inflater, R.layout.flow_cell_ht, null, false, component);
    }

    public static FlowCellHtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlowCellHtBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from flow_cell_ht.
        return (FlowCellHtBinding)bind(component, view, R.layout.flow_cell_ht);
    }
}
