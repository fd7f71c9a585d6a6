/*
 * Binds the row of promotion tab buttons. Each button shows its name; the current one gets white
 * text and a background drawable picked from its position, while the rest get grey text and no
 * background. findBtnBgResource works out where the position sits in the button grid and returns
 * one of the private key constants, and getBtnLayout maps that key to a drawable.
 */
package com.lanbeno.mall.ui.promotion.adapter;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.PromotionBtn;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PromotionSelectBtnAdapter extends BaseQuickAdapter<PromotionBtn, BaseViewHolder> {

    /**
     * These constants are only keys compared in getBtnLayout; any key without its own case, such
     * as CENTER, gets the centre drawable.
     */
    private final int TOP_LEFT_ONE = 11;
    private final int TOP_RIGHT_ONE = 13;
    private final int TOP_LEFT = 0;
    private final int CENTER = 1;
    private final int TOP_RIGHT = 2;
    private final int BOTTOM_LEFT = 6;
    private final int BOTTOM_RIGHT = 8;

    public PromotionSelectBtnAdapter() {
        super(R.layout.promotion_tab_btn_view);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PromotionBtn promotionBtn) {
        final int position = baseViewHolder.getLayoutPosition();
        Resources.Theme theme = baseViewHolder.itemView.getContext().getTheme();
        int btnTextColor;
        if (promotionBtn.isCurrent()) {
            btnTextColor = baseViewHolder.itemView.getResources()
                    .getColor(R.color.white, theme);

            baseViewHolder.setBackgroundResource(R.id.tab_btn_text, findBtnBgResource(position));
        } else {
            // 未选中
            btnTextColor = baseViewHolder.itemView.getResources()
                    .getColor(R.color.c999, theme);

            // Resource id 0 removes any background, which clears one that a recycled view may
            // still carry from a selected button.
            baseViewHolder.setBackgroundResource(R.id.tab_btn_text, 0);
        }

        baseViewHolder.setTextColor(R.id.tab_btn_text, btnTextColor);
        baseViewHolder.setText(R.id.tab_btn_text, promotionBtn.getName());
    }

    private int findBtnBgResource(int position) {
        int bg;
        final int itemCount = getItemCount();
        // With one to three buttons they share a single row: the first and last of two or three
        // get the rounded one-row ends, and a lone button gets the centre drawable.
        if (itemCount < 4) {
            // 1 - 3
            bg = CENTER;

            if (itemCount == 2) {
                if (position == 0) {
                    bg = TOP_LEFT_ONE;
                }
                if (position == 1) {
                    bg = TOP_RIGHT_ONE;
                }
            }

            if (itemCount == 3) {
                if (position == 0) {
                    bg = TOP_LEFT_ONE;
                }
                if (position == 2) {
                    bg = TOP_RIGHT_ONE;
                }
            }
        } else {
            // 四个及以上，每行三个
            int maxRow = (itemCount - 1) / 3;
            int row = position / 3;
            int col = position % 3;
            bg = CENTER;
            if (row == 0) {
                // 第一行
                if (position == 0) {
                    bg = TOP_LEFT;
                }
                if (position == 2) {
                    bg = TOP_RIGHT;
                }
            } else {
                // Only columns 0 and 2 of the last row get corners. With 5 buttons the last row is
                // positions 3 and 4, so 3 gets BOTTOM_LEFT, and 4, in column 1, stays CENTER.
                if (row == maxRow) {
                    // 最后一行
                    if (col == 0) {
                        bg = BOTTOM_LEFT;
                    } else if (col == 2) {
                        bg = BOTTOM_RIGHT;
                    }
                }
            }
        }

        return getBtnLayout(bg);
    }

    private int getBtnLayout(int bgId) {
        switch (bgId) {
            case TOP_LEFT:
                return R.drawable.promotion_btn_left_top_4;
            case TOP_RIGHT:
                return R.drawable.promotion_btn_right_top_4;
            case BOTTOM_LEFT:
                return R.drawable.promotion_btn_left_bottom_4;
            case BOTTOM_RIGHT:
                return R.drawable.promotion_btn_right_bottom_4;
            case TOP_LEFT_ONE:
                return R.drawable.promotion_btn_left_1;
            case TOP_RIGHT_ONE:
                return R.drawable.promotion_btn_right_1;
            default:
                return R.drawable.promotion_btn_centen;
        }
    }
}
