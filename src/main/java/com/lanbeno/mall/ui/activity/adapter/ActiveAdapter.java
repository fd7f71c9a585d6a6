/*
 * Binds Active.Product items into active_row_cell rows through the BaseQuickAdapter library's
 * RecyclerView adapter.
 */
package com.lanbeno.mall.ui.activity.adapter;

import android.content.Context;

import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.Active;
import com.lanbeno.mall.ui.activity.viewholder.ActivityGoodsViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ActiveAdapter extends BaseQuickAdapter<Active.Product, BaseViewHolder> {

    private final Context mContext;

    public ActiveAdapter(Context context) {
        super(R.layout.active_row_cell);

        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Active.Product product) {
        // Its constructor fills every view right away, so the returned object is not kept; a new
        // one is created for each bind.
        ActivityGoodsViewHolder.getInstance(mContext, baseViewHolder, product);
    }
}
