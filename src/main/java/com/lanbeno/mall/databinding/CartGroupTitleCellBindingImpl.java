/*
 * Shows a cart group title by writing the item's tag label into swapTitleTag and its tag value
 * into swapTitleRemark. setItem records the item and sets a dirty bit. executeBindings then takes
 * a snapshot of the bits, reads item.tag, and updates both text views together. No observable
 * fields or click listeners are involved, so the text changes only after setItem or invalidateAll.
 */
package com.lanbeno.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbeno.mall.R;

public class CartGroupTitleCellBindingImpl extends CartGroupTitleCellBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // divider7 is located by resource id into slot 3. The two text views take slots 1 and 2.
        sViewsWithIds.put(R.id.divider7, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CartGroupTitleCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots, 0 to 3, with slot 0 holding the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CartGroupTitleCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swapTitleRemark.setTag(null);
        this.swapTitleTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit and bit 0x1 marks a new item. Mask 0x3 in
                // executeBindings accepts either one.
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
        // Only variable id 20, the item, is accepted. Any other id returns false.
        if (20 == variableId) {
            setItem((com.lanbeno.mall.entity.CheckedRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lanbeno.mall.entity.CheckedRow Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is enough for executeBindings to re-read the tag on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence tagValue = null;
        java.lang.String tagLabel = null;
        com.lanbeno.mall.entity.CheckedRow Item = mItem;
        com.lanbeno.mall.kotlin.dataclass.KeyValueTag ItemTag = null;

        // Both the label and the value are re-read whenever the item changes or everything is
        // invalidated. Neither is updated separately.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the tag null, which clears both text views.
                if (Item != null) {
                    // read item.tag
                    ItemTag = Item.getTag();
                }


                // If the tag is present, its label goes to swapTitleTag and its value to
                // swapTitleRemark. Either one may itself be null, which gives an empty text.
                if (ItemTag != null) {
                    // read item.tag.value
                    tagValue = ItemTag.getValue();
                    // read item.tag.label
                    tagLabel = ItemTag.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The value is a CharSequence, so any styled text it carries is passed to the view
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swapTitleRemark, tagValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swapTitleTag, tagLabel);
        }
    }
}
