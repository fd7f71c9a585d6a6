/*
 * Holds typed references to the views of the flow_cell_pay_type layout, which pairs two clickable
 * rows (aliPayRow, wechatPayRow) with their radio buttons, and to the FlowDataBind variable that
 * drives them. Static inflate and bind methods create the binding for R.layout.flow_cell_pay_type,
 * or attach it to an existing view. They fill in DataBindingUtil's default component when none is
 * given. FlowCellPayTypeBindingImpl populates the fields through the constructor and implements
 * setBind, whose stored value getBind returns.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.ui.flow.databind.FlowDataBind;

public abstract class FlowCellPayTypeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatRadioButton aliPayCheck;

    @NonNull
    public final ConstraintLayout aliPayRow;

    @NonNull
    public final Guideline guideline9;

    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final ImageView imageView15;

    @NonNull
    public final TextView textView29;

    @NonNull
    public final TextView textView30;

    @NonNull
    public final AppCompatRadioButton wechatPayCheck;

    @NonNull
    public final ConstraintLayout wechatPayRow;

    /**
     * The last value passed to setBind. The subclass reads it both while binding and at click
     * time. It is null before any setBind.
     */
    @Bindable
    protected FlowDataBind mBind;

    /**
     * FlowCellPayTypeBindingImpl passes 1 for _localFieldCount, the single observable slot it uses
     * for bind.payType.
     */
    protected FlowCellPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatRadioButton aliPayCheck, ConstraintLayout aliPayRow, Guideline guideline9,
        ImageView imageView13, ImageView imageView15, TextView textView29, TextView textView30,
        AppCompatRadioButton wechatPayCheck, ConstraintLayout wechatPayRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aliPayCheck = aliPayCheck;
        this.aliPayRow = aliPayRow;
        this.guideline9 = guideline9;
        this.imageView13 = imageView13;
        this.imageView15 = imageView15;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.wechatPayCheck = wechatPayCheck;
        this.wechatPayRow = wechatPayRow;
    }

    /**
     * FlowCellPayTypeBindingImpl stores the value, marks it dirty and requests a rebind, so the
     * checked states follow the new payType.
     */
    public abstract void setBind(@Nullable FlowDataBind bind);

    @Nullable
    public FlowDataBind getBind() {
        return mBind;
    }

    @NonNull
    public static FlowCellPayTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlowCellPayTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The four-argument form honours root and attachToRoot. The two-argument form below
        // inflates detached, with no parent. Both use the same layout id.
        return ViewDataBinding.<FlowCellPayTypeBinding>inflateInternal(inflater, R.layout.flow_cell_pay_type, root, attachToRoot, component);
    }

    @NonNull
    public static FlowCellPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlowCellPayTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FlowCellPayTypeBinding>inflateInternal(inflater, R.layout.flow_cell_pay_type, null, false, component);
    }

    public static FlowCellPayTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlowCellPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from flow_cell_pay_type.
        return (FlowCellPayTypeBinding)bind(component, view, R.layout.flow_cell_pay_type);
    }
}
