/*
 * Shows product search results in a ChildRecyclerView, either as a single-column list or as a
 * three-column grid. initView must run first: it takes the host SearchActivity as the
 * OnFindProduct source, gets its AppViewModel and builds the adapter through initRv. initData then
 * observes two LiveData values from that model. Result pages replace or extend both the adapter
 * and the local mProductItemData copy. The list/grid flag re-runs initRv. The initial request and
 * load-more both call the host's findProduct.
 */
package com.lanbeno.mall.ui.search;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbeno.mall.R;
import com.lanbeno.mall.action.OnFindProduct;
import com.lanbeno.mall.base.MyFragment;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.kotlin.weight.ChildRecyclerView;
import com.lanbeno.mall.model.AppViewModel;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.home.adapter.ListGoodsAdapter;
import com.lanbeno.mall.weight.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class SearchGoodsFragment extends MyFragment<SearchActivity> {

    private ChildRecyclerView mChildRecyclerView;

    private AppViewModel mAppViewModel;

    private OnFindProduct onFindProductActive;

    private int layoutType;

    /**
     * 单双列
     */
    private boolean adapterIsList = true;

    /**
     * 数据
     */
    private ArrayList<ProductItem> mProductItemData = new ArrayList<>();
    private ListGoodsAdapter mListGoodsAdapter;
    /**
     * Created once and kept, so that list mode can remove the same instance that grid mode added.
     */
    private GridItemDecoration mGridDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_categories_goods;
    }

    @Override
    protected void initView() {
        mChildRecyclerView = findViewById(R.id.list_child_rv);
        if (adapterIsList) {
            layoutType = ListGoodsAdapter.PRODUCT_ROW;
        }else{
            layoutType = ListGoodsAdapter.PRODUCT_CARD;
        }
        mGridDecoration = new GridItemDecoration(18, 3);
        onFindProductActive = getAttachActivity();
        mAppViewModel = getAttachActivity().getAppViewModel();
        initRv();
    }

    /**
     * Can be called repeatedly. It sets the layout manager and decoration for the current
     * adapterIsList value. It then either creates the adapter on the first call or switches the
     * existing adapter's item type and refills it from mProductItemData.
     */
    private void initRv() {
        if (adapterIsList){
            layoutType = ListGoodsAdapter.PRODUCT_ROW;
            mChildRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            mChildRecyclerView.removeItemDecoration(mGridDecoration);
        }else{
            layoutType = ListGoodsAdapter.PRODUCT_CARD;
            final int spanCount = 3;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), spanCount);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // Product cells take one of the three spans, so three fit in a row, while header,
                // footer, load-more and empty views fill all three. Before the adapter exists,
                // every position takes the full row.
                @Override
                public int getSpanSize(int position) {
                    if (mListGoodsAdapter == null){
                        return spanCount;
                    }else{
                        int itemViewType = mListGoodsAdapter.getItemViewType(position);
                        // the adapter's special view types take the whole row
                        if (itemViewType == BaseQuickAdapter.HEADER_VIEW
                                || itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW
                                || itemViewType == BaseQuickAdapter.FOOTER_VIEW
                                || itemViewType == BaseQuickAdapter.EMPTY_VIEW) {
                            return spanCount;
                        }else {
                            return 1;
                        }
                    }
                }
            });
            mChildRecyclerView.setLayoutManager(gridLayoutManager);
            // Adding only when no decoration is attached keeps repeated switches to grid from
            // stacking the spacing twice.
            if (mChildRecyclerView.getItemDecorationCount() == 0) {
                mChildRecyclerView.addItemDecoration(mGridDecoration);
            }
        }
        if (mListGoodsAdapter == null) {
            mListGoodsAdapter = new ListGoodsAdapter(layoutType, requireActivity());
            mListGoodsAdapter.addChildClickViewIds(R.id.list_goods_item);
            mListGoodsAdapter.setEmptyView(R.layout.search_empty);
            // Reaching the end of the list asks the host for the next page through the same
            // findProduct used for the first request.
            mListGoodsAdapter.getLoadMoreModule().setOnLoadMoreListener(onFindProductActive::findProduct);

            mListGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                ProductItem rowsProduct = (ProductItem) adapter.getData().get(position);
                RouterHelper.openProduct(rowsProduct.getProductNo());
            });
            mChildRecyclerView.setAdapter(mListGoodsAdapter);
        } else {
            mListGoodsAdapter.changeItemType(layoutType);
            // The local copy restores every page loaded so far under the new item type.
            mListGoodsAdapter.setList(mProductItemData);
        }
    }

    @Override
    protected void initData() {
        mAppViewModel.getFindData().observe(getViewLifecycleOwner(), productItems -> {
            // isNewSearch marks a fresh search: clear the flag, jump to the top, then replace both the
            // list and the local copy. Otherwise the page is appended to both.
            if (mAppViewModel.isNewSearch) {
                mAppViewModel.isNewSearch = false;
                mChildRecyclerView.scrollToPosition(0);
                mListGoodsAdapter.setList(productItems);
                mProductItemData = new ArrayList<>();
                mProductItemData.addAll(productItems);
                }else {
                mProductItemData.addAll(productItems);
                mListGoodsAdapter.addData(productItems);
                }
            // A short page means nothing is left. With pageSize 20, a page of 7 items ends
            // loading, while a full page of 20 marks load-more complete so that another request
            // can follow.
            if (productItems.size() < mAppViewModel.pageSize) {
                mListGoodsAdapter.getLoadMoreModule().loadMoreEnd();
            }else {
                mListGoodsAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
        // Each change of the flag rebuilds the layout in place, and the existing adapter and its
        // data are kept.
        mAppViewModel.adapterIsList().observe(getViewLifecycleOwner(), isList -> {
            adapterIsList = isList;
            initRv();
        });
        onFindProductActive.findProduct();
    }
}
