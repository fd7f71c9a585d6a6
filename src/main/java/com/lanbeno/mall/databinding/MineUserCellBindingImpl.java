/*
 * Keeps a cell of user figures in sync. Four count text views follow the user binding's observable
 * userMine, and two text views follow the fragment's observable primeTitle and primeExAt. Seven
 * views share one click listener that forwards to the fragment. Each input, including the nested
 * observable fields, has its own bit in mDirtyFlags: 0x1 bind, 0x2 primeExAt, 0x4 primeTitle, 0x8
 * userMine, 0x10 fragment and 0x20 full refresh. Setters and onFieldChange only set bits and
 * request a rebind; executeBindings clears the bits, re-reads and re-registers the observables for
 * each group whose mask matches, then pushes the values into the views.
 */
package com.lanbeno.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbeno.mall.R;

public class MineUserCellBindingImpl extends MineUserCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into slots 12 through 21 of the bindings array. Tagged views fill
        // slots 1 to 11, and the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view6, 12);
        sViewsWithIds.put(R.id.constraintLayout5, 13);
        sViewsWithIds.put(R.id.textView43, 14);
        sViewsWithIds.put(R.id.divider17, 15);
        sViewsWithIds.put(R.id.textView45, 16);
        sViewsWithIds.put(R.id.divider19, 17);
        sViewsWithIds.put(R.id.textView47, 18);
        sViewsWithIds.put(R.id.divider20, 19);
        sViewsWithIds.put(R.id.textView49, 20);
        sViewsWithIds.put(R.id.expired_at, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl fragmentClickListener;

    public MineUserCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover indices 0 to 21, matching the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MineUserCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots: 0 is the bind object, 1 is fragment.primeExAt, 2 is
        // fragment.primeTitle and 3 is bind.userMine, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[12]
            );
        // Only views found through their layout tags (the root and slots 1 to 11) have those tags
        // cleared. The views found by id are left as they are.
        this.browsesNum.setTag(null);
        this.collectionNum.setTag(null);
        this.couponNum.setTag(null);
        this.linkBtnBrowses.setTag(null);
        this.linkBtnCollection.setTag(null);
        this.linkBtnScoreLog.setTag(null);
        this.linkBtnUserCoupon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primeBtn.setTag(null);
        this.primeExAt.setTag(null);
        this.primeImgBtn.setTag(null);
        this.scoreLogNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask used by executeBindings (0x29, 0x30, 0x32 and 0x34), so a
                // full refresh re-reads and re-registers all four observables.
                mDirtyFlags = 0x20L;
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
        if (16 == variableId) {
            setFragment((com.lanbeno.mall.ui.home.fragment.MineFragment) variable);
        }
        else if (5 == variableId) {
            setBind((com.lanbeno.mall.databind.UserBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.lanbeno.mall.ui.home.fragment.MineFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Only the fragment bit is set. Because 0x10 is in masks 0x30, 0x32 and 0x34, the next
            // pass rebuilds the listener and re-reads both prime fields from the new fragment.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setBind(@Nullable com.lanbeno.mall.databind.UserBind Bind) {
        // Slot 0 is re-pointed at the new bind object so its property changes reach onChangeBind;
        // a null bind leaves the slot empty.
        updateRegistration(0, Bind);
        this.mBind = Bind;
        synchronized(this) {
            // 0x1 falls only in mask 0x29, so the counts are recomputed and userMine is
            // re-registered on the new object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. The slot picks the handler, and a
        // true return means a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBind((com.lanbeno.mall.databind.UserBind) object, fieldId);
            case 1 :
                return onChangeFragmentPrimeExAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFragmentPrimeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBindUserMine((androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.UserMine>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBind(com.lanbeno.mall.databind.UserBind Bind, int fieldId) {
        // Field id 0 marks the whole bind object dirty. Field id 37 sets only the userMine bit
        // 0x8, so the next pass re-reads and re-registers bind.userMine.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentPrimeExAt(androidx.databinding.ObservableField<java.lang.String> FragmentPrimeExAt, int fieldId) {
        // An ObservableField reports its changes under field id 0, so only that id marks the
        // expiry text dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentPrimeTitle(androidx.databinding.ObservableField<java.lang.String> FragmentPrimeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindUserMine(androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.UserMine> BindUserMine, int fieldId) {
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
        // Snapshot and reset happen under the lock, so bits set by a change during the pass
        // trigger another pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> fragmentPrimeExAt = null;
        androidx.databinding.ObservableField<java.lang.String> fragmentPrimeTitle = null;
        java.lang.String fragmentPrimeExAtGet = null;
        java.lang.String fragmentPrimeTitleGet = null;
        java.lang.String userMineUserCouponCount = null;
        java.lang.String userMineUserBroseCount = null;
        android.view.View.OnClickListener fragmentClickAndroidViewViewOnClickListener = null;
        com.lanbeno.mall.ui.home.fragment.MineFragment fragment = mFragment;
        com.lanbeno.mall.databind.UserBind bind = mBind;
        java.lang.String userMineUserProductsCount = null;
        java.lang.String userMineUserScore = null;

        // 0x30 means the fragment changed or a full refresh is due. For example, a primeTitle
        // change alone gives 0x4, which skips this block and keeps the existing listener.
        if ((dirtyFlags & 0x30L) != 0) {



                if (fragment != null) {
                    // read (fragment::onClick)::(null).setValue(fragment)
                    fragmentClickAndroidViewViewOnClickListener = (((fragmentClickListener == null) ? (fragmentClickListener = new OnClickListenerImpl()) : fragmentClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (fragment != null) {
                    // read fragment.primeExAt
                    fragmentPrimeExAt = fragment.primeExAt;
                }
                // Registration happens here, not in setFragment, so a new fragment's primeExAt is
                // observed only after the next pass. A null fragment leaves slot 1 with nothing
                // registered.
                updateRegistration(1, fragmentPrimeExAt);

                if (fragmentPrimeExAt != null) {
                    // read fragment.primeExAt.get()
                    fragmentPrimeExAtGet = fragmentPrimeExAt.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (fragment != null) {
                    // read fragment.primeTitle
                    fragmentPrimeTitle = fragment.primeTitle;
                }
                updateRegistration(2, fragmentPrimeTitle);

                if (fragmentPrimeTitle != null) {
                    // read fragment.primeTitle.get()
                    fragmentPrimeTitleGet = fragmentPrimeTitle.get();
                }
        }
        // 0x29 combines bind, userMine and full refresh. If bind, userMine, its value or its user
        // is null, all four count strings stay null and the text views are set to null.
        if ((dirtyFlags & 0x29L) != 0) {
                androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.UserMine> bindUserMine = null;
                com.lanbeno.mall.kotlin.dataclass.UserMine bindUserMineGet = null;

                if (bind != null) {
                    // read bind.userMine
                    bindUserMine = bind.userMine;
                }
                // Slot 3 follows whichever userMine field the current bind holds, so a field
                // replaced on bind is observed once field 37 is reported.
                updateRegistration(3, bindUserMine);

                if (bindUserMine != null) {
                    // read bind.userMine.get()
                    bindUserMineGet = bindUserMine.get();
                }

                if (bindUserMineGet != null) {
                    // read bind.userMine.get().user
                    com.lanbeno.mall.kotlin.dataclass.UserMine.User bindUserMineUser = bindUserMineGet.getUser();


                    if (bindUserMineUser != null) {
                        // read bind.userMine.get().user.userCouponCount
                        userMineUserCouponCount = bindUserMineUser.getUserCouponCount();
                        // read bind.userMine.get().user.broseCount
                        userMineUserBroseCount = bindUserMineUser.getBroseCount();
                        // read bind.userMine.get().user.productsCount
                        userMineUserProductsCount = bindUserMineUser.getProductsCount();
                        // read bind.userMine.get().user.score
                        userMineUserScore = bindUserMineUser.getScore();
                    }
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browsesNum, userMineUserBroseCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionNum, userMineUserProductsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponNum, userMineUserCouponCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreLogNum, userMineUserScore);
        }
        // One listener instance is shared by all seven clickable views, and the fragment's onClick
        // receives the clicked view as its argument.
        if ((dirtyFlags & 0x30L) != 0) {

            this.linkBtnBrowses.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.linkBtnCollection.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.linkBtnScoreLog.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.linkBtnUserCoupon.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.primeBtn.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.primeExAt.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.primeImgBtn.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
        }
        // Worked example: a primeTitle change sets only 0x4. 0x4 & 0x34 is nonzero, while 0x4 &
        // 0x32, 0x4 & 0x30 and 0x4 & 0x29 are all 0, so only primeBtn's text is updated.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primeBtn, fragmentPrimeTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primeExAt, fragmentPrimeExAtGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanbeno.mall.ui.home.fragment.MineFragment value;
        public OnClickListenerImpl setValue(com.lanbeno.mall.ui.home.fragment.MineFragment value) {
            this.value = value;
            // A null fragment yields a null listener, which clears the click listener on all seven
            // views instead of leaving one whose onClick would dereference null.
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
