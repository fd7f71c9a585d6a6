/*
 * Shows a horizontal row of team avatars from a list of image URLs. TeamOrderProvider pads this
 * list with null entries up to the team size, so the empty slots still take up space.
 */
package com.lanbeno.mall.ui.order.adapter;

import android.widget.ImageView;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TeamUserAdapter extends BaseQuickAdapter<String, BaseViewHolder>{


    public TeamUserAdapter(){
        super(R.layout.team_user_icon);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        ImageView icon = baseViewHolder.getView(R.id.tv_icon);
        // Null entries skip image loading and clear the ImageView.
        if(s!=null)GlideHelper.getUserIcon(icon, s);
        else icon.setImageDrawable(null);
    }
}
