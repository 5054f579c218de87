/*
 * Shows a paged list of knowledge categories inside a pull-to-refresh layout, fetching pages of
 * ten through CategoryTypeListRequest and handing them to KnowCategoryFragmentView.
 * Pull-to-refresh resets to page one and replaces the list, while load-more moves to the next page
 * and appends to it. The shared isLoading flag tells the single response listener which of the two
 * requests is in flight. canLoadMore is worked out from each response and gates further load-more
 * requests. Tapping search or a category opens another activity, and the status-bar font is set
 * again whenever the fragment is shown or resumed.
 */
package com.zalbelia.homedoapp.business.industryknowledge.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.business.industryknowledge.activity.CategoryDetailActivity;
import com.zalbelia.homedoapp.business.industryknowledge.activity.KnowSearchActivity;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowCategoryResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.CategoryTypeListRequest;
import com.zalbelia.homedoapp.business.industryknowledge.view.KnowCategoryFragmentView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

/**
 * Information：分类搜索
 */
public class KnowCategoryFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener, KnowCategoryFragmentView.IHomePageViewListener {
    private BGARefreshLayout refreshLayout;
    private KnowCategoryFragmentView knowCategoryFragmentView;
    /**
     * Static handler used to delay the list replacement and the end of the refresh indicator.
     */
    private static Handler handler = new Handler();
    private CategoryTypeListRequest categoryTypeListRequest;
    /**
     * Current 1-based page; it is stepped back after a failed or empty load-more so the next
     * attempt asks for the same page again.
     */
    private int page = 1;
    private int size = 10;
    private boolean canLoadMore = true;
    /**
     * True while a load-more request is pending and false for a first load or refresh; it decides
     * between append and replace, and which indicator endRefresh stops.
     */
    private boolean isLoading = false;

    /**
     * Stops the indicator that matches the pending request: refreshing for a refresh, loading-more
     * otherwise.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    private void initRefreshLayout(View view) {
        refreshLayout = view.findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);

    }

    public static KnowCategoryFragment newInstance() {
        KnowCategoryFragment fragment = new KnowCategoryFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        // The first load always starts at page one.
        page = 1;
        categoryTypeListRequest = new CategoryTypeListRequest(getActivity());
        categoryTypeListRequest.setListener(new BaseHttpRequest.IRequestListener<KnowCategoryResult>() {

            @Override
            public void onFailed(String message, int code) {
                showEmptyLayout(message);
                if (isLoading) {
                    // A failed load-more gives back the page it had advanced, e.g. from 3 to 2, so
                    // the next pull asks for 3 again.
                    page--;
                }
                endRefresh();
            }

            @Override
            public void onSuccess(KnowCategoryResult result) {
                // On an empty response during a refresh, paging stops and the list is cleared with
                // null; during a load-more the current list is kept and the page is stepped back.
                if (result == null || result.getData() == null) {
                    if (!isLoading) {
                        canLoadMore = false;
                        knowCategoryFragmentView.addGoodsList(null);
                    } else {
                        page--;
                    }
                    endRefresh();
                    ToastUtils.showNormalCenter("分类列表加载失败");
                    return;
                }
                final List<KnowCategoryResult.ItemList> items = result.getData().getItems();
                // More pages exist while the items covered so far fall short of the total: page 2
                // with size 10 and count 25 gives 20 < 25, true; page 3 gives 30 < 25, false.
                canLoadMore = (result.getData().getPage() * result.getData().getSize()) < result.getData().getCount();

                // Load-more: the new items are appended to what is shown, and the flag is cleared
                // for the next request.
                if (isLoading) {
                    refreshLayout.endLoadingMore();
                    knowCategoryFragmentView.addGoodsList(items);
                    isLoading = false;
                } else {
                    // Refresh or first load: the whole list is replaced after 500 ms, since
                    // isLoading is false in this branch, while the indicator is stopped right away
                    // below.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            knowCategoryFragmentView.updateGoodsList(items);

                        }
                    }, isLoading ? 0 : 500);
                    endRefresh();
                }
            }
        });
        categoryTypeListRequest.request(page, size);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        knowCategoryFragmentView = new KnowCategoryFragmentView(getActivity(), view);
        knowCategoryFragmentView.setmListener(this);
        initRefreshLayout(view);
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSearchListener() {
        Intent intent = new Intent(getActivity(), KnowSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onItemListener(KnowCategoryResult.ItemList itemList) {
        Intent intent = new Intent(getActivity(), CategoryDetailActivity.class);
        // The category id is passed to the detail screen as a string extra under "id".
        intent.putExtra("id", String.valueOf(itemList.getCategoryId()));
        startActivity(intent);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // With no more pages, no request is made and false is returned.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        // The page advances before the request; the listener steps it back on failure or on an
        // empty answer.
        page++;
        categoryTypeListRequest.request(page, size);
        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A refresh restarts paging at page one and marks the request as a refresh, so its
        // response replaces the list.
        page = 1;
        isLoading = false;
        categoryTypeListRequest.request(page, size);
        // Ends the refresh indicator after one second, whether or not the response has arrived
        // yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);

    }

    @Override
    public void onRefreshLayoutMove(int moveDistance) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.know_category_fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Sets the status-bar font again each time the fragment becomes visible, matching what
        // onResume does on resume.
        if (!hidden && getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
    }
}
