/*
 * Connects one cart row layout to a CheckedRow item, a CartFragment and a Boolean that switches
 * the quantity controls on or off, and redraws only the views whose inputs changed. Setters and
 * observable-change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears that mask, reads the item's product, quantity and checked state and the
 * fragment's edit-mode flag, and writes the results into the views. It re-registers each
 * observable it reads on every pass, so later changes mark their own bits. Six click listeners
 * share one dispatcher that forwards to the fragment with the row's current item.
 */
package com.lanbeno.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbeno.mall.R;
import com.lanbeno.mall.generated.callback.OnClickListener;

public class CartGroupRowCellBindingImpl extends CartGroupRowCellBinding implements com.lanbeno.mall.generated.callback.OnClickListener.Listener {

    /**
     * Null here means mapBindings has no included sub-layouts to resolve for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two ids are written into slots 14 and 13 of the bindings array; they are also the
        // only mapped views the constructor does not reset with setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.touch_move_box, 13);
        sViewsWithIds.put(R.id.sku_check_btn, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener wraps this binding together with a fixed source id, from mCallback13 = 1 to
     * mCallback18 = 6, so a single method, _internalCallbackOnClick, serves all six clickable
     * views.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root and fills a 15-slot array (indexes 0 to 14) that the private
     * constructor casts to concrete view types.
     */
    public CartGroupRowCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CartGroupRowCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding may register, matching ids 0 to 3
        // in onFieldChange; the array slots must line up with the superclass constructor's
        // parameter order or the casts fail.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.lanbeno.mall.weight.NiceImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // The tag of each mapped view is cleared once its slot has been read, leaving that tag
        // free on the live view.
        this.addSubLayout.setTag(null);
        this.cartAddNum.setTag(null);
        this.cartBuyNum.setTag(null);
        this.cartRowAttr.setTag(null);
        this.cartRowName.setTag(null);
        this.cartRowPrice.setTag(null);
        this.cartRowTags.setTag(null);
        this.cartSubNum.setTag(null);
        this.editRemoveButton.setTag(null);
        this.itemChecked.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userIcon.setTag(null);
        this.ysBtn.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 3);
        mCallback16 = new OnClickListener(this, 4);
        mCallback17 = new OnClickListener(this, 5);
        // Source ids by view: 1 checkbox, 2 product image, 3 attribute text, 4 add, 5 subtract, 6
        // remove; the listeners are attached to these views in executeBindings.
        mCallback13 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 6);
        // The first bind must cover every view and also attach the listeners, both of which depend
        // on bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 appears in every group mask that executeBindings tests (0x91, 0x92,
                // 0x98, 0xa4, 0xc0, 0xe4), so this one value forces a full recompute; overwriting
                // instead of OR-ing loses nothing, since every other bit's work is included.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits set by an observable callback whose rebind has
            // not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids 20, 16 and 29 are the same ones the setters pass to notifyPropertyChanged; an
        // unknown id changes nothing and returns false, and a value of the wrong type makes the
        // cast throw.
        boolean variableSet = true;
        if (20 == variableId) {
            setItem((com.lanbeno.mall.entity.CheckedRow) variable);
        }
        else if (16 == variableId) {
            setFragment((com.lanbeno.mall.ui.home.fragment.CartFragment) variable);
        }
        else if (29 == variableId) {
            setShowSubAndAddRow((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lanbeno.mall.entity.CheckedRow Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x10 belongs to masks 0x91, 0x92 and 0x98, so a new item refreshes the product,
            // quantity and checked views but leaves the edit-mode and visibility views alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.lanbeno.mall.ui.home.fragment.CartFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x20 belongs to masks 0xa4 and 0xe4, so a new fragment recomputes the remove
            // button and quantity row visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setShowSubAndAddRow(@Nullable java.lang.Boolean ShowSubAndAddRow) {
        this.mShowSubAndAddRow = ShowSubAndAddRow;
        synchronized(this) {
            // Bit 0x40 belongs to masks 0xc0 and 0xe4: the checkbox visibility and the quantity
            // row visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0
        // product, 1 num, 2 isEditModel, 3 checked. Returning true asks for a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemProduct((androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.CartProduct>) object, fieldId);
            case 1 :
                return onChangeItemNum((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeFragmentIsEditModel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemProduct(androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.CartProduct> ItemProduct, int fieldId) {
        // Only fieldId 0, the value-changed notice, marks the row dirty; any other id is ignored
        // and reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNum(androidx.databinding.ObservableInt ItemNum, int fieldId) {
        // Same pattern; bit 0x2 falls only in mask 0x92, so only the quantity text is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentIsEditModel(androidx.databinding.ObservableBoolean FragmentIsEditModel, int fieldId) {
        // Bit 0x4 falls in masks 0xa4 and 0xe4, so switching edit mode redraws the remove button
        // and the quantity row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChecked(androidx.databinding.ObservableBoolean ItemChecked, int fieldId) {
        // Bit 0x8 falls only in mask 0x98, which refreshes the checkbox state.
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
            // Swapping the mask to zero under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass, and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound variables are read once into locals, so every view in this pass sees the same
        // item, fragment and flag.
        com.lanbeno.mall.entity.CheckedRow item = mItem;
        com.lanbeno.mall.ui.home.fragment.CartFragment fragment = mFragment;
        java.lang.Boolean showSubAndAddRow = mShowSubAndAddRow;
        androidx.databinding.ObservableInt itemNum = null;
        androidx.databinding.ObservableBoolean fragmentIsEditModel = null;
        boolean fragmentIsEditModelGet = false;
        java.lang.String itemNumString = null;
        boolean itemProductShopTypeEquals3 = false;
        androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.CartProduct> itemProduct = null;
        com.lanbeno.mall.kotlin.dataclass.CartProduct itemProductGet = null;
        androidx.databinding.ObservableBoolean itemChecked = null;
        boolean itemCheckedGet = false;
        java.lang.String itemProductSkuDetail = null;
        java.lang.String itemProductImageUrl = null;
        java.lang.String itemProductShopType = null;
        android.graphics.drawable.Drawable itemProductShopTypeEquals3CartRowNameHtTagCartRowNameZyTag = null;
        java.lang.String itemProductName = null;
        java.lang.String itemProductTimeSendAt = null;
        int fragmentIsEditModel40 = 0;
        int itemProductStock = 0;
        int itemProductInventoryStock = 0;
        int showSubAndAddRowFragmentIsEditModel404 = 0;
        java.lang.String itemProductPrice = null;
        int fragmentIsEditModel04 = 0;
        boolean showSubAndAddRowSafeUnbox = false;
        int showSubAndAddRow04 = 0;

        // 0x9b is the union of the product, quantity and checked groups: bits 0x1, 0x2, 0x8, their
        // parent item 0x10, and the full-refresh bit 0x80.
        if ((dirtyFlags & 0x9bL) != 0) {

                // Product group. With shopType "3" the name gets the ht_tag drawable, and any
                // other value, including null, gets zy_tag, because "3".equals(null) is false.
                if ((dirtyFlags & 0x91L) != 0) {
                        if (item != null) {
                            // read item.product
                            itemProduct = item.getProduct();
                        }
                        // Re-registering slot 0 on each pass follows the current item's product
                        // field; a null field drops the old listener.
                        updateRegistration(0, itemProduct);

                        if (itemProduct != null) {
                            // read item.product.get()
                            itemProductGet = itemProduct.get();
                        }

                        // When the item, its product field or the product value is null, the
                        // strings stay null and both stock counts stay 0, and those defaults are
                        // still written to the views.
                        if (itemProductGet != null) {
                            // read item.product.get().skuDetail
                            itemProductSkuDetail = itemProductGet.getSkuDetail();
                            // read item.product.get().imageUrl
                            itemProductImageUrl = itemProductGet.getImageUrl();
                            // read item.product.get().stock
                            itemProductStock = itemProductGet.getStock();
                            // read item.product.get().timeSendAt
                            itemProductTimeSendAt = itemProductGet.getTimeSendAt();
                            // read item.product.get().shopType
                            itemProductShopType = itemProductGet.getShopType();
                            // read item.product.get().price
                            itemProductPrice = itemProductGet.getPrice();
                            // read item.product.get().name
                            itemProductName = itemProductGet.getName();
                            // read item.product.get().inventoryStock
                            itemProductInventoryStock = itemProductGet.getInventoryStock();
                        }

                        // read ("3").equals(item.product.get().shopType)
                        itemProductShopTypeEquals3 = ("3").equals(itemProductShopType);
                        if((dirtyFlags & 0x91L) != 0) {
                            if(itemProductShopTypeEquals3) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }

                        // read ("3").equals(item.product.get().shopType) ? @drawable/ht_tag : @drawable/zy_tag
                        itemProductShopTypeEquals3CartRowNameHtTagCartRowNameZyTag = itemProductShopTypeEquals3 ? AppCompatResources.getDrawable(cartRowName.getContext(), R.drawable.ht_tag) : AppCompatResources.getDrawable(cartRowName.getContext(), R.drawable.zy_tag);
                }

                // Quantity group. A null item or num shows "0", and a num of 3 shows "3".
                if ((dirtyFlags & 0x92L) != 0) {
                        if (item != null) {
                            // read item.num
                            itemNum = item.getNum();
                        }
                        updateRegistration(1, itemNum);

                        // read String.valueOf(item.num)
                        itemNumString = String.valueOf(itemNum != null ? itemNum.get() : 0);
                }
                // Checked group. A missing item or observable leaves the checkbox unchecked.
                if ((dirtyFlags & 0x98L) != 0) {
                        if (item != null) {
                            // read item.checked
                            itemChecked = item.getChecked();
                        }
                        updateRegistration(3, itemChecked);

                        if (itemChecked != null) {
                            // read item.checked.get()
                            itemCheckedGet = itemChecked.get();
                        }
                }
        }
        // Remove-button group. Edit mode true gives 0 (View.VISIBLE) and false gives 4
        // (View.INVISIBLE), so the button only shows while editing.
        if ((dirtyFlags & 0xa4L) != 0) {
                if (fragment != null) {
                    // read fragment.isEditModel
                    fragmentIsEditModel = fragment.isEditModel;
                }
                updateRegistration(2, fragmentIsEditModel);

                if (fragmentIsEditModel != null) {
                    // read fragment.isEditModel.get()
                    fragmentIsEditModelGet = fragmentIsEditModel.get();
                }
                if((dirtyFlags & 0x20000L) != 0) {
                        if(fragmentIsEditModelGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                if((dirtyFlags & 0xa4L) != 0) {
                        if(fragmentIsEditModelGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }

                // read fragment.isEditModel.get() ? 0 : 4
                fragmentIsEditModel04 = ((fragmentIsEditModelGet) ? 0 : 4);
        }
        // A null showSubAndAddRow unboxes to false here and in the click handler.
        if ((dirtyFlags & 0xe4L) != 0) {
                // read safeUnbox(showSubAndAddRow)
                showSubAndAddRowSafeUnbox = ViewDataBinding.safeUnbox(showSubAndAddRow);
                // Bit 0xc0 covers checkbox visibility: visible (0) when the flag is true and
                // invisible (4) otherwise.
                if ((dirtyFlags & 0xc0L) != 0) {
                if(showSubAndAddRowSafeUnbox) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                }
                // Bit 0x20000 is set only when the flag is true, and it gates the second edit-mode
                // read below.
                if ((dirtyFlags & 0xe4L) != 0) {
                if(showSubAndAddRowSafeUnbox) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                }

                if ((dirtyFlags & 0xc0L) != 0) {
                        // read showSubAndAddRow ? 0 : 4
                        showSubAndAddRow04 = ((showSubAndAddRowSafeUnbox) ? (0) : (4));
                }
        }

        // Reached only when showSubAndAddRow is true. Edit mode is read and registered again so
        // that the quantity row can use the inverse value: 4 while editing, 0 otherwise.
        if ((dirtyFlags & 0x20000L) != 0) {
                if (fragment != null) {
                    // read fragment.isEditModel
                    fragmentIsEditModel = fragment.isEditModel;
                }
                updateRegistration(2, fragmentIsEditModel);

                if (fragmentIsEditModel != null) {
                    // read fragment.isEditModel.get()
                    fragmentIsEditModelGet = fragmentIsEditModel.get();
                }
                if((dirtyFlags & 0x20000L) != 0) {
                        if(fragmentIsEditModelGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                if((dirtyFlags & 0xa4L) != 0) {
                        if(fragmentIsEditModelGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }

                // read fragment.isEditModel.get() ? 4 : 0
                fragmentIsEditModel40 = ((fragmentIsEditModelGet) ? (4) : (0));
        }

        // Worked cases: flag true and not editing gives 0 (shown); flag true and editing gives 4;
        // flag false gives 4 whatever the edit mode is.
        if ((dirtyFlags & 0xe4L) != 0) {
            // read showSubAndAddRow ? (fragment.isEditModel.get() ? 4 : 0) : 4
            showSubAndAddRowFragmentIsEditModel404 = ((showSubAndAddRowSafeUnbox) ? (fragmentIsEditModel40) : (4));
        }
        if ((dirtyFlags & 0xe4L) != 0) {

            this.addSubLayout.setVisibility(showSubAndAddRowFragmentIsEditModel404);
        }
        // Listeners are attached only on the full-refresh pass. They read mItem and mFragment when
        // clicked, so they stay correct after setItem or setFragment without being reattached.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cartAddNum.setOnClickListener(mCallback16);
            this.cartRowAttr.setOnClickListener(mCallback15);
            this.cartSubNum.setOnClickListener(mCallback17);
            this.editRemoveButton.setOnClickListener(mCallback18);
            this.itemChecked.setOnClickListener(mCallback13);
            this.userIcon.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            TextViewBindingAdapter.setText(this.cartBuyNum, itemNumString);
        }
        // All product-derived views update together from the one product snapshot taken above; the
        // image loader receives a fixed query suffix alongside the URL.
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.cartRowAttr, itemProductSkuDetail);
            com.lanbeno.mall.databind.DbProductAdapter.setName(this.cartRowName, itemProductName, itemProductShopTypeEquals3CartRowNameHtTagCartRowNameZyTag);
            com.lanbeno.mall.databind.DbCartAdapter.setPrice(this.cartRowPrice, itemProductPrice);
            com.lanbeno.mall.databind.DbCartAdapter.setTag(this.cartRowTags, itemProductGet);
            com.lanbeno.mall.databind.BindAdapter.loadImage(this.userIcon, itemProductImageUrl, "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/format,webp");
            com.lanbeno.mall.databind.DbCartAdapter.setYsFh(this.ysBtn, itemProductStock, itemProductInventoryStock, itemProductTimeSendAt);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.editRemoveButton.setVisibility(fragmentIsEditModel04);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemChecked, itemCheckedGet);
        }
        // When showSubAndAddRow is false the checkbox is hidden along with the quantity controls.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.itemChecked.setVisibility(showSubAndAddRow04);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mItem and mFragment at click time. A null fragment turns the click into
        // a no-op, while a null item is passed on to the fragment as is.
        switch(sourceId) {
            case 1: {
                // fragment.onGoodsChecked(item)
                boolean fragmentJavaLangObjectNull = false;
                // item
                com.lanbeno.mall.entity.CheckedRow item = mItem;
                // fragment
                com.lanbeno.mall.ui.home.fragment.CartFragment fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onGoodsChecked(item);
                }
                break;
            }
            case 2: {
                // fragment.onGoodsClick(item)
                boolean fragmentJavaLangObjectNull = false;
                // item
                com.lanbeno.mall.entity.CheckedRow item = mItem;
                // fragment
                com.lanbeno.mall.ui.home.fragment.CartFragment fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onGoodsClick(item);
                }
                break;
            }
            case 3: {
                // showSubAndAddRow ? fragment.onUpdateGoods(item) : null
                java.lang.Boolean showSubAndAddRow = mShowSubAndAddRow;
                boolean fragmentJavaLangObjectNull = false;
                boolean showSubAndAddRowSafeUnbox = false;
                // item
                com.lanbeno.mall.entity.CheckedRow item = mItem;
                // fragment
                com.lanbeno.mall.ui.home.fragment.CartFragment fragment = mFragment;

                // an unset showSubAndAddRow counts as false
                showSubAndAddRowSafeUnbox = ViewDataBinding.safeUnbox(showSubAndAddRow);
                // An attribute-text click reaches onUpdateGoods only while the quantity controls
                // are enabled; a false or unset flag ignores it.
                if (showSubAndAddRowSafeUnbox) {

                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {

                        fragment.onUpdateGoods(item);
                    }
                }
                break;
            }
            case 4: {
                // fragment.onGoodsAddNum(item)
                boolean fragmentJavaLangObjectNull = false;
                // item
                com.lanbeno.mall.entity.CheckedRow item = mItem;
                // fragment
                com.lanbeno.mall.ui.home.fragment.CartFragment fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onGoodsAddNum(item);
                }
                break;
            }
            case 5: {
                // fragment.onGoodsSubNum(item)
                boolean fragmentJavaLangObjectNull = false;
                // item
                com.lanbeno.mall.entity.CheckedRow item = mItem;
                // fragment
                com.lanbeno.mall.ui.home.fragment.CartFragment fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onGoodsSubNum(item);
                }
                break;
            }
            // Source id 6 comes from the remove button, which is visible only in edit mode.
            case 6: {
                // fragment.onDelGoods(item)
                boolean fragmentJavaLangObjectNull = false;
                // item
                com.lanbeno.mall.entity.CheckedRow item = mItem;
                // fragment
                com.lanbeno.mall.ui.home.fragment.CartFragment fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onDelGoods(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.product
        flag 1 (0x2L): item.num
        flag 2 (0x4L): fragment.isEditModel
        flag 3 (0x8L): item.checked
        flag 4 (0x10L): item
        flag 5 (0x20L): fragment
        flag 6 (0x40L): showSubAndAddRow
        flag 7 (0x80L): null
        flag 8 (0x100L): showSubAndAddRow ? 0 : 4
        flag 9 (0x200L): showSubAndAddRow ? 0 : 4
        flag 10 (0x400L): ("3").equals(item.product.get().shopType) ? @drawable/ht_tag : @drawable/zy_tag
        flag 11 (0x800L): ("3").equals(item.product.get().shopType) ? @drawable/ht_tag : @drawable/zy_tag
        flag 12 (0x1000L): fragment.isEditModel.get() ? 4 : 0
        flag 13 (0x2000L): fragment.isEditModel.get() ? 4 : 0
        flag 14 (0x4000L): fragment.isEditModel.get() ? 0 : 4
        flag 15 (0x8000L): fragment.isEditModel.get() ? 0 : 4
        flag 16 (0x10000L): showSubAndAddRow ? (fragment.isEditModel.get() ? 4 : 0) : 4
        flag 17 (0x20000L): showSubAndAddRow ? (fragment.isEditModel.get() ? 4 : 0) : 4
    flag mapping end*/
}
