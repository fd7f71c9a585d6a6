/*
 * Wires a menu cell layout to a MineFragment so that taps on eight menu buttons reach the
 * fragment's onClick(View). The constructor collects the layout's 27 views into an array with
 * mapBindings, passes them to the parent class in its parameter order, clears the buttons' tags
 * and calls invalidateAll. Setters record what changed as bits in mDirtyFlags under a lock on this
 * and request a rebind. executeBindings takes and clears those bits, then attaches one reused
 * OnClickListenerImpl to every button when the fragment bit or the full-invalidate bit is set.
 */
package com.lanbeno.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbeno.mall.R;

public class MineMenuCellBindingImpl extends MineMenuCellBinding  {

    /**
     * Null because the layout pulls in no included layouts that need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts views that carry no binding expression into fixed slots 9 to 26 of the bindings
        // array; slots 0 to 8 are the root and the views found by tag, whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout7, 9);
        sViewsWithIds.put(R.id.textView42, 10);
        sViewsWithIds.put(R.id.imageView20, 11);
        sViewsWithIds.put(R.id.textView53, 12);
        sViewsWithIds.put(R.id.imageView21, 13);
        sViewsWithIds.put(R.id.textView54, 14);
        sViewsWithIds.put(R.id.imageView22, 15);
        sViewsWithIds.put(R.id.textView55, 16);
        sViewsWithIds.put(R.id.imageView23, 17);
        sViewsWithIds.put(R.id.constraintLayout6, 18);
        sViewsWithIds.put(R.id.imageView25, 19);
        sViewsWithIds.put(R.id.textView57, 20);
        sViewsWithIds.put(R.id.textView56, 21);
        sViewsWithIds.put(R.id.imageView24, 22);
        sViewsWithIds.put(R.id.imageView26, 23);
        sViewsWithIds.put(R.id.textView58, 24);
        sViewsWithIds.put(R.id.imageView27, 25);
        sViewsWithIds.put(R.id.textView59, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public MineMenuCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the array mapBindings allocates and must stay one above the highest
        // slot, 26; mapping another view id needs a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private MineMenuCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and onFieldChange handles only slot 0 (bind).
        // Each array entry must match the parent constructor's parameter at that position, since
        // each cast assumes the view type stored in that slot.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the binding tags mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.menuActiveBtn.setTag(null);
        this.menuAddressBtn.setTag(null);
        this.menuAqBtn.setTag(null);
        this.menuFeedbackBtn.setTag(null);
        this.menuKeBtn.setTag(null);
        this.menuMessageBtn.setTag(null);
        this.menuPtBtn.setTag(null);
        this.menuUserBtn.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first pass; without it no button gets a listener until setFragment is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is the full-invalidate bit, and on its own it
                // passes the 0x6 test in executeBindings, so every button listener is refreshed.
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
        // Returns false for ids this layout does not declare, so a caller that sets variables
        // generically can tell that the value was ignored.
        boolean variableSet = true;
        // 16: fragment
        if (16 == variableId) {
            setFragment((com.lanbeno.mall.ui.home.fragment.MineFragment) variable);
        }
        // 5: bind
        else if (5 == variableId) {
            setBind((com.lanbeno.mall.databind.UserBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.lanbeno.mall.ui.home.fragment.MineFragment Fragment) {
        // The field is written before the dirty bit is set, so the next executeBindings, which
        // reads mFragment only after taking the bits, sees the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setBind(@Nullable com.lanbeno.mall.databind.UserBind Bind) {
        this.mBind = Bind;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other slot returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBind((com.lanbeno.mall.databind.UserBind) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBind(com.lanbeno.mall.databind.UserBind Bind, int fieldId) {
        switch (fieldId) {
            // 0: the whole object changed
            case 0: {
                synchronized(this) {
                        // Returning true after setting the bind bit tells the framework to
                        // schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under one lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbeno.mall.ui.home.fragment.MineFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;

        // 0x6 combines the fragment bit (0x2) and the full-invalidate bit (0x4); a change to bind
        // alone (0x1) skips both blocks.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null fragment the listener stays null, so each button below gets a null
                // listener and taps no longer reach any fragment.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All eight buttons share one listener instance; onClick receives the tapped view,
            // which is how the fragment can tell the buttons apart.
            this.menuActiveBtn.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.menuAddressBtn.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.menuAqBtn.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.menuFeedbackBtn.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.menuKeBtn.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.menuMessageBtn.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.menuPtBtn.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.menuUserBtn.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanbeno.mall.ui.home.fragment.MineFragment value;
        /**
         * Lets one instance be reused across passes by swapping only its target fragment. It
         * returns null for a null fragment, so the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.lanbeno.mall.ui.home.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while this instance is attached, because executeBindings calls
            // setValue only with a non-null fragment.
            this.value.onClick(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bind
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
