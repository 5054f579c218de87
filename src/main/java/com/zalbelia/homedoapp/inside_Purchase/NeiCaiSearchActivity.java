/*
 * Hosts the goods search screen: a search title bar above NeiCaiSearchFragment, which reports its
 * searches back here. Keywords typed in the title bar and keywords from the fragment both go
 * through onKeywordSearch, which builds an intent for InsidePurchaseGoodsListActivity. When opened
 * from a goods page the keyword is returned as a result; otherwise the list activity is started.
 * Either way this screen finishes.
 */
package com.zalbelia.homedoapp.inside_Purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.SearchTitleActivity;
import com.zalbelia.homedoapp.util.TitleBarUtil;

public class NeiCaiSearchActivity extends SearchTitleActivity implements NeiCaiSearchFragment.SearchListener {

    private boolean fromGoods = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initActivity(savedInstanceState, R.layout.activity_nei_cai_search);
        /**这里目标是：goods详情-搜索-后退 */
        fromGoods = getIntent().getBooleanExtra("from.goods", false);

        String searchContent = getIntent().getStringExtra("onSearch");
        setupSearch(searchContent);
        NeiCaiSearchFragment fragment = NeiCaiSearchFragment.newInstance(searchContent);
        fragment.setListener(this);
        showFragment(R.id.neicai_container, fragment);
        TitleBarUtil.setPageTitle(this, "商品搜索");
    }

    private void setupSearch(String searchContent) {
        setInputFocusable(true);
        onBackRequested2();
        // No initial text shows the account's search hint; otherwise the bar is prefilled with the
        // incoming keyword.
        if (searchContent == null || TextUtils.isEmpty(searchContent)) {
            setInputHint(AccountManager.getInstance(this).getSearchHint());
        } else {
            setInputText(searchContent);
        }
    }

    @Override
    protected void onInputClicked(String text) {
    }

    @Override
    protected void onKeywordSearch(String keyword) {
        Log.e("goodsSearch","----7 search");


      Intent  intent = new Intent(NeiCaiSearchActivity.this,InsidePurchaseGoodsListActivity.class);

        intent.putExtra("onSearch",keyword);
        // The caller receives result code 2024 with the keyword in "onSearch" and starts the list
        // itself, so no second list screen is stacked.
        if(fromGoods){
            setResult(2024,intent);
            finish();
        }else{
            startActivity(intent);
            finish();
        }



    }

    @Override
    protected void onTextChanged2(String text) {
    }

    @Override
    public void onSearch(String keyword) {
        // Fragment searches take the same path as title-bar searches.
        onKeywordSearch(keyword);
    }

}
