/*
 * Renders one sign-in day button per ScoreBtn: the reward title above its day label, with a
 * background chosen by whether that day is signed; ScorePageAdapter builds the eight items.
 */
package com.lanbeno.mall.ui.user.adapter;

import androidx.annotation.NonNull;

import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.ScoreBtn;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ScoreDayBtnAdapter extends BaseQuickAdapter<ScoreBtn, BaseViewHolder> {
    public ScoreDayBtnAdapter() {
        super(R.layout.score_qd_btn);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ScoreBtn scoreBtn) {
        baseViewHolder.setText(R.id.s_f_text, scoreBtn.getTitle());
        baseViewHolder.setText(R.id.s_day_text, scoreBtn.getLabel());
        // Signed days get day_s_y and unsigned ones day_s_y_a, both set on the title view.
        baseViewHolder.setBackgroundResource(R.id.s_f_text,
                scoreBtn.getSigned()?
                        R.drawable.day_s_y:
                        R.drawable.day_s_y_a);
    }
}
