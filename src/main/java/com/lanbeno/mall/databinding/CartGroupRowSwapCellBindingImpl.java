/*
 * Binds one cart swap-item row: the observable quantity, checked state and swap product's name,
 * SKU detail, image and price from a CheckedRow, plus the fragment's edit-mode flag. Row clicks
 * are forwarded to CartFragment handlers. Setters and observable-change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those bits, reads
 * only the values whose bits are set, and pushes them into the views. The three click listeners
 * are attached once, on the first full pass. At click time they read mItem and mFragment, so later
 * setItem or setFragment calls take effect without attaching them again.
 */
package com.lanbeno.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbeno.mall.R;

/**
 * Implementing the Listener interface lets each click listener call back into
 * _internalCallbackOnClick with its own numeric id.
 */
public class CartGroupRowSwapCellBindingImpl extends CartGroupRowSwapCellBinding implements com.lanbeno.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The sku_check_btn view is found by its resource id and stored in binding slot 10. No
        // expression in this class reads it.
        sViewsWithIds.put(R.id.sku_check_btn, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each of these listeners carries the source id that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bit meanings as used below: 0x1 item.num changed, 0x2 item.checked changed, 0x4
     * fragment.isEditModel changed, 0x8 new item, 0x10 new fragment, 0x20 full invalidate. The
     * value -1 only lasts until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CartGroupRowSwapCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots (0 to 10) with views from the inflated root. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CartGroupRowSwapCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding registers: slot 0 item.num, slot 1
        // item.checked, slot 2 fragment.isEditModel. This matches the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags that mapBindings used to locate these views leaves each view's tag
        // free for other code.
        this.addSubLayout.setTag(null);
        this.cartAddNum.setTag(null);
        this.cartBuyNum.setTag(null);
        this.cartRowAttr2.setTag(null);
        this.cartSubNum.setTag(null);
        this.itemChecked.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swapImage.setTag(null);
        this.swapName.setTag(null);
        this.swapPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 2);
        // The ids map as follows: 1 is the checkbox (itemChecked), 2 the add button (cartAddNum),
        // 3 the subtract button (cartSubNum).
        mCallback5 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 1);
        // This sets the 0x20 bit, so the first pass binds every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 rather than OR-ing it is enough, because every mask tested in
                // executeBindings includes 0x20. For example, 0x20 & 0x29 is nonzero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a single observable change, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 20 selects the item and 16 the fragment. Any other id is rejected with
        // false, and nothing changes.
        if (20 == variableId) {
            setItem((com.lanbeno.mall.entity.CheckedRow) variable);
        }
        else if (16 == variableId) {
            setFragment((com.lanbeno.mall.ui.home.fragment.CartFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lanbeno.mall.entity.CheckedRow Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x29, 0x2a and 0x28, so a new item refreshes the quantity,
            // checkbox and product views, but not the edit-mode visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        // This only schedules a binding pass. The views change when executeBindings runs, not
        // before this method returns.
        super.requestRebind();
    }
    public void setFragment(@Nullable com.lanbeno.mall.ui.home.fragment.CartFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x10 is only in mask 0x34, so a new fragment re-reads isEditModel and updates
            // addSubLayout's visibility alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other slot returns false, which tells the caller that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemNum((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFragmentIsEditModel((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemNum(androidx.databinding.ObservableInt ItemNum, int fieldId) {
        // Only fieldId 0, the id an ObservableInt reports when its value is set, marks the row
        // dirty. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChecked(androidx.databinding.ObservableBoolean ItemChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentIsEditModel(androidx.databinding.ObservableBoolean FragmentIsEditModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringValueOfItemNumGet = null;
        java.lang.String FragmentItemGetSwapProductGetName = null;
        java.lang.String FragmentItemGetSwapProductGetPrice = null;
        java.lang.String FragmentItemGetSwapProductGetSkuDetail = null;
        androidx.databinding.ObservableInt ItemNum = null;
        com.lanbeno.mall.entity.CheckedRow Item = mItem;
        androidx.databinding.ObservableBoolean ItemChecked = null;
        com.lanbeno.mall.kotlin.dataclass.SwapPanel.SwapProduct FragmentItemGetSwapProduct = null;
        boolean itemCheckedGet = false;
        com.lanbeno.mall.ui.home.fragment.CartFragment Fragment = mFragment;
        java.lang.String FragmentItemGetSwapProductGetOssImageUrl = null;
        androidx.databinding.ObservableBoolean FragmentIsEditModel = null;
        boolean fragmentIsEditModelGet = false;
        int addSubLayoutVisibility = 0;

        // 0x2b combines the quantity, checked, new-item and full-invalidate bits. The item is read
        // only if one of them is set.
        if ((dirtyFlags & 0x2bL) != 0) {


                // With mask 0x29, the quantity is re-read on a new item, a num change or a full
                // invalidate. A null item or a null num gives the text "0", and a num of 3 gives
                // "3".
                if ((dirtyFlags & 0x29L) != 0) {

                        if (Item != null) {
                            // read item.num
                            ItemNum = Item.getNum();
                        }
                        // updateRegistration switches the slot-0 listener to the current num
                        // observable and drops the one on the previous item's observable. A null
                        // value leaves nothing registered.
                        updateRegistration(0, ItemNum);

                        // read item.num.get()
                        javaLangStringValueOfItemNumGet = java.lang.String.valueOf(ItemNum != null ? ItemNum.get() : 0);
                }
                // Mask 0x2a re-reads checked on a new item, a checked change or a full invalidate.
                // A null item or a null observable leaves the box unchecked (false).
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (Item != null) {
                            // read item.checked
                            ItemChecked = Item.getChecked();
                        }
                        updateRegistration(1, ItemChecked);

                        if (ItemChecked != null) {
                            // read item.checked.get()
                            itemCheckedGet = ItemChecked.get();
                        }
                }


                // A change to num or checked alone does not reach this block, so product fields
                // are re-read only for a new item or a full pass. A null swapProduct sets all four
                // texts and the image URL to null.
                if ((dirtyFlags & 0x28L) != 0) {

                        if (Item != null) {
                            // read item.swapProduct
                            FragmentItemGetSwapProduct = Item.getSwapProduct();
                        }


                        if (FragmentItemGetSwapProduct != null) {
                            // read item.swapProduct.name
                            FragmentItemGetSwapProductGetName = FragmentItemGetSwapProduct.getName();
                            // read item.swapProduct.skuDetail
                            FragmentItemGetSwapProductGetSkuDetail = FragmentItemGetSwapProduct.getSkuDetail();
                            // read item.swapProduct.ossImageUrl
                            FragmentItemGetSwapProductGetOssImageUrl = FragmentItemGetSwapProduct.getOssImageUrl();
                            // read item.swapProduct.price
                            FragmentItemGetSwapProductGetPrice = FragmentItemGetSwapProduct.getPrice();
                        }
                }
        }
        // Mask 0x34 covers an edit-mode change, a new fragment or a full invalidate.
        if ((dirtyFlags & 0x34L) != 0) {

                if (Fragment != null) {
                    // read fragment.isEditModel
                    FragmentIsEditModel = Fragment.isEditModel;
                }
                // Registering slot 2 on isEditModel means toggling edit mode on the fragment
                // reaches onFieldChange with bit 0x4. That updates this row's add/subtract layout
                // without a new item being set.
                updateRegistration(2, FragmentIsEditModel);


                // In edit mode the add/subtract layout becomes INVISIBLE, so it still takes up its
                // space. Otherwise it is VISIBLE. A null fragment counts as not editing, so the
                // layout is visible.
                if (FragmentIsEditModel != null) {
                    // read fragment.isEditModel.get()
                    fragmentIsEditModelGet = FragmentIsEditModel.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(fragmentIsEditModelGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read fragment.isEditModel.get() ? View.INVISIBLE : View.VISIBLE
                addSubLayoutVisibility = ((fragmentIsEditModelGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.addSubLayout.setVisibility(addSubLayoutVisibility);
        }
        // The listeners are set only on a full invalidate. They look up mItem and mFragment when
        // clicked, so replacing either one needs no new listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cartAddNum.setOnClickListener(mCallback4);
            this.cartSubNum.setOnClickListener(mCallback5);
            this.itemChecked.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Mask 0x29 is the same one that computed the quantity text, so the text is never
            // pushed while still null from an unrelated pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartBuyNum, javaLangStringValueOfItemNumGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartRowAttr2, FragmentItemGetSwapProductGetSkuDetail);
            // The image URL is passed with a fixed suffix string, which BindAdapter.loadImage
            // receives unchanged.
            com.lanbeno.mall.databind.BindAdapter.loadImage(this.swapImage, FragmentItemGetSwapProductGetOssImageUrl, "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/format,webp");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swapName, FragmentItemGetSwapProductGetName);
            // The raw price string goes to DbCartAdapter.setPrice, which decides how it is
            // displayed.
            com.lanbeno.mall.databind.DbCartAdapter.setPrice(this.swapPrice, FragmentItemGetSwapProductGetPrice);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The checkbox shows the item's checked value. Clicks on it are reported separately,
            // through listener id 1.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemChecked, itemCheckedGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId  , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. An unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // item
                com.lanbeno.mall.entity.CheckedRow Item = mItem;
                // fragment
                com.lanbeno.mall.ui.home.fragment.CartFragment Fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // A click that arrives before setFragment has been called is dropped. mItem is
                // passed as it stands, even if it is null.
                fragmentJavaLangObjectNull = (Fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Source id 1, the checkbox: the fragment decides what the new checked state
                    // means for this item.
                    Fragment.onGoodsChecked(Item);
                }
                break;
            }
            case 2: {
                // item
                com.lanbeno.mall.entity.CheckedRow Item = mItem;
                // fragment
                com.lanbeno.mall.ui.home.fragment.CartFragment Fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (Fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Source id 2, the add button.
                    Fragment.onGoodsAddNum(Item);
                }
                break;
            }
            case 3: {
                // item
                com.lanbeno.mall.entity.CheckedRow Item = mItem;
                // fragment
                com.lanbeno.mall.ui.home.fragment.CartFragment Fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (Fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Source id 3, the subtract button.
                    Fragment.onGoodsSubNum(Item);
                }
                break;
            }
        }
    }
}
