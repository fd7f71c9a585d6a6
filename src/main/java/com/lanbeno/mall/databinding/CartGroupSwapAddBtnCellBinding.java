/*
 * Declares the views and bindable variables of the "add swap goods" cart cell, and the static ways
 * to create or attach its binding. The views are handed in by a subclass constructor. The abstract
 * setters are completed by CartGroupSwapAddBtnCellBindingImpl, which attaches the click handling.
 * The inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind, with the
 * cart_group_swap_add_btn_cell layout.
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
import com.lanbeno.mall.entity.CheckedRow;
import com.lanbeno.mall.ui.home.fragment.CartFragment;

public abstract class CartGroupSwapAddBtnCellBinding extends ViewDataBinding {

    /**
     * Both views are filled from the mapped slots of the concrete binding's constructor and never
     * reassigned.
     */
    @NonNull
    public final ImageView imageView57;
    @NonNull
    public final TextView textView34;

    /**
     * The getters return these fields as set by the concrete setters. They are null until a setter
     * runs.
     */
    @Bindable
    protected CheckedRow mItem;
    @Bindable
    protected CartFragment mFragment;

    protected CartGroupSwapAddBtnCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView57, TextView textView34) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView57 = imageView57;
        this.textView34 = textView34;
    }

    /**
     * Implementations store the item and schedule a rebind. They do not update the views
     * immediately.
     */
    public abstract void setItem(@Nullable CheckedRow item);

    @Nullable
    public CheckedRow getItem() {
        return mItem;
    }

    public abstract void setFragment(@Nullable CartFragment fragment);

    @Nullable
    public CartFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static CartGroupSwapAddBtnCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent. The other overloads take an
        // explicit component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CartGroupSwapAddBtnCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root and attachToRoot arguments behave as in LayoutInflater.inflate.
        return (CartGroupSwapAddBtnCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cart_group_swap_add_btn_cell, root, attachToRoot, component);
    }
    @NonNull
    public static CartGroupSwapAddBtnCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CartGroupSwapAddBtnCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false means the caller adds the returned root
        // view to a container.
        return (CartGroupSwapAddBtnCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cart_group_swap_add_btn_cell, null, false, component);
    }

    public static CartGroupSwapAddBtnCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CartGroupSwapAddBtnCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a cart_group_swap_add_btn_cell layout for the cast to this
        // type to hold.
        return (CartGroupSwapAddBtnCellBinding)bind(component, view, R.layout.cart_group_swap_add_btn_cell);
    }
}
