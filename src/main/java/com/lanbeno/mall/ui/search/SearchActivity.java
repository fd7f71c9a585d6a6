package com.lanbeno.mall.ui.search;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.action.OnFindProduct;
import com.lanbeno.mall.api.GetCategoriesGoods;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.databind.DataBindCount;
import com.lanbeno.mall.entity.KeyWordsRow;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.kotlin.dataclass.HttpFindProduct;
import com.lanbeno.mall.model.AppViewModel;
import com.lanbeno.mall.model.HttpCacheData;
import com.lanbeno.mall.room.HistoryEntity;
import com.lanbeno.mall.ui.search.adapter.HistoryAdapter;
import com.lanbeno.mall.ui.search.adapter.SearchKeyWordsAdapter;
import com.lanbeno.mall.ui.search.adapter.SearchPageAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 商品搜索：历史记录、联想词、热门词和搜索结果
 */
public class SearchActivity extends MyActivity implements OnFindProduct, TextView.OnEditorActionListener {

    private static final String HISTORY_KEY = "search_history";
    private static final int HISTORY_MAX = 10;

    private EditText mSearchInput;
    private View mHistoryBox;
    private RecyclerView mKeyRv;
    private HistoryAdapter mHistoryAdapter;
    private SearchKeyWordsAdapter mKeyWordsAdapter;

    private AppViewModel mAppViewModel;
    private final DataBindCount mDataBind = new DataBindCount("0", "sort", "asc", true);
    private final GetCategoriesGoods mGetCategoriesGoods = new GetCategoriesGoods();
    private boolean isAjax = false;
    //请求中条件改变：结果作废，结束后重新查询
    private boolean isReFind = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        mAppViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        mSearchInput = findViewById(R.id.search_input);
        mHistoryBox = findViewById(R.id.search_history_box);
        mKeyRv = findViewById(R.id.search_key_rv);

        RecyclerView parentRv = findViewById(R.id.search_parent_rv);
        SearchPageAdapter pageAdapter = new SearchPageAdapter(this);
        parentRv.setLayoutManager(new LinearLayoutManager(this));
        parentRv.setAdapter(pageAdapter);
        ArrayList<PageItem> pageItems = new ArrayList<>(2);
        pageItems.add(new PageItem(SearchPageAdapter.SEARCH_HOT));
        pageItems.add(new PageItem(SearchPageAdapter.SEARCH_LIST));
        pageAdapter.setList(pageItems);

        RecyclerView historyRv = findViewById(R.id.search_history_rv);
        mHistoryAdapter = new HistoryAdapter();
        historyRv.setLayoutManager(new FlexboxLayoutManager(this));
        historyRv.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemClickListener((adapter, view, position) ->
                search(((HistoryEntity) adapter.getData().get(position)).getKeyWords()));

        mKeyWordsAdapter = new SearchKeyWordsAdapter();
        mKeyRv.setLayoutManager(new LinearLayoutManager(this));
        mKeyRv.setAdapter(mKeyWordsAdapter);
        mKeyWordsAdapter.setOnItemClickListener((adapter, view, position) ->
                search(((KeyWordsRow) adapter.getData().get(position)).getText()));

        mSearchInput.setOnEditorActionListener(this);
        mSearchInput.setOnClickListener(v -> showKeyWords(mSearchInput.getText().toString()));
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showKeyWords(s.toString());
            }
        });
        setOnClickListener(R.id.search_back, R.id.search_btn, R.id.search_history_clear);
    }

    @Override
    protected void initData() {
        mHistoryAdapter.setList(getHistory());
        String keywords = getString("keywords");
        if (!TextUtils.isEmpty(keywords)) {
            search(keywords);
        } else {
            showKeyWords("");
        }
    }

    @Override
    public View getNavBar() {
        return findViewById(R.id.search_bar);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.search_back) {
            finish();
        } else if (viewId == R.id.search_btn) {
            search(mSearchInput.getText().toString().trim());
        } else if (viewId == R.id.search_history_clear) {
            CacheHelper.removeValue(HISTORY_KEY);
            mHistoryAdapter.setList(new ArrayList<>());
            mHistoryBox.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(mSearchInput.getText().toString().trim());
            return true;
        }
        return false;
    }

    /**
     * 热门词点击，文字即关键词
     */
    public void onSearch(View view) {
        search(((TextView) view).getText().toString());
    }

    /**
     * 输入为空显示历史记录，否则显示包含输入的联想词
     */
    private void showKeyWords(String text) {
        if (text.isEmpty()) {
            mKeyRv.setVisibility(View.GONE);
            mHistoryBox.setVisibility(mHistoryAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
            return;
        }
        mHistoryBox.setVisibility(View.GONE);
        ArrayList<KeyWordsRow> rows = new ArrayList<>();
        ArrayList<String> searchData = HttpCacheData.getInstance().getSearchData();
        if (searchData != null) {
            for (String word : searchData) {
                int start = word.indexOf(text);
                if (start < 0) continue;
                SpannableString showString = new SpannableString(word);
                showString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_500)),
                        start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                KeyWordsRow row = new KeyWordsRow();
                row.setText(word);
                row.setStart(start);
                row.setShowString(showString);
                rows.add(row);
            }
        }
        mKeyWordsAdapter.setList(rows);
        mKeyRv.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void search(String keywords) {
        if (!keywords.isEmpty()) {
            saveHistory(keywords);
        }
        if (!keywords.equals(mSearchInput.getText().toString())) {
            mSearchInput.setText(keywords);
            mSearchInput.setSelection(keywords.length());
        }
        hideKeyboard(mSearchInput);
        mKeyRv.setVisibility(View.GONE);
        mHistoryBox.setVisibility(View.GONE);
        mGetCategoriesGoods.setName(keywords);
        reFindProduct();
    }

    private ArrayList<HistoryEntity> getHistory() {
        ArrayList<HistoryEntity> list = new ArrayList<>();
        String json = CacheHelper.getValue(HISTORY_KEY);
        if (!TextUtils.isEmpty(json)) {
            ArrayList<String> words = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
            for (String word : words) {
                list.add(new HistoryEntity(word));
            }
        }
        return list;
    }

    /**
     * 最新的在前，去重，最多保留 10 条
     */
    private void saveHistory(String keywords) {
        ArrayList<String> words = new ArrayList<>();
        words.add(keywords);
        for (HistoryEntity entity : getHistory()) {
            if (!keywords.equals(entity.getKeyWords()) && words.size() < HISTORY_MAX) {
                words.add(entity.getKeyWords());
            }
        }
        CacheHelper.setValue(HISTORY_KEY, GsonFactory.getSingletonGson().toJson(words));
        mHistoryAdapter.setList(getHistory());
    }

    @Override
    public AppViewModel getAppViewModel() {
        return mAppViewModel;
    }

    @Override
    public DataBindCount getDataBind() {
        return mDataBind;
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }

    @Override
    public void onSort(String sort, String sortType) {
        // 价格再次点击切换升降序
        if ("price".equals(sort) && sort.equals(mDataBind.sort.get())) {
            sortType = "asc".equals(mDataBind.sortType.get()) ? "desc" : "asc";
        }
        mDataBind.sort.set(sort);
        mDataBind.sortType.set(sortType);
        mGetCategoriesGoods.setSort(sort, sortType);
        reFindProduct();
    }

    @Override
    public void onReset() {
        // 保留关键词，只重置排序
        mGetCategoriesGoods.setSort("sort", "asc");
        mDataBind.sort.set("sort");
        mDataBind.sortType.set("asc");
        reFindProduct();
    }

    @Override
    public void onChangeAdapter() {
        boolean isList = !mDataBind.adapterList.get();
        mDataBind.adapterList.set(isList);
        mAppViewModel.setAdapterIsList(isList);
    }

    private void reFindProduct() {
        mAppViewModel.isRect = true;
        if (isAjax) {
            isReFind = true;
        } else {
            findProduct();
        }
    }

    @Override
    public void findProduct() {
        if (isAjax) return;
        isAjax = true;
        HttpHandler.getInstance().lifecycle(this).doGet(mGetCategoriesGoods, new OnHttpListener<HttpFindProduct>() {
            @Override
            public void onSucceed(HttpFindProduct result) {
                if (isReFind) return;
                mDataBind.count.set(String.valueOf(result.getMessage().getTotal()));
                mGetCategoriesGoods.setPage();
                mAppViewModel.setFindData(result.getData());
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }

            @Override
            public void onEnd(Call call) {
                isAjax = false;
                if (isReFind) {
                    isReFind = false;
                    findProduct();
                }
            }
        });
    }
}
