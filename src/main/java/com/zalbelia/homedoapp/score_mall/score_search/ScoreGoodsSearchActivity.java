/*
 * Takes a points-mall search keyword, records it in history through SuggestPresenter and hands it
 * to ScoreGoodsListActivity. When the list page opened it (from.goods is true), it returns the
 * keyword as an activity result with code 10 and closes; otherwise it starts a new list page and
 * closes. An incoming keyword pre-fills the input, and past searches are loaded into
 * SearchInputView.
 */
package com.zalbelia.homedoapp.score_mall.score_search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.SearchTitleActivity;
import com.zalbelia.homedoapp.score_mall.score_search.view.SearchInputView;
import com.zalbelia.homedoapp.search.presenter.SuggestPresenter;
import com.zalbelia.homedoapp.util.TitleBarUtil;

import java.util.List;

/**
 * 搜索商品页面
 */
public class ScoreGoodsSearchActivity extends SearchTitleActivity {

    private SearchInputView searchInputView;
    private boolean fromGoods;
    private SuggestPresenter suggestPresenter;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.activity_order_search);
        TitleBarUtil.setPageName(this, "积分商品搜索页面");
        fromGoods = getIntent().getBooleanExtra("from.goods", false);
        keyword = getIntent().getStringExtra("onSearch");
        setInputHint(getResources().getString(R.string.score_good_search_default_hint));
        if (!TextUtils.isEmpty(keyword)) {
            setInputText(keyword);
        }
        onBackRequested2();
        // searchInputView must exist before initListView runs, because the history callback writes
        // into it.
        initTitleViews();
        initListView();
    }

    private void initListView() {
        suggestPresenter = new SuggestPresenter(this);
        suggestPresenter.init();
        suggestPresenter.setSuggestListener(new SuggestPresenter.SuggestListener() {
            @Override
            public void onHistoryLoaded(List<String> history) {
                searchInputView.setHistory(history);
            }
        });
        suggestPresenter.loadHistory();
    }

    private void initTitleViews() {
        searchInputView = new SearchInputView(getWindow(), this);
        searchInputView.setSearchInputListener(new SearchInputView.SearchInputListener() {
            @Override
            public void onSearch(String contents) {
                submitSearch(contents);
            }

            @Override
            public void onClearHistory() {
                suggestPresenter.clearHistory();
            }
        });
    }

    private void submitSearch(String content) {
        // History is saved before either branch, so returning a result and launching a new page
        // both record the keyword.
        suggestPresenter.saveHistory(content);

        Intent goodsIntent = new Intent(this, ScoreGoodsListActivity.class);
        goodsIntent.putExtra("onSearch", content);
        if (fromGoods) {
            // The list page reads the keyword from this intent's onSearch extra in its
            // onActivityResult.
            setResult(10, goodsIntent);
            finish();
        } else {
            startActivity(goodsIntent);
            finish();
        }
    }

    @Override
    protected void onKeywordSearch(String content) {
        // A search submitted from the title-bar input takes the same path as one from
        // SearchInputView.
        submitSearch(content);
    }

    @Override
    protected void onTextChanged2(String text) {

    }

    @Override
    protected void onInputClicked(String hint) {
    }
}
