/*
 * Shows category filters in a parent list. initView sets up the adapter with a header. initData
 * loads the categories from the HttpCacheData cache or, failing that, from the GetCategories
 * request. resetReference turns each category into a row item of checkable rows tagged with its
 * search key and adds one trailing goods item. It also keeps the rows grouped by key so
 * refreshFragment can uncheck every row. initView must run before initData, since resetReference
 * uses the adapter it creates.
 */
package com.lanbeno.mall.ui.home.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetCategories;
import com.lanbeno.mall.base.TitleBarFragment;
import com.lanbeno.mall.entity.CategoriesCheckRow;
import com.lanbeno.mall.kotlin.dataclass.Categories;
import com.lanbeno.mall.kotlin.dataclass.CategoriesItem;
import com.lanbeno.mall.kotlin.dataclass.CategoriesRow;
import com.lanbeno.mall.kotlin.weight.ParentRecyclerView;
import com.lanbeno.mall.model.HttpCacheData;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.home.adapter.CategoriesPageAdapter;
import com.hjq.http.listener.OnHttpListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class CategoriesFragment extends TitleBarFragment<HomeActivity> {

    private CategoriesPageAdapter categoriesPageAdapter;
    /**
     * Maps each search key to that category's check rows. It is rebuilt on every resetReference
     * and read only by resetBtn.
     */
    private HashMap<String, ArrayList<CategoriesCheckRow>> checkRowsBySearchKey;
    /**
     * Holds the loaded category list weakly; resetReference reads it right after it is assigned.
     */
    private WeakReference<ArrayList<Categories>> reference;

    public static CategoriesFragment newInstance() {
        return new CategoriesFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_categories;
    }

    @Override
    protected void initView() {
        setLeftIcon(null);
        ParentRecyclerView parentRecyclerView = findViewById(R.id.categoriesParentRecyclerView);

        categoriesPageAdapter = new CategoriesPageAdapter(getAttachActivity());

        categoriesPageAdapter.addHeaderView(getDisView(18));

        parentRecyclerView.setAdapter(categoriesPageAdapter);
        parentRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

    }

    @Override
    protected void initData() {
        ArrayList<Categories> categoriesList = HttpCacheData.getInstance().getCategoriesList();
        // A cached list skips the network request entirely.
        if (categoriesList != null) {
            reference = new WeakReference<>(categoriesList);
            resetReference();
        } else {
            getCategoriesList();
        }
    }

    private void getCategoriesList() {
        HttpHandler.getInstance()
                .lifecycle(this)
                .doGet(new GetCategories(), new OnHttpListener<HttpData<ArrayList<Categories>>>() {
                    @Override
                    public void onSucceed(HttpData<ArrayList<Categories>> data) {
                        // A missing response or payload leaves the list as it was; onFail also
                        // does nothing.
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        reference = new WeakReference<>(data.getData());
                        resetReference();
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }



    public void resetReference() {
        // The map is replaced rather than cleared, so rows from an earlier load drop out of the
        // reset lookup.
        checkRowsBySearchKey = new HashMap<>();

        ArrayList<Categories> categoriesArrayList = reference.get();

        ArrayList<CategoriesItem> items = new ArrayList<>();

        // Example: category A with 3 rows and category B with 2 rows give the items [A, B, goods],
        // with 5 check rows in total.
        for (Categories categories : categoriesArrayList) {
            ArrayList<CategoriesRow> categoriesRows = categories.getList();
            ArrayList<CategoriesCheckRow> categoriesCheckRows = new ArrayList<>();

            for (CategoriesRow categoriesRow : categoriesRows) {
                // Each row carries its category's search key alongside the row data.
                CategoriesCheckRow categoriesCheckRow = new CategoriesCheckRow(categoriesRow, categories.getSearchKey());
                categoriesCheckRows.add(categoriesCheckRow);
            }

            CategoriesItem categoriesItem = new CategoriesItem(CategoriesPageAdapter.CATEGORIES_ROW, categories.getName(), categoriesCheckRows);
            items.add(categoriesItem);

            // A repeated search key replaces the earlier list here, though both categories still
            // appear in items.
            checkRowsBySearchKey.put(categories.getSearchKey(), categoriesCheckRows);
        }
        // The last item is the goods section, with an empty name and no rows.
        items.add(new CategoriesItem(CategoriesPageAdapter.CATEGORIES_GOODS, "", null));

        categoriesPageAdapter.setList(items);

    }

    private void resetBtn() {
        // Before any categories load, the map is null and nothing happens.
        if (checkRowsBySearchKey != null) {
            Set<String> searchKeys = checkRowsBySearchKey.keySet();
            for (String searchKey : searchKeys) {
                ArrayList<CategoriesCheckRow> checkRows = checkRowsBySearchKey.get(searchKey);
                if (checkRows != null) {
                    for (CategoriesCheckRow checkRow : checkRows) {
                        checkRow.getChecked().set(false);
                    }
                }
            }
        }

    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Refreshing unchecks every category row; it reloads no data.
     */
    @Override
    public void refreshFragment() {
        resetBtn();
    }
}
