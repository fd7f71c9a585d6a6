/*
 * Binds a FlowShopBind to a shop cell that sits in a ConstraintLayout. It fills a shop name text
 * and two texts built from string resources, one with the promotion amount and one with the
 * express price. Setting the variable, or a change in either watched ObservableField, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and recomputes only the texts whose mask is hit. The two ObservableFields are watched
 * under local field ids 0 and 1, so onFieldChange can route each notification to its own bit.
 */
package com.lanbeno.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public class FlowCellShopBindingImpl extends FlowCellShopBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three plain view ids to binding slots 4 to 6 so mapBindings can place them by id;
        // slots 0 to 3 are filled from tagged views instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline8, 4);
        sViewsWithIds.put(R.id.divider10, 5);
        sViewsWithIds.put(R.id.shop_goods_rv, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FlowCellShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 7-slot array, with slot 0
        // holding the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FlowCellShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views so they do not stay on the
        // views.
        this.mboundView0.setTag(null);
        this.shopExpPrice.setTag(null);
        this.shopName.setTag(null);
        this.shopPromotionPrice.setTag(null);
        // Attaches this binding to root so it can be looked up again from the view.
        setRootTag(root);
        // Runs last, once every view field is assigned, so the first executeBindings fills all
        // three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and is part of every mask tested in
                // executeBindings (0xd, 0xe, 0xc), so this one bit forces all three texts to
                // refresh and plain assignment loses nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a leftover one, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted; any other id returns false so the caller can tell this
        // layout has no such variable.
        if (28 == variableId) {
            setShopBind((com.lanbeno.mall.ui.flow.databind.FlowShopBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopBind(@Nullable com.lanbeno.mall.ui.flow.databind.FlowShopBind ShopBind) {
        this.mShopBind = ShopBind;
        synchronized(this) {
            // 0x4 marks the whole shopBind as replaced; it is in every mask, so a new object
            // re-reads the name and both prices and re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        // Reports the change with the same id 28 that setVariable accepts, and only then schedules
        // the rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration: 0 for promotionAmount, 1
        // for expressPrice; anything else returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShopBindPromotionAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeShopBindExpressPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopBindPromotionAmount(androidx.databinding.ObservableField<java.lang.String> ShopBindPromotionAmount, int fieldId) {
        // ObservableField.set notifies with fieldId 0, so a new value sets bit 0x1 and returns
        // true to request a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopBindExpressPrice(androidx.databinding.ObservableField<java.lang.String> ShopBindExpressPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock as the setters means a change that arrives
            // during binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopBindExpressPriceShopExpPriceAndroidStringShopExpPriceJavaLangObjectShopBindExpressPriceGet = null;
        java.lang.String androidStringShopExpPriceShopBindExpressPriceGetJavaLangObjectOneArg0 = null;
        java.lang.String shopBindShopName = null;
        androidx.databinding.ObservableField<java.lang.String> shopBindPromotionAmount = null;
        java.lang.String shopBindPromotionAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> shopBindExpressPrice = null;
        java.lang.String shopBindPromotionAmountAndroidStringPromotionPriceJavaLangObjectGet = null;
        // Read once into a local so every branch below sees the same object even if setShopBind
        // runs meanwhile.
        com.lanbeno.mall.ui.flow.databind.FlowShopBind shopBind = mShopBind;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1|0x4|0x8. For example, if only promotionAmount fires, the dirty bits
                // are 0x1: 0x1&0xd is non-zero so the promotion text is rebuilt, while 0x1&0xe and
                // 0x1&0xc are zero and the other two texts stay untouched.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (shopBind != null) {
                            // read shopBind.promotionAmount
                            shopBindPromotionAmount = shopBind.getPromotionAmount();
                        }
                        // Registration runs on every pass, even with a null shopBind, so the
                        // listener follows whichever field object shopBind currently returns.
                        updateRegistration(0, shopBindPromotionAmount);

                        // A null field leaves the value null, and that null is still passed to
                        // String.format below as the argument.
                        if (shopBindPromotionAmount != null) {
                            // read shopBind.promotionAmount.get()
                            shopBindPromotionAmountGet = shopBindPromotionAmount.get();
                        }
                        // format @string/promotion_price with shopBind.promotionAmount.get()
                        shopBindPromotionAmountAndroidStringPromotionPriceJavaLangObjectGet = java.lang.String.format(shopPromotionPrice.getResources().getString(R.string.promotion_price), shopBindPromotionAmountGet);
                }
                // 0xe is 0x2|0x4|0x8: an expressPrice change, a new shopBind or a full invalidate.
                if ((dirtyFlags & 0xeL) != 0) {



                        if (shopBind != null) {
                            // read shopBind.expressPrice
                            shopBindExpressPrice = shopBind.getExpressPrice();
                        }
                        // Id 1 routes this field's notifications to onChangeShopBindExpressPrice
                        // through onFieldChange.
                        updateRegistration(1, shopBindExpressPrice);

                        if (shopBindExpressPrice != null) {
                            // read shopBind.expressPrice.get()
                            shopBindExpressPriceShopExpPriceAndroidStringShopExpPriceJavaLangObjectShopBindExpressPriceGet = shopBindExpressPrice.get();
                        }
                        // format @string/shop_exp_price with shopBind.expressPrice.get()
                        androidStringShopExpPriceShopBindExpressPriceGetJavaLangObjectOneArg0 = java.lang.String.format(shopExpPrice.getResources().getString(R.string.shop_exp_price), shopBindExpressPriceShopExpPriceAndroidStringShopExpPriceJavaLangObjectShopBindExpressPriceGet);
                }
                // 0xc holds only the shopBind and invalidate bits, because shopName is read
                // through a plain getter with no observable to signal a change.
                if ((dirtyFlags & 0xcL) != 0) {


                        if (shopBind != null) {
                            // read shopBind.shopName
                            shopBindShopName = shopBind.getShopName();
                        }
                }
        }
        // Each write uses the same mask as its computation, so a view is set only when its value
        // was recomputed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopExpPrice, androidStringShopExpPriceShopBindExpressPriceGetJavaLangObjectOneArg0);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, shopBindShopName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopPromotionPrice, shopBindPromotionAmountAndroidStringPromotionPriceJavaLangObjectGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopBind.promotionAmount
        flag 1 (0x2L): shopBind.expressPrice
        flag 2 (0x4L): shopBind
        flag 3 (0x8L): null
    flag mapping end*/
}
