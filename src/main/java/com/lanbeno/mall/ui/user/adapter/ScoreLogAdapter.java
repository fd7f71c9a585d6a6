/*
 * Lists points history entries, each with its remark, its creation time and a signed score amount
 * coloured by direction.
 */
package com.lanbeno.mall.ui.user.adapter;

import androidx.annotation.NonNull;

import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.ScoreLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ScoreLogAdapter extends BaseQuickAdapter<ScoreLog, BaseViewHolder> {
    public ScoreLogAdapter() {
        super(R.layout.score_log_cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ScoreLog scoreLog) {
        baseViewHolder.setText(R.id.score_title,scoreLog.getRemark());
        baseViewHolder.setText(R.id.score_time,scoreLog.getCreatedAt());
        String scoreStr;
        int color;
        // Only a score type of exactly "INC" counts as a gain, and any other value, including
        // null, is shown as a deduction; for example INC with score 20 gives "+20" in the shipping
        // colour, while any other type with 5 gives "-5" in main_500.
        if("INC".equals(scoreLog.getScoreType())){
            scoreStr = "+"+ scoreLog.getScore();
            color = R.color.shipping;
        }else{
            scoreStr = "-"+ scoreLog.getScore();
            color = R.color.main_500;
        }
        baseViewHolder.setText(R.id.score_txt,scoreStr);
        // The colour holds a resource id, so it goes through setTextColorRes rather than being
        // used as an ARGB value.
        baseViewHolder.setTextColorRes(R.id.score_txt,color);
    }
}
