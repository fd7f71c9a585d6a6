/*
 * Builds the order-placement page as one RecyclerView of typed cells, where each PageComponent's
 * item type picks both the layout registered in the constructor and the init method that convert
 * calls. Every cell except the loading one gets a data binding attached when its view holder is
 * created. The init methods then look that binding up and feed it the FlowActivity's shared
 * getDataBind() object, plus the activity itself as vm for the address, express and coupon rows.
 * Shop cells instead take their own FlowShopBind and host a nested goods list.
 */
package com.lanbeno.mall.ui.flow.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.databinding.FlowCellAddressBinding;
import com.lanbeno.mall.databinding.FlowCellClickRowCouponBinding;
import com.lanbeno.mall.databinding.FlowCellClickRowExpressBinding;
import com.lanbeno.mall.databinding.FlowCellHtBinding;
import com.lanbeno.mall.databinding.FlowCellPayTypeBinding;
import com.lanbeno.mall.databinding.FlowCellPriceBinding;
import com.lanbeno.mall.databinding.FlowCellRemarkBinding;
import com.lanbeno.mall.databinding.FlowCellShopBinding;
import com.lanbeno.mall.kotlin.dataclass.PageComponent;
import com.lanbeno.mall.ui.flow.FlowActivity;
import com.lanbeno.mall.ui.flow.databind.FlowShopBind;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 下单界面多列表适配器。
 */
public class FlowPageAdapter  extends BaseMultiItemQuickAdapter<PageComponent<?>, BaseViewHolder> {
    /**
     * Supplies the shared page data to every non-shop cell and serves as the vm for the address,
     * express and coupon rows.
     */
    private final FlowActivity mActivity;
    /**
     * These values are only keys for addItemType and convert; the order of cells on screen comes
     * from the data list, not from these numbers.
     */
    public static final int LOAD_DING = -1;
    public static final int FLOW_HT = 0; // 第一部分，HT
    public static final int FLOW_ADDRESS = 1; // 第二部分 收货信息
    public static final int FLOW_SHOP = 2; // 第三部分 商品
    public static final int FLOW_SHOP_BC = 21; // 第三部分 商品
    public static final int FLOW_SHOP_CD = 22; // 第三部分 商品
    public static final int FLOW_SHOP_SH = 23; // 第三部分 商品
    public static final int FLOW_PRICE = 4; // 第四部分 价格
    public static final int FLOW_PAY = 5; // 第五部分 支付方式
    public static final int FLOW_REMARK = 6; // 第六部分 备注
    public static final int FLOW_COUPON_BTN = 7; // 第七部分 coupon button
    public static final int FLOW_EXPRESS_BTN = 3; // 第三部分按钮


    /**
     * The four shop types all map to flow_cell_shop, so they share one layout and one bind path
     * and differ only in the type value carried by the data.
     */
    public FlowPageAdapter(FlowActivity activity) {
        addItemType(LOAD_DING, R.layout.loadding_page);
        addItemType(FLOW_HT, R.layout.flow_cell_ht);
        addItemType(FLOW_ADDRESS, R.layout.flow_cell_address);
        addItemType(FLOW_SHOP, R.layout.flow_cell_shop);
        addItemType(FLOW_SHOP_BC, R.layout.flow_cell_shop);
        addItemType(FLOW_SHOP_CD, R.layout.flow_cell_shop);
        addItemType(FLOW_SHOP_SH, R.layout.flow_cell_shop);
        addItemType(FLOW_EXPRESS_BTN, R.layout.flow_cell_click_row_express);
        addItemType(FLOW_COUPON_BTN, R.layout.flow_cell_click_row_coupon);
        addItemType(FLOW_PRICE, R.layout.flow_cell_price);
        addItemType(FLOW_PAY, R.layout.flow_cell_pay_type);
        addItemType(FLOW_REMARK, R.layout.flow_cell_remark);
        mActivity = activity;
    }
    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder baseViewHolder, int viewType) {
        // Loading cells are never bound, so convert matches no branch for LOAD_DING and the
        // loading layout shows as inflated.
        if (viewType == LOAD_DING) return;
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PageComponent<?> pageComponent) {
        // Dispatches on the component's item type; a type with no branch, such as LOAD_DING, binds
        // nothing.
        int itemViewType = pageComponent.getItemType();
        if (itemViewType == FLOW_HT) {
            initHt(baseViewHolder);
        } else if (itemViewType == FLOW_ADDRESS) {
            initAddress(baseViewHolder);
        } else if (itemViewType == FLOW_SHOP || itemViewType == FLOW_SHOP_BC
                || itemViewType == FLOW_SHOP_CD || itemViewType == FLOW_SHOP_SH) {
            // Shop cells with null data are skipped; otherwise the data must be a FlowShopBind or
            // the cast throws ClassCastException.
            if (pageComponent.getItemData() != null) initShop(baseViewHolder, (FlowShopBind) pageComponent.getItemData());
        } else if (itemViewType == FLOW_EXPRESS_BTN) {
            initExpress(baseViewHolder);
        } else if (itemViewType == FLOW_COUPON_BTN) {
            initCoupon(baseViewHolder);
        } else if (itemViewType == FLOW_PRICE) {
            initPrice(baseViewHolder);
        } else if (itemViewType == FLOW_PAY) {
            initPayType(baseViewHolder);
        } else if (itemViewType == FLOW_REMARK) {
            initRemark(baseViewHolder);
        }
    }

    private void initHt(BaseViewHolder holder) {
        // Retrieves the binding attached in onItemViewHolderCreated; the null check keeps convert
        // from failing if none was attached.
        FlowCellHtBinding binding = DataBindingUtil.findBinding(holder.itemView);
        if (binding != null) {
            // All non-shop cells are given the same object from getDataBind(), so they render from
            // one shared state.
            binding.setBind(mActivity.getDataBind());
            binding.executePendingBindings();
        }
    }

    private void initAddress(BaseViewHolder holder) {
        FlowCellAddressBinding binding = DataBindingUtil.findBinding(holder.itemView);
        if (binding != null) {
            // Address, express and coupon cells take the activity as vm in addition to the shared
            // data; the other cells take only the data.
            binding.setVm(mActivity);
            binding.setBind(mActivity.getDataBind());
            binding.executePendingBindings();
        }
    }

    /**
     * Binds one shop header and fills its nested goods list from shopBind.getProducts().
     */
    private void initShop(BaseViewHolder holder, FlowShopBind shopBind) {
        FlowCellShopBinding binding = DataBindingUtil.findBinding(holder.itemView);
        if (binding == null)
            return;
        binding.setShopBind(shopBind);
        binding.executePendingBindings();
        // 初始化商品列表
        RecyclerView recyclerView = holder.findView(R.id.shop_goods_rv);
        if (recyclerView == null) return;
        FlowGoodsAdapter adapter;
        // The nested adapter and layout manager are created only the first time this view is
        // bound; when the cell is recycled for another shop, the existing FlowGoodsAdapter is
        // reused and only its list is replaced.
        if (recyclerView.getAdapter() == null) {
            adapter = new FlowGoodsAdapter();
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        } else
            adapter = (FlowGoodsAdapter) recyclerView.getAdapter();
        // setList replaces the whole goods list, so a recycled shop cell shows only the new shop's
        // products.
        adapter.setList(shopBind.getProducts());
    }

    private void initExpress(BaseViewHolder holder) {
        FlowCellClickRowExpressBinding binding = DataBindingUtil.findBinding(holder.itemView);
        if (binding != null) {
            binding.setBind(mActivity.getDataBind());
            binding.setVm(mActivity);
            binding.executePendingBindings();
        }
    }

    private void initPrice(BaseViewHolder holder) {
        FlowCellPriceBinding binding = DataBindingUtil.findBinding(holder.itemView);
        if (binding != null) {
            binding.setBind(mActivity.getDataBind());
            binding.executePendingBindings();
        }
    }

    private void initPayType(BaseViewHolder holder) {
        FlowCellPayTypeBinding binding = DataBindingUtil.findBinding(holder.itemView);
        if (binding != null) {
            binding.setBind(mActivity.getDataBind());
            binding.executePendingBindings();
        }
    }

    private void initCoupon(BaseViewHolder holder) {
        FlowCellClickRowCouponBinding binding = DataBindingUtil.findBinding(holder.itemView);
        if (binding != null) {
            binding.setBind(mActivity.getDataBind());
            binding.setVm(mActivity);
            binding.executePendingBindings();
        }
    }

    private void initRemark(BaseViewHolder holder) {
        FlowCellRemarkBinding binding = DataBindingUtil.findBinding(holder.itemView);
        if (binding != null) {
            binding.setBind(mActivity.getDataBind());
            binding.executePendingBindings();
        }
    }
}
