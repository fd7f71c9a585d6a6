/*
 * Shows the goods the user browsed on one chosen day and opens a product when its row is tapped.
 * The date starts as today and is sent with GetUserBrowses by initData. Picking a new date from
 * the title bar's right-button dialog overwrites the date and calls initData again. Each
 * successful response replaces the whole list.
 */
package com.lanbeno.mall.ui.user;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetUserBrowses;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.dialog.DateDialog;
import com.lanbeno.mall.kotlin.dataclass.BrowsesGoods;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.user.adapter.TraceAdapter;
import com.lanbeno.widget.dialog.BaseDialog;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.listener.OnHttpListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TraceActivity extends MyActivity implements OnHttpListener<HttpData<ArrayList<BrowsesGoods>>> {
    /**
     * Day being queried; it starts in "yyyy-MM-dd" form, for example 2-digit month and day, and is
     * later set from the dialog via the common_format string.
     */
    private String date;
    private TraceAdapter adapter;

    @Override
    protected void initView() {
        // 获取当前日期
        Date now = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        date = simpleDateFormat.format(now);

        adapter = new TraceAdapter();
        RecyclerView recyclerView = findViewById(R.id.goods_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The empty layout is set up front, so it also shows before the first response and
        // whenever the chosen day has no entries.
        adapter.setEmptyView(R.layout.search_empty);
        adapter.setOnItemClickListener(listener);
        adapter.addFooterView(getFooterBottomView(27));
    }

    @Override
    protected void initData() {
        HttpHandler.getInstance().lifecycle(this)
                .doGet(new GetUserBrowses().setDate(date), this);
    }

    @Override
    public void onRightClick(View titleBar) {
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.date_title))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String year, String month, String day) {
                        // Builds the new query date from the three picked parts, then reloads
                        // right away; the response replaces the old day's list.
                        date = String.format(getString(R.string.common_format), year, month, day);
                        initData();
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {}
                })
                .show();
    }

    @Override
    public void onSucceed(HttpData<ArrayList<BrowsesGoods>> data) {
        adapter.setList(data.getData());
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    /**
     * Assigned when the activity object is created, so it is already set when initView registers
     * it. The lambda's adapter parameter hides the field and is the adapter that was clicked.
     */
    public OnItemClickListener listener = (adapter, view, position) -> {
        BrowsesGoods item = (BrowsesGoods) adapter.getData().get(position);
        RouterHelper.openProduct(item.getProductNo());
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trace;
    }
}
