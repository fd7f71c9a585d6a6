/*
 * Dialog whose content sits in a draggable bottom sheet. The constructor builds a
 * CoordinatorLayout holding a FrameLayout sheet with a hideable BottomSheetBehavior.
 * setContentView places the caller's view in the sheet and makes the coordinator the dialog's
 * content. Dragging the sheet to hidden dismisses the dialog, tapping the coordinator outside the
 * sheet cancels it, and onStart makes the window fill the screen and puts the sheet back to
 * collapsed.
 */
package com.lanbeno.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 可拖动的底部对话框：内容放在带 BottomSheetBehavior 的面板里，拖到底部隐藏时关闭
 */
public class BottomSheetDialog extends BaseDialog {

    private final CoordinatorLayout mCoordinator;
    private final FrameLayout mSheet;
    private final BottomSheetBehavior<FrameLayout> mBehavior = new BottomSheetBehavior<>();

    public BottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        mCoordinator = new CoordinatorLayout(getContext());
        mSheet = new FrameLayout(getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setBehavior(mBehavior);
        mCoordinator.addView(mSheet, params);
        // A tap outside the sheet cancels the dialog; taps on the sheet stay there.
        mCoordinator.setOnClickListener(v -> cancel());
        mSheet.setClickable(true);
        mBehavior.setHideable(true);
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Hiding the sheet, whether by dragging or by setState, ends in dismiss rather
                // than leaving an empty dialog on screen.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    public void setContentView(View view) {
        // Clearing the sheet first means a second call replaces the content instead of stacking
        // it.
        mSheet.removeAllViews();
        mSheet.addView(view);
        super.setContentView(mCoordinator);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs after the Builder's create() has set width and height, so the window ends up
        // full-screen whatever those settings were; the coordinator needs the whole window to
        // catch outside taps.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each start returns the sheet to collapsed, whatever state it was left in.
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Lets callers adjust the sheet, for example its peek height or state.
     */
    public BottomSheetBehavior<FrameLayout> getBottomSheetBehavior() {
        return mBehavior;
    }
}
