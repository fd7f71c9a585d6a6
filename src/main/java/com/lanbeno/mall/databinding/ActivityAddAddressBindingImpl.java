/*
 * Connects the add-address screen's views to an AddressFormDataBind model. Values flow from the
 * model's observable fields into three EditTexts, a province text view, a switch and the delete
 * button's visibility. Text edits and switch clicks flow back to the model through small listener
 * classes. setFormData and onFieldChange only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads just the dirty values
 * and writes them to the views. The bit meanings are listed in the flag mapping after the class.
 */
package com.lanbeno.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbeno.mall.R;
import com.lanbeno.mall.ui.user.databind.AddressFormDataBind;

public class ActivityAddAddressBindingImpl extends ActivityAddAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get slots 7 to 14 of the bindings array.
        // Slots 0 to 6 hold the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_label, 7);
        sViewsWithIds.put(R.id.phone_label, 8);
        sViewsWithIds.put(R.id.city_label, 9);
        sViewsWithIds.put(R.id.address_label, 10);
        sViewsWithIds.put(R.id.textView33, 11);
        sViewsWithIds.put(R.id.textView12, 12);
        sViewsWithIds.put(R.id.titleBar, 13);
        sViewsWithIds.put(R.id.submit_address, 14);
    }
    // views
    @NonNull
    private final com.lanbeno.widget.view.SwitchButton mboundView5;
    // listeners
    private OnClickListenerImpl mFormDataOnSwitchOnClickListenerImpl;
    /**
     * Listener objects are created once and reused on each rebind, with only the model they
     * forward to being swapped. Name edits go through AfterTextChangedImpl2, phone edits through
     * AfterTextChangedImpl1 and address edits through AfterTextChangedImpl.
     */
    private AfterTextChangedImpl2 mValueNameChangeAfterTextChangedImpl;
    private AfterTextChangedImpl1 mValuePhoneChangeAfterTextChangedImpl;
    private AfterTextChangedImpl mValueAddressChangeAfterTextChangedImpl;

    public ActivityAddAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-slot array, and the casts below read
        // those slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observer slots used with updateRegistration, which are 0 to 6,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.hjq.bar.TitleBar) bindings[13]
            );
        // The tags on bound views only serve to find them during mapBindings, and clearing them
        // leaves getTag free for other use.
        this.addressBody.setTag(null);
        this.addressInfoInput.setTag(null);
        this.delAddressBtn.setTag(null);
        this.mboundView5 = (com.lanbeno.widget.view.SwitchButton) bindings[5];
        this.mboundView5.setTag(null);
        this.provinceInput.setTag(null);
        this.recipientNameInput.setTag(null);
        this.recipientPhoneInput.setTag(null);
        setRootTag(root);
        // The first pass marks everything dirty, so the views are filled as soon as bindings run,
        // even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x80 is part of every mask tested in
                // executeBindings. Any bits already set add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits are cleared only at the start of executeBindings, so this stays true from any
            // change until the next binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15, formData, is known to this layout. Any other id returns false and
        // leaves the state unchanged.
        if (15 == variableId) {
            setFormData((AddressFormDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormData(@Nullable AddressFormDataBind FormData) {
        // Slot 3 is moved to the new model, so its property notifications reach onChangeFormData.
        // Observation of the previous model stops.
        updateRegistration(3, FormData);
        this.mFormData = FormData;
        synchronized(this) {
            // 0x8 is included in every mask in executeBindings, so replacing the model re-reads
            // every field and rebuilds every listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and it picks which handler
        // converts fieldId into a dirty bit. A false return means nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeFormDataAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFormDataCanDelAddress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFormDataPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFormData((com.lanbeno.mall.ui.user.databind.AddressFormDataBind) object, fieldId);
            case 4 :
                return onChangeFormDataIsDefault((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeFormDataName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeFormDataProvinceAndCityAndStreet((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormDataAddress(androidx.databinding.ObservableField<java.lang.String> FormDataAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormDataCanDelAddress(androidx.databinding.ObservableBoolean FormDataCanDelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormDataPhone(androidx.databinding.ObservableField<java.lang.String> FormDataPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A notification from the model itself uses 0 for "everything changed", which marks the whole
     * model dirty. Specific property ids mark only that field's bit: 21 marks name (0x20), 24
     * phone (0x4), 4 address (0x1), 19 isDefault (0x10) and 6 canDelAddress (0x2).
     */
    private boolean onChangeFormData(com.lanbeno.mall.ui.user.databind.AddressFormDataBind FormData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormDataIsDefault(androidx.databinding.ObservableBoolean FormDataIsDefault, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormDataName(androidx.databinding.ObservableField<java.lang.String> FormDataName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormDataProvinceAndCityAndStreet(androidx.databinding.ObservableField<java.lang.String> FormDataProvinceAndCityAndStreet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed in one locked step. A change that arrives while the views
        // are being written then sets fresh bits and triggers another pass, instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formDataProvinceAndCityAndStreetGet = null;
        java.lang.String formDataAddressGet = null;
        com.lanbeno.mall.ui.user.databind.AddressFormDataBind formData = mFormData;
        int formDataCanDelAddressViewVISIBLEViewINVISIBLE = 0;
        java.lang.String formDataNameGet = null;
        java.lang.String formDataPhoneGet = null;
        boolean formDataIsDefaultGet = false;
        AfterTextChangedImpl formDataOnAddressChange = null;
        AfterTextChangedImpl1 formDataOnPhoneChange = null;
        OnClickListenerImpl formDataOnSwitch = null;
        AfterTextChangedImpl2 formDataOnNameChange = null;

        // Reads happen in this block and view writes come after it. The masks have the form field
        // bit plus 0x8 plus 0x80; for example, 0x89 means address, or a new model, or full
        // invalidation.
        if ((dirtyFlags & 0xffL) != 0) {

            // Listeners are rebuilt only when the model or everything is dirty. With a null model
            // they stay null, so the writes below remove the watchers and the click listener.
            if ((dirtyFlags & 0x88L) != 0 && formData != null) {
                if (mValueAddressChangeAfterTextChangedImpl == null) {
                    mValueAddressChangeAfterTextChangedImpl = new AfterTextChangedImpl();
                }
                formDataOnAddressChange = mValueAddressChangeAfterTextChangedImpl.setValue(formData);
                if (mValuePhoneChangeAfterTextChangedImpl == null) {
                    mValuePhoneChangeAfterTextChangedImpl = new AfterTextChangedImpl1();
                }
                formDataOnPhoneChange = mValuePhoneChangeAfterTextChangedImpl.setValue(formData);
                if (mFormDataOnSwitchOnClickListenerImpl == null) {
                    mFormDataOnSwitchOnClickListenerImpl = new OnClickListenerImpl();
                }
                formDataOnSwitch = mFormDataOnSwitchOnClickListenerImpl.setValue(formData);
                if (mValueNameChangeAfterTextChangedImpl == null) {
                    mValueNameChangeAfterTextChangedImpl = new AfterTextChangedImpl2();
                }
                formDataOnNameChange = mValueNameChangeAfterTextChangedImpl.setValue(formData);
            }

            if ((dirtyFlags & 0x89L) != 0) {
                ObservableField<String> formDataAddress = null;
                if (formData != null) {
                    // read formData.address
                    formDataAddress = formData.getAddress();
                }
                // Registration runs even with a null field, so an old field object that the model
                // no longer returns stops triggering rebinds.
                updateRegistration(0, formDataAddress);
                if (formDataAddress != null) {
                    // read formData.address.get()
                    formDataAddressGet = formDataAddress.get();
                }
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                ObservableBoolean formDataCanDelAddress = null;
                boolean formDataCanDelAddressGet = false;
                if (formData != null) {
                    // read formData.canDelAddress
                    formDataCanDelAddress = formData.getCanDelAddress();
                }
                updateRegistration(1, formDataCanDelAddress);
                if (formDataCanDelAddress != null) {
                    // read formData.canDelAddress.get()
                    formDataCanDelAddressGet = formDataCanDelAddress.get();
                }
                // Bits 0x100 and 0x200 are set only here, to record which branch the visibility
                // took.
                dirtyFlags |= formDataCanDelAddressGet ? 0x200L : 0x100L;
                // read formData.canDelAddress.get() ? View.VISIBLE : View.INVISIBLE
                formDataCanDelAddressViewVISIBLEViewINVISIBLE = formDataCanDelAddressGet ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                ObservableField<String> formDataPhone = null;
                if (formData != null) {
                    // read formData.phone
                    formDataPhone = formData.getPhone();
                }
                updateRegistration(2, formDataPhone);
                if (formDataPhone != null) {
                    // read formData.phone.get()
                    formDataPhoneGet = formDataPhone.get();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                ObservableBoolean formDataIsDefault = null;
                if (formData != null) {
                    // read formData.isDefault
                    formDataIsDefault = formData.getIsDefault();
                }
                updateRegistration(4, formDataIsDefault);
                if (formDataIsDefault != null) {
                    // read formData.isDefault.get()
                    formDataIsDefaultGet = formDataIsDefault.get();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableField<String> formDataName = null;
                if (formData != null) {
                    // read formData.name
                    formDataName = formData.getName();
                }
                updateRegistration(5, formDataName);
                if (formDataName != null) {
                    // read formData.name.get()
                    formDataNameGet = formDataName.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> formDataProvinceAndCityAndStreet = null;
                if (formData != null) {
                    // read formData.provinceAndCityAndStreet
                    formDataProvinceAndCityAndStreet = formData.getProvinceAndCityAndStreet();
                }
                updateRegistration(6, formDataProvinceAndCityAndStreet);
                if (formDataProvinceAndCityAndStreet != null) {
                    // read formData.provinceAndCityAndStreet.get()
                    formDataProvinceAndCityAndStreetGet = formDataProvinceAndCityAndStreet.get();
                }
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // The adapter leaves the text alone when its content already matches. Pushing back
            // text the user just typed therefore does not reset the field.
            TextViewBindingAdapter.setText(this.addressInfoInput, formDataAddressGet);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Each call replaces the watcher the adapter installed before. Only afterTextChanged
            // is wired, so the model sees the finished Editable after each edit.
            TextViewBindingAdapter.setTextWatcher(this.addressInfoInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, formDataOnAddressChange, (InverseBindingListener) null);
            this.mboundView5.setOnClickListener(formDataOnSwitch);
            TextViewBindingAdapter.setTextWatcher(this.recipientNameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, formDataOnNameChange, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.recipientPhoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, formDataOnPhoneChange, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.delAddressBtn.setVisibility(formDataCanDelAddressViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // The switch is not two-way bound: clicks reach the model through onSwitch, and the
            // checked state follows isDefault.
            this.mboundView5.setChecked(formDataIsDefaultGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.provinceInput, formDataProvinceAndCityAndStreetGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.recipientNameInput, formDataNameGet);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            TextViewBindingAdapter.setText(this.recipientPhoneInput, formDataPhoneGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AddressFormDataBind value;
        /**
         * A null model returns null, so the caller installs no listener at all, rather than one
         * that would dereference a null value when clicked.
         */
        public OnClickListenerImpl setValue(AddressFormDataBind value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSwitch(arg0); 
        }
    }
    /**
     * Phone-field edits are forwarded to onPhoneChange on the current model.
     */
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private AddressFormDataBind value;
        public AfterTextChangedImpl1 setValue(AddressFormDataBind value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onPhoneChange(arg0); 
        }
    }
    /**
     * Name-field edits are forwarded to onNameChange on the current model.
     */
    public static class AfterTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private AddressFormDataBind value;
        public AfterTextChangedImpl2 setValue(AddressFormDataBind value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onNameChange(arg0); 
        }
    }
    /**
     * Address-field edits are forwarded to onAddressChange on the current model.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private AddressFormDataBind value;
        public AfterTextChangedImpl setValue(AddressFormDataBind value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onAddressChange(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): formData.address
//   flag 1 (0x2L): formData.canDelAddress
//   flag 2 (0x4L): formData.phone
//   flag 3 (0x8L): formData
//   flag 4 (0x10L): formData.isDefault
//   flag 5 (0x20L): formData.name
//   flag 6 (0x40L): formData.provinceAndCityAndStreet
//   flag 7 (0x80L): null
//   flag 8 (0x100L): formData.canDelAddress.get() ? View.VISIBLE : View.INVISIBLE
//   flag 9 (0x200L): formData.canDelAddress.get() ? View.VISIBLE : View.INVISIBLE
// end flag mapping
