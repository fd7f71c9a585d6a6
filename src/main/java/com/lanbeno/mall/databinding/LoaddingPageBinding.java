/*
 * Holds references to the progress bar and text view of the loadding_page layout, and offers
 * static factories that inflate the layout or bind a view already inflated from it. No binding
 * variables are declared, so the two final view fields set in the constructor are the only state.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public abstract class LoaddingPageBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView;

    /**
     * The subclass supplies both views already located, and _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected LoaddingPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.textView = textView;
    }



    @NonNull
    public static LoaddingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoaddingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates loadding_page into the given parent, attaching only when attachToRoot is true.
        return ViewDataBinding.<LoaddingPageBinding>inflateInternal(inflater, R.layout.loadding_page, root, attachToRoot, component);
    }
    @NonNull
    public static LoaddingPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoaddingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned view itself.
        return ViewDataBinding.<LoaddingPageBinding>inflateInternal(inflater, R.layout.loadding_page, null, false, component);
    }
    @NonNull
    public static LoaddingPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoaddingPageBinding bind(@NonNull View view, @Nullable Object component) {
        // bind returns the general binding type for the view and layout id, hence the cast.
        return (LoaddingPageBinding)bind(component, view, R.layout.loadding_page);
    }
}
