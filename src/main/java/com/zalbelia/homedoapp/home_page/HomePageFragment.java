/*
 * Home page fragment: a pull-to-refresh layout drives a HomePagePresenter built over the
 * fragment's root view. The presenter reports back through its Listener methods, which end the
 * refresh, show a network error or swap the title bar between a search header and the plain title.
 * Subscriptions to EventBus and EventRegistry span from onCreate to onDestroy, and onDataChanged
 * turns their events into presenter refreshes or updates. The calls must run in order:
 * onCreateView builds the refresh layout, then the presenter, and only after that do onViewCreated
 * and the refresh and move callbacks use the presenter.
 */
package com.zalbelia.homedoapp.home_page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.observer.HomePageCallback;
import com.zalbelia.homedoapp.observer.registry.EventRegistry;
import com.zalbelia.homedoapp.observer.bus.EventBus;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchActivity;
import com.zalbelia.homedoapp.home_page.component.HomePagePresenter;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.NetworkUtil2;
import com.zalbelia.homedoapp.util.TitleBarUtil;

public class HomePageFragment extends TitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, HomePageCallback, HomePagePresenter.Listener {
    private HomePagePresenter presenter;
    private View rootView;
    private BGARefreshLayout refreshLayout;
    private View searchHeaderView;
    private boolean isLoggedIn = false;
    /**
     * isFirstLoad is true until the first 2100 event. That first event only updates the presenter,
     * while later ones refresh and then update.
     */
    private boolean isFirstLoad = true;

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscriptions follow the fragment's whole lifetime rather than its view, so events can
        // arrive before onCreateView has created the presenter.
        EventBus.getInstance().register(this);
        EventRegistry.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        // The refresh layout must exist before initPage, which may call beginRefreshing on it.
        initRefreshLayout(rootView);
        initPage();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d("lifeCycle", "HomePageFragment----onViewCreated " + view.toString());
        isLoggedIn = AccountManager.getInstance(getActivity()).isLoggedIn();
        TitleBarUtil.setPageTitle(getActivity(), "首页");
        // The presenter already exists here, because onCreateView runs before onViewCreated.
        onLoadStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
        EventRegistry.getInstance().unregister(this);
    }

    @Override
    protected void initContent() {
        setTitle("商品采购");
    }

    private void addSearchHeader() {
        setMiddleView(searchHeaderView);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        LogUtil.e("netErrorDebug", "----HomePageFragment.requestDataFromServer()");
        // Refresh work goes through the delegate callback onBGARefreshLayoutBeginRefreshing below
        // rather than calling the presenter directly.
        refreshLayout.beginRefreshing();
    }

    private void initRefreshLayout(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_page_refresh);
        refreshLayout.setDelegate(this);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(getActivity(), false);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setPullDownRefreshEnable(true);
        refreshLayout.setMoveListener(this);
    }

    private void initPage() {
        initSearchHeader();
        // The presenter is built from rootView, so this must run after the layout is inflated.
        presenter = new HomePagePresenter(getActivity(), rootView);
        presenter.setListener(this);
        // A refresh starts on its own only when a network is connected. Offline, the page waits
        // for refreshData.
        if (NetworkUtil2.isConnected(BaseApplication.getInstance())) {
            refreshLayout.beginRefreshing();
        }
    }

    private void initSearchHeader() {
        // The header is inflated with no parent, so its width and height are set explicitly below.
        searchHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.view_home_page_search, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        searchHeaderView.setLayoutParams(params);
        searchHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
        TextView searchTv = (TextView) searchHeaderView.findViewById(R.id.search_tv);
        // The hint is read once, when the header is built, so a later change only shows after the
        // view is rebuilt.
        String searchStr = AccountManager.getInstance(getContext()).getSearchHint();
        searchTv.setText(searchStr);
    }

    private void openSearch() {
        Intent intent = new Intent(getContext(), NewSearchActivity.class);
        startActivity(intent);

    }

    @Override
    public void onDataChanged(Object data, int requestCode, int responseCode) {
        // With a presenter present, the first 2100 event only updates, and every later one
        // refreshes and then updates. isFirstLoad is cleared even when presenter is null.
        if (responseCode == 2100) {
            LogUtil.d("WEBVIEWTEXT", "----CHANGED");
            if (presenter != null) {
                if (!isFirstLoad) presenter.refresh();
                // Presenter is set in onCreateView, so events before then skip the update.
                presenter.update();
            }
            isFirstLoad = false;
        }

        // Either code is enough. An event with response 2100 and request 4000 passes both checks
        // and updates twice.
        if (requestCode == 4000 || responseCode == 4100) {
            LogUtil.i("resultJson", "main activity onchangge:" + responseCode);
            if (presenter != null) {
                presenter.update();
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout arg0) {
        presenter.refresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout arg0) {
        // Load-more is never started here, since this method always returns false.
        return false;
    }

    @Override
    public void onLoadComplete() {
        refreshLayout.endRefreshing();
    }

    @Override
    public void onLoadFailed() {
        LogUtil.d("loadFailed", "3----loadFailed");
        refreshLayout.endRefreshing();
        showNetworkError(null);
    }

    @Override
    public void setSearchHeaderVisible(boolean visible) {
        // Visible puts the search header in the title's middle slot. Hidden calls initContent,
        // which restores the "商品采购" title.
        if (visible) {
            addSearchHeader();
        } else {
            initContent();
        }
    }

    @Override
    public void onRefreshLayoutMove(int dy) {
        // A positive dy collapses the presenter's view. Zero or a negative dy expands it.
        if (dy > 0) {
            presenter.collapse();
        } else {
            presenter.expand();
        }

    }

    @Override
    protected void showNetworkError(String msg) {
        super.showNetworkError(msg);
        // A network error also collapses the presenter's view, as pulling down does.
        presenter.collapse();
    }

    protected void onLoadStart() {
        presenter.expand();
    }
}
