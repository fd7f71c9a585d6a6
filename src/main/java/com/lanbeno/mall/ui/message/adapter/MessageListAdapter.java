/*
 * Chooses each message's row layout from its type. The two registered providers claim type 2
 * (ACTIVITY_ITEM, activity rows) and type 1 (ORDER_ITEM, order rows).
 */
package com.lanbeno.mall.ui.message.adapter;

import com.lanbeno.mall.kotlin.dataclass.MessageContent;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MessageListAdapter extends BaseProviderMultiAdapter<MessageContent> {
    public static int ORDER_ITEM = 1;
    public static int ACTIVITY_ITEM = 2;

    public MessageListAdapter() {
        super();
        addItemProvider(new MessageActivityProvider());
        addItemProvider(new MessageOrderProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends MessageContent> list, int i) {
        // The message's own type field is returned as-is, so a row is drawn by the provider whose
        // getItemViewType equals that value.
        return list.get(i).getType();
    }
}
