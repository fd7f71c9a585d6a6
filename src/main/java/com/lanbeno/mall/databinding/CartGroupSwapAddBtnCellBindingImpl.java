/*
 * Makes the entire add-swap-goods cell one click target. It forwards clicks to
 * CartFragment.onAddSwapGoods with the current item. setItem and setFragment only record the
 * values and set dirty bits. The single click listener is attached on the first binding pass. When
 * clicked, it reads mItem and mFragment, so values set later still reach the handler. The cell
 * binds no text or images and has no observable fields.
 */
package com.lanbeno.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbeno.mall.R;

public class CartGroupSwapAddBtnCellBindingImpl extends CartGroupSwapAddBtnCellBinding implements com.lanbeno.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both child views are located by resource id into slots 1 and 2. No expression in this
        // class updates them.
        sViewsWithIds.put(R.id.textView34, 1);
        sViewsWithIds.put(R.id.imageView57, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback6;
    private long mDirtyFlags = -1L;

    public CartGroupSwapAddBtnCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root ConstraintLayout, and 1 and 2 are the views found
        // by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CartGroupSwapAddBtnCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 observable fields matches onFieldChange, which never asks for a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 1);
        // Bit 0x4 is set here, which is the only bit executeBindings acts on, so the click
        // listener gets attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit use: 0x1 new item, 0x2 new fragment, 0x4 full invalidate.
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
        // The same variable ids as the swap row: 20 is the item and 16 the fragment. Other ids
        // return false.
        if (20 == variableId) {
            setItem((com.lanbeno.mall.entity.CheckedRow) variable);
        }
        else if (16 == variableId) {
            setFragment((com.lanbeno.mall.ui.home.fragment.CartFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lanbeno.mall.entity.CheckedRow Item) {
        this.mItem = Item;
        synchronized(this) {
            // This bit still marks a pending binding. However, executeBindings reacts only to 0x4,
            // so a new item changes no view and is seen only on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.lanbeno.mall.ui.home.fragment.CartFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so changes made during the pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbeno.mall.entity.CheckedRow Item = mItem;
        com.lanbeno.mall.ui.home.fragment.CartFragment Fragment = mFragment;

        // The listener is attached only after a full invalidate, which normally happens once, from
        // the constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId  , android.view.View callbackArg_0) {
        // item
        com.lanbeno.mall.entity.CheckedRow Item = mItem;
        // fragment
        com.lanbeno.mall.ui.home.fragment.CartFragment Fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // A click before setFragment has been called is ignored. sourceId is not checked, because
        // there is a single listener.
        fragmentJavaLangObjectNull = (Fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            // mItem may still be null here if setItem was never called. It is passed through
            // unchanged.
            Fragment.onAddSwapGoods(Item);
        }
    }
}
