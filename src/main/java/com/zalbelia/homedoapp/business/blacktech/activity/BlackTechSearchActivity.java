/*
 * Lets the user type a goods search, shows saved history and related-word suggestions, and opens
 * BlackTechSearchListActivity for the chosen word. initView wires the title bar's edit box, search
 * button and keyboard action to searchInput, and passes every edit on to BlackTechSearchView.
 * initData reads the intent extras, registers BlackTechSearchGetter and loads the history into the
 * view. History taps, suggestion taps and searchInput all end in search, which hands the word to
 * the getter, starts the list page and finishes this one. The getter's observer is registered in
 * initData and unregistered in onDestroy.
 */
package com.zalbelia.homedoapp.business.blacktech.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.blacktech.getter.BlackTechSearchGetter;
import com.zalbelia.homedoapp.business.blacktech.view.BlackTechSearchView;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.TopSearchTitleVIew;
import com.zalbelia.homedoapp.business.findgoods.bean.search.NewSearchBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑科技商品搜索页：搜索历史、联想词，搜索后进入黑科技商品列表
 */
public class BlackTechSearchActivity extends NewBaseActivity implements BlackTechSearchView.NewSearchViewListener {

    /**
     * Intent extra keys for the starting keyword and for whether the caller is the goods list.
     */
    public static final String KEY_SEARCH_KEY = "onSearch";
    public static final String KEY_FROM_GOOD_LIST = "from.goods.list";

    private TopSearchTitleVIew searchTitleVIew;
    private BlackTechSearchView searchView;
    private BlackTechSearchGetter searchGetter;
    // 从商品列表进入时，搜索后回到原列表刷新
    private boolean fromGoodsList;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.black_tech_search_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initView() {
        searchView = new BlackTechSearchView(this, getWindow());
        searchView.setListener(this);

        searchTitleVIew = (TopSearchTitleVIew) findViewById(R.id.top_search_view);
        searchTitleVIew.setEditable(true);
        searchTitleVIew.setShowCurSor();
        searchTitleVIew.setRightTvText(getResources().getString(R.string.search));
        searchTitleVIew.setLeftBackIvOnClick(v -> finish());
        searchTitleVIew.setRightTvOnClick(v -> searchInput());
        // Returns true for every editor action, so actions other than search are consumed and do
        // nothing.
        searchTitleVIew.addOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchInput();
            }
            return true;
        });
        searchTitleVIew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while there is text, and the full current text goes
                // to the search view on every edit.
                searchTitleVIew.setClearInputVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
                searchView.setSearchWord(editable.toString());
            }
        });
        searchTitleVIew.setClearInputOnClick(v -> searchTitleVIew.setInputContentEtText(""));
    }

    @Override
    protected void initData() {
        String searchKey = getIntent().getStringExtra(KEY_SEARCH_KEY);
        fromGoodsList = getIntent().getBooleanExtra(KEY_FROM_GOOD_LIST, false);
        // 从列表返回时关键词可编辑，否则只作为提示词
        if (searchKey != null) {
            if (fromGoodsList) {
                searchTitleVIew.setInputContentEtText(searchKey);
            } else {
                searchTitleVIew.setInputContentEtHintText(searchKey);
            }
        }

        searchGetter = new BlackTechSearchGetter(this);
        searchGetter.registerObserver();
        searchGetter.setOnIGoodsSearchListener(new BlackTechSearchGetter.IGoodsSearchListener() {
            @Override
            public void successGetHistoryList(List<String> list) {
                // A null history list becomes an empty list, while a failed load passes null to
                // setHistoryList, so the view receives the two cases differently.
                List<NewSearchBean> historyList = new ArrayList<>();
                if (list != null) {
                    for (String word : list) {
                        NewSearchBean bean = new NewSearchBean();
                        bean.setName(word);
                        historyList.add(bean);
                    }
                }
                searchView.setHistoryList(historyList);
            }

            @Override
            public void failGetHistoryList(String msg, int code) {
                searchView.setHistoryList(null);
            }

            @Override
            public void failGetHotKey(String msg, int code) {
            }
        });
        searchGetter.getSearchHistory();
        // Gives the view the edit box's text once at start, which includes a keyword placed there
        // by setInputContentEtText above.
        searchView.setSearchWord(searchTitleVIew.getInputContentEtText());
    }

    /**
     * 输入框为空时搜索提示词，都为空时不搜索
     */
    private void searchInput() {
        // Both the text and the hint are trimmed. Example: typed "  " trims to empty, so a hint of
        // "phone" is searched instead. Typed " tv " searches "tv". Empty text with an empty hint
        // does nothing.
        String word = searchTitleVIew.getInputContentEtText().trim();
        if (TextUtils.isEmpty(word)) {
            word = searchTitleVIew.getInputContentEtHintText().trim();
        }
        if (!TextUtils.isEmpty(word)) {
            search(word);
        }
    }

    private void search(String word) {
        searchGetter.searchGoods(word);
        Intent intent = new Intent(this, BlackTechSearchListActivity.class);
        intent.putExtra(BlackTechSearchListActivity.KEY_SEARCH_KEY, word);
        // Only for callers from the goods list: CLEAR_TOP with SINGLE_TOP returns to the list
        // activity already in the back stack, closes what sits above it, and delivers this intent
        // to that instance instead of creating a new one.
        if (fromGoodsList) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        startActivity(intent);
        // Finishing drops the search page, so Back from the list does not come back here.
        finish();
    }

    @Override
    public void searchHistoryItemClicked(NewSearchBean data) {
        // A null entry or one with an empty name is ignored.
        if (data != null && !TextUtils.isEmpty(data.getName())) {
            search(data.getName());
        }
    }

    @Override
    public void clearHistory() {
        searchGetter.clearHistory();
    }

    @Override
    public void relationItemSearch(int position, RelationSearchWordsResult.DataBean relationOneWords, String searchWord) {
        // Example: a suggestion whose name is empty searches the typed searchWord instead.
        // relationOneWords itself must not be null.
        search(TextUtils.isEmpty(relationOneWords.getName()) ? searchWord : relationOneWords.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status font is set to true while this page is visible and back to false in onPause,
        // so the change does not outlast the page.
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // searchGetter is created in initData, so it can still be null if the activity is
        // destroyed before that ran.
        if (searchGetter != null) {
            searchGetter.unRegisterObserver();
        }
    }
}
