/*
 * Binds the cart_group_clear_cell layout, where the only data-dependent work is a click listener
 * on the group title. The setters store the group and fragment, set dirty bits and request a
 * rebind, but executeBindings acts only on the full-invalidate bit, which installs that listener.
 * On a title click, mCallback25 calls _internalCallbackOnClick, which passes the current group to
 * the fragment's onClearBtnClick if a fragment is set. Nothing is observed, so onFieldChange
 * always reports false.
 */
package com.lanbeno.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public class CartGroupClearCellBindingImpl extends CartGroupClearCellBinding implements com.lanbeno.mall.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts. The id-only views take array slots 2 to 5, while slot 0 is the root and
     * slot 1 is the tagged title.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline5, 2);
        sViewsWithIds.put(R.id.textView15, 3);
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.group_rv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single click listener, with source id 1, that is attached to groupTitle.
     */
    @NonNull
    private final com.lanbeno.mall.generated.callback.OnClickListener mCallback25;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CartGroupClearCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 6 views of root into the slot array that the private constructor reads by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CartGroupClearCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.groupTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 1);
        // Ensures the first executeBindings sees bit 0x4 and attaches the title listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only mask executeBindings tests, so only a full invalidate leads to
                // view work.
                mDirtyFlags = 0x4L;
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
        // Ids 16 and 17 match the variable ids used by the group-cell binding. Other ids return
        // false.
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
            // Bit 0x1 is not tested in executeBindings, so a new fragment causes no view change,
            // but it still notifies observers and schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setGroup(@Nullable com.lanbeno.mall.entity.CheckedGroupRow Group) {
        this.mGroup = Group;
        synchronized(this) {
            // Bit 0x2 is likewise untested. The click handler reads mGroup at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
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
            // The bits are read and cleared together under the lock so that a setter running
            // concurrently is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbeno.mall.ui.home.fragment.CartFragment fragment = mFragment;
        com.lanbeno.mall.entity.CheckedGroupRow group = mGroup;

        // Installs the title listener only on full invalidation. The listener does not need
        // rebinding when the group or fragment changes, because it reads the fields when the click
        // happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.groupTitle.setOnClickListener(mCallback25);
        }
    }
    /**
     * A click with no fragment set does nothing. Otherwise onClearBtnClick receives mGroup as it
     * is at that moment, which may be null.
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

            FragmentAndroidBaseContextFinishActivity.onClearBtnClick(group);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): group
        flag 2 (0x4L): null
    flag mapping end*/
}
