/*
 * Binds one cart group row: the group's name goes into the title, its full-discount tag name into
 * the tag text, its item type picks the icon, and its observable checked flag drives the checkbox.
 * The setters and changes to the observed flag set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under a lock, then updates only the views whose
 * inputs changed. A checkbox click goes through mCallback2 to _internalCallbackOnClick, which
 * hands the current group to the fragment's onGroupChecked. The flag mapping at the end of the
 * class lists what each bit means.
 */
package com.lanbeno.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public class CartGroupCellBindingImpl extends CartGroupCellBinding implements com.lanbeno.mall.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts. The views with ids but no bound expressions get array slots 5 to 7,
     * while slots 0 to 4 hold the root and the bound views that the private constructor casts by
     * index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline5, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.group_rv, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The one click listener, with source id 1, that routes clicks back to
     * _internalCallbackOnClick.
     */
    @NonNull
    private final com.lanbeno.mall.generated.callback.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the 8 views of root into an array indexed by slot, then hands it to the private
     * constructor.
     */
    public CartGroupCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CartGroupCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings points at
        // group.checked. The array indices must match the slots chosen by mapBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // Clears the tags that were used to find these views during mapping.
        this.cartFullTag.setTag(null);
        this.groupChecked.setTag(null);
        this.groupIcon.setTag(null);
        this.groupTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 1);
        // Called last so that the first executeBindings sees the full-invalidate bit and fills
        // every view and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. 0x8 alone passes every mask that executeBindings
                // tests (0xd, 0xc and 0x8), so it forces a complete rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter, an observed field or invalidation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 16 and 17 go to the typed setters. Any other id returns false, and a value
        // of the wrong type fails at the cast.
        boolean variableSet = true;
        if (16 == variableId) {
            setFragment((com.lanbeno.mall.ui.home.fragment.CartFragment) variable);
        }
        else if (17 == variableId) {
            setGroup((com.lanbeno.mall.entity.CheckedGroupRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.lanbeno.mall.ui.home.fragment.CartFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 falls in none of the masks tested in executeBindings, so changing only the
            // fragment updates no view. The click handler reads mFragment when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setGroup(@Nullable com.lanbeno.mall.entity.CheckedGroupRow Group) {
        this.mGroup = Group;
        synchronized(this) {
            // Bit 0x4 falls inside both 0xc and 0xd, so a new group rebinds the title, tag, icon
            // and checkbox.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the ObservableBoolean registered in executeBindings, is handled.
        // Changes from any other slot report false.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupChecked(androidx.databinding.ObservableBoolean GroupChecked, int fieldId) {
        // Only fieldId 0 marks bit 0x1. That bit is inside 0xd but not 0xc, so the next pass
        // reapplies only the checkbox state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits under the lock means any change that arrives while binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbeno.mall.ui.home.fragment.CartFragment fragment = mFragment;
        java.lang.String groupTitleGroupName = null;
        com.lanbeno.mall.kotlin.dataclass.TagName groupFullDiscount = null;
        android.graphics.drawable.Drawable groupIconAndroidDrawableZyGroupItemTypeEqs1AndroidxAppcompatContentResResourcesGetDrawableGroupIconGetContextRZyRDrawableHt = null;
        boolean androidDatabindingViewDataBindingSafeUnboxGroupCheckedGet = false;
        com.lanbeno.mall.entity.CheckedGroupRow group = mGroup;
        boolean groupItemTypeEqs1 = false;
        java.lang.String groupFullDiscountName = null;
        androidx.databinding.ObservableBoolean groupChecked = null;

        // 0xd is checked, group and invalidate. 0xc (group or invalidate) further down limits the
        // work to the group's own properties.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null group, the name and discount stay null and groupItemTypeEqs1
                    // stays false, so the title and tag get null text and the icon falls back to
                    // ht.
                    if (group != null) {
                        // read group.name
                        groupTitleGroupName = group.getName();
                        // read group.itemType
                        groupItemTypeEqs1 = (group.getItemType()) == (1);
                        // read group.fullDiscount
                        groupFullDiscount = group.getFullDiscount();
                    }
                // Records in the local copy which drawable branch was taken, as flags 4 and 5 in
                // the mapping.
                if((dirtyFlags & 0xcL) != 0) {
                    if(groupItemTypeEqs1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read group.fullDiscount.name
                    groupFullDiscountName = (groupFullDiscount) != null ? groupFullDiscount.getName() : null;
                    // For example, itemType 1 gives R.drawable.zy, while any other value or a null
                    // group gives R.drawable.ht. The drawable is resolved through groupIcon's
                    // context.
                    groupIconAndroidDrawableZyGroupItemTypeEqs1AndroidxAppcompatContentResResourcesGetDrawableGroupIconGetContextRZyRDrawableHt = androidx.appcompat.content.res.AppCompatResources.getDrawable(groupIcon.getContext(), groupItemTypeEqs1 ? R.drawable.zy : R.drawable.ht);
            }
            if (group != null) {
                // read group.checked
                groupChecked = group.getChecked();
            }
            // Points observable slot 0 at the current group's checked flag, so later changes to it
            // reach onFieldChange. A null value clears the slot.
            updateRegistration(0, groupChecked);


                // A missing checked flag leaves the checkbox state false.
                if (groupChecked != null) {
                    // read group.checked.get()
                    androidDatabindingViewDataBindingSafeUnboxGroupCheckedGet = groupChecked.get();
                }
        }
        // The text and icon are written only when the group changed or on full invalidation, not
        // when only the checked flag fired.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartFullTag, groupFullDiscountName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.groupIcon, groupIconAndroidDrawableZyGroupItemTypeEqs1AndroidxAppcompatContentResResourcesGetDrawableGroupIconGetContextRZyRDrawableHt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupTitle, groupTitleGroupName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.groupChecked, androidDatabindingViewDataBindingSafeUnboxGroupCheckedGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener reads mFragment and mGroup at click time, so it is set only once, on
            // full invalidation.
            this.groupChecked.setOnClickListener(mCallback2);
        }
    }
    /**
     * sourceId is not checked because only one callback exists. If no fragment is set the click
     * does nothing; otherwise the group, possibly null, is passed as read at that moment.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lanbeno.mall.ui.home.fragment.CartFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.lanbeno.mall.ui.home.fragment.CartFragment FragmentAndroidBaseContextFinishActivity = null;
        // group
        com.lanbeno.mall.entity.CheckedGroupRow group = mGroup;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            // fragment
            FragmentAndroidBaseContextFinishActivity = fragment;

            FragmentAndroidBaseContextFinishActivity.onGroupChecked(group);
        }
    }
    /* flag mapping
        flag 0 (0x1L): group.checked
        flag 1 (0x2L): fragment
        flag 2 (0x4L): group
        flag 3 (0x8L): null
        flag 4 (0x10L): group.itemType == 1 ? @drawable/zy : @drawable/ht
        flag 5 (0x20L): group.itemType == 1 ? @drawable/zy : @drawable/ht
    flag mapping end*/
}
