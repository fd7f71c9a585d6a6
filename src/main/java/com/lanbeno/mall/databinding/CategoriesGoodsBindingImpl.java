/*
 * Keeps the categories_goods views in step with a DataBindCount and forwards button clicks to an
 * OnFindProduct. Setters and observable change callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the same lock and refreshes
 * just the views whose inputs changed. The DataBindCount and four of its observable members each
 * hold a registration slot, so a change to any of them reaches onFieldChange and sets its dirty
 * bit. Click listeners are attached on a full bind and look up the current action only when
 * clicked.
 */
package com.lanbeno.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public class CategoriesGoodsBindingImpl extends CategoriesGoodsBinding implements com.lanbeno.mall.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no bound expression, mapped from id to their index in the
     * bindings array (15 to 20), so mapBindings can place them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.count_row, 15);
        sViewsWithIds.put(R.id.filter_label_1, 16);
        sViewsWithIds.put(R.id.filter_label_2, 17);
        sViewsWithIds.put(R.id.divider4, 18);
        sViewsWithIds.put(R.id.sort_row, 19);
        sViewsWithIds.put(R.id.goods_view_page, 20);
    }
    /**
     * Layout root at bindings[0]; it is held only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Six click listeners, each built with a distinct source id from 1 to 6 that
     * _internalCallbackOnClick switches on to pick the action.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback24;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    @NonNull
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Bit map: 0x1 adapterList, 0x2 count, 0x4 sortType, 0x8 the DataBindCount reference, 0x10
     * sort, 0x20 the action, 0x40 full rebind. The all-ones start value is replaced by
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Walks the root once to collect 21 views into an array; indexes 15 to 20 are found by id
     * through sViewsWithIds, the rest through the layout's binding tags.
     */
    public CategoriesGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast depends on the view at that array position having that type; index 0, the layout
     * root, is not passed up and is kept in mboundView0 instead.
     */
    private CategoriesGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Mapping is done, so the tags used to locate these views are cleared.
        this.changeStyleBtn.setTag(null);
        this.filterLabelTotal.setTag(null);
        this.imageView45.setTag(null);
        this.lessIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreIcon.setTag(null);
        this.resetBtn.setTag(null);
        this.sortBtn.setTag(null);
        this.sortMainText.setTag(null);
        this.sortNewBtn.setTag(null);
        this.sortNewText.setTag(null);
        this.sortPriceBtn.setTag(null);
        this.sortPriceText.setTag(null);
        this.sortSoldBtn.setTag(null);
        this.sortSoldText.setTag(null);
        // Marks the root with this binding so a later bind() on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback23 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 5);
        mCallback19 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 6);
        mCallback21 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.lanbeno.mall.generated.callback.OnClickListener(this, 4);
        // The listeners above must exist before this, since the 0x40 branch of executeBindings is
        // what attaches them to the buttons.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x40 alone; every mask tested in executeBindings includes
     * 0x40, so the next pass recomputes every expression and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including bits set by a setter or change event since the last
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 22 and 12 select the action and the count holder; any other id is ignored and reported
     * as false. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setOnSortAction((com.lanbeno.mall.action.OnFindProduct) variable);
        }
        else if (12 == variableId) {
            setDataBindCount((com.lanbeno.mall.databind.DataBindCount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only marks 0x20, and no branch of executeBindings tests that bit; the click callbacks read
     * mOnSortAction when clicked instead of from bound state.
     */
    public void setOnSortAction(@Nullable com.lanbeno.mall.action.OnFindProduct OnSortAction) {
        this.mOnSortAction = OnSortAction;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * The holder is registered in slot 3 first, so that its change events reach onFieldChange and
     * the previous holder's stop; bit 0x8 then makes the next pass re-read and re-register its
     * four member fields.
     */
    public void setDataBindCount(@Nullable com.lanbeno.mall.databind.DataBindCount DataBindCount) {
        updateRegistration(3, DataBindCount);
        this.mDataBindCount = DataBindCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Maps a registration slot to its handler: 0 adapterList, 1 count, 2 sortType, 3 the holder, 4
     * sort. Returning true tells the base class a rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataBindCountAdapterList((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataBindCountCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataBindCountSortType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataBindCount((com.lanbeno.mall.databind.DataBindCount) object, fieldId);
            case 4 :
                return onChangeDataBindCountSort((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the notice for the whole observable; only that marks 0x1, and any other id is
     * ignored.
     */
    private boolean onChangeDataBindCountAdapterList(androidx.databinding.ObservableBoolean DataBindCountAdapterList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, marking 0x2 so the next pass rewrites the total label.
     */
    private boolean onChangeDataBindCountCount(androidx.databinding.ObservableField<java.lang.String> DataBindCountCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, marking 0x4 so the next pass recomputes the icon direction flags.
     */
    private boolean onChangeDataBindCountSortType(androidx.databinding.ObservableField<java.lang.String> DataBindCountSortType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property events from the holder itself. Id 0 marks the whole holder dirty, and the other
     * listed ids each mark the bit of one member; for example id 10 marks 0x2, so only the count
     * text is rebound.
     */
    private boolean onChangeDataBindCount(com.lanbeno.mall.databind.DataBindCount DataBindCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, which reaches both the sort-label colors and the icon tints.
     */
    private boolean onChangeDataBindCountSort(androidx.databinding.ObservableField<java.lang.String> DataBindCountSort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each group of views is refreshed only when its mask meets a dirty bit. For example 0x4a
     * covers 0x40, 0x8 and 0x2, so a count change rewrites the label but leaves the icons and
     * colors alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0. So with a null holder the label text is null, the
        // toggle shows ic_icon_list and every sort label takes app_main_text.
        com.lanbeno.mall.action.OnFindProduct onSortAction = mOnSortAction;
        java.lang.String dataBindCountCountGet = null;
        java.lang.String dataBindCountSortTypeGet = null;
        java.lang.String dataBindCountSortGet = null;
        com.lanbeno.mall.databind.DataBindCount dataBindCount = mDataBindCount;
        android.graphics.drawable.Drawable dataBindCountAdapterListImageViewAndroi = null;
        androidx.databinding.ObservableBoolean dataBindCountAdapterList = null;
        androidx.databinding.ObservableField<java.lang.String> dataBindCountCount = null;
        boolean dataBindCountAdapterListGet = false;
        androidx.databinding.ObservableField<java.lang.String> dataBindCountSortType = null;
        boolean dataBindCountSortPrice = false;
        int dataBindCountSortPriceTextColorMain500SortPriceTextColorAppMainText = 0;
        boolean dataBindCountSortType_desc = false;
        boolean dataBindCountSortTypeAsc = false;
        androidx.databinding.ObservableField<java.lang.String> dataBindCountSort = null;
        boolean dataBindCountSortSortSold = false;
        boolean dataBindCountSortSort = false;
        boolean dataBindCountSortSortNew = false;
        int javaLangObjectNullSortSoldTextColorMain500SortSoldTextColorAppMainText = 0;
        int javaLangObjectNullSortMainTextColorMain500SortMainTextColorAppMainText = 0;
        int javaLangObjectNullSortNewTextColorMain500SortNewTextColorAppMainText = 0;

        // Mask 0x49: full rebind, new holder, or adapterList change.
        if ((dirtyFlags & 0x49L) != 0) {

                if (dataBindCount != null) {
                    // read dataBindCount.adapterList
                    dataBindCountAdapterList = dataBindCount.adapterList;
                }
                // Re-registering slot 0 on every pass moves the listener to whichever
                // ObservableBoolean the holder has now; passing null drops the registration.
                updateRegistration(0, dataBindCountAdapterList);


                if ((dirtyFlags & 0x49L) != 0) {
                    if(dataBindCountAdapterList != null) {
                        // read dataBindCount.adapterList.get()
                        dataBindCountAdapterListGet = dataBindCountAdapterList.get();
                    }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(dataBindCountAdapterListGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }


                // read dataBindCountAdapterList.get() ? @drawable/ic_icon_cascades : @drawable/ic_icon_list
                dataBindCountAdapterListImageViewAndroi = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView45.getContext(), dataBindCountAdapterListGet ? R.drawable.ic_icon_cascades : R.drawable.ic_icon_list);
        }
        // Mask 0x4a: full rebind, new holder, or count change; the string read here is written to
        // filterLabelTotal further down.
        if ((dirtyFlags & 0x4aL) != 0) {

                if (dataBindCount != null) {
                    // read dataBindCount.count
                    dataBindCountCount = dataBindCount.count;
                }
                updateRegistration(1, dataBindCountCount);


                if (dataBindCountCount != null) {
                    // read dataBindCount.count.get()
                    dataBindCountCountGet = dataBindCountCount.get();
                }
        }
        // Mask 0x5c covers both sortType and sort, because the two icons depend on both values;
        // each member is re-registered in its own slot, 2 and 4.
        if ((dirtyFlags & 0x5cL) != 0) {

                if (dataBindCount != null) {
                    // read dataBindCount.sortType
                    dataBindCountSortType = dataBindCount.sortType;
                    // read dataBindCount.sort
                    dataBindCountSort = dataBindCount.sort;
                }
                updateRegistration(2, dataBindCountSortType);
                updateRegistration(4, dataBindCountSort);


                if (dataBindCountSortType != null) {
                    // read dataBindCount.sortType.get()
                    dataBindCountSortTypeGet = dataBindCountSortType.get();
                }
                if (dataBindCountSort != null) {
                    // read dataBindCount.sort.get()
                    dataBindCountSortGet = dataBindCountSort.get();
                }


                // read dataBindCount.sortType.get() == "desc"
                dataBindCountSortType_desc = (dataBindCountSortTypeGet) == ("desc");
                // read dataBindCount.sortType.get() == "asc"
                dataBindCountSortTypeAsc = (dataBindCountSortTypeGet) == ("asc");
                // read dataBindCount.sort.get() == "price"
                dataBindCountSortPrice = (dataBindCountSortGet) == ("price");
                if((dirtyFlags & 0x58L) != 0) {
                    if(dataBindCountSortPrice) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // The inner mask 0x58 leaves out 0x4, so a change to sortType alone recomputes the
                // icon flags but keeps the current text colors.
                if ((dirtyFlags & 0x58L) != 0) {
                    // read dataBindCount.sort.get() == "price" ? @color/main_500 : @color/app_main_text
                    dataBindCountSortPriceTextColorMain500SortPriceTextColorAppMainText = dataBindCountSortPrice ? getColorFromResource(sortPriceText, R.color.main_500) : getColorFromResource(sortPriceText, R.color.app_main_text);
                }

                if ((dirtyFlags & 0x58L) != 0) {
                    // read dataBindCount.sort.get() == "sort_sold"
                    dataBindCountSortSortSold = (dataBindCountSortGet) == ("sort_sold");
                    // read dataBindCount.sort.get() == "sort"
                    dataBindCountSortSort = (dataBindCountSortGet) == ("sort");
                    // read dataBindCount.sort.get() == "sort_new"
                    dataBindCountSortSortNew = (dataBindCountSortGet) == ("sort_new");
                    if((dirtyFlags & 0x58L) != 0) {
                        if(dataBindCountSortSortSold) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x58L) != 0) {
                        if(dataBindCountSortSort) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x58L) != 0) {
                        if(dataBindCountSortSortNew) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }

                // Each label gets main_500 when its flag holds and app_main_text otherwise; since
                // sort holds a single value, at most one of the four labels is highlighted per
                // pass.
                if((dirtyFlags & 0x58L) != 0) {
                    // read dataBindCount.sort.get() == "sort_sold" ? @color/main_500 : @color/app_main_text
                    javaLangObjectNullSortSoldTextColorMain500SortSoldTextColorAppMainText = dataBindCountSortSortSold ? getColorFromResource(sortSoldText, R.color.main_500) : getColorFromResource(sortSoldText, R.color.app_main_text);
                    // read dataBindCount.sort.get() == "sort" ? @color/main_500 : @color/app_main_text
                    javaLangObjectNullSortMainTextColorMain500SortMainTextColorAppMainText = dataBindCountSortSort ? getColorFromResource(sortMainText, R.color.main_500) : getColorFromResource(sortMainText, R.color.app_main_text);
                    // read dataBindCount.sort.get() == "sort_new" ? @color/main_500 : @color/app_main_text
                    javaLangObjectNullSortNewTextColorMain500SortNewTextColorAppMainText = dataBindCountSortSortNew ? getColorFromResource(sortNewText, R.color.main_500) : getColorFromResource(sortNewText, R.color.app_main_text);
                }
        }
        // Listeners are attached only on a full rebind. The mapping is changeStyleBtn to 6,
        // resetBtn to 1, sortBtn to 2, sortNewBtn to 4, sortPriceBtn to 5 and sortSoldBtn to 3.
        if ((dirtyFlags & 0x40L) != 0) {
            this.changeStyleBtn.setOnClickListener(mCallback24);
            this.resetBtn.setOnClickListener(mCallback19);
            this.sortBtn.setOnClickListener(mCallback20);
            this.sortNewBtn.setOnClickListener(mCallback22);
            this.sortPriceBtn.setOnClickListener(mCallback23);
            this.sortSoldBtn.setOnClickListener(mCallback21);
        }
        // Runs only when the 0x4a block above read the count, so the value written here is
        // current.
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterLabelTotal, dataBindCountCountGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView45, dataBindCountAdapterListImageViewAndroi);
        }
        // Each icon gets a fresh drawable and the price flag, with lessIcon receiving the
        // ascending flag and moreIcon the descending one; a change to either sort or sortType
        // reaches this branch.
        if ((dirtyFlags & 0x5cL) != 0) {

            com.lanbeno.mall.databind.BindAdapter.setTintColor(this.lessIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.lessIcon.getContext(), R.drawable.ic_baseline_expand_less_24), dataBindCountSortPrice, dataBindCountSortTypeAsc);
            com.lanbeno.mall.databind.BindAdapter.setTintColor(this.moreIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.moreIcon.getContext(), R.drawable.ic_baseline_expand_more_24), dataBindCountSortPrice, dataBindCountSortType_desc);
        }
        // Applies the four colors computed under the same 0x58 mask, so none of them is left at
        // its initial 0.
        if ((dirtyFlags & 0x58L) != 0) {

            this.sortMainText.setTextColor(javaLangObjectNullSortMainTextColorMain500SortMainTextColorAppMainText);
            this.sortNewText.setTextColor(javaLangObjectNullSortNewTextColorMain500SortNewTextColorAppMainText);
            this.sortPriceText.setTextColor(dataBindCountSortPriceTextColorMain500SortPriceTextColorAppMainText);
            this.sortSoldText.setTextColor(javaLangObjectNullSortSoldTextColorMain500SortSoldTextColorAppMainText);
        }
    }
    /**
     * Shared entry point for all six listeners; sourceId is the number each listener was built
     * with. The action is copied to a local once, so one click checks and calls the same
     * reference.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onSortAction
        com.lanbeno.mall.action.OnFindProduct onSortAction = mOnSortAction;
        // onSortAction != null
        boolean onSortActionJavaLangObjectNull = false;



        // Every sort button sends the direction asc; for example a tap on sortPriceBtn (id 5)
        // calls onSort("price", "asc"). Ids outside 1 to 6 do nothing.
        switch(sourceId) {
            case 5: {
                // callback after null check
                onSortActionJavaLangObjectNull = ((onSortAction) != (null));
                if(onSortActionJavaLangObjectNull) {
                    onSortAction.onSort("price", "asc");
                }
                break;
            }
            // Id 6 comes from changeStyleBtn and calls onChangeAdapter with no arguments.
            case 6: {
                // callback after null check
                onSortActionJavaLangObjectNull = ((onSortAction) != (null));
                if(onSortActionJavaLangObjectNull) {
                    onSortAction.onChangeAdapter();
                }
                break;
            }
            // Id 1 comes from resetBtn and calls onReset.
            case 1: {
                // callback after null check
                onSortActionJavaLangObjectNull = ((onSortAction) != (null));
                if(onSortActionJavaLangObjectNull) {
                    onSortAction.onReset();
                }
                break;
            }
            case 2: {
                // callback after null check
                onSortActionJavaLangObjectNull = ((onSortAction) != (null));
                if(onSortActionJavaLangObjectNull) {
                    onSortAction.onSort("sort", "asc");
                }
                break;
            }
            case 3: {
                // callback after null check
                onSortActionJavaLangObjectNull = ((onSortAction) != (null));
                if(onSortActionJavaLangObjectNull) {
                    onSortAction.onSort("sort_sold", "asc");
                }
                break;
            }
            case 4: {
                // callback after null check
                onSortActionJavaLangObjectNull = ((onSortAction) != (null));
                if(onSortActionJavaLangObjectNull) {
                    onSortAction.onSort("sort_new", "asc");
                }
                break;
            }
        }
    }
}
