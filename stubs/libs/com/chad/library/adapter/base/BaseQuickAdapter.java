// Stand-in for BaseRecyclerViewAdapterHelper 3: RecyclerView adapter with data list, header/footer/empty views, clicks and load-more.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int HEADER_VIEW = 0x10000111;
    public static final int LOAD_MORE_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private List<T> data;
    private Context context;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private int emptyLayoutResId;
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemChildLongClickListener onItemChildLongClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private final LinkedHashSet<Integer> childLongClickViewIds = new LinkedHashSet<>();
    private BaseLoadMoreModule loadMoreModule;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
        this.data = new ArrayList<>();
        if (this instanceof LoadMoreModule) loadMoreModule = new BaseLoadMoreModule(this);
    }

    protected abstract void convert(@NonNull VH holder, T item);

    protected void onItemViewHolderCreated(@NonNull VH viewHolder, int viewType) {
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) throw new IllegalStateException("Please first implements LoadMoreModule");
        return loadMoreModule;
    }

    // ---- data ----

    public void setNewInstance(List<T> list) {
        if (list == data) return;
        data = list == null ? new ArrayList<>() : list;
        if (loadMoreModule != null) loadMoreModule.reset();
        notifyDataSetChanged();
    }

    // callers also pass lists of the raw item type (ArrayList<PageComponent> for PageComponent<?> items)
    @SuppressWarnings("unchecked")
    public void setList(Collection<?> list) {
        ArrayList<T> copy = list == null ? new ArrayList<>() : new ArrayList<>((Collection<? extends T>) list);
        data.clear();
        data.addAll(copy);
        if (loadMoreModule != null) loadMoreModule.reset();
        notifyDataSetChanged();
    }

    public void setData(int index, T item) {
        if (index >= data.size()) return;
        data.set(index, item);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(int position, T item) {
        data.add(position, item);
        notifyItemInserted(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        data.addAll(newData);
        notifyItemRangeInserted(data.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void remove(T item) {
        int position = data.indexOf(item);
        if (position == -1) return;
        data.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(position + getHeaderLayoutCount(), data.size() - position);
    }

    // when the list turns empty or stops being empty, the empty view and load-more item change too
    private void compatibilityDataSizeChanged(int size) {
        if (data.size() == size || data.isEmpty()) notifyDataSetChanged();
    }

    // ---- header, footer, empty ----

    public int addHeaderView(View view) {
        if (headerLayout == null) headerLayout = newContainer(view.getContext());
        headerLayout.addView(view);
        if (headerLayout.getChildCount() == 1) notifyDataSetChanged();
        return headerLayout.getChildCount() - 1;
    }

    public int addFooterView(View view) {
        if (footerLayout == null) footerLayout = newContainer(view.getContext());
        footerLayout.addView(view);
        if (footerLayout.getChildCount() == 1) notifyDataSetChanged();
        return footerLayout.getChildCount() - 1;
    }

    private boolean hasHeaderLayout() {
        return headerLayout != null && headerLayout.getChildCount() > 0;
    }

    private boolean hasFooterLayout() {
        return footerLayout != null && footerLayout.getChildCount() > 0;
    }

    private int getHeaderLayoutCount() {
        return hasHeaderLayout() && !hasEmptyView() ? 1 : 0;
    }

    private int getFooterLayoutCount() {
        return hasFooterLayout() && !hasEmptyView() ? 1 : 0;
    }

    /**
     * The id is kept and inflated at bind, so this works before the adapter is attached; the
     * library inflates at once and ignores the call while no RecyclerView is attached.
     */
    public void setEmptyView(int layoutResId) {
        emptyLayoutResId = layoutResId;
        emptyView = null;
        if (emptyLayout != null) emptyLayout.removeAllViews();
        notifyDataSetChanged();
    }

    public void setEmptyView(@NonNull View view) {
        emptyView = view;
        emptyLayoutResId = 0;
        if (emptyLayout != null) {
            emptyLayout.removeAllViews();
            addEmptyChild();
        }
        notifyDataSetChanged();
    }

    private boolean hasEmptyView() {
        return (emptyView != null || emptyLayoutResId != 0) && data.isEmpty();
    }

    private void addEmptyChild() {
        if (emptyView == null) emptyView = LayoutInflater.from(emptyLayout.getContext()).inflate(emptyLayoutResId, emptyLayout, false);
        if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width,
                lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height));
        emptyLayout.addView(emptyView);
    }

    private LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        onItemChildLongClickListener = listener;
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) childClickViewIds.add(id);
    }

    public void addChildLongClickViewIds(int... viewIds) {
        for (int id : viewIds) childLongClickViewIds.add(id);
    }

    protected void bindViewClickListener(VH holder, int viewType) {
        // Item click and long-click handlers go on every holder even with no listener set, so
        // every item view turns clickable; the library sets each only when its listener exists as
        // the holder is made.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (position >= 0 && onItemClickListener != null) onItemClickListener.onItemClick(this, v, position);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            return position >= 0 && onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(this, v, position);
        });
        // child ids take clicks only when a child listener is set, else the item's own click stays
        for (int id : onItemChildClickListener == null ? java.util.Collections.<Integer>emptySet() : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) continue;
            if (!child.isClickable()) child.setClickable(true);
            child.setOnClickListener(v -> {
                int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                if (position >= 0 && onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(this, v, position);
            });
        }
        // Unlike child clicks, long-click ids are wired even with no child long-click listener;
        // the library wires them only when that listener is set.
        for (int id : childLongClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) continue;
            if (!child.isLongClickable()) child.setLongClickable(true);
            child.setOnLongClickListener(v -> {
                int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                return position >= 0 && onItemChildLongClickListener != null
                        && onItemChildLongClickListener.onItemChildLongClick(this, v, position);
            });
        }
    }

    // ---- RecyclerView.Adapter ----

    protected int getDefItemCount() {
        return data.size();
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /**
     * Always a plain BaseViewHolder cast to VH; the library builds the adapter's own holder
     * subclass by reflection, so a subclass VH fails here at first use as that type.
     */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(@NonNull View view) {
        return (VH) new BaseViewHolder(view);
    }

    private boolean hasLoadMore() {
        return loadMoreModule != null && loadMoreModule.hasLoadMoreView();
    }

    @Override
    public int getItemCount() {
        if (hasEmptyView()) return 1;
        return getHeaderLayoutCount() + getDefItemCount() + getFooterLayoutCount() + (hasLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) return EMPTY_VIEW;
        int header = getHeaderLayoutCount();
        if (position < header) return HEADER_VIEW;
        int adjPosition = position - header;
        if (adjPosition < data.size()) return getDefItemViewType(adjPosition);
        return adjPosition - data.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOAD_MORE_VIEW;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
                return createBaseViewHolder(detach(headerLayout));
            case FOOTER_VIEW:
                return createBaseViewHolder(detach(footerLayout));
            case EMPTY_VIEW:
                if (emptyLayout == null) emptyLayout = new FrameLayout(parent.getContext());
                return createBaseViewHolder(detach(emptyLayout));
            case LOAD_MORE_VIEW:
                return createBaseViewHolder(loadMoreModule.createViewHolder(parent).itemView);
            default:
                VH holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder, viewType);
                onItemViewHolderCreated(holder, viewType);
                return holder;
        }
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
                break;
            case EMPTY_VIEW:
                // the layout goes in at bind, so one set after the holder was made shows too
                if (emptyLayout.getChildCount() == 0) addEmptyChild();
                break;
            case LOAD_MORE_VIEW:
                loadMoreModule.bind(holder);
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.context = recyclerView.getContext();
    }
}
