/*
 * Declares the view references and the CartProduct variable of the flow_cell_shop_goods layout,
 * along with static factories that inflate that layout or bind a view already inflated from it.
 * Storing the item and updating the views is left to the concrete subclass through the abstract
 * setItem, while getItem returns the stored field.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.weight.NiceImageView;

public abstract class FlowCellShopGoodsBinding extends ViewDataBinding {

    @Bindable
    protected com.lanbeno.mall.kotlin.dataclass.CartProduct mItem;
    @NonNull
    public final TextView shopGoodsAttr;
    @NonNull
    public final TextView shopGoodsBuyNum;
    @NonNull
    public final NiceImageView shopGoodsImage;
    @NonNull
    public final TextView shopGoodsName;
    @NonNull
    public final TextView shopGoodsPrice;
    @NonNull
    public final LinearLayout shopGoodsTags;
    @NonNull
    public final TextView ysTime;

    /**
     * The subclass passes views it has already located, and _localFieldCount tells ViewDataBinding
     * how many observable fields it will track.
     */
    protected FlowCellShopGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView shopGoodsAttr, TextView shopGoodsBuyNum, NiceImageView shopGoodsImage, TextView shopGoodsName, TextView shopGoodsPrice, LinearLayout shopGoodsTags, TextView ysTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shopGoodsAttr = shopGoodsAttr;
        this.shopGoodsBuyNum = shopGoodsBuyNum;
        this.shopGoodsImage = shopGoodsImage;
        this.shopGoodsName = shopGoodsName;
        this.shopGoodsPrice = shopGoodsPrice;
        this.shopGoodsTags = shopGoodsTags;
        this.ysTime = ysTime;
    }

    /**
     * FlowCellShopGoodsBindingImpl implements this by storing the item, marking it dirty and
     * scheduling a rebind.
     */
    public abstract void setItem(@Nullable com.lanbeno.mall.kotlin.dataclass.CartProduct Item);

    @Nullable
    public com.lanbeno.mall.kotlin.dataclass.CartProduct getItem() {
        return mItem;
    }

    @NonNull
    public static FlowCellShopGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlowCellShopGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with the given parent and attach flag and returns
        // the binding for the new view.
        return ViewDataBinding.<FlowCellShopGoodsBinding>inflateInternal(inflater, R.layout.flow_cell_shop_goods, root, attachToRoot, component);
    }
    @NonNull
    public static FlowCellShopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlowCellShopGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to add the view.
        return ViewDataBinding.<FlowCellShopGoodsBinding>inflateInternal(inflater, R.layout.flow_cell_shop_goods, null, false, component);
    }
    @NonNull
    public static FlowCellShopGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlowCellShopGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // bind returns the general binding type for the view and layout id, so the result is cast
        // to this class.
        return (FlowCellShopGoodsBinding)bind(component, view, R.layout.flow_cell_shop_goods);
    }

}
