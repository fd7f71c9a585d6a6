/*
 * Binds each product explain item into a data-bound row layout, handing the row both the item and
 * the product activity so the layout's own bindings handle clicks. A binding is created once per
 * view holder and reused on every bind.
 */
package com.lanbeno.mall.ui.product.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lanbeno.mall.R;
import com.lanbeno.mall.databinding.ProductSelectBtnBinding;
import com.lanbeno.mall.kotlin.dataclass.ProductDetail;
import com.lanbeno.mall.ui.product.ProductActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 商品说明行，点击交给 ProductActivity.onExplainClick
 */
public class ExplainAdapter extends BaseQuickAdapter<ProductDetail.Explain, BaseViewHolder> {

    private final ProductActivity mActivity;

    public ExplainAdapter(ProductActivity activity) {
        super(R.layout.product_select_btn);
        mActivity = activity;
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder baseViewHolder, int viewType) {
        // Creates the binding once per holder, so convert can fetch it with getBinding instead of
        // binding again.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ProductDetail.Explain item) {
        // getBinding returns null when the view carries no binding, and the null check then skips
        // the row.
        ProductSelectBtnBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
        if (binding != null) {
            binding.setActivity(mActivity);
            binding.setItem(item);
            // executePendingBindings applies the new values immediately rather than on the next
            // frame, so a recycled row does not briefly show the previous item.
            binding.executePendingBindings();
        }
    }
}
