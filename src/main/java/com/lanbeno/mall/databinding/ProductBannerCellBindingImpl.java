/*
 * Binds a product banner cell: a root layout whose translation follows an observable float, and a
 * banner view fed from an adapter, a page-click listener and the banner list of an observable
 * product detail. The three setters store their value, mark a dirty bit and request a rebind,
 * while changes inside the detail binder reach onFieldChange through observable slots 0 to 2 and
 * mark bits the same way. executeBindings takes and clears the dirty mask under the lock. It then
 * reads only what the set bits need and updates the translation, the banner, or both.
 */
package com.lanbeno.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProductBannerCellBindingImpl extends ProductBannerCellBinding  {

    /**
     * Both lookup tables are null, so mapBindings gets no included-layout or extra id mapping for
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Asks mapBindings for a two-slot array of views found under root, then hands it to the
     * private constructor.
     */
    public ProductBannerCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root ConstraintLayout and bindings[1] the banner view; the 3 passed to
     * super reserves local observable slots 0 to 2, the same ones onFieldChange switches on.
     */
    private ProductBannerCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zhpan.bannerview.BannerViewPager) bindings[1]
            );
        this.mainCarousel.setTag(null);
        this.productBanner.setTag(null);
        setRootTag(root);
        // invalidateAll runs after the field initializer, so the all-ones start value is replaced
        // by 0x20 and the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which both the 0x23 and 0x3e masks in executeBindings include,
                // so one full invalidation refreshes both the translation and the banner.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set counts as pending; only executeBindings resets the mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged; an unknown id leaves the
        // fields untouched and returns false.
        if (23 == variableId) {
            setPageClick((com.zhpan.bannerview.BannerViewPager.OnPageClickListener) variable);
        }
        else if (14 == variableId) {
            setDetailBind((com.lanbeno.mall.ui.product.databind.ProductDetailBind) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.lanbeno.mall.ui.product.adapter.BannerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener itself is not observed; its flag 3 (0x8) lies only in the 0x3e mask, so a new
     * listener reruns setBanner but not the translation.
     */
    public void setPageClick(@Nullable com.zhpan.bannerview.BannerViewPager.OnPageClickListener PageClick) {
        this.mPageClick = PageClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setDetailBind(@Nullable com.lanbeno.mall.ui.product.databind.ProductDetailBind DetailBind) {
        // Registering in slot 1 before storing the field lets later property changes on this
        // binder arrive through onChangeDetailBind; passing a different binder moves the
        // registration to it.
        updateRegistration(1, DetailBind);
        this.mDetailBind = DetailBind;
        synchronized(this) {
            // Flag 1 lies in both 0x23 and 0x3e, so replacing the binder recomputes both the
            // translation and the banner.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Example: setAdapter sets 0x10; 0x10 & 0x23 is 0, so the translation is skipped, while 0x10 &
     * 0x3e is 0x10, so setBanner runs.
     */
    public void setAdapter(@Nullable com.lanbeno.mall.ui.product.adapter.BannerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for translationY, 1 for the binder, 2
        // for detail. Returning true tells the base class a dirty bit was set and a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailBindTranslationY((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeDetailBind((com.lanbeno.mall.ui.product.databind.ProductDetailBind) object, fieldId);
            case 2 :
                return onChangeDetailBindDetail((androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.ProductDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailBindTranslationY(androidx.databinding.ObservableField<java.lang.Float> DetailBindTranslationY, int fieldId) {
        // fieldId 0 means the observable's own value changed, which only affects the translation
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBind(com.lanbeno.mall.ui.product.databind.ProductDetailBind DetailBind, int fieldId) {
        // A whole-binder change sets flag 1. Property id 36 sets the translation bit and id 13 the
        // detail bit, so each change refreshes only the view that uses it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBindDetail(androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.ProductDetail> DetailBindDetail, int fieldId) {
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
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zhpan.bannerview.BannerViewPager.OnPageClickListener pageClick = mPageClick;
        com.lanbeno.mall.ui.product.databind.ProductDetailBind detailBind = mDetailBind;
        androidx.databinding.ObservableField<java.lang.Float> detailBindTranslationY = null;
        float detailBindTranslationYGet = 0.0f;
        com.lanbeno.mall.kotlin.dataclass.ProductDetail detailBindDetailGet = null;
        com.lanbeno.mall.ui.product.adapter.BannerAdapter adapter = mAdapter;
        java.util.ArrayList<com.lanbeno.mall.entity.BannerItem> detailBindDetailGetBanners = null;
        androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.ProductDetail> detailBindDetail = null;

        // 0x3f covers all six flags, so any dirty bit enters the read block.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x23 is flags 0, 1 and 5: the translationY value changed, the binder was replaced,
            // or everything was invalidated.
            if ((dirtyFlags & 0x23L) != 0) {

                if (detailBind != null) {
                    // read detailBind.translationY
                    detailBindTranslationY = detailBind.translationY;
                }
                // Re-points slot 0 at the current observable, which may be null when no binder is
                // set; safeUnbox then turns a null value into 0.0f.
                updateRegistration(0, detailBindTranslationY);

                // read detailBind.translationY.get()
                detailBindTranslationYGet = ViewDataBinding.safeUnbox(detailBindTranslationY != null ? detailBindTranslationY.get() : null);
            }
            // 0x3e is flags 1 to 5, so the banner list is re-read for any change except one that
            // touches only translationY.
            if ((dirtyFlags & 0x3eL) != 0) {

                if (detailBind != null) {
                    // read detailBind.detail
                    detailBindDetail = detailBind.detail;
                }
                updateRegistration(2, detailBindDetail);

                // Each null step leaves the banner list null, and setBanner is still called with
                // that null.
                if (detailBindDetail != null) {
                    // read detailBind.detail.get()
                    detailBindDetailGet = detailBindDetail.get();
                }

                if (detailBindDetailGet != null) {
                    // read detailBind.detail.get().banners
                    detailBindDetailGetBanners = detailBindDetailGet.getBanners();
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // setTranslationY exists only from API 11, so older builds skip it.
            if (getBuildSdkInt() >= 11) {

                    this.mainCarousel.setTranslationY(detailBindTranslationYGet);
            }
        }
        if ((dirtyFlags & 0x3eL) != 0) {

            // Receives the current adapter, listener and list together, even when only one of them
            // changed.
            com.lanbeno.mall.databind.DbProductAdapter.setBanner(this.productBanner, adapter, pageClick, detailBindDetailGetBanners);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailBind.translationY
        flag 1 (0x2L): detailBind
        flag 2 (0x4L): detailBind.detail
        flag 3 (0x8L): pageClick
        flag 4 (0x10L): adapter
        flag 5 (0x20L): null
    flag mapping end*/
}
