/*
 * Declares the views and the single item variable of the cart group title cell, and the static
 * inflate and bind entry points for the cart_group_title_cell layout. A subclass constructor
 * supplies the three views. CartGroupTitleCellBindingImpl implements setItem and fills the two
 * text views from the item's tag.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.CheckedRow;

public abstract class CartGroupTitleCellBinding extends ViewDataBinding {

    /**
     * All three views are set once from the concrete binding's mapped slots. divider7 is held
     * here, but no expression in the shown code writes to it.
     */
    @NonNull
    public final View divider7;
    @NonNull
    public final TextView swapTitleRemark;
    @NonNull
    public final TextView swapTitleTag;

    /**
     * This is null until setItem is called, and getItem returns it as is.
     */
    @Bindable
    protected CheckedRow mItem;

    protected CartGroupTitleCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider7, TextView swapTitleRemark, TextView swapTitleTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider7 = divider7;
        this.swapTitleRemark = swapTitleRemark;
        this.swapTitleTag = swapTitleTag;
    }

    /**
     * Implementations record the item and schedule a rebind rather than updating the text
     * immediately.
     */
    public abstract void setItem(@Nullable CheckedRow item);

    @Nullable
    public CheckedRow getItem() {
        return mItem;
    }

    @NonNull
    public static CartGroupTitleCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CartGroupTitleCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This delegates to ViewDataBinding.inflateInternal with the cart_group_title_cell layout
        // and the caller's parent and attach flag.
        return (CartGroupTitleCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cart_group_title_cell, root, attachToRoot, component);
    }
    @NonNull
    public static CartGroupTitleCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CartGroupTitleCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating without a parent leaves attaching the root to the caller.
        return (CartGroupTitleCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cart_group_title_cell, null, false, component);
    }

    public static CartGroupTitleCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CartGroupTitleCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a cart_group_title_cell layout for the cast to hold.
        return (CartGroupTitleCellBinding)bind(component, view, R.layout.cart_group_title_cell);
    }
}
