/*
 * Binds a product team cell layout to a ProductDetailBind and a ProductActivity. Setters and
 * observable callbacks mark bits in mDirtyFlags and request a rebind. executeBindings later takes
 * a snapshot of those bits under the lock, reads the detail bind's teamCartRow and detail fields,
 * and writes only to the views whose inputs changed. The detail bind, its teamCartRow field and
 * its detail field are observed through local registrations 0 to 2, so changes inside them also
 * schedule a rebind. The activity supplies the click handler for the select button and is passed
 * along with the team rows.
 */
package com.lanbeno.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.ui.product.ProductActivity;
import com.lanbeno.mall.ui.product.databind.ProductDetailBind;

public class ProductTeamCellBindingImpl extends ProductTeamCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding tag to slots 7 to 19 of the bindings array.
        // Slots 0 to 6 hold the tagged views that the constructor clears below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.team_goods_cell, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.textView36, 9);
        sViewsWithIds.put(R.id.textView39, 10);
        sViewsWithIds.put(R.id.goods_body, 11);
        sViewsWithIds.put(R.id.textView72, 12);
        sViewsWithIds.put(R.id.textView80, 13);
        sViewsWithIds.put(R.id.imageView42, 14);
        sViewsWithIds.put(R.id.textView40, 15);
        sViewsWithIds.put(R.id.divider30, 16);
        sViewsWithIds.put(R.id.textView82, 17);
        sViewsWithIds.put(R.id.imageView38, 18);
        sViewsWithIds.put(R.id.textView83, 19);
    }
    // listeners
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public ProductTeamCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 20-slot array, using the layout
        // tags and the id table above to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ProductTeamCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable registrations, which are ids 0 to 2 in
        // onFieldChange. The casts must follow the parameter order of the superclass constructor.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.lanbeno.mall.weight.DrawLineTextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[8]
            );
        // Clears the tags that mapBindings used to locate these seven views.
        this.showSelectGoodsBtn.setTag(null);
        this.teamGoodsList.setTag(null);
        this.teamPrice.setTag(null);
        this.teamRow.setTag(null);
        this.textView2.setTag(null);
        this.textView35.setTag(null);
        this.textView38.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass, so the views are filled before any variable is
        // set.
        invalidateAll();
    }
    /**
     * Invalidates any flags that are currently set. This allows the Binding to
     * re-evaluate any expressions that depend on the variables.
     * <p>
     * After calling this method, any Views and Values that use this Binding will be
     * re-evaluated in the next frame.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16L is bit 0x10, the full-invalidation bit. Every mask tested in executeBindings
            // (0x1f, 0x1b, 0x16, 0x18) includes it, so the next pass recomputes and writes every
            // bound view.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 14 and 1 match the ids that the two setters pass to notifyPropertyChanged. Any other
        // id returns false, which tells the caller the variable does not belong to this layout.
        boolean variableSet = true;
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
        // Moves observation slot 1 from the previous detail bind to this one, so its property
        // changes reach onFieldChange with localFieldId 1.
        updateRegistration(1, DetailBind);
        this.mDetailBind = DetailBind;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable ProductActivity Activity) {
        // The activity is stored but not observed. Bit 0x8 makes the next pass pick the click
        // listener again and resend the team rows.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the teamCartRow field, 1 for
        // the detail bind and 2 for the detail field. A true result means a dirty bit was set and
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailBindTeamCartRow((androidx.databinding.ObservableField<java.util.ArrayList<com.lanbeno.mall.kotlin.dataclass.TeamCartRow>>) object, fieldId);
            case 1 :
                return onChangeDetailBind((com.lanbeno.mall.ui.product.databind.ProductDetailBind) object, fieldId);
            case 2 :
                return onChangeDetailBindDetail((androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.ProductDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailBindTeamCartRow(androidx.databinding.ObservableField<java.util.ArrayList<com.lanbeno.mall.kotlin.dataclass.TeamCartRow>> DetailBindTeamCartRow, int fieldId) {
        // Field id 0 is the whole-object change id, sent when the list held by the field is
        // replaced.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBind(com.lanbeno.mall.ui.product.databind.ProductDetailBind DetailBind, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives during the pass
        // sets bits again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so a setter running mid-pass cannot mix old and
        // new values.
        com.lanbeno.mall.ui.product.databind.ProductDetailBind detailBind = mDetailBind;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lanbeno.mall.kotlin.dataclass.TeamCartRow>> detailBindTeamCartRow = null;
        java.util.ArrayList<com.lanbeno.mall.kotlin.dataclass.TeamCartRow> detailBindTeamCartRowGet = null;
        java.lang.String detailBindDetailPriceUnderline = null;
        java.lang.String detailBindDetailPrice = null;
        int detailBindDetailShopTypeEqualsStringValueOf1ViewVISIBLEViewGONE = 0;
        java.lang.String detailBindDetailShopType = null;
        com.lanbeno.mall.ui.product.ProductActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        java.lang.String detailBindDetailTeamNum = null;
        androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.ProductDetail> detailBindDetail = null;
        com.lanbeno.mall.kotlin.dataclass.ProductDetail detailBindDetailGet = null;
        boolean detailBindDetailShopTypeEqualsStringValueOf1 = false;

        // 0x1f is the union of all five input bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b is teamCartRow 0x1, detailBind 0x2, activity 0x8 and full 0x10. The activity is
            // included because setTeamProduct takes it with the rows. For example, setActivity
            // alone gives 0x8, which passes 0x1b and 0x18 but not 0x16, so the price views are
            // left untouched.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (detailBind != null) {
                    // read detailBind.teamCartRow
                    detailBindTeamCartRow = detailBind.teamCartRow;
                }
                // Called even with null, so a null or replaced detail bind stops the listening on
                // the old teamCartRow field.
                updateRegistration(0, detailBindTeamCartRow);


                if (detailBindTeamCartRow != null) {
                    // read detailBind.teamCartRow.get()
                    detailBindTeamCartRowGet = detailBindTeamCartRow.get();
                }
            }
            // 0x16 is detailBind 0x2, detail 0x4 and full 0x10.
            if ((dirtyFlags & 0x16L) != 0) {

                if (detailBind != null) {
                    // read detailBind.detail
                    detailBindDetail = detailBind.detail;
                }
                // Like slot 0, this is re-registered even when null, so an old detail field is
                // dropped.
                updateRegistration(2, detailBindDetail);


                if (detailBindDetail != null) {
                    // read detailBind.detail.get()
                    detailBindDetailGet = detailBindDetail.get();
                }


                // When the detail is null, all four strings stay null and are passed on as null to
                // the adapter helpers and to the shopType check.
                if (detailBindDetailGet != null) {
                    // read detailBind.detail.priceUnderline
                    detailBindDetailPriceUnderline = detailBindDetailGet.getPriceUnderline();
                    // read detailBind.detail.price
                    detailBindDetailPrice = detailBindDetailGet.getPrice();
                    // read detailBind.detail.teamNum
                    detailBindDetailTeamNum = detailBindDetailGet.getTeamNum();
                    // read detailBind.detail.shopType
                    detailBindDetailShopType = detailBindDetailGet.getShopType();
                }


                    // read String.valueOf(1).equals(detailBind.detail.shopType)
                    detailBindDetailShopTypeEqualsStringValueOf1 = String.valueOf(1).equals(detailBindDetailShopType);
                // The comparison is made on the string "1", so a null shopType gives false. A
                // shopType of "1" sets bit 0x40 and makes textView2 VISIBLE. A shopType of "2", or
                // null, sets bit 0x20 and makes it GONE. These bits are set only in the local copy
                // of the flags.
                if((dirtyFlags & 0x16L) != 0) {
                    if(detailBindDetailShopTypeEqualsStringValueOf1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read String.valueOf(1).equals(detailBind.detail.shopType) ? View.VISIBLE : View.GONE
                    detailBindDetailShopTypeEqualsStringValueOf1ViewVISIBLEViewGONE = ((detailBindDetailShopTypeEqualsStringValueOf1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x18 is activity 0x8 plus full 0x10.
        if ((dirtyFlags & 0x18L) != 0) {

                // One OnClickListenerImpl is created lazily and reused, and only its target is
                // swapped. With a null activity the local stays null, so the button's listener is
                // cleared below.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                this.showSelectGoodsBtn.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                // Receives a null list when the detail bind, its field or the field's value is
                // missing.
                com.lanbeno.mall.databind.DbProductAdapter.setTeamProduct(this.teamGoodsList, detailBindTeamCartRowGet, activity);
        }
        if ((dirtyFlags & 0x16L) != 0) {

                com.lanbeno.mall.databind.DbProductAdapter.setPrice(this.teamPrice, detailBindDetailPrice);
                this.textView2.setVisibility(detailBindDetailShopTypeEqualsStringValueOf1ViewVISIBLEViewGONE);
                com.lanbeno.mall.databind.DbProductAdapter.setTeamUserText(this.textView35, detailBindDetailTeamNum);
                com.lanbeno.mall.databind.DbProductAdapter.setPriceUnderline(this.textView38, detailBindDetailPriceUnderline);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to, replaced on each rebind.
         */
        private ProductActivity value;
        public OnClickListenerImpl setValue(ProductActivity value) {
            this.value = value;
            // Returns null for a null activity, so a caller that installs the result removes the
            // listener instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is installed only after setValue has received a non-null activity.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailBind.teamCartRow
        flag 1 (0x2L): detailBind
        flag 2 (0x4L): detailBind.detail
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
        flag 5 (0x20L): String.valueOf(1).equals(detailBind.detail.shopType) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): String.valueOf(1).equals(detailBind.detail.shopType) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
