/*
 * Uses the same column spacing as GridItemDecoration's wide-grid branch, but first skips mOffset
 * leading adapter items. The first grid item after them therefore starts at column 0. This code
 * gives the leading items no left or right inset. Whether the bottom gap is removed and where the
 * top gap goes depend on whether mOffset is above zero.
 */
package com.lanbeno.mall.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRowAndItemDecoration extends RecyclerView.ItemDecoration {
    int mColumnSpacing;
    int mSpanCount;//列数
    /**
     * The number of leading adapter items left out of the column count.
     */
    int mOffset;

    /**
     * @param mColumnSpacing px
     * @param mSpanCount     列数
     */
    public GridRowAndItemDecoration(int mColumnSpacing, int mSpanCount, int offset) {
        this.mColumnSpacing = mColumnSpacing;
        this.mSpanCount = mSpanCount;
        this.mOffset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A negative result marks a leading item, and its left and right insets stay as
        // RecyclerView passes them in.
        int itemPosition = parent.getChildAdapterPosition(view) - mOffset;
        if (itemPosition >= 0) {
            int gap = mColumnSpacing / mSpanCount;
            if (itemPosition % mSpanCount == 0) {
                outRect.left = mColumnSpacing;
                outRect.right = gap;
            } else if (itemPosition % mSpanCount == mSpanCount - 1) {
                // 最右边
                outRect.left = gap;
                outRect.right = mColumnSpacing;
            } else {
                // This multiplies before dividing. With a spacing of 10 and 4 columns, column 2
                // gets left 5 and right 7, while the truncated gap of 2 would give 6 and 6.
                outRect.left = mColumnSpacing - (itemPosition % mSpanCount) * mColumnSpacing / mSpanCount;
                outRect.right = (itemPosition % mSpanCount + 1) * mColumnSpacing / mSpanCount;
            }
        }

        outRect.bottom = mColumnSpacing;//每个Item底部固定间距
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // With mOffset 2, position 0 gets top spacing and no bottom gap. Position 1 keeps
            // both, and from position 2 onward only the bottom gap applies.
            if (mOffset > 0) {
                if (layoutParams.getViewAdapterPosition() < mOffset - 1) {
                    outRect.bottom = 0;
                }
                if (layoutParams.getViewAdapterPosition() < mOffset) {
                    outRect.top = mColumnSpacing;
                } else {
                    outRect.top = 0;
                }
            } else {
                if (layoutParams.getViewAdapterPosition() < mOffset - 1) {
                    outRect.bottom = 0;
                }
                if (layoutParams.getViewAdapterPosition() < mSpanCount) {
                    outRect.top = mColumnSpacing;
                } else {
                    outRect.top = 0;
                }
            }
        }
    }
}
