/*
 * Sets the spacing around each cell of a grid RecyclerView. The column is the adapter position
 * modulo the span count, so each item must take one column. The first column gets the full spacing
 * on its left and the last column gets it on its right, so the outer edges match. The spacing of
 * the middle columns depends on whether the grid has more than three columns. Every item gets the
 * spacing below it, and only the first row gets it above.
 */
package com.lanbeno.mall.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Spacing in pixels, used for the outer edges and for the vertical gaps.
     */
    int mColumnSpacing;
    /**
     * It must be at least 1, because both branches divide by it.
     */
    int mSpanCount;//列数

    /**
     * @param mColumnSpacing px
     * @param mSpanCount     列数
     */
    public GridItemDecoration(int mColumnSpacing, int mSpanCount) {
        this.mColumnSpacing = mColumnSpacing;
        this.mSpanCount = mSpanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        if (mSpanCount > 3) {
            // Integer division truncates, so a spacing of 20 with 4 columns gives a gap of 5.
            int gap = mColumnSpacing / mSpanCount;
            if (itemPosition % mSpanCount == 0) {
                outRect.left = mColumnSpacing;
                outRect.right = gap;
            } else if (itemPosition % mSpanCount == mSpanCount - 1) {
                // 最右边
                outRect.left = gap;
                outRect.right = mColumnSpacing;
            } else {
                // Each column further right moves one gap from the left inset to the right inset.
                // With a spacing of 20 and 4 columns, column 1 gets 15 and 10, and column 2 gets
                // 10 and 15.
                outRect.left = mColumnSpacing - (itemPosition % mSpanCount) * gap;
                outRect.right = (itemPosition % mSpanCount + 1) * gap;
            }
        } else {
            int gap = mColumnSpacing / mSpanCount;
            if (itemPosition % mSpanCount == 0) {
                outRect.left = mColumnSpacing;
                outRect.right = gap;
            } else if (itemPosition % mSpanCount == mSpanCount - 1) {
                // 最右边
                outRect.left = gap;
                outRect.right = mColumnSpacing;
            } else {
                // With three columns and a spacing of 30 the gap is 10, so column 1 gets 20 on
                // each side.
                outRect.left = mColumnSpacing - gap;
                outRect.right = mColumnSpacing - gap;
            }
        }

        outRect.bottom = mColumnSpacing;//每个Item底部固定间距
        // top is set only for GridLayoutManager params: the positions below mSpanCount form the
        // first row and get the spacing. For other layout params, top is left as it was passed in.
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            if (((GridLayoutManager.LayoutParams) view.getLayoutParams()).getViewAdapterPosition() < mSpanCount) {
                outRect.top = mColumnSpacing;
            } else {
                outRect.top = 0;
            }
        }
    }
}
