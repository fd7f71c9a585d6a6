/*
 * Builds the order detail page from PageComponent items, each mapped by its item type to a
 * loading, product or info-row layout. Product and info-row cells each host a nested RecyclerView.
 * That view's adapter is created the first time a view holder is bound and is refilled with new
 * data on every later bind. Tapping an info row tagged "copy" puts its value on the clipboard and
 * shows a toast.
 */
package com.lanbeno.mall.ui.order.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.lanbeno.mall.kotlin.dataclass.OrderInfo;
import com.lanbeno.mall.kotlin.dataclass.PageComponent;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 订单详情页面
 */
public class OrderDetailAdapter extends BaseMultiItemQuickAdapter<PageComponent<?>, BaseViewHolder> {

    public static final int LOAD_DING = -1;
    public static final int INFO_PRODUCT = 1;
    public static final int INFO_ROW = 2;

    public OrderDetailAdapter() {
        addItemType(LOAD_DING, R.layout.loadding_page);
        addItemType(INFO_PRODUCT, R.layout.order_info_product_cell);
        addItemType(INFO_ROW, R.layout.order_info_row_cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PageComponent<?> pageComponent) {
        // Loading items have no branch here, so their layout is shown just as inflated.
        if (baseViewHolder.getItemViewType() == INFO_PRODUCT) {

            // The item data is cast according to the view type. An INFO_PRODUCT component must
            // therefore carry an OrderInfo and an INFO_ROW component an OrderInfo.RowInfo, or the
            // cast throws.
            OrderInfo orderInfo = (OrderInfo) pageComponent.getItemData();
            if (orderInfo != null)
                showProduct(baseViewHolder, orderInfo.getProducts());

        } else if (baseViewHolder.getItemViewType() == INFO_ROW) {

            OrderInfo.RowInfo rowInfo = (OrderInfo.RowInfo) pageComponent.getItemData();
            showInfoRow(baseViewHolder, rowInfo);

        }

    }

    private void showProduct(BaseViewHolder baseViewHolder, ArrayList<OrderInfo.Product> products) {

        RecyclerView rv = baseViewHolder.getViewOrNull(R.id.product_info_row_rv);
        if (rv == null) return;

        OrderInfoGoodsAdapter goodsAdapter;
        // An attached adapter means the holder is being rebound, so that adapter is reused and
        // only its list is replaced. The layout manager is set only on first creation.
        if (rv.getAdapter() == null) {
            goodsAdapter = new OrderInfoGoodsAdapter();

            rv.setAdapter(goodsAdapter);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));

        } else {
            goodsAdapter = (OrderInfoGoodsAdapter) rv.getAdapter();
        }

        goodsAdapter.setList(products);


    }

    private void showInfoRow(BaseViewHolder baseViewHolder, OrderInfo.RowInfo rowInfo) {


        RecyclerView rv = baseViewHolder.getViewOrNull(R.id.info_row_rv);
        if (rv == null) return;

        OrderInfoRowAdapter infoRowAdapter;
        if (rv.getAdapter() == null) {
            infoRowAdapter = new OrderInfoRowAdapter();

            rv.setAdapter(infoRowAdapter);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));

            // The listener is attached once, together with the new adapter. It reads the row from
            // the adapter's current data at click time, so it stays correct after later setList
            // calls.
            infoRowAdapter.setOnItemClickListener((adapter, view, position) -> {

                KeyValueTag infoKeyValue = (KeyValueTag) adapter.getData().get(position);

                if ("copy".equals(infoKeyValue.getTag())) {

                    copy(infoKeyValue.getValue().toString());

                }
            });

        } else {
            infoRowAdapter = (OrderInfoRowAdapter) rv.getAdapter();
        }

        infoRowAdapter.setList(rowInfo.getList());


    }

    private void copy(String txt) {
        // requireNonNull turns a missing clipboard service into an immediate exception rather than
        // a null dereference further down.
        ClipboardManager clipboard = Objects.requireNonNull(ContextCompat.getSystemService(getContext(), ClipboardManager.class));

        ClipData clipData = ClipData.newPlainText("copy", txt);
        clipboard.setPrimaryClip(clipData);

        ToastUtils.show("复制成功");
    }
}
