/*
 * Lists the user's points history in a single column, loaded by one GET on the "/user/score_log"
 * path. initView sets up the list and a bottom footer. initData fills the list on success and
 * shows a toast on failure.
 */
package com.lanbeno.mall.ui.user;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.kotlin.dataclass.ScoreLog;
import com.lanbeno.mall.ui.user.adapter.ScoreLogAdapter;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

public class ScoreLogActivity extends MyActivity {
    private ScoreLogAdapter logAdapter;

    @Override
    protected void initView() {
        logAdapter = new ScoreLogAdapter();
        RecyclerView recyclerView = findViewById(R.id.list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(logAdapter);
        logAdapter.addFooterView(getFooterBottomView(27));
    }

    @Override
    protected void initData() {
        HttpHandler.getInstance().lifecycle(this)
                .doGet("/user/score_log", new OnHttpListener<HttpData<ArrayList<ScoreLog>>>() {
                    @Override
                    public void onSucceed(HttpData<ArrayList<ScoreLog>> data) {
                        // The empty layout is attached only after a successful response, so it
                        // shows neither while loading nor after a failure. With an empty result
                        // the list shows it.
                        logAdapter.setEmptyView(R.layout.search_empty);
                        logAdapter.setList(data.getData());
                    }
                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_log;
    }
}
