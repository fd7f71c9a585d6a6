/*
 * Shows the user's message boxes, fetched from "/message_center". Tapping a box opens its message
 * list, and a long press deletes a deletable box after the user confirms. initView builds the
 * RecyclerView and adapter before initData requests the list, and the listeners and HTTP callbacks
 * all reach the rows through the shared adapter field. The right title-bar action marks everything
 * read on the server, then reloads the list.
 */
package com.lanbeno.mall.ui.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.kotlin.dataclass.MessageBox;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.message.adapter.MessageBoxAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

public class MessageBoxActivity extends MyActivity {

    /**
     * Created in initView. The listeners and HTTP callbacks all depend on it, so they assume
     * initView ran first.
     */
    MessageBoxAdapter adapter;

    @Override
    protected void initView() {
        RecyclerView messageBoxRv = findViewById(R.id.message_box_rv);
        messageBoxRv.setLayoutManager(new LinearLayoutManager(this));
        messageBoxRv.setAdapter(adapter = new MessageBoxAdapter());
        // The loading layout serves as the empty view until the first successful fetch replaces it
        // with the no-results layout.
        adapter.setEmptyView(R.layout.loadding_page);
        adapter.addFooterView(getFooterBottomView(27));
        adapter.setOnItemClickListener(listener);
        adapter.setOnItemLongClickListener(longClickListener);
    }

    private final OnItemClickListener listener = (baseQuickAdapter, view, i) -> {
        MessageBox item = (MessageBox) baseQuickAdapter.getData().get(i);
        // A box whose id is the string "0" goes to the "/app/im" route with no extras and keeps
        // its unread count. Every other box opens its message list.
        if ("0".equals(item.getId())) {
            RouterHelper.openPage("/app/im");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            bundle.putBoolean("canDel", item.getCanDelete());
            // Clears the badge locally and redraws only that row, so the badge disappears without
            // refetching the boxes.
            item.setUnreadCount(0);
            baseQuickAdapter.notifyItemChanged(i);
            RouterHelper.openPage("/app/message/list", bundle);
        }
    };

    private final OnItemLongClickListener longClickListener =
            (baseQuickAdapter, view, i) -> {
        MessageBox item = (MessageBox) baseQuickAdapter.getData().get(i);
        // Only deletable boxes get the confirmation. Returning the same flag consumes the long
        // press only for those boxes.
        if (item.getCanDelete()) {
            showConfirm("是否要删除?", "删除后不可恢复!",
                    baseDialog -> removeItem(item));
        }
        return item.getCanDelete();
    };

    @Override
    protected void initData() {
        EasyHttp.get(this)
                .api("/message_center")
                .request(new OnHttpListener<HttpData<ArrayList<MessageBox>>>() {
                    @Override
                    public void onSucceed(HttpData<ArrayList<MessageBox>> data) {
                        // This swap happens only on success, so after a failure the loading layout
                        // stays as the empty view.
                        adapter.setEmptyView(R.layout.search_empty);
                        adapter.setList(data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    @Override
    public void onRightClick(View view) {
        EasyHttp.post(this)
                .api("/message_center/read_all")
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        toast(data.getMessage());
                        // Refetches so the unread counts match the server after everything is
                        // marked read.
                        initData();
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    private void removeItem(MessageBox item) {
        EasyHttp.delete(this)
                .api("/message_center/" + item.getId())
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        toast(data.getMessage());
                        // The row leaves the list only after the server confirms the delete. On
                        // failure it stays and the error is shown as a toast.
                        adapter.remove(item);
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_box;
    }
}
