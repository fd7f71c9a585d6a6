/*
 * Binds each message box to a single-type row: title, last message, formatted time, an icon chosen
 * by iconType, and an unread badge that is hidden at zero.
 */
package com.lanbeno.mall.ui.message.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lanbeno.base.DateTimer;
import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.MessageBox;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageBoxAdapter extends BaseQuickAdapter<MessageBox, BaseViewHolder> {

    public MessageBoxAdapter() {
        super(R.layout.message_btn_cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MessageBox messageBox) {
        baseViewHolder.setText(R.id.message_btn_title, messageBox.getTitle());
        baseViewHolder.setText(R.id.message_box_remark, messageBox.getLastMessage());
        baseViewHolder.setText(R.id.box_time, DateTimer.getTimeString(messageBox.getCreatedAt()));
        baseViewHolder.setImageDrawable(R.id.message_btn_icon, getIconDrawable(messageBox.getIconType()));
        // getCountNum caps the badge text. A count of 0 still gets text, but the next line hides
        // the view.
        baseViewHolder.setText(R.id.un_read, getCountNum(messageBox.getUnreadCount()));
        baseViewHolder.setVisible(R.id.un_read, messageBox.getUnreadCount() > 0);
    }

    private String getCountNum(int num) {
        // Counts below 99 show as digits, and 99 or more show as "99+". So 98 gives "98" and 99
        // gives "99+".
        if(num < 99){
            return String.valueOf(num);
        }else {
            return "99+";
        }
    }

    private Drawable getIconDrawable(int iconType) {
        // Default icon for any iconType other than 1 through 4, including 0 and negative values.
        int resId = R.drawable.ic_box_msg;
        switch (iconType) {
            case 1:
                resId = R.drawable.ic_box_message;
                break;
            case 2:
                resId = R.drawable.ic_shopping;
                break;
            case 3:
                resId = R.drawable.ic_express_s;
                break;
            case 4:
                resId = R.drawable.ic_wl;
                break;
        }
        return ContextCompat.getDrawable(getContext(), resId);
    }
}
