/*
 * Drives the express row: it shows the string in the bound FlowDataBind's expressName field in
 * flowRowValue, and it reports taps on the row to the bound FlowActivity as an "express"
 * selection. Here the bits differ from the coupon row: 0x1 is the observed name, 0x2 a new
 * FlowActivity, 0x4 a new FlowDataBind and 0x8 a full refresh. Setters OR in their bit and call
 * requestRebind, and executeBindings takes and clears the bits under the lock.
 */
package com.lanbeno.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbeno.mall.R;

public class FlowCellClickRowExpressBindingImpl extends FlowCellClickRowExpressBinding implements com.lanbeno.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The label and arrow image take slots 2 and 3 of the 4-slot array, while the root row is
        // slot 0 and the value text slot 1.
        sViewsWithIds.put(R.id.flow_row_label, 2);
        sViewsWithIds.put(R.id.imageView12, 3);
    }
    private final android.view.View.OnClickListener mCallback1;

    public FlowCellClickRowExpressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FlowCellClickRowExpressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view is also flowClickBtn, so the whole row is clickable. The single observed
        // field is bind.expressName.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.flowClickBtn.setTag(null);
        this.flowRowValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing pending bits with 0x8 makes the next pass both reset the text (0x8 is
                // in mask 0xd) and attach the listener.
                mDirtyFlags = 0x8L;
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
        // 38 maps to setVm and 5 to setBind, the same ids each setter sends to
        // notifyPropertyChanged; other ids return false.
        if (38 == variableId) {
            setVm((com.lanbeno.mall.ui.flow.FlowActivity) variable);
        }
        else if (5 == variableId) {
            setBind((com.lanbeno.mall.ui.flow.databind.FlowDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lanbeno.mall.ui.flow.FlowActivity Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // In this class the activity bit is 0x2, which mask 0xd leaves out, so setting only
            // the activity refreshes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setBind(@Nullable com.lanbeno.mall.ui.flow.databind.FlowDataBind Bind) {
        this.mBind = Bind;
        synchronized(this) {
            // 0x4 is the FlowDataBind bit here, and it is part of mask 0xd, so a new holder
            // re-reads and re-registers expressName.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBindExpressName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindExpressName(androidx.databinding.ObservableField<java.lang.String> BindExpressName, int fieldId) {
        // Only field id 0 sets 0x1 and asks for a rebind; other ids return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbeno.mall.ui.flow.FlowActivity vm = mVm;
        com.lanbeno.mall.ui.flow.databind.FlowDataBind bind = mBind;
        java.lang.String bindExpressNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> bindExpressName = null;

        // 0xd is 0x1 | 0x4 | 0x8: the name changed, a new FlowDataBind was set, or a full refresh.
        // Example: after setVm alone the flags are 0x2, 0x2 & 0xd is 0, and nothing here runs.
        if ((dirtyFlags & 0xdL) != 0) {



                if (bind != null) {
                    // read bind.expressName
                    bindExpressName = bind.getExpressName();
                }
                // Registration happens even for a null field, which drops the watch on any earlier
                // expressName field.
                updateRegistration(0, bindExpressName);


                // The name is used as is with no further lookup, so an empty field or a missing
                // holder sets flowRowValue to null.
                if (bindExpressName != null) {
                    // read bind.expressName.get()
                    bindExpressNameGet = bindExpressName.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached once per full refresh; the handler reads mVm at tap time.
            this.flowClickBtn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flowRowValue, bindExpressNameGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.lanbeno.mall.ui.flow.FlowActivity vm = mVm;


        vmJavaLangObjectNull = (vm) != (null);
        // When no activity is set the tap does nothing; otherwise the row handler gets the
        // "express" key.
        if (vmJavaLangObjectNull) {


            vm.onSelectRowClick("express");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
