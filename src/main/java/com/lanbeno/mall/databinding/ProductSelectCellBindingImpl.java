/*
 * Keeps the select row's value text in step with three observable strings on a ProductDetailBind,
 * and connects the row's click to the activity. setDetailBind watches the holder in slot 0, and
 * executeBindings watches its specsBase, colorBase and skuName fields in slots 1 to 3. A change to
 * any of them reaches onFieldChange, which sets a dirty bit and returns true so that a rebind
 * follows. executeBindings takes the bits, reads the three strings and hands them to
 * DbProductAdapter.setProductSelectBar. When the activity changes, it points a reused
 * OnClickListenerImpl at the activity's onClick.
 */
package com.lanbeno.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public class ProductSelectCellBindingImpl extends ProductSelectCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into slots 2 and 3. The constructor reads slots 0 to 3, so these
        // numbers must agree with its casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_row_label, 2);
        sViewsWithIds.put(R.id.row_more_icon, 3);
    }
    // listeners
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public ProductSelectCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one more than the highest slot read, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductSelectCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 is a different count: the observable slots 0 to 3 that updateRegistration uses
        // for detailBind and its three fields.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only selectRowBtn and selectRowValue take part in bindings, so only their tags are
        // reset.
        this.selectRowBtn.setTag(null);
        this.selectRowValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5. Both masks used in executeBindings, 0x2f and 0x30, include it,
                // so every binding is redone.
                mDirtyFlags = 0x20L;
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
        // 14 and 1 match the ids that the two setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (14 == variableId) {
            setDetailBind((com.lanbeno.mall.ui.product.databind.ProductDetailBind) variable);
        }
        else if (1 == variableId) {
            setActivity((com.lanbeno.mall.ui.product.ProductActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailBind(@Nullable com.lanbeno.mall.ui.product.databind.ProductDetailBind DetailBind) {
        // Moves slot 0 to the new holder, which stops updates from the old one. A null holder only
        // removes the old registration.
        updateRegistration(0, DetailBind);
        this.mDetailBind = DetailBind;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.lanbeno.mall.ui.product.ProductActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x10 falls only inside mask 0x30, so a new activity rebuilds the click listener
            // but leaves the value text alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration, so cases 0 to 3 match the
        // four registrations. Returning true marks that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailBind((com.lanbeno.mall.ui.product.databind.ProductDetailBind) object, fieldId);
            case 1 :
                return onChangeDetailBindSpecsBase((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDetailBindColorBase((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDetailBindSkuName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailBind(com.lanbeno.mall.ui.product.databind.ProductDetailBind DetailBind, int fieldId) {
        // fieldId 0 is the whole-object change that notifyChange sends, and it sets the holder
        // bit. Ids 9, 30 and 33 set the bits for colorBase, skuName and specsBase, following the
        // flag mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBindSpecsBase(androidx.databinding.ObservableField<java.lang.String> DetailBindSpecsBase, int fieldId) {
        // An ObservableField's set reports a whole-object change with fieldId 0, so that is the
        // only id that counts here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBindColorBase(androidx.databinding.ObservableField<java.lang.String> DetailBindColorBase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBindSkuName(androidx.databinding.ObservableField<java.lang.String> DetailBindSkuName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Same take-and-clear step as in the other bindings, so changes made during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbeno.mall.ui.product.databind.ProductDetailBind detailBind = mDetailBind;
        java.lang.String DetailBindColorBaseGet = null;
        androidx.databinding.ObservableField<java.lang.String> DetailBindSpecsBase = null;
        java.lang.String DetailBindSkuNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> DetailBindColorBase = null;
        androidx.databinding.ObservableField<java.lang.String> DetailBindSkuName = null;
        java.lang.String DetailBindSpecsBaseGet = null;
        com.lanbeno.mall.ui.product.ProductActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x2f covers bits 0 to 3 and bit 5. A new holder, any of the three strings or a full
        // invalidate leads here.
        if ((dirtyFlags & 0x2fL) != 0) {



                // With a null holder all three fields stay null. The registrations below then drop
                // their old listeners, and setProductSelectBar receives three nulls.
                if (detailBind != null) {
                    // read detailBind.specsBase
                    DetailBindSpecsBase = detailBind.specsBase;
                    // read detailBind.colorBase
                    DetailBindColorBase = detailBind.colorBase;
                    // read detailBind.skuName
                    DetailBindSkuName = detailBind.skuName;
                }
                // These calls run on every pass, so if the holder's ObservableField instances are
                // replaced, the listeners move to the new ones.
                updateRegistration(1, DetailBindSpecsBase);
                updateRegistration(2, DetailBindColorBase);
                updateRegistration(3, DetailBindSkuName);


                if (DetailBindSpecsBase != null) {
                    // read detailBind.specsBase.get()
                    DetailBindSpecsBaseGet = DetailBindSpecsBase.get();
                }
                if (DetailBindColorBase != null) {
                    // read detailBind.colorBase.get()
                    DetailBindColorBaseGet = DetailBindColorBase.get();
                }
                if (DetailBindSkuName != null) {
                    // read detailBind.skuName.get()
                    DetailBindSkuNameGet = DetailBindSkuName.get();
                }
        }
        // Mask 0x30 is the activity bit plus the full-invalidate bit. A null activity leaves the
        // local listener null, which clears the row's click listener below.
        if ((dirtyFlags & 0x30L) != 0) {

            if (activity != null) {
                // A single OnClickListenerImpl is created when first needed and then reused.
                // setValue points it at the current activity.
                if (mActivityOnClickAndroidViewViewOnClickListener == null) {
                    mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                activityOnClickAndroidViewViewOnClickListener = mActivityOnClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.selectRowBtn.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            // All three strings are passed even when only one changed, and the adapter builds the
            // row's text from them.
            com.lanbeno.mall.databind.DbProductAdapter.setProductSelectBar(this.selectRowValue, DetailBindColorBaseGet, DetailBindSpecsBaseGet, DetailBindSkuNameGet);
        }
    }
    /**
     * Forwards clicks to the stored activity. setValue returns null for a null activity, so no
     * listener with a null target is handed to the view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanbeno.mall.ui.product.ProductActivity value;
        public OnClickListenerImpl setValue(com.lanbeno.mall.ui.product.ProductActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is installed only after setValue received a non-null activity, so value
            // is set whenever this runs.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailBind
        flag 1 (0x2L): detailBind.specsBase
        flag 2 (0x4L): detailBind.colorBase
        flag 3 (0x8L): detailBind.skuName
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
    flag mapping end*/
}
