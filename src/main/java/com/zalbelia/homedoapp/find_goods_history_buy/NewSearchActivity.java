/*
 * Runs the main search screen on top of SearchTitleActivity: a SearchPresenter draws the page, and
 * a GoodsSearchPresenter loads history, hot words and promotion info. Hot words come back through
 * a callback and are resolved by a SearchWordsRequest into SearchWordItem entries for the
 * presenter. Typed text goes to the presenter for suggestions. A submitted keyword or tapped
 * suggestion is saved to history, logged and opened as a goods list. onNewIntent re-reads the
 * extras so the same instance can be reused with a new keyword.
 */
package com.zalbelia.homedoapp.find_goods_history_buy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.search.SearchWordsRequest;
import com.zalbelia.homedoapp.request.record.PayRecordRequest;
import com.zalbelia.homedoapp.base.SearchTitleActivity;
import com.zalbelia.homedoapp.find_goods_history_buy.presenter.SearchPresenter;
import com.zalbelia.homedoapp.goods_page.GoodsListActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.inside_Purchase.InsidePurchaseGoodsListActivity;
import com.zalbelia.homedoapp.search.presenter.GoodsSearchPresenter;
import com.zalbelia.homedoapp.util.SkinConfigLoader;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;
import com.zalbelia.retrofit_http_library.models.common.HostNameResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchPromotionInfoResult;

import java.util.List;

public class NewSearchActivity extends SearchTitleActivity implements SearchPresenter.SearchView {

    SearchPresenter presenter;
    // 搜索词
    private String keyword;
    private String brandId;
    private String brandHint;
    private boolean isNeicai;
    private boolean fromList;
    private boolean fromGoodsList;
    /**
     * Set in initTitleViews; only its indexsearch part is used, to color the title's search text.
     */
    private HostNameResult.DataBean.SkinConfigurationInfo skinConfig;//皮肤配置

    GoodsSearchPresenter searchManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.activity_new_search);
        initTitleViews();
        // initPresenter must run before showSearchResults, because the callbacks set up in
        // refreshMsgCount call presenter.setPromotionInfo and presenter.setSearchWords.
        initPresenter();
        showSearchResults();
    }

    private void showSearchResults() {
        initExtras();
        refreshMsgCount();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes getIntent in initExtras return the new intent. The SearchPresenter is
        // not rebuilt, so it keeps the keyword, brand and isNeicai values from the first launch.
        setIntent(intent);
        showSearchResults();
    }

    private void initExtras() {
        keyword = getIntent().getStringExtra("onSearch");
        fromList = getIntent().getBooleanExtra("from.list", false);
        fromGoodsList = getIntent().getBooleanExtra("from.goods.list", false);
        brandId = getIntent().getStringExtra("brand.id");
        brandHint = getIntent().getStringExtra("brand.hint");
        isNeicai = getIntent().getBooleanExtra("is.neicai", false);
        onBackRequested2();
        // Coming from a goods list, the keyword is filled in as editable text; otherwise it only
        // becomes the input hint. fromGoodsList is read only here.
        if (fromGoodsList) {
            if (keyword != null) {
                setInputText(keyword);
            }
        } else {
            if (keyword != null) {
                setInputHint(keyword);
            }
        }
    }

    private void refreshMsgCount() {
        // A new GoodsSearchPresenter is created on every call, including from onNewIntent. The
        // callback is attached before both requests so that their results reach this screen.
        searchManager = new GoodsSearchPresenter(this);
        searchManager.open();
        searchManager.setCallback(new GoodsSearchPresenter.GoodsSearchCallback() {
            @Override
            public void onKeywordsLoaded(List<String> hotWords) {
                requestHotWords(hotWords);
            }

            @Override
            public void onPromotionInfoLoaded(SearchPromotionInfoResult result) {
                // A null promotion result leaves the presenter's promotion info unchanged.
                if (result != null)
                    presenter.setPromotionInfo(result);
            }
        });
        searchManager.requestHotWords();
        searchManager.requestPromotionInfo();
    }

    private void requestHotWords(List<String> list) {
        // Joins the hot words with commas: ["sofa", "lamp"] builds "sofa,lamp,", and the trailing
        // comma is cut to give "sofa,lamp". A null or empty list leaves the string empty and sends
        // no request.
        String hotWords = "";
        if (list != null) {
            for (String keyword : list) {
                hotWords += keyword + ",";
            }
            if (hotWords.length() > 1)
                hotWords = hotWords.substring(0, hotWords.length() - 1);
        }
        if (!android.text.TextUtils.isEmpty(hotWords)) {
            SearchWordsRequest request = new SearchWordsRequest(this);
            request.setListener(new BaseHttpRequest.IRequestListener<List<SearchWordItem>>() {
                @Override
                public void onSuccess(List<SearchWordItem> mList) {
                    handleSearchWords(mList);
                }

                public void handleSearchWords(List<SearchWordItem> result) {
                    presenter.setSearchWords(result);
                }

                // Failures are ignored, so the presenter keeps its earlier search words.
                @Override
                public void onFailed(String error, int code) {}
            });
            request.fetch(hotWords);
        }
    }

    private void initPresenter() {
        // Reads the same extras as initExtras except from.goods.list, because in onCreate the
        // presenter is built before initExtras runs.
        keyword = getIntent().getStringExtra("onSearch");
        fromList = getIntent().getBooleanExtra("from.list", false);
        brandId = getIntent().getStringExtra("brand.id");
        brandHint = getIntent().getStringExtra("brand.hint");
        isNeicai = getIntent().getBooleanExtra("is.neicai", false);
        presenter = new SearchPresenter(this, getWindow(), fromList, keyword, brandHint, brandId, isNeicai);
        presenter.setSearchView(this);
    }

    @Override
    public void onH5Click(H5Bean data) {
        // H5 and hot-word taps open the goods_page GoodsListActivity without saving history,
        // logging or passing the brand id, and this screen stays open.
        Intent intent = new Intent(this, GoodsListActivity.class);
        intent.putExtra("onSearch", data.getValue());
        startActivity(intent);
    }

    @Override
    public void initListView() {
        // Uses searchManager, which exists only after onCreate has reached refreshMsgCount.
        searchManager.loadHistory();
    }

    @Override
    public void onSearchWordClick(SearchWordItem data) {
        Intent intent = new Intent(this, GoodsListActivity.class);
        intent.putExtra("onSearch", data.getKeyword());
        startActivity(intent);
    }

    @Override
    public void onRelationWordClick(int id, RelationSearchWordsResult.DataBean keyword, String searchWords) {
        // Like onKeywordSearch, except the keyword is the suggestion's name and the click is
        // logged with its id, name, the id argument and searchWords.
        openSearchResult(keyword.getName());
        PayRecordRequest payRecordRequest = new PayRecordRequest(this);
        payRecordRequest.recordRelationWordClick(keyword.getId(), keyword.getName(), id, searchWords);
    }

    @Override
    protected void onInputClicked(String input) {

    }

    @Override
    protected void onKeywordSearch(String searchKeyword) {
        openSearchResult(searchKeyword);
        PayRecordRequest payRecordRequest = new PayRecordRequest(this);
        payRecordRequest.recordSearch(searchKeyword, isNeicai);
    }

    @Override
    protected void onTextChanged2(String keyword) {
        // Suggestions are left to SearchPresenter rather than requested here.
        presenter.searchRelationWords(keyword);
    }

    public void openSearchResult(String keyword) {
        searchManager.saveHistory(keyword);
        // History is saved first. Only the inside-purchase branch finishes this screen, so Back
        // from a normal goods list returns here.
        if (isNeicai) {
            Intent intent = new Intent(this, InsidePurchaseGoodsListActivity.class);
            intent.putExtra("onSearch", keyword);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, GoodsListActivity.class);
            intent.putExtra("onSearch", keyword);
            intent.putExtra("brand.id", brandId);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the GoodsSearchPresenter opened in refreshMsgCount.
        searchManager.release();
    }

    public void initTitleViews() {
        //初始化颜色
        searchTv.setTextColor(getResources().getColor(R.color.white));
        backIv.setImageResource(R.drawable.nav_bt_back_white_new);
        // White is the default. A non-empty upperRightCornerTextColor replaces it and must be a
        // string that Color.parseColor accepts, such as #RRGGBB; otherwise parseColor throws
        // IllegalArgumentException.
        skinConfig = SkinConfigLoader.getSkinConfig(this);
        if (skinConfig != null) {
            if (skinConfig.getIndexsearch() != null) {
                String upperRightCornerTextColor = skinConfig.getIndexsearch().getUpperRightCornerTextColor();
                searchTv.setTextColor(upperRightCornerTextColor == null || TextUtils.isEmpty(upperRightCornerTextColor) ? getResources()
                        .getColor(R.color.white) : Color.parseColor(upperRightCornerTextColor));
            }
        }
    }
}
