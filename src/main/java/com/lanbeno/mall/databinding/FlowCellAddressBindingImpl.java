/*
 * Shows one address cell: the fields of the address held in the bound FlowDataBind, or an
 * add-address view when that address is empty, and it passes taps on either view to the bound
 * FlowActivity. Setters and the observable-field callback record each change as a bit in
 * mDirtyFlags and then ask for a rebind. executeBindings later takes and clears those bits under
 * the object's lock and updates only the views those bits cover. Bit 0x1 means the observed
 * address changed, 0x2 a new FlowDataBind, 0x4 a new FlowActivity, and 0x8 a full refresh that
 * also attaches both click listeners.
 */
package com.lanbeno.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbeno.mall.R;

/**
 * Implementing the callback Listener lets the two listener objects built in the constructor route
 * taps back into _internalCallbackOnClick.
 */
public class FlowCellAddressBindingImpl extends FlowCellAddressBinding implements com.lanbeno.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views that have an id but no binding expression. They fill slots 9 to 13 of
        // the bindings array, while slots 0 to 8 hold the root and the eight bound views that
        // mapBindings locates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline7, 9);
        sViewsWithIds.put(R.id.imageView10, 10);
        sViewsWithIds.put(R.id.divider9, 11);
        sViewsWithIds.put(R.id.textView27, 12);
        sViewsWithIds.put(R.id.imageView11, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;

    public FlowCellAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-slot array, one slot per kept
        // view, which the private constructor then casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FlowCellAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only bind.userAddress, which
        // executeBindings registers as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tags that mapBindings used to find these views leaves each view's tag free
        // for other code.
        this.addressCity.setTag(null);
        this.addressForm.setTag(null);
        this.addressInfo.setTag(null);
        this.addressName.setTag(null);
        this.addressPhone.setTag(null);
        this.addressProvince.setTag(null);
        this.addressStreet.setTag(null);
        this.flowAddAddress.setTag(null);
        // Slot 0 is the root ConstraintLayout of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 2);
        // Setting the full-refresh bit makes the first executeBindings pass fill every view and
        // attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x8.
                // Because 0x8 lies inside both masks tested in executeBindings (0xb and 0x8), one
                // pass redoes text, visibility and listeners.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // in a row collapse into a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 from setVm alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatch is by variable id: 5 is the id setBind reports through notifyPropertyChanged,
        // and 38 is the one setVm reports. Any other id returns false, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (5 == variableId) {
            setBind((com.lanbeno.mall.ui.flow.databind.FlowDataBind) variable);
        }
        else if (38 == variableId) {
            setVm((com.lanbeno.mall.ui.flow.FlowActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBind(@Nullable com.lanbeno.mall.ui.flow.databind.FlowDataBind Bind) {
        // The holder is stored before bit 0x2 is set, so the rebind that follows reads the new one
        // and re-registers its userAddress field.
        this.mBind = Bind;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setVm(@Nullable com.lanbeno.mall.ui.flow.FlowActivity Vm) {
        // Only 0x4 is set, and neither mask in executeBindings includes it, so a new activity
        // alone changes no view. The activity is read later, when a tap arrives.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableField registered by updateRegistration(0, ...) in
        // executeBindings; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBindUserAddress((androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.UserAddress>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindUserAddress(androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.UserAddress> BindUserAddress, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1 and returns true, which lets the
        // caller request a rebind; other ids are ignored.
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
            // Copying and clearing the flags under the lock means a change flagged while this pass
            // runs sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbeno.mall.ui.flow.databind.FlowDataBind bind = mBind;
        com.lanbeno.mall.kotlin.dataclass.UserAddress bindUserAddressGet = null;
        java.lang.String bindUserAddressPhone = null;
        java.lang.String bindUserAddressGetName = null;
        com.lanbeno.mall.ui.flow.FlowActivity vm = mVm;
        java.lang.String bindUserAddressGetProvince = null;
        androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.UserAddress> bindUserAddress = null;
        int androidxDatabindingViewDataBindingSafeUnboxBindUserAddressBooleanVisibleGone = 0;
        int androidxDatabindingViewDataBindingSafeUnboxBindUserAddressEqualsNullBooleanVisibleGone = 0;
        java.lang.String bindUserAddressGetCity = null;
        java.lang.String bindUserAddressGetStreet = null;
        java.lang.String bindUserAddressGetAddress = null;
        boolean bindUserAddressEqualsNull = false;
        boolean bindUserAddressNotEqualsNull = false;

        // 0xb is 0x1 | 0x2 | 0x8: the address value changed, a new FlowDataBind was set, or a full
        // refresh was requested. A lone setVm (0x4) skips all of this.
        if ((dirtyFlags & 0xbL) != 0) {



                // Every read below tolerates null. A missing holder, a missing field or an empty
                // field each leave bindUserAddressGet and all six strings null.
                if (bind != null) {
                    // read bind.userAddress
                    bindUserAddress = bind.getUserAddress();
                }
                // This runs even when bindUserAddress is null. Switching to a FlowDataBind without
                // that field, or to none, therefore drops the watch on the previous field, so only
                // the current field can trigger rebinds.
                updateRegistration(0, bindUserAddress);


                if (bindUserAddress != null) {
                    // read bind.userAddress.get()
                    bindUserAddressGet = bindUserAddress.get();
                }


                if (bindUserAddressGet != null) {
                    // read bind.userAddress.get().phone
                    bindUserAddressPhone = bindUserAddressGet.getPhone();
                    // read bind.userAddress.get().name
                    bindUserAddressGetName = bindUserAddressGet.getName();
                    // read bind.userAddress.get().province
                    bindUserAddressGetProvince = bindUserAddressGet.getProvince();
                    // read bind.userAddress.get().city
                    bindUserAddressGetCity = bindUserAddressGet.getCity();
                    // read bind.userAddress.get().street
                    bindUserAddressGetStreet = bindUserAddressGet.getStreet();
                    // read bind.userAddress.get().address
                    bindUserAddressGetAddress = bindUserAddressGet.getAddress();
                }


                // read BindUserAddress == null
                bindUserAddressEqualsNull = (bindUserAddressGet) == (null);
                // read !BindUserAddress == null
                bindUserAddressNotEqualsNull = !bindUserAddressEqualsNull;
            if((dirtyFlags & 0xbL) != 0) {
                if(bindUserAddressEqualsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(bindUserAddressNotEqualsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read BindUserAddress == null ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxBindUserAddressEqualsNullBooleanVisibleGone = ((bindUserAddressEqualsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !BindUserAddress == null ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxBindUserAddressBooleanVisibleGone = ((bindUserAddressNotEqualsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: with no address set, bindUserAddressEqualsNull is true, so flowAddAddress
        // becomes View.VISIBLE, addressForm becomes View.GONE, and all six text views are set to
        // null. Once an address exists, the two visibilities swap and the texts show its phone,
        // name, province, city, street and address.
        if ((dirtyFlags & 0xbL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text has the same
            // contents as the current one, so repeated passes don't reset unchanged fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressCity, bindUserAddressGetCity);
            this.addressForm.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBindUserAddressBooleanVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInfo, bindUserAddressGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressName, bindUserAddressGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressPhone, bindUserAddressPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressProvince, bindUserAddressGetProvince);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressStreet, bindUserAddressGetStreet);
            this.flowAddAddress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBindUserAddressEqualsNullBooleanVisibleGone);
        }
        // Listeners are attached only on a full refresh. They never need reattaching, because the
        // click handler reads mVm at the moment of each tap.
        if ((dirtyFlags & 0x8L) != 0) {

            this.addressForm.setOnClickListener(mCallback11);
            this.flowAddAddress.setOnClickListener(mCallback12);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the listener objects built in the constructor: 1 is the address form
        // and 2 is the add-address view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm.onSelectRowClick("address")
                java.lang.String vmOnSelectRowClickAddress = "address";
                // vm
                com.lanbeno.mall.ui.flow.FlowActivity vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // With no activity set, the tap is dropped without error. Otherwise the string
                // passed tells the shared onSelectRowClick handler which view was tapped:
                // "address" here and "add_address" in case 2.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onSelectRowClick(vmOnSelectRowClickAddress);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm.onSelectRowClick("add_address")
                java.lang.String vmOnSelectRowClickAddAddress = "add_address";
                // vm
                com.lanbeno.mall.ui.flow.FlowActivity vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onSelectRowClick(vmOnSelectRowClickAddAddress);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
