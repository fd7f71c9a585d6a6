/*
 * Keeps a RecyclerView in step with a FlowDataBind's observable amount field, which holds a list
 * of KeyValueTag entries. setBind, or a change to that field, marks bits in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits under a lock, reads
 * bind.getAmount() again and moves the observer registration to whatever field it returns. It then
 * hands the list to DbFlowAdapter.setTag. Each bit in mDirtyFlags stands for one source, as the
 * flag map at the end records.
 */
package com.lanbeno.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FlowCellPriceBindingImpl extends FlowCellPriceBinding  {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-only views to look up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FlowCellPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a one-slot array; slot 0 holds the price
        // RecyclerView that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FlowCellPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding watches; slot 0 is bind.amount,
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Clears the view tag mapBindings used to find the view, then tags the root and schedules
        // the first full bind.
        this.priceRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so earlier bits are dropped; 0x4 alone still passes the 0x7
        // test in executeBindings, so the view is rewritten.
        synchronized(this) {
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
        // 5 is the id of the bind variable; any other id is refused with false, so callers can
        // tell the variable does not belong to this layout.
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
            // 0x2 records that the whole bind object was swapped, which forces amount to be read
            // and registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the amount field registered through updateRegistration(0, …).
                return onChangeBindAmount((androidx.databinding.ObservableField<java.util.ArrayList<com.lanbeno.mall.kotlin.dataclass.KeyValueTag>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindAmount(androidx.databinding.ObservableField<java.util.ArrayList<com.lanbeno.mall.kotlin.dataclass.KeyValueTag>> BindAmount, int fieldId) {
        // fieldId 0 is the notification an ObservableField sends when set() replaces its value;
        // this sets bit 0x1 and returns true so a rebind follows.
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
            // Reading and clearing under the lock means a change that lands after this point sets
            // fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.lanbeno.mall.kotlin.dataclass.KeyValueTag> BindAmountGet = null;
        com.lanbeno.mall.ui.flow.databind.FlowDataBind bind = mBind;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lanbeno.mall.kotlin.dataclass.KeyValueTag>> BindAmount = null;

        // 0x7 covers all three bits, so a swapped bind, a new amount or a full invalidate each
        // cause the list to be read again; for example, flags 0x2 & 0x7 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {
                if (bind != null) {
                    // read bind.amount
                    BindAmount = bind.getAmount();
                }
                // Called even when BindAmount is null, so the watch on a previous amount field is
                // dropped and its changes stop reaching this binding.
                updateRegistration(0, BindAmount);

                if (BindAmount != null) {
                    // read bind.amount.get()
                    BindAmountGet = BindAmount.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When bind is null, or the field's get() returns null, the adapter receives null.
            com.lanbeno.mall.databind.DbFlowAdapter.setTag(this.priceRv, BindAmountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bind.amount
        flag 1 (0x2L): bind
        flag 2 (0x4L): null
    flag mapping end*/
}
