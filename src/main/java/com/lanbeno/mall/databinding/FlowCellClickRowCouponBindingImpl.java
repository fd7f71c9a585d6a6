/*
 * Drives the coupon row: it shows the name of the coupon held in the bound FlowDataBind in
 * flowRowValue, and it reports taps anywhere on the row to the bound FlowActivity as a "coupon"
 * selection. Changes are recorded as bits in mDirtyFlags: 0x1 for the coupon value, 0x2 for a new
 * FlowDataBind, 0x4 for a new FlowActivity and 0x8 for a full refresh. requestRebind schedules
 * executeBindings, which takes and clears those bits under the object's lock before touching
 * views.
 */
package com.lanbeno.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbeno.mall.R;

public class FlowCellClickRowCouponBindingImpl extends FlowCellClickRowCouponBinding implements com.lanbeno.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the label and the arrow image have ids without bindings. They get slots 2 and 3 of
        // the 4-slot array, while the root row takes slot 0 and the value text slot 1.
        sViewsWithIds.put(R.id.flow_row_label, 2);
        sViewsWithIds.put(R.id.imageView12, 3);
    }
    private final android.view.View.OnClickListener mCallback7;

    public FlowCellClickRowCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FlowCellClickRowCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view in slot 0 doubles as flowClickBtn, so the click listener covers the whole
        // row. The 1 is the single observed field, bind.coupon.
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
        mCallback7 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by 0x8, which lies inside both masks in
                // executeBindings, so the next pass refreshes the text and attaches the listener.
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
        // 5 and 38 are the ids setBind and setVm pass to notifyPropertyChanged; unknown ids return
        // false.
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
        this.mBind = Bind;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setVm(@Nullable com.lanbeno.mall.ui.flow.FlowActivity Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 lies outside mask 0xb, so a new activity alone changes no view; the activity
            // is read only when the row is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBindCoupon((androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.Coupon>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindCoupon(androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.Coupon> BindCoupon, int fieldId) {
        // Only field id 0 sets 0x1 and returns true so a rebind is requested; other ids are
        // ignored.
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
        com.lanbeno.mall.ui.flow.databind.FlowDataBind bind = mBind;
        com.lanbeno.mall.kotlin.dataclass.Coupon bindCouponGet = null;
        androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.Coupon> bindCoupon = null;
        com.lanbeno.mall.ui.flow.FlowActivity vm = mVm;
        java.lang.String bindCouponGetName = null;

        // 0xb covers a coupon change, a new FlowDataBind or a full refresh. Example: a
        // FlowDataBind whose coupon field holds nothing leaves bindCouponGetName null, so
        // flowRowValue is set to null.
        if ((dirtyFlags & 0xbL) != 0) {



                if (bind != null) {
                    // read bind.coupon
                    bindCoupon = bind.getCoupon();
                }
                // Registering even a null field drops the watch on the previous one, so only the
                // current FlowDataBind's coupon field can trigger rebinds.
                updateRegistration(0, bindCoupon);


                if (bindCoupon != null) {
                    // read bind.coupon.get()
                    bindCouponGet = bindCoupon.get();
                }


                if (bindCouponGet != null) {
                    // read bind.coupon.get().name
                    bindCouponGetName = bindCouponGet.getName();
                }
        }
        // The listener is set only on a full refresh; it reads mVm at tap time, so it never needs
        // reattaching.
        if ((dirtyFlags & 0x8L) != 0) {

            this.flowClickBtn.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flowRowValue, bindCouponGetName);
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
        // Without an activity the tap is ignored; otherwise the activity's row handler receives
        // the "coupon" key.
        if (vmJavaLangObjectNull) {


            vm.onSelectRowClick("coupon");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
