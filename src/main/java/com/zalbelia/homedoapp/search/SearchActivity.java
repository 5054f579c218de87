/*
 * Places GoodsSearchFragment in R.id.container as the listener for its searches. Those searches
 * and keyboard submissions in the title bar both start GoodsListActivity with the keyword and
 * brand id. When the page was opened from a list (from.list), it instead returns that intent as a
 * result with code 1024 and closes.
 */
package com.zalbelia.homedoapp.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.SearchTitleActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;

public class SearchActivity extends SearchTitleActivity implements GoodsSearchFragment.OnSearchListener {
    private GoodsSearchFragment searchFragment;
    private String keyword;
    private boolean fromList;
    private String brandId;
    private String brandHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.activity_search);
        keyword = getIntent().getStringExtra("onSearch");
        fromList = getIntent().getBooleanExtra("from.list", false);
        brandId = getIntent().getStringExtra("brand.id");
        brandHint = getIntent().getStringExtra("brand.hint");
        LogUtil.info("searchActivity", "----brandId = " + brandId);
        initListView();
        searchFragment = GoodsSearchFragment.newInstance(keyword, brandId);
        searchFragment.setSearchListener(this);
        showFragment(R.id.container, searchFragment);
        TitleBarUtil.setPageName(this, "商品搜索");
        LogUtil.debug("页面", "商品搜索");
    }

    private void initListView() {
        setInputFocusable(true);
        onBackRequested2();
        // Input priority: the brand hint first, then the incoming keyword as text, then the hint
        // stored by AccountManager.
        if (!TextUtils.isEmpty(brandHint)) {
            setInputHint(brandHint);
        } else if (keyword != null && !TextUtils.isEmpty(keyword)) {
            setInputText(keyword);
        } else {
            setInputHint(AccountManager.getInstance(this).getSearchHint());
        }
    }

    @Override
    protected void onKeywordSearch(String content) {
        // Empty terms are ignored, so the empty string from onClear starts nothing.
        if (!TextUtils.isEmpty(content)) {
            Log.e("goodsSearch", "----7 search");
            // Stores the term in the fragment's history before leaving the page.
            searchFragment.setSearchText(content);
            Intent goodsIntent = new Intent(this, GoodsListActivity.class);
            goodsIntent.putExtra("onSearch", content);
            goodsIntent.putExtra("brand.id", brandId);
            if (fromList) {
                setResult(1024, goodsIntent);
                finish();
            } else {
                startActivity(goodsIntent);
                finish();
            }
        }
    }

    @Override
    protected void onTextChanged2(String text) {
    }

    @Override
    protected void onInputClicked(String hint) {
    }

    @Override
    public void onSearch(String content) {
        // Searches from the fragment take the same path as keyboard submissions.
        onKeywordSearch(content);
    }

    @Override
    public void onClear() {
        onKeywordSearch("");
    }
}
