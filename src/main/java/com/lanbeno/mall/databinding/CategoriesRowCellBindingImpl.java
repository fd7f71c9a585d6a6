/*
 * Keeps the category row cell in step with a CategoriesCheckRow. The row's name fills the text,
 * and its observable checked flag switches the text background, the text colour and the close
 * button's visibility. setRow and changes to the checked flag each set a bit in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits and writes only the views
 * they affect. The ObservableBoolean is registered again on every pass, so replacing the row or
 * its checked object moves the listener to the new object.
 */
package com.lanbeno.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public class CategoriesRowCellBindingImpl extends CategoriesRowCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty bits: 0x1 row.checked, 0x2 row, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public CategoriesRowCellBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the ConstraintLayout root, 1 the text and 2 the close button,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoriesRowCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the row's checked ObservableBoolean, tracked under local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The tags only serve to locate the views during mapBindings, so they are cleared once the
        // fields hold the views.
        this.rowCellText.setTag(null);
        this.rowCloseBtn.setTag(null);
        this.selectBtn.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidation bit so that the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 on its own already makes both masks in
                // executeBindings (0x7 and 0x6) match.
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
        // Variable id 27 is the only id this binding accepts; any other id returns false and
        // changes nothing.
        if (27 == variableId) {
            setRow((com.lanbeno.mall.entity.CategoriesCheckRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRow(@Nullable com.lanbeno.mall.entity.CategoriesCheckRow Row) {
        this.mRow = Row;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding under the same id 27 that setVariable maps to setRow.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowChecked(androidx.databinding.ObservableBoolean RowChecked, int fieldId) {
        // ObservableBoolean.set reports its change with field id 0. Any other id returns false, so
        // no rebind is queued.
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
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being written sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rowCheckedInt1CatImpl01 = 0;
        java.lang.String rowItemName = null;
        androidx.databinding.ObservableBoolean rowChecked = null;
        com.lanbeno.mall.entity.CategoriesCheckRow row = mRow;
        boolean rowChecked1 = false;
        com.lanbeno.mall.kotlin.dataclass.CategoriesRow rowItem = null;
        int isVisibleInt8Inv = 0;
        android.graphics.drawable.Drawable drawableRowItemBoolean32RowCat24 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (row != null) {
                    // read row.checked
                    rowChecked = row.getChecked();
                }
                // Registers the current checked object as local field 0. If the row is null or
                // returns a null flag, the registration is dropped and rowChecked1 stays false,
                // which gives the unchecked look.
                updateRegistration(0, rowChecked);


                if (rowChecked != null) {
                    // read row.checked.get()
                    rowChecked1 = rowChecked.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(rowChecked1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read !row.checked.get() ? 4 : 0
                isVisibleInt8Inv = ((rowChecked1) ? (0) : (4));
                // read row.checked.get() ? @drawable/categories_row_cell_active_back : @drawable/categories_row_cell_back
                drawableRowItemBoolean32RowCat24 = ((rowChecked1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(rowCellText.getContext(), R.drawable.categories_row_cell_active_back)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(rowCellText.getContext(), R.drawable.categories_row_cell_back)));


                // read row.checked.get() ? @color/white : @color/black
                rowCheckedInt1CatImpl01 = ((rowChecked1) ? (getColorFromResource(rowCellText, R.color.white)) : (getColorFromResource(rowCellText, R.color.black)));

            // The name is read again only for bit 0x2 or 0x4. A change to checked alone sets 0x1,
            // and 0x1 & 0x6 is 0, so the text stays as it was.
            if((dirtyFlags & 0x6L) != 0) {
                    if(row != null) {
                        // read row.item
                        rowItem = row.getItem();
                    }


                    if(rowItem != null) {
                        // read row.item.getName()
                        rowItemName = rowItem.getName();
                    }
            }
        }

        // Visibility values 0 and 4 are View.VISIBLE and View.INVISIBLE, so the close button shows
        // only for a checked row and keeps its space otherwise. For example, a checked-only change
        // (0x1 & 0x7 = 0x1) refreshes these three properties.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rowCellText, drawableRowItemBoolean32RowCat24);
            this.rowCellText.setTextColor(rowCheckedInt1CatImpl01);
            this.rowCloseBtn.setVisibility(isVisibleInt8Inv);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowCellText, rowItemName);
        }
    }
}
