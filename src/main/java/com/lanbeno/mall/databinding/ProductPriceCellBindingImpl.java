/*
 * Binds a product price cell: it watches a ProductDetailBind, that object's collected flag and its
 * detail field, and copies name, prices, sold count, remark, tag images and checked state into the
 * cell's views, while the ProductActivity handles clicks on primeCardLink and zanBtn. Setters and
 * observer callbacks record what changed as bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and refreshes just the view
 * groups whose bits are set. Bit 0x1 is the bind object, 0x2 collected, 0x4 detail, 0x8 the
 * activity and 0x10 a full refresh.
 */
package com.lanbeno.mall.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbeno.mall.R;
import com.lanbeno.mall.databind.DbProductAdapter;
import com.lanbeno.mall.kotlin.dataclass.ProductDetail;
import com.lanbeno.mall.ui.product.ProductActivity;
import com.lanbeno.mall.ui.product.databind.ProductDetailBind;

public class ProductPriceCellBindingImpl extends ProductPriceCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // last_msg has an id but no binding expression; listing it here makes mapBindings store it
        // at slot 10, which the constructor passes first to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.last_msg, 10);
    }
    // variables
    private OnClickListenerImpl mActivityOnClickListener;

    public ProductPriceCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-slot array (indices 0 to 10)
        // that the private constructor casts to the cell's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProductPriceCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is how many observables this binding can watch at once: the bind object, its
        // collected flag and its detail field, in local slots 0, 1 and 2 as handled by
        // onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (AppCompatCheckBox) bindings[9]
            );
        // The bound views' tags only served to find them during mapBindings, so they are cleared
        // once the views are held in fields.
        this.priceLayout.setTag(null);
        this.priceUnderline.setTag(null);
        this.primeCardLink.setTag(null);
        this.primePrice.setTag(null);
        this.primeTag.setTag(null);
        this.productPrice.setTag(null);
        this.productTitle.setTag(null);
        this.productType.setTag(null);
        this.userCount.setTag(null);
        this.zanBtn.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the views are filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x10 is part of every section
                // mask in executeBindings (0x13, 0x15, 0x17, 0x18), so all views are rebound
                // anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any recorded change until executeBindings takes and clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 14 and 1 are the ones setDetailBind and setActivity announce; any other id returns
        // false so the caller knows this layout has no such variable.
        if (14 == variableId) {
            setDetailBind((ProductDetailBind) variable);
        }
        else if (1 == variableId) {
            setActivity((ProductActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailBind(@Nullable ProductDetailBind DetailBind) {
        // Registering under local slot 0 sends the object's property changes to
        // onChangeDetailBind; a different object replaces the old watch, and null removes it.
        updateRegistration(0, DetailBind);
        this.mDetailBind = DetailBind;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable ProductActivity Activity) {
        // The activity is not observed, so this setter is the only place bit 0x8 is set.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true asks the base class
        // for a rebind, false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailBind((ProductDetailBind) object, fieldId);
            case 1 :
                return onChangeDetailBindCollected((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDetailBindDetail((ObservableField<ProductDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailBind(ProductDetailBind DetailBind, int fieldId) {
        // fieldId 0 means any property may have changed, so bit 0x1 refreshes both the collected
        // and detail sections; 13 marks only the detail section (0x4) and 8 only the collected
        // section (0x2).
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBindCollected(ObservableBoolean DetailBindCollected, int fieldId) {
        // Only a whole-value change of the boolean (id 0) marks the checkbox section.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBindDetail(ObservableField<ProductDetail> DetailBindDetail, int fieldId) {
        // Only id 0, a new value in the field, marks the detail section.
        if (fieldId == 0) {
            synchronized (this) {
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
            // Copying and clearing under the same lock the setters use means a change arriving
            // mid-pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean detailBindCollected = null;
        ProductDetail detailBindDetailGet = null;
        boolean detailBindCollectedGet = false;
        ProductDetailBind detailBind = mDetailBind;
        ObservableField<ProductDetail> detailBindDetail = null;
        String intDetailBindDetailSold = null;
        String detailBindDetailPriceBrand = null;
        String intDetailBindDetailSendRemark = null;
        Drawable primeCardDrawable = null;
        String intDetailBindDetailPrimePrice = null;
        boolean isPriceZero = false;
        ProductDetail.ActivityEntity detailBindDetailActivityEntity = null;
        boolean isHtTag = false;
        Drawable titleTagDrawable = null;
        String detailBindDetailPrice = null;
        String soldText = null;
        ProductActivity activity = mActivity;
        String userCountResourcesGetStringRString = null;
        String detailBindDetailName = null;
        String intDetailBindDetailType = null;
        OnClickListenerImpl activityOnClickListener = null;

        // 0x17 is every bit except the activity's 0x8, which affects no value read in this block.
        if ((dirtyFlags & 0x17L) != 0) {

            // Example: a change to collected alone leaves 0x2; 0x2 & 0x13 is nonzero but 0x2 &
            // 0x15 is zero, so only the checkbox is refreshed and the detail views are untouched.
            if ((dirtyFlags & 0x13L) != 0) {
                if (detailBind != null) {
                    // read detailBind.collected
                    detailBindCollected = detailBind.collected;
                }
                // Re-registered each pass so the watch follows whatever ObservableBoolean the bind
                // object now holds; with a null bind object the watch on slot 1 is dropped.
                updateRegistration(1, detailBindCollected);

                // With no bind object or no flag, detailBindCollectedGet stays false and the
                // checkbox ends up unchecked.
                if (detailBindCollected != null) {
                    // read detailBind.collected.get()
                    detailBindCollectedGet = detailBindCollected.get();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (detailBind != null) {
                        // read detailBind.detail
                        detailBindDetail = detailBind.detail;
                    }
                // As with collected, slot 2 follows the current detail field, or is dropped when
                // there is none.
                updateRegistration(2, detailBindDetail);


                    if (detailBindDetail != null) {
                        // read detailBind.detail.get()
                        detailBindDetailGet = detailBindDetail.get();
                    }


                    // With no detail value, all these strings and the activity entity stay null
                    // and are passed on as null below.
                    if (detailBindDetailGet != null) {
                        // read detailBind.detail.get().sold
                        intDetailBindDetailSold = detailBindDetailGet.getSold();
                        // read detailBind.detail.get().price
                        detailBindDetailPrice = detailBindDetailGet.getPrice();
                        // read detailBind.detail.get().name
                        detailBindDetailName = detailBindDetailGet.getName();
                        // read detailBind.detail.get().priceBrand
                        detailBindDetailPriceBrand = detailBindDetailGet.getPriceBrand();
                        // read detailBind.detail.get().primePrice
                        intDetailBindDetailPrimePrice = detailBindDetailGet.getPrimePrice();
                        // read detailBind.detail.get().activityEntity
                        detailBindDetailActivityEntity = detailBindDetailGet.getActivityEntity();
                        // read detailBind.detail.get().sendRemark
                        intDetailBindDetailSendRemark = detailBindDetailGet.getSendRemark();
                        // read detailBind.detail.get().shopType
                        intDetailBindDetailType = detailBindDetailGet.getShopType();
                    }
                // read @string/sold
                userCountResourcesGetStringRString = userCount.getResources().getString(R.string.sold);
                // read String.format(@string/sold, detailBind.detail.get().sold)
                soldText = String.format(userCountResourcesGetStringRString, intDetailBindDetailSold);


                    // read "0".equals(detailBind.detail.get().primePrice)
                    isPriceZero = ("0").equals(intDetailBindDetailPrimePrice);

                if((dirtyFlags & 0x15L) != 0) {
                    if(isPriceZero) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read "3".equals(detailBind.detail.get().shopType)
                    isHtTag = ("3").equals(intDetailBindDetailType);
                if((dirtyFlags & 0x15L) != 0) {
                    if(isHtTag) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // primePrice exactly "0" picks prime_card_zero; any other value, null included,
                // picks prime_card. The same test hides primeTag below.
                primeCardDrawable = AppCompatResources.getDrawable(primeCardLink.getContext(), isPriceZero ? R.drawable.prime_card_zero : R.drawable.prime_card);
                // shopType "3" picks ht_tag for the title; anything else, null included, picks
                // zy_tag.
                titleTagDrawable = AppCompatResources.getDrawable(productTitle.getContext(), isHtTag ? R.drawable.ht_tag : R.drawable.zy_tag);
            }
        }
        // Runs when the activity or full-refresh bit is set; with a null activity the block is
        // skipped, activityOnClickListener stays null and both views lose their click listener
        // below.
        if ((dirtyFlags & 0x18L) != 0 && activity != null) {
            // the click listener is created once and rebound to the current activity
            if (mActivityOnClickListener == null) {
                mActivityOnClickListener = new OnClickListenerImpl();
            }
            activityOnClickListener = mActivityOnClickListener.setValue(activity);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Each call gets values derived in the block above; a missing detail means nulls reach
            // the adapters.
            DbProductAdapter.setPriceUnderline(this.priceUnderline, detailBindDetailGet);
            DbProductAdapter.setPrimeImage(this.primeCardLink, primeCardDrawable);
            TextViewBindingAdapter.setText(this.primePrice, intDetailBindDetailPrimePrice);
            // INVISIBLE, not GONE, keeps primeTag's space so the views laid out around it do not
            // move.
            this.primeTag.setVisibility(isPriceZero ? View.INVISIBLE : View.VISIBLE);
            DbProductAdapter.setPrice(this.productPrice, detailBindDetailPrice, detailBindDetailPriceBrand, detailBindDetailActivityEntity);
            DbProductAdapter.setName(this.productTitle, detailBindDetailName, titleTagDrawable);
            TextViewBindingAdapter.setText(this.productType, intDetailBindDetailSendRemark);
            TextViewBindingAdapter.setText(this.userCount, soldText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both views share one listener, so a click on either goes to the same activity.
            this.primeCardLink.setOnClickListener(activityOnClickListener);
            this.zanBtn.setOnClickListener(activityOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Driven only by the collected bits, so a detail change alone leaves the checkbox
            // state as it is.
            CompoundButtonBindingAdapter.setChecked(this.zanBtn, detailBindCollectedGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The activity this listener forwards to, replaced on each setValue.
         */
        private ProductActivity value;
        public OnClickListenerImpl setValue(ProductActivity value) {
            this.value = value;
            // Returning null for a null activity lets callers clear a view's listener rather than
            // install one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The clicked view is passed on, since primeCardLink and zanBtn share this listener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
