/*
 * Declares the views and the two bindable variables, item and fragment, of the
 * cart_group_row_swap_cell layout. It also provides factory methods that either inflate that
 * layout or attach to an already inflated root, returning the concrete binding. Subclasses
 * implement setItem and setFragment, which store into mItem and mFragment.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.CheckedRow;
import com.lanbeno.mall.ui.home.fragment.CartFragment;

/**
 * The view fields are fixed at construction and marked non-null; a subclass supplies them in the
 * constructor's parameter order.
 */
public abstract class CartGroupRowSwapCellBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout addSubLayout;
    @NonNull
    public final ImageView cartAddNum;
    @NonNull
    public final TextView cartBuyNum;
    @NonNull
    public final TextView cartRowAttr2;
    @NonNull
    public final ImageView cartSubNum;
    @NonNull
    public final AppCompatCheckBox itemChecked;
    @NonNull
    public final ConstraintLayout skuCheckBtn;
    @NonNull
    public final ImageView swapImage;
    @NonNull
    public final TextView swapName;
    @NonNull
    public final TextView swapPrice;
    /**
     * These hold whatever setItem and setFragment last stored, so the getters return null before
     * either setter runs.
     */
    @Bindable
    protected CheckedRow mItem;
    @Bindable
    protected CartFragment mFragment;
    /**
     * _localFieldCount goes to ViewDataBinding and limits how many observable slots the subclass
     * may register.
     */
    protected CartGroupRowSwapCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout addSubLayout, ImageView cartAddNum, TextView cartBuyNum
        , TextView cartRowAttr2, ImageView cartSubNum, AppCompatCheckBox itemChecked
        , ConstraintLayout skuCheckBtn, ImageView swapImage, TextView swapName, TextView swapPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addSubLayout = addSubLayout;
        this.cartAddNum = cartAddNum;
        this.cartBuyNum = cartBuyNum;
        this.cartRowAttr2 = cartRowAttr2;
        this.cartSubNum = cartSubNum;
        this.itemChecked = itemChecked;
        this.skuCheckBtn = skuCheckBtn;
        this.swapImage = swapImage;
        this.swapName = swapName;
        this.swapPrice = swapPrice;
    }

    public abstract void setItem(@Nullable CheckedRow Item);
    @Nullable
    public CheckedRow getItem() {
        return mItem;
    }

    public abstract void setFragment(@Nullable CartFragment Fragment);
    @Nullable
    public CartFragment getFragment() {
        return mFragment;
    }

    /**
     * Each inflate overload ends in inflateInternal with the same layout; the ones without a
     * component use DataBindingUtil's default component.
     */
    @NonNull
    public static CartGroupRowSwapCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CartGroupRowSwapCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CartGroupRowSwapCellBinding>inflateInternal(inflater, R.layout.cart_group_row_swap_cell, root, attachToRoot, component);
    }
    @NonNull
    public static CartGroupRowSwapCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CartGroupRowSwapCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload inflates with no parent and without attaching, so the caller must add the
        // root view itself.
        return ViewDataBinding.<CartGroupRowSwapCellBinding>inflateInternal(inflater, R.layout.cart_group_row_swap_cell, null, false, component);
    }
    /**
     * The view must be the root of cart_group_row_swap_cell, and the result is cast to this type.
     */
    @NonNull
    public static CartGroupRowSwapCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CartGroupRowSwapCellBinding bind(@NonNull View view, @Nullable Object component) {
        return (CartGroupRowSwapCellBinding)bind(component, view, R.layout.cart_group_row_swap_cell);
    }
}
