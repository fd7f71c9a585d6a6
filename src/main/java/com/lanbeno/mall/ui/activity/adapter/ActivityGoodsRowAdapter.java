/*
 * Shows activity rows that each hold a nested two-column product grid. For every row, convert
 * reuses or creates the inner grid's adapter and then loads that row's products into it. Tapping a
 * product opens its product page by product number.
 */
package com.lanbeno.mall.ui.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.kotlin.dataclass.ActivityGoodsRow;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.product.GoodsCell3Adapter;
import com.lanbeno.mall.weight.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ActivityGoodsRowAdapter extends BaseQuickAdapter<ActivityGoodsRow.ActivityProduct, BaseViewHolder> {
    private final Context mContext;

    public ActivityGoodsRowAdapter(Context context) {
        super(R.layout.brand_goods_row);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityGoodsRow.ActivityProduct item) {
        RecyclerView rv = holder.findView(R.id.brand_goods_rv);
        if (rv != null) {
            GoodsCell3Adapter mAdapter;
            // Recycled row views keep their inner adapter, layout manager, decoration and click
            // listener, so this setup runs only on a view's first bind; the cast relies on nothing
            // else setting a different adapter on this RecyclerView.
            if (rv.getAdapter() != null) {
                mAdapter = (GoodsCell3Adapter) rv.getAdapter();
            } else {
                mAdapter = new GoodsCell3Adapter(mContext);
                rv.setAdapter(mAdapter);
                rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                // Guards against stacking a second spacing decoration on the same grid.
                if (rv.getItemDecorationCount() == 0) {
                    rv.addItemDecoration(new GridItemDecoration(18, 2));
                }
                // The position is looked up in the inner adapter's current data, so clicks follow
                // whatever list setList last installed.
                mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(mAdapter.getData().get(position)));
            }
            mAdapter.setList(item.getProducts());
        }
    }

    // Throttled by SingleClickAspect through the @SingleClick advice.
    @SingleClick
    private void onItemClick(ProductItem productItem) {
        RouterHelper.openProduct(productItem.getProductNo());
    }
}
