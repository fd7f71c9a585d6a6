/*
 * Shows a user's order counts for five order states in an order cell and routes taps on the five
 * state containers to a MineFragment. A UserBind exposes an observable userMine field whose value
 * carries orderCounts. The binding watches the UserBind in slot 0 and the userMine field in slot
 * 1, so a change to either sets dirty bits and schedules a rebind. executeBindings takes and
 * clears the bits and walks from bind to userMine to orderCounts, checking for null at each step.
 * It turns each count into text and a visibility, and separately refreshes the shared click
 * listener when the fragment changes.
 */
package com.lanbeno.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbeno.mall.R;

public class MineOrderCellBindingImpl extends MineOrderCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 to 23 hold views reached only by id; slots 0 to 10 are the root plus the ten
        // wait* views found by tag, whose tags the constructor clears.
        sViewsWithIds.put(R.id.divider21, 11);
        sViewsWithIds.put(R.id.textView41, 12);
        sViewsWithIds.put(R.id.order_link_btn, 13);
        sViewsWithIds.put(R.id.imageView14, 14);
        sViewsWithIds.put(R.id.textView44, 15);
        sViewsWithIds.put(R.id.imageView16, 16);
        sViewsWithIds.put(R.id.textView46, 17);
        sViewsWithIds.put(R.id.imageView17, 18);
        sViewsWithIds.put(R.id.textView50, 19);
        sViewsWithIds.put(R.id.imageView18, 20);
        sViewsWithIds.put(R.id.textView51, 21);
        sViewsWithIds.put(R.id.imageView19, 22);
        sViewsWithIds.put(R.id.textView52, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public MineOrderCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size and must stay one above the highest slot, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MineOrderCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for bind and 1 for bind.userMine. Each cast must match the parent
        // constructor's parameter at that position; for example, slot 1 becomes waitPay and slot 2
        // becomes waitNotPayCount.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.waitComment.setTag(null);
        this.waitCommentCount.setTag(null);
        this.waitNotPayCount.setTag(null);
        this.waitPay.setTag(null);
        this.waitReceive.setTag(null);
        this.waitReceiveCount.setTag(null);
        this.waitSend.setTag(null);
        this.waitSendCount.setTag(null);
        this.waitService.setTag(null);
        this.waitServiceCount.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first pass so that counts and listeners are written before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit and is part of both masks, 0xb and 0xc, so the
                // first pass writes every count and every listener.
                mDirtyFlags = 0x8L;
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
        // Returns false for ids this layout does not declare, so a generic caller can tell that
        // the value was ignored.
        boolean variableSet = true;
        // 16: fragment
        if (16 == variableId) {
            setFragment((com.lanbeno.mall.ui.home.fragment.MineFragment) variable);
        }
        // 5: bind
        else if (5 == variableId) {
            setBind((com.lanbeno.mall.databind.UserBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.lanbeno.mall.ui.home.fragment.MineFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 falls only in the 0xc mask, so a new fragment refreshes the listeners
            // without re-reading any counts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setBind(@Nullable com.lanbeno.mall.databind.UserBind Bind) {
        // Moves observation in slot 0 from the previous UserBind to this one so its changes reach
        // onChangeBind; a null Bind leaves slot 0 watching nothing.
        updateRegistration(0, Bind);
        this.mBind = Bind;
        synchronized(this) {
            // Bit 0x1 falls in the 0xb mask, so the next pass re-reads userMine and all five
            // counts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBind((com.lanbeno.mall.databind.UserBind) object, fieldId);
            case 1 :
                // Slot 1 is the userMine ObservableField registered in executeBindings, which is
                // what makes this cast hold.
                return onChangeBindUserMine((androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.UserMine>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBind(com.lanbeno.mall.databind.UserBind Bind, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A change reported for the UserBind as a whole sets the bind bit; returning
                    // true asks the framework for a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 37: userMine
        else if (fieldId == 37) {
            synchronized(this) {
                    // Replacing the userMine field sets the userMine bit, which also passes 0xb
                    // and leads to a re-registration of slot 1 on the new field.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindUserMine(androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.UserMine> BindUserMine, int fieldId) {
        // The ObservableField reports a change of its value as field id 0; setting the userMine
        // bit makes the next pass re-read the counts.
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
            // Reading and zeroing the bits under one lock means a setter or observer that fires
            // during this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when any link in bind, userMine, its value or
        // orderCounts is null: each count stays 0, shown as text "0" with INVISIBLE.
        int bindUserMineWaitCommentTextVISIBLEInt4 = 0;
        int bindUserMineWaitSendTextVISIBLEInt4 = 0;
        int bindUserMineWaitReceiveTextVISIBLEInt4 = 0;
        int bindUserMineOrderCountsServiceTextVISIBLEInt4 = 0;
        int bindUserMineWaitPayTextVISIBLEInt4 = 0;
        java.lang.String javaLangStringValueOfBindUserMineOrderCountsWaitPay = null;
        java.lang.String javaLangStringValueOfBindUserMineOrderCountsService = null;
        java.lang.String javaLangStringValueOfBindUserMineOrderCountsWaitReceive = null;
        java.lang.String javaLangStringValueOfBindUserMineOrderCountsWaitSend = null;
        java.lang.String javaLangStringValueOfBindUserMineOrderCountsWaitComment = null;
        com.lanbeno.mall.ui.home.fragment.MineFragment fragment = mFragment;
        com.lanbeno.mall.databind.UserBind bind = mBind;

        int bindUserMineOrderCountsWaitPay = 0;
        int bindUserMineOrderCountsService = 0;
        int bindUserMineOrderCountsWaitReceive = 0;
        int bindUserMineOrderCountsWaitSend = 0;
        int bindUserMineOrderCountsWaitComment = 0;
        boolean bindUserMineOrderCountsWaitPay0 = false;
        boolean bindUserMineOrderCountsService0 = false;
        boolean bindUserMineOrderCountsWaitReceive0 = false;
        boolean bindUserMineOrderCountsWaitSend0 = false;
        boolean bindUserMineOrderCountsWaitComment0 = false;

        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        com.lanbeno.mall.kotlin.dataclass.UserMine bindUserMineGet = null;
        com.lanbeno.mall.kotlin.dataclass.UserMine.OrderCounts bindUserMineOrderCounts = null;
        androidx.databinding.ObservableField<com.lanbeno.mall.kotlin.dataclass.UserMine> bindUserMine = null;

        // 0xc combines the fragment bit (0x4) and the full-invalidate bit (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null fragment the listener stays null, and the containers below get a
                // null listener.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // 0xb combines the bind bit (0x1), the userMine bit (0x2) and the full-invalidate bit
        // (0x8); a change to the fragment alone skips the counts.
        if ((dirtyFlags & 0xbL) != 0) {


                if (bind != null) {
                    // read Bind.userMine
                    bindUserMine = bind.userMine;
                }
                // Runs even when bindUserMine is null, so slot 1 drops any field held from an
                // earlier UserBind and only the current field can trigger onChangeBindUserMine.
                updateRegistration(1, bindUserMine);


                if (bindUserMine != null) {
                    // read Bind.userMine.get()
                    bindUserMineGet = bindUserMine.get();
                }


                if (bindUserMineGet != null) {
                    // read Bind.userMine.orderCounts
                    bindUserMineOrderCounts = bindUserMineGet.getOrderCounts();
                }


                // Example: waitPay 3 yields text "3" and VISIBLE; waitPay 0 yields "0" and
                // INVISIBLE, which hides the text but keeps its space in the layout. A negative
                // count is hidden the same way, since the test is greater than 0.
                if (bindUserMineOrderCounts != null) {
                    // read Bind.userMine.orderCounts.waitPay
                    bindUserMineOrderCountsWaitPay = bindUserMineOrderCounts.getWaitPay();
                    // read Bind.userMine.orderCounts.service
                    bindUserMineOrderCountsService = bindUserMineOrderCounts.getService();
                    // read Bind.userMine.orderCounts.waitReceive
                    bindUserMineOrderCountsWaitReceive = bindUserMineOrderCounts.getWaitReceive();
                    // read Bind.userMine.orderCounts.waitSend
                    bindUserMineOrderCountsWaitSend = bindUserMineOrderCounts.getWaitSend();
                    // read Bind.userMine.orderCounts.waitComment
                    bindUserMineOrderCountsWaitComment = bindUserMineOrderCounts.getWaitComment();
                }


                // read Bind.userMine.orderCounts.waitPay > 0
                bindUserMineOrderCountsWaitPay0 = (bindUserMineOrderCountsWaitPay) > (0);
                // read Bind.userMine.orderCounts.service > 0
                bindUserMineOrderCountsService0 = (bindUserMineOrderCountsService) > (0);
                // read Bind.userMine.orderCounts.waitReceive > 0
                bindUserMineOrderCountsWaitReceive0 = (bindUserMineOrderCountsWaitReceive) > (0);
                // read Bind.userMine.orderCounts.waitSend > 0
                bindUserMineOrderCountsWaitSend0 = (bindUserMineOrderCountsWaitSend) > (0);
                // read Bind.userMine.orderCounts.waitComment > 0
                bindUserMineOrderCountsWaitComment0 = (bindUserMineOrderCountsWaitComment) > (0);
                // read String.valueOf(Bind.userMine.orderCounts.waitPay)
                javaLangStringValueOfBindUserMineOrderCountsWaitPay = java.lang.String.valueOf(bindUserMineOrderCountsWaitPay);
                // read String.valueOf(Bind.userMine.orderCounts.service)
                javaLangStringValueOfBindUserMineOrderCountsService = java.lang.String.valueOf(bindUserMineOrderCountsService);
                // read String.valueOf(Bind.userMine.orderCounts.waitReceive)
                javaLangStringValueOfBindUserMineOrderCountsWaitReceive = java.lang.String.valueOf(bindUserMineOrderCountsWaitReceive);
                // read String.valueOf(Bind.userMine.orderCounts.waitSend)
                javaLangStringValueOfBindUserMineOrderCountsWaitSend = java.lang.String.valueOf(bindUserMineOrderCountsWaitSend);
                // read String.valueOf(Bind.userMine.orderCounts.waitComment)
                javaLangStringValueOfBindUserMineOrderCountsWaitComment = java.lang.String.valueOf(bindUserMineOrderCountsWaitComment);
            if((dirtyFlags & 0xbL) != 0) {
                if(bindUserMineOrderCountsWaitPay0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(bindUserMineOrderCountsService0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(bindUserMineOrderCountsWaitReceive0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(bindUserMineOrderCountsWaitSend0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(bindUserMineOrderCountsWaitComment0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read BindUserMineOrderCountsWaitPay0 ? View.VISIBLE : View.INVISIBLE
                bindUserMineWaitPayTextVISIBLEInt4 = ((bindUserMineOrderCountsWaitPay0) ? (android.view.View.VISIBLE) : (View.INVISIBLE));
                // read BindUserMineOrderCountsService0 ? View.VISIBLE : View.INVISIBLE
                bindUserMineOrderCountsServiceTextVISIBLEInt4 = ((bindUserMineOrderCountsService0) ? (android.view.View.VISIBLE) : (View.INVISIBLE));
                // read BindUserMineOrderCountsWaitReceive0 ? View.VISIBLE : View.INVISIBLE
                bindUserMineWaitReceiveTextVISIBLEInt4 = ((bindUserMineOrderCountsWaitReceive0) ? (android.view.View.VISIBLE) : (View.INVISIBLE));
                // read BindUserMineOrderCountsWaitSend0 ? View.VISIBLE : View.INVISIBLE
                bindUserMineWaitSendTextVISIBLEInt4 = ((bindUserMineOrderCountsWaitSend0) ? (android.view.View.VISIBLE) : (View.INVISIBLE));
                // read BindUserMineOrderCountsWaitComment0 ? View.VISIBLE : View.INVISIBLE
                bindUserMineWaitCommentTextVISIBLEInt4 = ((bindUserMineOrderCountsWaitComment0) ? (android.view.View.VISIBLE) : (View.INVISIBLE));
        }
        // waitPay feeds waitNotPayCount and service feeds waitServiceCount; each of the other
        // three counts feeds the text view with the matching name.
        if ((dirtyFlags & 0xbL) != 0) {

            // The adapter leaves the view untouched when the new text equals the text it already
            // shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waitCommentCount, javaLangStringValueOfBindUserMineOrderCountsWaitComment);
            this.waitCommentCount.setVisibility(bindUserMineWaitCommentTextVISIBLEInt4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waitNotPayCount, javaLangStringValueOfBindUserMineOrderCountsWaitPay);
            this.waitNotPayCount.setVisibility(bindUserMineWaitPayTextVISIBLEInt4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waitReceiveCount, javaLangStringValueOfBindUserMineOrderCountsWaitReceive);
            this.waitReceiveCount.setVisibility(bindUserMineWaitReceiveTextVISIBLEInt4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waitSendCount, javaLangStringValueOfBindUserMineOrderCountsWaitSend);
            this.waitSendCount.setVisibility(bindUserMineWaitSendTextVISIBLEInt4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waitServiceCount, javaLangStringValueOfBindUserMineOrderCountsService);
            this.waitServiceCount.setVisibility(bindUserMineOrderCountsServiceTextVISIBLEInt4);
        }
        // All five containers share one listener; onClick receives the tapped container, which is
        // how the fragment can tell the states apart.
        if ((dirtyFlags & 0xcL) != 0) {

            this.waitComment.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.waitPay.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.waitReceive.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.waitSend.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.waitService.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanbeno.mall.ui.home.fragment.MineFragment value;
        /**
         * Lets one instance be reused across passes by swapping only its target. It returns null
         * for a null fragment, so the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.lanbeno.mall.ui.home.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while this instance is attached, because executeBindings calls
            // setValue only with a non-null fragment.
            this.value.onClick(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bind
        flag 1 (0x2L): bind.userMine
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
        flag 4 (0x10L): bind.userMine.orderCounts.waitReceive > 0 ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): bind.userMine.orderCounts.waitReceive > 0 ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): bind.userMine.orderCounts.waitComment > 0 ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): bind.userMine.orderCounts.waitComment > 0 ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): bind.userMine.orderCounts.waitPay > 0 ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): bind.userMine.orderCounts.waitPay > 0 ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): bind.userMine.orderCounts.service > 0 ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): bind.userMine.orderCounts.service > 0 ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): bind.userMine.orderCounts.waitSend > 0 ? View.VISIBLE : View.INVISIBLE
        flag 13 (0x2000L): bind.userMine.orderCounts.waitSend > 0 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
