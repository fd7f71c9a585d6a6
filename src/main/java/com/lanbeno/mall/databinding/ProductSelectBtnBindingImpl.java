/*
 * Binds a row layout to an Explain item and a ProductActivity. The setters store a value, set a
 * bit in mDirtyFlags under the lock and request a rebind. executeBindings then takes and clears
 * those bits and writes the item's label and text into rowLabel and rowValue. The root
 * ConstraintLayout carries one click callback with source id 1; _internalCallbackOnClick sends the
 * click to the activity's onExplainClick with the current item. No observable fields are tracked,
 * so a change inside an Explain reaches the views only after setItem or invalidateAll runs again.
 */
package com.lanbeno.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public class ProductSelectBtnBindingImpl extends ProductSelectBtnBinding implements com.lanbeno.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. The constructor reads slots
        // 0 to 4 of that array, so these slot numbers must agree with its casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_question_icon, 3);
        sViewsWithIds.put(R.id.bottom_divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;

    public ProductSelectBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one more than the highest slot (4) that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductSelectBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange can
        // always return false. The casts follow the superclass parameter order: divider, label,
        // icon, value.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the view tags left over from inflation now that these views are held in fields.
        this.mboundView0.setTag(null);
        this.rowLabel.setTag(null);
        this.rowValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 1);
        // Sets the flags so that the first executeBindings pass writes both texts and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own redoes every binding, because the text branch tests mask 0x5,
                // which includes it, and the listener branch tests 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. The field starts as all ones, so a fresh
            // instance reports true until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 and 1 are the same ids that setItem and setActivity pass to notifyPropertyChanged.
        // Any other id returns false and changes nothing.
        if (20 == variableId) {
            setItem((com.lanbeno.mall.kotlin.dataclass.ProductDetail.Explain) variable);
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
    public void setItem(@Nullable com.lanbeno.mall.kotlin.dataclass.ProductDetail.Explain Item) {
        // The field is written before the bit is set under the lock, so an executeBindings pass
        // that sees the bit also reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.lanbeno.mall.ui.product.ProductActivity Activity) {
        // Bit 0x2 is tested by neither branch of executeBindings. The click handler reads
        // mActivity at click time, so a new activity needs no view update.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            // Taking and clearing the bits in one locked step means a setter that runs during
            // binding leaves its bit for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbeno.mall.kotlin.dataclass.ProductDetail.Explain item = mItem;
        com.lanbeno.mall.ui.product.ProductActivity activity = mActivity;
        java.lang.String itemLabel = null;
        java.lang.String itemText = null;
        java.lang.String itemTextJavaLangObjectNull = null;

        // Mask 0x5 covers the item bit 0x1 and the full-invalidate bit 0x4. With a null item both
        // strings stay null, so both text views are cleared.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.text
                    itemText = item.getText();
                }


                // read ((item) != null) ? (item.text) : (null)
                itemTextJavaLangObjectNull = ((item) != null) ? (itemText) : (null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the 0x4 bit, that is at construction or after invalidateAll, because
            // the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowLabel, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowValue, itemTextJavaLangObjectNull);
        }
    }
    /**
     * sourceId is not checked, since 1 is the only callback id this binding creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.lanbeno.mall.kotlin.dataclass.ProductDetail.Explain item = mItem;
        // activity
        com.lanbeno.mall.ui.product.ProductActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // A null activity turns the click into a no-op. A null item is still passed as is.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.onExplainClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
