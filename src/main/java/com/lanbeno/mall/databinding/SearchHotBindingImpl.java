/*
 * Binds the search_hot layout to a SearchActivity. setActivity stores the activity, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then points the click listener of all five hot-term
 * text views at one shared listener that forwards to SearchActivity.onSearch. The layout has no
 * observable fields, so only setActivity and invalidateAll schedule work.
 */
package com.lanbeno.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.ui.search.SearchActivity;

public class SearchHotBindingImpl extends SearchHotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image and title views have ids and no binding tags, so they go into slots 6 and 7.
        // Slots 0 to 5 are the tagged root and the hot-term views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView28, 6);
        sViewsWithIds.put(R.id.textView64, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mActivityOnSearchAndroidViewViewOnClickListener;

    public SearchHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array, one entry per view the binding knows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable registrations are used, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags mapBindings used to find the tagged views.
        this.hotEnvie.setTag(null);
        this.hotEvercolor.setTag(null);
        this.hotFomomy.setTag(null);
        this.hotNaturali.setTag(null);
        this.hotRevia.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Bit 0x2 is the full-invalidation bit. executeBindings tests mask 0x3, so this bit or
            // the activity bit 0x1 is enough to rewire the listeners.
            mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // Id 1 matches the id setActivity passes to notifyPropertyChanged. Any other id returns
        // false.
        if (1 == variableId) {
            setActivity((SearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable SearchActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 records an activity change. For example, a flag value of 0x1 passes the 0x3
            // test, so the next pass rewires all five listeners.
            mDirtyFlags |= 0x1L;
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
        // Copies and clears the flags in one locked step, so a setActivity that arrives during the
        // pass schedules a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbeno.mall.ui.search.SearchActivity activity = mActivity;
        android.view.View.OnClickListener activityOnSearchAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // One listener instance is created lazily and reused across passes, and only its
                // target is swapped. A null activity leaves the local null.
                if (activity != null) {
                    // read activity::onSearch
                    activityOnSearchAndroidViewViewOnClickListener = (((mActivityOnSearchAndroidViewViewOnClickListener == null) ? (mActivityOnSearchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnSearchAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener here removes click handling from all five views together, so
                // they always share the same target.
                this.hotEnvie.setOnClickListener(activityOnSearchAndroidViewViewOnClickListener);
                this.hotEvercolor.setOnClickListener(activityOnSearchAndroidViewViewOnClickListener);
                this.hotFomomy.setOnClickListener(activityOnSearchAndroidViewViewOnClickListener);
                this.hotNaturali.setOnClickListener(activityOnSearchAndroidViewViewOnClickListener);
                this.hotRevia.setOnClickListener(activityOnSearchAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that receives onSearch calls, replaced on each rebind.
         */
        private SearchActivity value;
        public OnClickListenerImpl setValue(SearchActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller gets no listener rather than one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed only after setValue has received a non-null activity, so value is set
            // whenever a click arrives.
            this.value.onSearch(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
