// Stand-in for BaseRecyclerViewAdapterHelper 3: one view type of a BaseProviderMultiAdapter.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;

public abstract class BaseItemProvider<T> {
    private WeakReference<BaseProviderMultiAdapter<T>> adapter;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    /**
     * The library also has a convert overload with payloads, and click callbacks; this stub has
     * neither.
     */
    public abstract void convert(@NonNull BaseViewHolder helper, T item);

    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
    }

    public void setAdapter(BaseProviderMultiAdapter<T> adapter) {
        this.adapter = new WeakReference<>(adapter);
    }

    public BaseProviderMultiAdapter<T> getAdapter() {
        return adapter == null ? null : adapter.get();
    }

    @NonNull
    public Context getContext() {
        return getAdapter().getContext();
    }
}
