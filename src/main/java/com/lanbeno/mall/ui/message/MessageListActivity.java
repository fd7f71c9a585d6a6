/*
 * Lists the messages inside one box, identified by the id and canDel fields injected from the
 * intent the box screen sends. Rows come from "/message_center/{id}" and are drawn by a multi-type
 * adapter. While binding a row, its provider stores the row's tap target in the message's data
 * field, and the tap handler here reads it. A long press deletes a message after confirmation, but
 * only when the box allows deletion.
 */
package com.lanbeno.mall.ui.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.kotlin.dataclass.MessageContent;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.router.myrouter.MyRouter;
import com.lanbeno.mall.ui.message.adapter.MessageListAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

public class MessageListActivity extends MyActivity {

    /**
     * Box id, used as the first path segment of both the fetch URL and the delete URL.
     */
    @Autowired(desc = "id")
    String id;

    @Autowired
    boolean canDel;

    private MessageListAdapter adapter;

    @Override
    protected void initView() {
        RecyclerView rv = findViewById(R.id.message_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter = new MessageListAdapter());
        adapter.setEmptyView(R.layout.loadding_page);
        adapter.addFooterView(getFooterBottomView(27));
        // The same child ids are registered for click and long click, so a touch on the nested
        // label list inside an order row acts like a touch on the row body.
        adapter.addChildClickViewIds(R.id.click_body, R.id.message_text_rv);
        adapter.addChildLongClickViewIds(R.id.click_body, R.id.message_text_rv);
        adapter.setOnItemChildClickListener(listener);
        adapter.setOnItemChildLongClickListener(longClickListener);
    }

    private final OnItemChildClickListener listener = (baseQuickAdapter, view, i) -> {
        MessageContent item = (MessageContent) baseQuickAdapter.getData().get(i);
        int type = item.getType();
        if (type == MessageListAdapter.ORDER_ITEM) {
            // For order rows, the order provider writes the order number into data during binding.
            // The null check skips rows that have no target set.
            if(item.getData() != null) {
                RouterHelper.openPage("/app/order/detail", "orderNo", item.getData());
            }
        } else if (type == MessageListAdapter.ACTIVITY_ITEM) {
            if (item.getData() != null) {
                // For activity rows, data holds the link written by the activity provider, and the
                // link is passed to MyRouter.open.
                MyRouter.open(item.getData());
            }
        }
    };

    private final OnItemChildLongClickListener longClickListener =
            (baseQuickAdapter, view, i) -> {
                if(canDel) {
                    MessageContent item = (MessageContent) baseQuickAdapter.getData().get(i);
                    showConfirm("是否要删除?", "删除后不可恢复!",
                            baseDialog -> removeItem(item));
                }
                // Returning canDel consumes the long press only when deletion is allowed.
                return canDel;
            };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initData() {
        EasyHttp.get(this)
                .api(String.format("/message_center/%s", id))
                .request(new OnHttpListener<HttpData<ArrayList<MessageContent>>>() {
                    @Override
                    public void onSucceed(HttpData<ArrayList<MessageContent>> data) {
                        adapter.setEmptyView(R.layout.search_empty);
                        adapter.setList(data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    private void removeItem(MessageContent item) {
        EasyHttp.delete(this)
                .api(String.format("/message_center/%s/%s", id, item.getId()))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        toast(data.getMessage());
                        adapter.remove(item);
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

}
