/*
 * Runs the keyword-suggestion screen: it reads the keyword, hint, brand and isNeicai flag from the
 * launching intent, hands them to a RelationSearchPresenter and reacts to its callbacks. Each
 * input change fires a RelationSearchRequest, and the returned words are pushed back to the
 * presenter. A submitted keyword or a tapped suggestion is saved to history, opens a goods list
 * and is logged through PayRecordRequest. A guide dialog appears only on the first entry, tracked
 * by a flag in AppConfigManager.
 */
package com.zalbelia.homedoapp.find_goods_history_buy;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AppConfigManager;
import com.zalbelia.homedoapp.request.search.RelationSearchRequest;
import com.zalbelia.homedoapp.request.record.PayRecordRequest;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.find_goods_history_buy.presenter.RelationSearchPresenter;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListActivity;
import com.zalbelia.homedoapp.inside_Purchase.InsidePurchaseGoodsListActivity;
import com.zalbelia.homedoapp.search.presenter.GoodsSearchPresenter;
import com.zalbelia.homedoapp.view.dialog.RelationSearchGuideFragment;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;

public class NewRelationActivity extends BaseActivity implements RelationSearchPresenter.RelationSearchView {

    /**
     * Drives the page and calls back into this activity through RelationSearchView;
     * requestRelationWords feeds it suggestion words.
     */
    RelationSearchPresenter close;
    private String keyword;
    private String keywordHint;
    private String brandId;
    private boolean fromList;
    private boolean isNeicai;
    GoodsSearchPresenter searchManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_relation);
        onAlreadyRegistered();//init数据
        onResetSuccess(); //初始化
        searchManager = new GoodsSearchPresenter(this);
        onBackRequested2();//判断是否是引导页
    }

    /**
     * Shows the guide dialog, tagged relationguide, only while the AppConfigManager flag is unset,
     * and sets the flag right away so later entries skip it.
     */
    private void onBackRequested2() {
        if (!AppConfigManager.getInstance(this).isRelationGuideShown()) {
            RelationSearchGuideFragment relationSearchGuideFragment = RelationSearchGuideFragment.newInstance();

            FragmentManager fragmentManager = getSupportFragmentManager();
            VdsAgent.showDialogFragment(relationSearchGuideFragment,fragmentManager, "relationguide");
            AppConfigManager.getInstance(this).setRelationGuideShown(true);
        }
    }

    private void onAlreadyRegistered() {
        keyword = getIntent().getStringExtra("onSearch");//搜索的关键词
        keywordHint = getIntent().getStringExtra("onSearch.hint");//默认搜索的关键字
        fromList = getIntent().getBooleanExtra("from.list", false);
        // Missing boolean extras default to false, so a plain launch takes the normal
        // GoodsListActivity path.
        isNeicai = getIntent().getBooleanExtra("is.neicai", false);
        brandId = getIntent().getStringExtra("brand.id");

    }

    /**
     * Needs the fields that onAlreadyRegistered fills, so it must run after it; called earlier,
     * the presenter would get null or false values.
     */
    private void onResetSuccess() {
        close = new RelationSearchPresenter(this, getWindow(), keyword, keywordHint, isNeicai, this);
    }
    /**
     * 搜索关键字
     */
    public void requestRelationWords(String keyword) {
        RelationSearchRequest request = new RelationSearchRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<RelationSearchWordsResult>() {
            @Override
            public void onSuccess(RelationSearchWordsResult testResult) {
                handleResult(testResult);
            }

            public void handleResult(RelationSearchWordsResult testResult) {
                // 只显示当前输入的联想词：先发的请求晚到、或输入已清空时，结果不再显示
                EditText input = findViewById(R.id.relation_search_input);
                // keyword here is the requestRelationWords parameter, not the field, so a reply is
                // shown only if it still matches the trimmed input; after typing "ab" then "abc",
                // a late reply for "ab" is dropped.
                if (testResult.getData() != null && keyword.equals(input.getText().toString().trim()))
                    close.setRelationWords(testResult.getData());
            }

            // Failures are ignored and the presenter keeps its previous words.
            @Override
            public void onFailed(String error, int code) {}
        });
        request.fetch(keyword);
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void onInputChanged(String keyword) {
        requestRelationWords(keyword);
    }

    @Override
    public void onSearch(String keyword) {
        // finish() inside openGoodsList does not stop this method, so the search is still logged
        // with isNeicai.
        openGoodsList(keyword);
        PayRecordRequest payRecordRequest = new PayRecordRequest(this);
        payRecordRequest.recordSearch(keyword, isNeicai);
    }

    private void openGoodsList(String keyword) {
        searchManager.saveHistory(keyword);
        // Inside-purchase searches omit the brand id, while the other branch passes brandId, which
        // may be null. Both branches finish this page.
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
            finish();
        }
    }

    @Override
    public void onRelationWordClick(int id, RelationSearchWordsResult.DataBean keyword, String searchWords) {
        // The suggestion's name becomes the keyword; the log gets its id and name, the presenter's
        // id argument and searchWords.
        openGoodsList(keyword.getName());
        PayRecordRequest payRecordRequest = new PayRecordRequest(this);
        payRecordRequest.recordRelationWordClick(keyword.getId(), keyword.getName(), id, searchWords);
    }
}
