/*
 * Fills one price row from a single KeyValueTag: the label goes into flowPriceLabel, and the
 * value, turned into a string, goes into flowPriceValue through DbCartAdapter.setPrice. setItem
 * stores the item, sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits
 * under a lock and writes both views whenever any bit is set. No field inside the item is
 * observed, so later changes to it show only after setItem or invalidateAll.
 */
package com.lanbeno.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public class FlowCellPriceRowBindingImpl extends FlowCellPriceRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // border_bottom has an id but no bound expression, so it is listed here to land in slot 3
        // of the array mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.border_bottom, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FlowCellPriceRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the label, 2 the value and 3 the bottom
        // border, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FlowCellPriceRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.flowPriceLabel.setTag(null);
        this.flowPriceValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which passes the 0x3 mask in executeBindings, so both views
                // are written on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the id of the item variable; other ids return false.
        if (20 == variableId) {
            setItem((com.lanbeno.mall.kotlin.dataclass.KeyValueTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanbeno.mall.kotlin.dataclass.KeyValueTag Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String valueStr = null;
        java.lang.String itemLabel = null;
        com.lanbeno.mall.kotlin.dataclass.KeyValueTag item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both locals stay null.
                if (item != null) {
                    // read item.value
                    valueStr = String.valueOf(item.getValue());
                    // read item.label
                    itemLabel = item.getLabel();
                }


                // read String.valueOf(item.value)
                valueStr = String.valueOf(valueStr);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are rewritten together whenever the item changed (0x1) or everything was
            // invalidated (0x2).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flowPriceLabel, itemLabel);
            com.lanbeno.mall.databind.DbCartAdapter.setPrice(this.flowPriceValue, valueStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
