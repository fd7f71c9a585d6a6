/*
 * Connects the order remark field to a FlowDataBind. Once a bind is set, every finished edit in
 * orderRemark calls bind.onRemarkChange with the field's Editable. setBind stores the bind, sets
 * bit 0x1 and requests a rebind. executeBindings then takes and clears the bits under a lock and
 * installs or removes the text watcher through TextViewBindingAdapter.setTextWatcher. One
 * AfterTextChangedImpl instance is created on first use and reused for each later non-null bind.
 */
package com.lanbeno.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public class FlowCellRemarkBindingImpl extends FlowCellRemarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // textView28 has an id but no expression, so it is put in slot 2 of the mapped array.
        sViewsWithIds.put(R.id.textView28, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private AfterTextChangedImpl afterTextChangedListener;

    public FlowCellRemarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 is orderRemark and 2 is textView28,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FlowCellRemarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the bind is read as a whole, so onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
            , (com.lanbeno.widget.view.ClearEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the watcher is set again on the next pass.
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
        // 5 is the id of the bind variable; other ids return false.
        if (5 == variableId) {
            setBind((com.lanbeno.mall.ui.flow.databind.FlowDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBind(@Nullable com.lanbeno.mall.ui.flow.databind.FlowDataBind Bind) {
        this.mBind = Bind;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        com.lanbeno.mall.ui.flow.databind.FlowDataBind bind = mBind;
        // Stays null when bind is null, so a null watcher is passed below and no remark callback
        // is installed.
        com.lanbeno.mall.databinding.FlowCellRemarkBindingImpl.AfterTextChangedImpl bindOnRemarkChangeOrderRemaJavaLangObjectNullableAndroidxDatabindingInverseBindingListenerNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The listener is created the first time it is needed; after that only its target
                // changes, so a rebind does not allocate a new one.
                if (bind != null) {
                    // read bind::onRemarkChange
                    bindOnRemarkChangeOrderRemaJavaLangObjectNullableAndroidxDatabindingInverseBindingListenerNull = (((afterTextChangedListener == null) ? (afterTextChangedListener = new AfterTextChangedImpl()) : afterTextChangedListener).setValue(bind));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the after-text callback is given; the before-text, on-text and inverse-binding
            // slots are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.orderRemark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, bindOnRemarkChangeOrderRemaJavaLangObjectNullableAndroidxDatabindingInverseBindingListenerNull, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The bind that edits are forwarded to; it is replaced on each rebind that has a non-null
         * bind.
         */
        private com.lanbeno.mall.ui.flow.databind.FlowDataBind value;
        /**
         * Returns this instance only when given a non-null bind and returns null otherwise, so the
         * caller can pass the result straight to setTextWatcher.
         */
        public AfterTextChangedImpl setValue(com.lanbeno.mall.ui.flow.databind.FlowDataBind value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Forwards the edited text to the bind last passed to setValue.
            this.value.onRemarkChange(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bind
        flag 1 (0x2L): null
    flag mapping end*/
}
