/*
 * Runs the keyword entry screen for goods within a package. It reads a starting keyword, a package
 * id and a package type from the launching intent and shows the keyword in
 * EnvelopesGoodsSearchView. When the view reports a search, it starts
 * EnvelopesGoodsSearchListActivity with that keyword and the same package id and type. A new
 * intent delivered to a running instance replaces the stored values and refreshes the shown
 * keyword.
 */
package com.zalbelia.homedoapp.business.shopstreet.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.shopstreet.view.EnvelopesGoodsSearchView;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class EnvelopesGoodsSearchActivity extends NewTitleActivity implements EnvelopesGoodsSearchView.IHomePageViewListener {
    public static final String KEY_SEARCH_KEY = "search_key";
    public static final String KEY_PACKAGE_ID = "package_id";
    public static final String KEY_PACKAGE_TYPE = "package_type";

    private EnvelopesGoodsSearchView searchView;
    private String searchKey;
    private String packageId;
    private String packageType;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.envelopes_goods_search_activity;
    }

    @Override
    protected void initListeners() {
        super.statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            searchKey = getIntent().getStringExtra(KEY_SEARCH_KEY);
            packageId = getIntent().getStringExtra(KEY_PACKAGE_ID);
            packageType = getIntent().getStringExtra(KEY_PACKAGE_TYPE);
        }
        // Relies on searchView having been built in initView; with no intent or no extra, null is
        // passed to the view.
        searchView.updateSearchValue(searchKey);
    }

    @Override
    protected void initView() {
        super.initView();
        searchView = new EnvelopesGoodsSearchView(this, getWindow());
        searchView.setListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int flags = getIntent().getFlags();
        // A launching intent flagged as brought to front closes this instance at once.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //必须调用此方法，否则后面getIntent()获取的Intent仍然为原来的Intent
        setIntent(intent);
        // Re-reads the extras from the new intent, so the next search forwards the new package
        // values.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }


    @Override
    public void onSearchBtnListener(String keyWord) {
        Intent intent = new Intent(this, EnvelopesGoodsSearchListActivity.class);
        intent.putExtra(EnvelopesGoodsSearchListActivity.KEY_WORD, keyWord);
        intent.putExtra(KEY_PACKAGE_ID, packageId);
        intent.putExtra(KEY_PACKAGE_TYPE, packageType);
        startActivity(intent);
    }
}
