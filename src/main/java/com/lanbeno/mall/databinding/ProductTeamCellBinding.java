/*
 * Exposes the views of the product_team_cell layout as final fields, along with bindable activity
 * and detailBind variables whose setters a subclass must supply. getActivity and getDetailBind
 * return whatever the last setter stored, and null before any setter runs. Static inflate and bind
 * methods create a binding for the layout or attach one to an existing view, using
 * DataBindingUtil's default component when none is given.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.ui.product.ProductActivity;
import com.lanbeno.mall.ui.product.databind.ProductDetailBind;
import com.lanbeno.mall.weight.DrawLineTextView;

public abstract class ProductTeamCellBinding extends ViewDataBinding {
    @NonNull
    public final View divider30;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout goodsBody;
    @NonNull
    public final ImageView imageView38;
    @NonNull
    public final ImageView imageView42;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout showSelectGoodsBtn;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout teamGoodsCell;
    @NonNull
    public final LinearLayout teamGoodsList;
    @NonNull
    public final TextView teamPrice;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout teamRow;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView35;
    @NonNull
    public final TextView textView36;
    /**
     * Typed as the project's DrawLineTextView rather than TextView, so callers can use that type
     * without a cast.
     */
    @NonNull
    public final DrawLineTextView textView38;
    @NonNull
    public final TextView textView39;
    @NonNull
    public final TextView textView40;
    @NonNull
    public final TextView textView72;
    @NonNull
    public final TextView textView80;
    @NonNull
    public final TextView textView82;
    @NonNull
    public final TextView textView83;
    @NonNull
    public final View view;
    /**
     * Written only by a subclass's setActivity and read back through getActivity.
     */
    @Bindable
    protected ProductActivity mActivity;
    @Bindable
    protected ProductDetailBind mDetailBind;

    /**
     * The parameters follow the field order. A subclass passes them from its mapped view array, so
     * that order must match its casts.
     */
    protected ProductTeamCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider30
        , androidx.constraintlayout.widget.ConstraintLayout goodsBody
        , ImageView imageView38
        , ImageView imageView42
        , androidx.constraintlayout.widget.ConstraintLayout showSelectGoodsBtn
        , androidx.constraintlayout.widget.ConstraintLayout teamGoodsCell
        , LinearLayout teamGoodsList
        , TextView teamPrice
        , androidx.constraintlayout.widget.ConstraintLayout teamRow
        , TextView textView2
        , TextView textView35
        , TextView textView36
        , DrawLineTextView textView38
        , TextView textView39
        , TextView textView40
        , TextView textView72
        , TextView textView80
        , TextView textView82
        , TextView textView83
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider30 = divider30;
        this.goodsBody = goodsBody;
        this.imageView38 = imageView38;
        this.imageView42 = imageView42;
        this.showSelectGoodsBtn = showSelectGoodsBtn;
        this.teamGoodsCell = teamGoodsCell;
        this.teamGoodsList = teamGoodsList;
        this.teamPrice = teamPrice;
        this.teamRow = teamRow;
        this.textView2 = textView2;
        this.textView35 = textView35;
        this.textView36 = textView36;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.textView40 = textView40;
        this.textView72 = textView72;
        this.textView80 = textView80;
        this.textView82 = textView82;
        this.textView83 = textView83;
        this.view = view;
    }

    /**
     * Left to the subclass, which decides which bindings a new activity refreshes. getActivity
     * only reads mActivity.
     */
    public abstract void setActivity(@Nullable ProductActivity Activity);

    @Nullable
    public ProductActivity getActivity() {
        return mActivity;
    }

    /**
     * Left to the subclass, which decides how detailBind and any observable parts of it are
     * tracked.
     */
    public abstract void setDetailBind(@Nullable ProductDetailBind DetailBind);

    @Nullable
    public ProductDetailBind getDetailBind() {
        return mDetailBind;
    }

    @NonNull
    public static ProductTeamCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductTeamCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ProductTeamCellBinding>inflateInternal(inflater, R.layout.product_team_cell, root, attachToRoot, component);
    }

    @NonNull
    public static ProductTeamCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductTeamCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view's layout parameters are not resolved against a
        // container.
        return ViewDataBinding.<ProductTeamCellBinding>inflateInternal(inflater, R.layout.product_team_cell, null, false, component);
    }

    public static ProductTeamCellBinding bind(@NonNull View view) {
        // Attaches a binding to a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductTeamCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of product_team_cell.
        return (ProductTeamCellBinding)bind(component, view, R.layout.product_team_cell);
    }
}
