/*
 * Shows found products in a child list that switches between a one-column row list and a
 * three-column card grid. The activity supplies findProduct for loading, and the AppViewModel
 * supplies result pages and the list/grid flag. Each result page either replaces the list after a
 * new search or is appended to it. Load-more ends once a page comes back shorter than pageSize.
 * initRv runs on view creation and again whenever the flag changes, reusing one adapter and one
 * decoration.
 */
package com.lanbeno.mall.ui.home.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbeno.mall.R;
import com.lanbeno.mall.action.OnFindProduct;
import com.lanbeno.mall.base.MyFragment;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.kotlin.weight.ChildRecyclerView;
import com.lanbeno.mall.model.AppViewModel;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.home.adapter.ListGoodsAdapter;
import com.lanbeno.mall.weight.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public class CategoriesGoodsFragment extends MyFragment<HomeActivity>  {

    private ListGoodsAdapter mListGoodsAdapter;
    /**
     * Starts false, so the first layout is the card grid until the view model's flag says
     * otherwise.
     */
    private boolean adapterIsList = false;
    private int layoutType;
    private GridItemDecoration mGridDecoration;
    private ChildRecyclerView mChildRecyclerView;
    private OnFindProduct onFindProductActive;
    private AppViewModel mAppViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_categories_goods;
    }

    @Override
    protected void initView() {
        mChildRecyclerView = findViewById(R.id.list_child_rv);
        if (adapterIsList) {
            layoutType = ListGoodsAdapter.PRODUCT_ROW;
        } else {
            layoutType = ListGoodsAdapter.PRODUCT_CARD;
        }
        // A single decoration object is kept so list mode can remove exactly the instance that
        // grid mode added.
        mGridDecoration = new GridItemDecoration(18, 3);
        // The attached HomeActivity serves as the OnFindProduct source for the first page and
        // every further page.
        onFindProductActive = getAttachActivity();
        mAppViewModel = getAttachActivity().getAppViewModel();

        initRv();
    }

    private void initRv() {
        // One column for list mode and three for the grid; the span lookup below captures this
        // value.
        final int spanCount = adapterIsList ? 1 : 3;

        if (adapterIsList) {
            layoutType = ListGoodsAdapter.PRODUCT_ROW;
            mChildRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            mChildRecyclerView.removeItemDecoration(mGridDecoration);

        } else {
            layoutType = ListGoodsAdapter.PRODUCT_CARD;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), spanCount);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mListGoodsAdapter == null) {
                        return spanCount;
                    }
                    // 头部、尾部、空布局和加载更多占满整行
                    int itemViewType = mListGoodsAdapter.getItemViewType(position);
                    if (itemViewType == BaseQuickAdapter.FOOTER_VIEW ||
                            itemViewType == BaseQuickAdapter.HEADER_VIEW ||
                            itemViewType == BaseQuickAdapter.EMPTY_VIEW ||
                            itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW) {
                        return spanCount;
                    }
                    // Each product takes one span, so three products fill a grid row.
                    return 1;
                }
            });
            mChildRecyclerView.setLayoutManager(gridLayoutManager);

            // Adds the decoration only when none is attached, so switching back to the grid does
            // not stack it.
            if (mChildRecyclerView.getItemDecorationCount() == 0) {
                mChildRecyclerView.addItemDecoration(mGridDecoration);
            }
        }
        // The adapter is built once; later calls only switch its item layout with changeItemType.
        if (mListGoodsAdapter == null) {
            mListGoodsAdapter = new ListGoodsAdapter(layoutType, requireActivity());

            mListGoodsAdapter.addChildClickViewIds(R.id.list_goods_item);

            mListGoodsAdapter.setEmptyView(R.layout.search_empty);

            BaseLoadMoreModule loadMoreModule = mListGoodsAdapter.getLoadMoreModule();
            // Scrolling to the end asks the activity for the next page.
            loadMoreModule.setOnLoadMoreListener(onFindProductActive::findProduct);

            mListGoodsAdapter.setOnItemClickListener((adapter, view, position) -> RouterHelper.openProduct(
                    ((ProductItem) adapter.getData().get(position)).getProductNo()
            ));

            mChildRecyclerView.setAdapter(mListGoodsAdapter);

        } else {
            mListGoodsAdapter.changeItemType(layoutType);
        }
    }

    @Override
    protected void initData() {
        mAppViewModel.getFindData().observe(getViewLifecycleOwner(), productItems -> {
            ListGoodsAdapter adapter = mListGoodsAdapter;
            // isNewSearch marks a new search: scroll to the top and replace the data. The flag is then
            // cleared so later pages append.
            if (mAppViewModel.isNewSearch) {

                mAppViewModel.isNewSearch = false;

                mChildRecyclerView.scrollToPosition(0);
                adapter.setList(productItems);
            } else {
                adapter.addData(productItems);
            }
            // Example with pageSize 20: a page of 12 items ends load-more, while a page of 20
            // keeps it open for another request.
            if (productItems.size() < mAppViewModel.pageSize) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        });

        // If LiveData already holds a flag, it delivers that value once the observer starts, so
        // initRv can run again right after initView.
        mAppViewModel.adapterIsList().observe(getViewLifecycleOwner(), isList -> {
            adapterIsList = isList;

            initRv();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list on resume triggers a fetch. This also repeats after a search that returned
        // nothing.
        if (mListGoodsAdapter.getData().size() == 0) {
            onFindProductActive.findProduct();
        }
    }
}
