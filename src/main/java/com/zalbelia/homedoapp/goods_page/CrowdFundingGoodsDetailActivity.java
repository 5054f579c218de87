/*
 * Shows a crowd-funding goods page through CrowdFundingPresenter, loading a URL built from the
 * intent's url extra plus the user's key. The page reloads on every onResume and whenever onResult
 * is called with request code 2000; the URL is rebuilt first, so a changed user key is picked up.
 * The activity registers with EventBus and EventRegistry in onCreate and unregisters in onDestroy.
 * It uses a BGARefreshLayout with pull-down refresh turned off.
 */
package com.zalbelia.homedoapp.goods_page;

import android.os.Bundle;
import android.view.View;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.event.HomePageCallback;
import com.zalbelia.homedoapp.event.registry.EventRegistry;
import com.zalbelia.homedoapp.event.bus.EventBus;
import com.zalbelia.homedoapp.goods_page.view.CrowdFundingPresenter;

public class CrowdFundingGoodsDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,HomePageCallback<Integer>, CrowdFundingPresenter.CrowdFundingView {

    private CrowdFundingPresenter presenter;
    private String url;
    private String baseUrl;
    private BGARefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().register(this);
        EventRegistry.getInstance().register(this);
        setContentView(R.layout.activity_crowd_funding_goods_detail);
        onBackRequested2();
        // baseUrl must be read before onAlreadyRegistered builds url from it.
        baseUrl = getIntent().getStringExtra("url");
        onAlreadyRegistered();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first load happens here rather than in onCreate.
        presenter.loadUrl(url);
    }

    private void onBackRequested2() {
        presenter = new CrowdFundingPresenter(this, getWindow());
        presenter.setView(this);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        // 为BGARefreshLayout 设置代理
        refreshLayout.setDelegate(this);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(this, false);
        // 设置下拉刷新和上拉加载更多的风格
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setPullDownRefreshEnable(false);
    }

    public void onShare(View v){

    }

    @Override
    public void onResult(Integer data, int requestCode, int resultCode) {
        switch (requestCode) {
            case 2000:
                onAlreadyRegistered();
                presenter.loadUrl(url);
                break;
            default:
                break;
        }
    }

    private void onAlreadyRegistered() {
        // Appends key as another query parameter, so baseUrl needs an existing query: a url extra
        // ending in ?id=5 becomes ?id=5&key= followed by the user key.
        url = baseUrl + "&key=" + AccountManager.getInstance(this).getUserKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
        EventRegistry.getInstance().unregister(this);
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        presenter.loadUrl(url);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Always returns false and starts no request.
        return false;
    }

}
