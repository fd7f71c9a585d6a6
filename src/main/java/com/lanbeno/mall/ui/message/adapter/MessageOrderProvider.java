/*
 * Binds order-type message rows. It parses the JSON params into an OrderMessage and shows the
 * time, title and message text. It stores the order number in the message's data field for the
 * list screen's tap handler, then fills a nested list of label and value pairs.
 */
package com.lanbeno.mall.ui.message.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.DateTimer;
import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.MessageContent;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.gson.factory.GsonFactory;

public class MessageOrderProvider extends BaseItemProvider<MessageContent> {

    @Override
    public int getItemViewType() {
        return MessageListAdapter.ORDER_ITEM;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MessageContent content) {
        initData(baseViewHolder, content);
    }

    private void initData(BaseViewHolder holder, MessageContent content) {
        MessageContent.OrderMessage data = GsonFactory.getSingletonGson()
                .fromJson(content.getParams(), MessageContent.OrderMessage.class);
        holder.setText(R.id.create_at, DateTimer.getTimeString(content.getCreatedAt()));
        // The title comes from the message itself, while the body text comes from the parsed
        // params.
        holder.setText(R.id.message_title_tv, content.getTitle());
        holder.setText(R.id.message_remark_tv, data.getMessage());
        content.setData(data.getOrderNo());
        initRv(holder, data);
    }

    private void initRv(BaseViewHolder holder, MessageContent.OrderMessage data) {
        RecyclerView rv = holder.getView(R.id.message_text_rv);
        MessageLvAdapter adapter;
        // A recycled row keeps its nested RecyclerView and adapter, so these are built once per
        // row view and later binds only replace the list.
        if (rv.getAdapter() == null) {
            adapter = new MessageLvAdapter();
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(adapter);
        } else {
            adapter = (MessageLvAdapter) rv.getAdapter();
        }
        // Replacing the whole list keeps a recycled row from showing the previous order's pairs.
        adapter.setList(data.getList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_order_cell;
    }
}
