/*
 * Holds the paged, filtered and sorted query state for the product list at "/product/index".
 * Filter selections toggle ids per filter name in filterData, and setPostData turns them into
 * comma-joined strings in postData. Changing the filters, the sort order or the name puts page
 * back to 1, and nextPage moves forward when more results are loaded. refresh restores sort, order
 * and name to their defaults, clears all filters and starts again at page 1.
 */
package com.lanbeno.mall.api;

import android.text.TextUtils;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.HashMap;

public class GetCategoriesGoods implements IRequestApi {

    /**
     * Page size, fixed at 12 by the constructor.
     */
    private final int limit;

    /**
     * Maps each filter name to its selected ids; kept out of the parameters because postData
     * carries the joined form.
     */
    @HttpIgnore
    private final HashMap<String, ArrayList<Integer>> filterData;

    /**
     * Replaced as a whole by setPostData and never edited in place.
     */
    private HashMap<String, String> postData;

    private String sort;

    private String name;

    @HttpRename("sort_type")
    private String sortType;

    private int page;

    public GetCategoriesGoods() {
        this.limit = 12;
        this.filterData = new HashMap<>();
        this.postData = new HashMap<>();
        this.sort = "sort";
        this.name = "";
        this.sortType = "asc";
        this.page = 1;
    }

    /**
     * Toggles the id in the named filter, rebuilds postData and goes back to page 1. Example: if
     * "color" holds [3], setSelectValue("color", 3) empties the list, so the key is dropped from
     * both maps.
     */
    public void setSelectValue(String name, int id) {
        if (filterData.get(name) == null) {
            filterData.put(name, new ArrayList<>());
        }
        ArrayList<Integer> child_ids = filterData.get(name);

        if (child_ids != null) {
            // Toggle the id: remove it if already selected, otherwise add it
            boolean isSet = false;
            int index = 0;
            while (index < child_ids.size()) {
                if (id == child_ids.get(index)) {
                    child_ids.remove(index);
                    isSet = true;
                    break;
                }
                index++;
            }

            if (!isSet) {
                child_ids.add(id);
            }

            // Dropping an empty list keeps a filter with nothing selected out of postData.
            if (child_ids.size() == 0) {
                filterData.remove(name);
            }
        }

        setPostData();
        page = 1;
    }

    /**
     * A new sort order starts again from page 1.
     */
    public void setSort(String sort, String sortType) {
        this.sort = sort;
        this.sortType = sortType;
        this.page = 1;
    }

    /**
     * Builds a fresh map from every filter, e.g. {"color": [3, 5]} becomes {"color": "3,5"}.
     */
    private void setPostData() {
        HashMap<String, String> postData = new HashMap<>();

        for (String key : filterData.keySet()) {
            ArrayList<Integer> data = filterData.get(key);
            if (data != null) {
                postData.put(key, TextUtils.join(",", data));
            }
        }

        this.postData = postData;
    }

    public void refresh() {
        this.sort = "sort";
        this.sortType = "asc";
        this.name = "";
        this.filterData.clear();
        this.page = 1;
        // Rebuilding after the clear makes postData empty as well.
        setPostData();
    }

    public void resetPage() {
        this.page = 1;
    }

    public void nextPage() {
        this.page++;
    }

    public void setName(String name) {
        this.name = name;
        this.page = 1;
    }

    @Override
    public String toString() {
        return postData.toString();
    }

    @Override
    public String getApi() {
        return "/product/index";
    }

}
