/*
 * Gives typed access to the views of the mine_menu_cell layout: eight containers named menu…Btn,
 * two more ConstraintLayouts, eight image views and eight text views. It also declares two
 * bindable variables, a MineFragment and a UserBind. Both setters are abstract and both getters
 * return the protected fields, so the variables change only through a subclass setter. Static
 * factories inflate the layout or bind a view already inflated from it, each ending in
 * inflateInternal or bind with R.layout.mine_menu_cell.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public abstract class MineMenuCellBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout6;
    @NonNull
    public final ConstraintLayout constraintLayout7;
    @NonNull
    public final ImageView imageView20;
    @NonNull
    public final ImageView imageView21;
    @NonNull
    public final ImageView imageView22;
    @NonNull
    public final ImageView imageView23;
    @NonNull
    public final ImageView imageView24;
    @NonNull
    public final ImageView imageView25;
    @NonNull
    public final ImageView imageView26;
    @NonNull
    public final ImageView imageView27;
    @NonNull
    public final ConstraintLayout menuActiveBtn;
    @NonNull
    public final ConstraintLayout menuAddressBtn;
    @NonNull
    public final ConstraintLayout menuAqBtn;
    @NonNull
    public final ConstraintLayout menuFeedbackBtn;
    @NonNull
    public final ConstraintLayout menuKeBtn;
    @NonNull
    public final ConstraintLayout menuMessageBtn;
    @NonNull
    public final ConstraintLayout menuPtBtn;
    @NonNull
    public final ConstraintLayout menuUserBtn;
    @NonNull
    public final TextView textView42;
    @NonNull
    public final TextView textView53;
    @NonNull
    public final TextView textView54;
    @NonNull
    public final TextView textView55;
    @NonNull
    public final TextView textView56;
    @NonNull
    public final TextView textView57;
    @NonNull
    public final TextView textView58;
    @NonNull
    public final TextView textView59;
    /**
     * The last fragment passed to setFragment, returned by getFragment; it is null until a setter
     * runs.
     */
    @Bindable
    protected com.lanbeno.mall.ui.home.fragment.MineFragment mFragment;
    /**
     * The last UserBind passed to setBind, returned by getBind; it is also null until set.
     */
    @Bindable
    protected com.lanbeno.mall.databind.UserBind mBind;

    /**
     * All 26 views arrive by position, and many share a type, so a subclass that swaps two
     * arguments would still compile but wire the wrong view to a field.
     */
    protected MineMenuCellBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ImageView imageView20, ImageView imageView21, ImageView imageView22, ImageView imageView23, ImageView imageView24, ImageView imageView25, ImageView imageView26, ImageView imageView27, ConstraintLayout menuActiveBtn, ConstraintLayout menuAddressBtn, ConstraintLayout menuAqBtn, ConstraintLayout menuFeedbackBtn, ConstraintLayout menuKeBtn, ConstraintLayout menuMessageBtn, ConstraintLayout menuPtBtn, ConstraintLayout menuUserBtn, TextView textView42, TextView textView53, TextView textView54, TextView textView55, TextView textView56, TextView textView57, TextView textView58, TextView textView59) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout6 = constraintLayout6;
        this.constraintLayout7 = constraintLayout7;
        this.imageView20 = imageView20;
        this.imageView21 = imageView21;
        this.imageView22 = imageView22;
        this.imageView23 = imageView23;
        this.imageView24 = imageView24;
        this.imageView25 = imageView25;
        this.imageView26 = imageView26;
        this.imageView27 = imageView27;
        this.menuActiveBtn = menuActiveBtn;
        this.menuAddressBtn = menuAddressBtn;
        this.menuAqBtn = menuAqBtn;
        this.menuFeedbackBtn = menuFeedbackBtn;
        this.menuKeBtn = menuKeBtn;
        this.menuMessageBtn = menuMessageBtn;
        this.menuPtBtn = menuPtBtn;
        this.menuUserBtn = menuUserBtn;
        this.textView42 = textView42;
        this.textView53 = textView53;
        this.textView54 = textView54;
        this.textView55 = textView55;
        this.textView56 = textView56;
        this.textView57 = textView57;
        this.textView58 = textView58;
        this.textView59 = textView59;
    }

    /**
     * Abstract: storing the fragment and triggering a rebind are left to the subclass.
     */
    public abstract void setFragment(@Nullable com.lanbeno.mall.ui.home.fragment.MineFragment Fragment);

    @Nullable
    public com.lanbeno.mall.ui.home.fragment.MineFragment getFragment() {
        return mFragment;
    }

    /**
     * Abstract like setFragment; getBind only reflects a value once a subclass stores it in mBind.
     */
    public abstract void setBind(@Nullable com.lanbeno.mall.databind.UserBind Bind);

    @Nullable
    public com.lanbeno.mall.databind.UserBind getBind() {
        return mBind;
    }

    @NonNull
    public static MineMenuCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineMenuCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates mine_menu_cell into the given parent, attaching only when attachToRoot is true.
        return ViewDataBinding.<MineMenuCellBinding>inflateInternal(inflater, R.layout.mine_menu_cell, root, attachToRoot, component);
    }
    @NonNull
    public static MineMenuCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineMenuCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned view itself.
        return ViewDataBinding.<MineMenuCellBinding>inflateInternal(inflater, R.layout.mine_menu_cell, null, false, component);
    }
    @NonNull
    public static MineMenuCellBinding bind(@NonNull View view) {
        // Delegates with the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineMenuCellBinding bind(@NonNull View view, @Nullable Object component) {
        // bind returns the general binding type for the view and layout id, hence the cast.
        return (MineMenuCellBinding)bind(component, view, R.layout.mine_menu_cell);
    }
}
