/*
 * Lets a ViewPager show the items of a RecyclerView.Adapter. Each page gets a newly created and
 * bound ViewHolder whose itemView is added to the container. The holder itself is the page key
 * that destroyItem and isViewFromObject work from, and holders are not recycled between pages.
 */
package com.lanbeno.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Shows the items of a RecyclerView adapter as ViewPager pages.
 */
public class RecyclerPagerAdapter extends PagerAdapter {

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    @SuppressWarnings("unchecked")
    public RecyclerPagerAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        // The unchecked cast lets createViewHolder and bindViewHolder accept a plain ViewHolder.
        mAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        // Only full onChanged notifications are forwarded; item-range notifications from the
        // wrapped adapter do not reach the pager.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView.ViewHolder holder = mAdapter.createViewHolder(container, mAdapter.getItemViewType(position));
        mAdapter.bindViewHolder(holder, position);
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((RecyclerView.ViewHolder) object).itemView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((RecyclerView.ViewHolder) object).itemView == view;
    }
}
