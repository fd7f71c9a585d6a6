/*
 * Binds activity-type message rows. It parses the message's JSON params into an ActivityMessage,
 * then fills in the title, remark, time and banner image. It also stores the activity link in the
 * message's data field, where the list screen's tap handler reads it.
 */
package com.lanbeno.mall.ui.message.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanbeno.base.DateTimer;
import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.MessageContent;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.gson.factory.GsonFactory;

public class MessageActivityProvider extends BaseItemProvider<MessageContent> {

    @Override
    public int getItemViewType() {
        return MessageListAdapter.ACTIVITY_ITEM;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MessageContent content) {
            initData(baseViewHolder, content);
    }

    private void initData(BaseViewHolder holder, MessageContent content) {
        MessageContent.ActivityMessage data = GsonFactory.getSingletonGson()
                .fromJson(content.getParams(), MessageContent.ActivityMessage.class);
        ImageView img = holder.getView(R.id.activity_image_iv);
        holder.setText(R.id.create_at, DateTimer.getTimeString(content.getCreatedAt()));
        holder.setText(R.id.activity_title_tv, data.getTitle());
        holder.setText(R.id.activity_remark_tv, data.getRemark());
        // The link is written during binding, so a row has a tap target only after it has been
        // bound at least once.
        content.setData(data.getLink());
        // Appends a resize query that asks for a 714 by 320 image in WebP format.
        GlideHelper.GlideLoadImg(img, data.getOssImageUrl() + "?x-oss-process=image/resize,w_714,h_320/format,webp", R.drawable.banner_hint);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_activity_cell;
    }
}
