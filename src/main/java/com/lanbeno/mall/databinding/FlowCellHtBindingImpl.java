/*
 * Implements the binding for flow_cell_ht. It fills purchaserIdCard and purchaserRealName from the
 * idCard and realName observable fields of the bound FlowDataBind, and forwards their
 * after-text-changed events to its onCardChange and onRealNameChange methods. setBind and the
 * field-change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates only the views whose bits are set. Two
 * listener stubs, created on first use, hold the current FlowDataBind, so the same stub instances
 * are reused whenever the variable changes.
 */
package com.lanbeno.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public class FlowCellHtBindingImpl extends FlowCellHtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views that have no expressions slots 3 to 7 of the bindings array. Slots 0 to
        // 2 hold the root and the two edit fields, which mapBindings locates without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView25, 3);
        sViewsWithIds.put(R.id.textView26, 4);
        sViewsWithIds.put(R.id.textView24, 5);
        sViewsWithIds.put(R.id.guideline6, 6);
        sViewsWithIds.put(R.id.divider8, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private AfterTextChangedImpl mBindOnRealNameChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private AfterTextChangedImpl1 mBindOnCardChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    public FlowCellHtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each indexed view from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FlowCellHtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observable slot 0 for bind.idCard and slot 1 for bind.realName, matching the
        // ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.lanbeno.widget.view.ClearEditText) bindings[1]
            , (com.lanbeno.widget.view.ClearEditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags after mapping frees the views' tags. setRootTag then marks the
        // root so bind(View) can find this binding again.
        this.mboundView0.setTag(null);
        this.purchaserIdCard.setTag(null);
        this.purchaserRealName.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pushes every value, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside each of the masks 0xc, 0xd and 0xe in executeBindings, so a
                // full invalidation refreshes both texts and both watchers.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled and routed to setBind. Any other id returns false and
        // changes nothing.
        if (5 == variableId) {
            setBind((com.lanbeno.mall.ui.flow.databind.FlowDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBind(@Nullable com.lanbeno.mall.ui.flow.databind.FlowDataBind Bind) {
        this.mBind = Bind;
        synchronized(this) {
            // 0x4 is inside 0xc, 0xd and 0xe, so a new bind re-reads both fields and replaces both
            // watchers.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the bindable property under the same id 5 that setVariable
        // accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for idCard, 1 for realName. Any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBindIdCard((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBindRealName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindIdCard(androidx.databinding.ObservableField<java.lang.String> BindIdCard, int fieldId) {
        // fieldId 0 means the field's whole value changed. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches only mask 0xd, so just idCard is re-read and set, while
                    // realName and the watchers are left alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindRealName(androidx.databinding.ObservableField<java.lang.String> BindRealName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches only mask 0xe, so just realName is re-read and set.
                    mDirtyFlags |= 0x2L;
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String bindIdCardGet = null;
        com.lanbeno.mall.ui.flow.databind.FlowDataBind bind = mBind;
        java.lang.String bindRealNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> bindIdCard = null;
        com.lanbeno.mall.databinding.FlowCellHtBindingImpl.AfterTextChangedImpl bindOnRealNameChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        com.lanbeno.mall.databinding.FlowCellHtBindingImpl.AfterTextChangedImpl1 bindOnCardChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        androidx.databinding.ObservableField<java.lang.String> bindRealName = null;

        // 0xf covers all four flags, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xc means bind changed or a full invalidate happened. The stubs are pointed at
            // the current bind. When bind is null both locals stay null and no after-text callback
            // is passed below.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (bind != null) {
                        // read bind::onRealNameChange
                        bindOnRealNameChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = ((mBindOnRealNameChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mBindOnRealNameChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mBindOnRealNameChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(bind);
                        // read bind::onCardChange
                        bindOnCardChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = ((mBindOnCardChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mBindOnCardChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl1()) : mBindOnCardChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(bind);
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                    if (bind != null) {
                        // read bind.idCard
                        bindIdCard = bind.getIdCard();
                    }
                    // Moves slot 0 onto the current idCard field, or clears it when the field is
                    // null, so later changes to that field reach onFieldChange with id 0.
                    updateRegistration(0, bindIdCard);


                    // If bind or idCard is null, bindIdCardGet stays null and that null is what
                    // setText receives.
                    if (bindIdCard != null) {
                        // read bind.idCard.get()
                        bindIdCardGet = bindIdCard.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (bind != null) {
                        // read bind.realName
                        bindRealName = bind.getRealName();
                    }
                    updateRegistration(1, bindRealName);


                    if (bindRealName != null) {
                        // read bind.realName.get()
                        bindRealNameGet = bindRealName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // contents, so the cursor is not reset by an unchanged value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaserIdCard, bindIdCardGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the after-text callback is supplied. setTextWatcher removes the watcher it
            // added earlier, so rebinding does not stack watchers on the fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.purchaserIdCard, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, bindOnCardChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.purchaserRealName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, bindOnRealNameChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaserRealName, bindRealNameGet);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The bind current at the last executeBindings. One stub instance is kept in a field and
         * reused across rebinds.
         */
        private com.lanbeno.mall.ui.flow.databind.FlowDataBind value;
        public AfterTextChangedImpl1 setValue(com.lanbeno.mall.ui.flow.databind.FlowDataBind value) {
            this.value = value;
            // Returning null for a null value makes the caller pass no callback at all, rather
            // than one holding null.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // setValue is only called with a non-null bind, so value is set whenever this watcher
            // is installed.
            value.onCardChange(arg0);
        }
    }
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.lanbeno.mall.ui.flow.databind.FlowDataBind value;
        public AfterTextChangedImpl setValue(com.lanbeno.mall.ui.flow.databind.FlowDataBind value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // As in AfterTextChangedImpl1, value comes from a non-null bind, and the event goes to
            // onRealNameChange.
            value.onRealNameChange(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bind.idCard
        flag 1 (0x2L): bind.realName
        flag 2 (0x4L): bind
        flag 3 (0x8L): null
    flag mapping end*/
}
