/*
 * Implements the binding for flow_cell_pay_type. It checks aliPayCheck or wechatPayCheck according
 * to the string in bind.payType, and sends clicks on the two rows to bind.changePayType with
 * "alipay" or "wechat". The row listeners are created once in the constructor with this as
 * listener and source ids 1 and 2, and _internalCallbackOnClick maps those ids to the two strings.
 * setBind and payType changes set bits in mDirtyFlags. executeBindings takes and clears them under
 * the lock, re-reads payType and updates both radio buttons.
 */
package com.lanbeno.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public class FlowCellPayTypeBindingImpl extends FlowCellPayTypeBinding implements com.lanbeno.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions get slots 5 to 9. Slots 0 to 4 hold the root, the two rows and
        // the two radio buttons.
        sViewsWithIds.put(R.id.guideline9, 5);
        sViewsWithIds.put(R.id.imageView13, 6);
        sViewsWithIds.put(R.id.textView29, 7);
        sViewsWithIds.put(R.id.imageView15, 8);
        sViewsWithIds.put(R.id.textView30, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    public FlowCellPayTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FlowCellPayTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves observable slot 0 for bind.payType.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.aliPayCheck.setTag(null);
        this.aliPayRow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wechatPayCheck.setTag(null);
        this.wechatPayRow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 2);
        // Id 1 is attached to aliPayRow and selects "alipay"; id 2 is attached to wechatPayRow and
        // selects "wechat". These final listeners are never replaced.
        mCallback9 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, because the first executeBindings attaches them through
        // the 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the row click listeners, so that happens only
                // on full invalidation. It also lies inside 0x7, so the checked states refresh
                // too.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled and routed to setBind. Any other id returns false.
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
            // 0x2 is inside 0x7, so payType is re-read and re-registered. It is not inside 0x4, so
            // the click listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBindPayType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindPayType(androidx.databinding.ObservableField<java.lang.String> BindPayType, int fieldId) {
        // fieldId 0 is a whole-value change of payType. Bit 0x1 lies inside 0x7, so both buttons
        // are re-evaluated.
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
        boolean bindPayTypeGetBooleanAlipayAndBindPayTypeGetBooleanWechat = false;
        java.lang.String bindPayTypeGet = null;
        boolean bindPayTypeGetBooleanWechat = false;
        com.lanbeno.mall.ui.flow.databind.FlowDataBind bind = mBind;
        androidx.databinding.ObservableField<java.lang.String> bindPayType = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (bind != null) {
                        // read bind.payType
                        bindPayType = bind.getPayType();
                    }
                    // Moves slot 0 onto the current payType field, or clears it when null, so
                    // onChangeBindPayType fires for the field now bound.
                    updateRegistration(0, bindPayType);


                    // If bind or payType is null, bindPayTypeGet stays null and both equals checks
                    // give false, so both buttons end unchecked. For example, "wechat" checks only
                    // wechatPayCheck, while any other string, such as "card", unchecks both.
                    if (bindPayType != null) {
                        // read bind.payType.get()
                        bindPayTypeGet = bindPayType.get();
                    }


                    // read "wechat".equals(bind.payType.get())
                    bindPayTypeGetBooleanWechat = "wechat".equals(bindPayTypeGet);
                    // read "alipay".equals(bind.payType.get())
                    bindPayTypeGetBooleanAlipayAndBindPayTypeGetBooleanWechat = "alipay".equals(bindPayTypeGet);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The long local holds only the "alipay" comparison.
            // CompoundButtonBindingAdapter.setChecked does nothing when the button already has
            // that state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.aliPayCheck, bindPayTypeGetBooleanAlipayAndBindPayTypeGetBooleanWechat);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.wechatPayCheck, bindPayTypeGetBooleanWechat);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Clicks do not set the radio buttons here. A button changes only if changePayType
            // updates payType, which then comes back through onChangeBindPayType.
            this.aliPayRow.setOnClickListener(mCallback9);
            this.wechatPayRow.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bind != null
        boolean bindJavaLangObjectNull = false;
        // bind
        com.lanbeno.mall.ui.flow.databind.FlowDataBind bind = mBind;



        // mBind is read into a local once, so the null check and the call use the same object. A
        // null bind makes the click do nothing, and any other source id is ignored.
        switch(sourceId) {
            case 1: {
                // bind != null
                bindJavaLangObjectNull = (bind) != (null);


                if (bindJavaLangObjectNull) {




                    bind.changePayType("alipay");
                }
                break;
            }
            case 2: {
                // bind != null
                bindJavaLangObjectNull = (bind) != (null);


                if (bindJavaLangObjectNull) {




                    bind.changePayType("wechat");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bind.payType
        flag 1 (0x2L): bind
        flag 2 (0x4L): null
    flag mapping end*/
}
