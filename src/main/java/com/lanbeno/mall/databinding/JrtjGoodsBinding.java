/*
 * Holds references to a title box, a title text and a RecyclerView of the jrtj_goods layout, and
 * offers static factories that inflate the layout or bind a view already inflated from it. It
 * declares no binding variables, so its only state is the three final view fields set in the
 * constructor.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;

public abstract class JrtjGoodsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView cellRv;
    @NonNull
    public final TextView cellTitle;
    @NonNull
    public final ConstraintLayout titleBox;

    /**
     * The subclass supplies the views it has already located; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected JrtjGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView cellRv, TextView cellTitle, ConstraintLayout titleBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellRv = cellRv;
        this.cellTitle = cellTitle;
        this.titleBox = titleBox;
    }



    @NonNull
    public static JrtjGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JrtjGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates jrtj_goods into the given parent, attaching only when
        // attachToRoot is true.
        return ViewDataBinding.<JrtjGoodsBinding>inflateInternal(inflater, R.layout.jrtj_goods, root, attachToRoot, component);
    }
    @NonNull
    public static JrtjGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JrtjGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return ViewDataBinding.<JrtjGoodsBinding>inflateInternal(inflater, R.layout.jrtj_goods, null, false, component);
    }
    @NonNull
    public static JrtjGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JrtjGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // bind returns the general binding type for the view and layout id, hence the cast.
        return (JrtjGoodsBinding)bind(component, view, R.layout.jrtj_goods);
    }
}
