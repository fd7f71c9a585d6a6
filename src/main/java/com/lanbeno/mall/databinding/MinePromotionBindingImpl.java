/*
 * Binds one promotional banner view: an item supplies an image URL and a fragment supplies the
 * click handler for the webPromotion image. Setters record which input changed as a bit in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * updates only the view properties whose inputs changed. The constructor maps the views, clears
 * their tags and calls invalidateAll, so the first pass applies both the listener and the image.
 */
package com.lanbeno.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbeno.mall.R;

public class MinePromotionBindingImpl extends MinePromotionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl fragmentClickListener;

    public MinePromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root layout and slot 1 is the image
        // view handed to the superclass. No views are looked up by id because sViewsWithIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MinePromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means neither variable is observed for field changes, so updates
        // arrive only through the setters.
        super(bindingComponent, root, 0
            , (com.lanbeno.mall.weight.NiceImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webPromotion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is the full-refresh bit, and both masks in
                // executeBindings (0x5 and 0x6) include it, so one pass refreshes both the image
                // and the listener.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (20 == variableId) {
            setItem((com.lanbeno.mall.entity.BannerItem) variable);
        }
        else if (16 == variableId) {
            setFragment((com.lanbeno.mall.ui.home.fragment.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lanbeno.mall.entity.BannerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item, which feeds only the image load.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.lanbeno.mall.ui.home.fragment.MineFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 marks the fragment, which feeds only the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter firing during the binding
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOssImageUrl = null;
        com.lanbeno.mall.ui.home.fragment.MineFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentClickAndroidViewViewOnClickListener = null;
        com.lanbeno.mall.entity.BannerItem item = mItem;

        // 0x5 matches the item bit or the full-refresh bit. For example, setFragment alone leaves
        // 0x2, and 0x2 & 0x5 is 0, so the image is not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.ossImageUrl
                    itemOssImageUrl = item.getOssImageUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null fragment the listener stays null, and the view's click listener is
                // cleared below. The single listener object is reused across passes and only
                // retargeted.
                if (fragment != null) {
                    // read (fragment::onClick)::(null).setValue(fragment)
                    fragmentClickAndroidViewViewOnClickListener = (((fragmentClickListener == null) ? (fragmentClickListener = new OnClickListenerImpl()) : fragmentClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.webPromotion.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null item yields a null URL, which is still passed along with the suffix string
            // and the fallback drawable.
            com.lanbeno.mall.databind.BindAdapter.loadImage(this.webPromotion, itemOssImageUrl, "?x-oss-process=image/format,webp", androidx.appcompat.content.res.AppCompatResources.getDrawable(this.webPromotion.getContext(), R.drawable.web_promotion));
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanbeno.mall.ui.home.fragment.MineFragment value;
        public OnClickListenerImpl setValue(com.lanbeno.mall.ui.home.fragment.MineFragment value) {
            this.value = value;
            // Returning null for a null target lets the caller install no listener, rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
