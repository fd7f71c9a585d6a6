/*
 * Shows the ranking screen as a vertical RecyclerView driven by RankPageAdapter. initView fills
 * the adapter with exactly two rows, a RANK_BANNER row followed by a RANK_TAB_VIEW row, and their
 * view types decide what each row draws. initData has nothing to load.
 */
package com.lanbeno.mall.ui.rank;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.ui.rank.adapter.RankPageAdapter;

import java.util.ArrayList;

public class RankActivity extends MyActivity {
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initView() {
        RankPageAdapter recyclerViewAdapter = new RankPageAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.rank_parent_rv);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Capacity 2 matches the two fixed rows, and their order puts the banner above the tabs.
        ArrayList<PageItem> pageItems = new ArrayList<>(2);
        pageItems.add(new PageItem(RankPageAdapter.RANK_BANNER));
        pageItems.add(new PageItem(RankPageAdapter.RANK_TAB_VIEW));
        recyclerViewAdapter.setList(pageItems);
    }

    @Override
    protected void initData() {

    }

}
