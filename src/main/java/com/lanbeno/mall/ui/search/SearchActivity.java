/*
 * Drives the product search page. When the input is empty it shows saved history; while typing it
 * shows cached words containing the input, with the match highlighted. Every route to a search
 * ends in search: the search button, the keyboard search action, a history or suggestion tap, a
 * hot word through onSearch, or a keywords extra. search records history, syncs the input text,
 * hides the helper lists and asks the ProductFinder to run the query again. History is a JSON
 * array of strings in CacheHelper under one key, newest first and capped at ten, and the
 * OnFindProduct callbacks are forwarded to the finder.
 */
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.action.OnFindProduct;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.databind.DataBindCount;
import com.lanbeno.mall.entity.KeyWordsRow;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.model.AppViewModel;
import com.lanbeno.mall.model.HttpCacheData;
import com.lanbeno.mall.model.ProductFinder;
import com.lanbeno.mall.room.HistoryEntity;
import com.lanbeno.mall.ui.search.adapter.HistoryAdapter;
import com.lanbeno.mall.ui.search.adapter.SearchKeyWordsAdapter;
import com.lanbeno.mall.ui.search.adapter.SearchPageAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;


/**
 * 商品搜索：历史记录、联想词、热门词和搜索结果
 */
public class SearchActivity extends MyActivity implements OnFindProduct, TextView.OnEditorActionListener {

    /**
     * History is stored as a JSON string array under this key, and HISTORY_MAX caps how many
     * entries saveHistory keeps.
     */
    private static final String HISTORY_KEY = "search_history";
    private static final int HISTORY_MAX = 10;

    private EditText mSearchInput;
    private View mHistoryBox;
    private RecyclerView mKeyRv;
    private HistoryAdapter mHistoryAdapter;
    private SearchKeyWordsAdapter mKeyWordsAdapter;

    private ProductFinder mFinder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // The finder holds the query and supplies the view model and binding returned by the
        // getters below; this page only sets the name and asks it to find.
        mFinder = new ProductFinder(this, true);
        mSearchInput = findViewById(R.id.search_input);
        mHistoryBox = findViewById(R.id.search_history_box);
        mKeyRv = findViewById(R.id.search_key_rv);

        RecyclerView parentRv = findViewById(R.id.search_parent_rv);
        SearchPageAdapter pageAdapter = new SearchPageAdapter(this);
        parentRv.setLayoutManager(new LinearLayoutManager(this));
        parentRv.setAdapter(pageAdapter);
        // The page list holds two fixed sections, hot words and then results, built once here.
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
        // Tapping the input shows history or suggestions again for its current text, for example
        // after search has hidden them.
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
                // Runs on every edit, including the setText inside search, which is why search
                // hides the lists only after setting the text.
                showKeyWords(s.toString());
            }
        });
        setOnClickListener(R.id.search_back, R.id.search_btn, R.id.search_history_clear);
    }

    @Override
    protected void initData() {
        // History is loaded before any search so that showKeyWords("") can tell whether the
        // history box has anything to show.
        mHistoryAdapter.setList(getHistory());
        String keywords = getString("keywords");
        if (!TextUtils.isEmpty(keywords)) {
            // A keywords extra runs a search at once; otherwise the empty-input state shows
            // history.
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
            // Button and keyboard searches trim the input, while history and suggestion taps pass
            // their text unchanged.
            search(mSearchInput.getText().toString().trim());
        } else if (viewId == R.id.search_history_clear) {
            // Clearing removes the cached key and empties the adapter, so the box stays hidden
            // until a new search saves a word.
            CacheHelper.removeValue(HISTORY_KEY);
            mHistoryAdapter.setList(new ArrayList<>());
            mHistoryBox.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(mSearchInput.getText().toString().trim());
            // Returning true consumes the search action; any other IME action falls through to
            // default handling.
            return true;
        }
        return false;
    }

    /**
     * 热门词点击，文字即关键词
     */
    public void onSearch(View view) {
        // The view must be a TextView, and its text is used untrimmed.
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
        // Suggestions come only from the cached search words; with none cached, the list stays
        // empty and hidden.
        if (searchData != null) {
            for (String word : searchData) {
                // indexOf is case-sensitive and finds only the first match; for example, input
                // "ab" in "tabab" gives start 1, so indices 1 and 2 are colored.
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
        // An empty search still runs the finder with an empty name but is not saved to history.
        if (!keywords.isEmpty()) {
            saveHistory(keywords);
        }
        // The text is replaced only when it differs, which avoids an extra watcher pass and a
        // cursor reset; the cursor is then put at the end.
        if (!keywords.equals(mSearchInput.getText().toString())) {
            mSearchInput.setText(keywords);
            mSearchInput.setSelection(keywords.length());
        }
        hideKeyboard(mSearchInput);
        // These lines must come after setText, whose text watcher has just shown suggestions or
        // history again.
        mKeyRv.setVisibility(View.GONE);
        mHistoryBox.setVisibility(View.GONE);
        mFinder.getQuery().setName(keywords);
        mFinder.reFind();
    }

    /**
     * Rebuilds entities from the cached JSON; a missing or empty value gives an empty list.
     */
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
        // For example, saving "b" over the stored list [a, b, c] gives [b, a, c].
        ArrayList<String> words = new ArrayList<>();
        words.add(keywords);
        for (HistoryEntity entity : getHistory()) {
            if (!keywords.equals(entity.getKeyWords()) && words.size() < HISTORY_MAX) {
                words.add(entity.getKeyWords());
            }
        }
        CacheHelper.setValue(HISTORY_KEY, GsonFactory.getSingletonGson().toJson(words));
        // The adapter is reloaded from the cache, so it shows exactly what was stored.
        mHistoryAdapter.setList(getHistory());
    }

    @Override
    public AppViewModel getAppViewModel() {
        // This getter and getDataBind hand the finder's view model and binding to the result views
        // that work through OnFindProduct.
        return mFinder.getAppViewModel();
    }

    @Override
    public DataBindCount getDataBind() {
        return mFinder.getDataBind();
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }

    @Override
    public void onSort(String sort, String sortType) {
        mFinder.sort(sort, sortType);
    }

    @Override
    public void onReset() {
        // 保留关键词，只重置排序
        mFinder.reset();
    }

    @Override
    public void onChangeAdapter() {
        mFinder.changeAdapter();
    }

    @Override
    public void findProduct() {
        // find runs the current query as is, while search uses reFind after changing the name.
        mFinder.find();
    }
}
