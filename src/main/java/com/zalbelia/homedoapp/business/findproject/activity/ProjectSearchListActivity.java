/*
 * Shows the projects found for a keyword, with pull-to-refresh, load-more, and filter choices for
 * address, job type, budget and sort order. One ProjectHolder carries every query parameter: page
 * size 10, the page number, the name and the filter values. The single FindworkIndexListRequest
 * sends it again whenever any of them changes. The page, isLoading and canLoadMore fields decide
 * together whether a response replaces or extends the list, and how a failed load-more is rolled
 * back. Each filter change resets to page 1 before it requests. Tapping the search text returns to
 * ProjectSearchActivity and closes this screen.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findproject.bean.FindProjectBean;
import com.zalbelia.homedoapp.business.findproject.bean.ProjectHolder;
import com.zalbelia.homedoapp.business.findproject.net.request.FindworkIndexListRequest;
import com.zalbelia.homedoapp.business.findproject.view.ProjectSearchView;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class ProjectSearchListActivity extends NewTitleActivity implements ProjectSearchView
        .IHomePageViewListener, BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener {

    public static final String KEY_WORD = "key_word";

    /**
     * Shared by every instance. It posts the delayed list replacement and the delayed end of
     * refresh.
     */
    private static Handler handler = new Handler();

    private ProjectSearchView projectSearchView;
    private BGARefreshLayout refreshLayout;
    /**
     * Kept equal to the page stored in projectHolder. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int page = 1;
    private boolean canLoadMore = true;
    /**
     * True only while a load-more request is in flight. It chooses between appending and replacing
     * results, and which indicator endRefresh closes.
     */
    private boolean isLoading = false;
    private ProjectHolder projectHolder;
    private FindworkIndexListRequest findworkIndexListRequest;

    /**
     * getStringExtra returns null when the extra is absent, so this can become null after
     * initData.
     */
    private String keyword = "";

    private void endRefresh() {
        // This reads isLoading, so the failure paths call it before they clear the flag. Otherwise
        // a failed load-more would close the wrong indicator.
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    private void entryHomeSearchActivity(String key) {
        Intent intent = new Intent(this, ProjectSearchActivity.class);
        intent.putExtra(ProjectSearchActivity.KEY_SEARCH_KEY, key);
        startActivity(intent);
        // Finishing here keeps the results screen from staying under the new search screen.
        finish();
    }

    @Override
    public void onRefreshLayoutMove(int dis) {
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.project_search_activity;
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            keyword = getIntent().getStringExtra(KEY_WORD);
        }
        projectHolder = new ProjectHolder();
        projectHolder.setSize(10);
        projectHolder.setPage(1);
        projectHolder.setProjectName(keyword);
        projectSearchView.updateTitle(keyword);
        // The query object and the request are built fresh here, and the first page is requested
        // at the end of this method.
        projectSearchView.refreshChooseList();
        findworkIndexListRequest = new FindworkIndexListRequest(this);
        findworkIndexListRequest.setListener(new BaseHttpRequest.IRequestListener<FindProjectBean>() {
            @Override
            public void onFailed(String msg, int resultCode) {
                ToastUtils.showNormalCenter(msg);
                endRefresh();
                // A failed load-more undoes the page increment, so the next attempt asks for the
                // same page again.
                if (isLoading) {
                    isLoading = false;
                    page -= 1;
                }
                hideLoadingBar();
            }

            @Override
            public void onSuccess(FindProjectBean data) {
                if (data != null && data.getData() != null) {
                    final List<FindProjectBean.ItemList> items = data.getData().getItems();
                    // Example: page 1, size 10 and count 25 give 10 < 25, so more pages can load.
                    // On page 3, 30 is not less than 25, so load-more stops.
                    canLoadMore = data.getData().getPage() * data.getData().getSize() < data.getData()
                            .getCount();
                    // A load-more response appends to the list and clears the loading flag. Any
                    // other response replaces the list.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        projectSearchView.addGoodsList(items);
                        isLoading = false;
                        hideLoadingBar();
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                projectSearchView.updateGoodsList(items);
                            }
                        }, isLoading ? 0 : 500);
                        hideLoadingBar();
                    }
                } else {
                    // On a bad response during refresh, paging stops and the list is sent null.
                    // During load-more the existing items stay and the page step is undone.
                    if (!isLoading) {
                        canLoadMore = false;
                        projectSearchView.addGoodsList(null);
                    }
                    endRefresh();
                    if (isLoading) {
                        isLoading = false;
                        page -= 1;
                    }
                    hideLoadingBar();
                    ToastUtils.showNormalCenter("首页列表加载失败");
                }
            }
        });
        findworkIndexListRequest.request(projectHolder);
    }

    @Override
    protected void initView() {
        super.initView();
        //初始化顶部的搜索组件
        projectSearchView = new ProjectSearchView(this, getWindow());
        projectSearchView.setListener(this);
        initRefreshLayout();
    }

    @Override
    public void onAddressChooseListener(GetDeliveryAddressData.DataBean parentData,
                                        List<GetDeliveryAddressData.DataBean> selectList) {
        // Each filter change returns to the first page, because the result set changes.
        page = 1;
        projectHolder.setPage(1);
        if (parentData == null) {
            projectHolder.setCityIds("");
            projectSearchView.setWorkerChooseText("");
        } else {
            if (selectList != null) {
                StringBuilder ids = new StringBuilder();
                StringBuilder names = new StringBuilder();
                for (GetDeliveryAddressData.DataBean dataBean : selectList) {
                    // The separator is added only once ids already has content, so the first entry
                    // gets no leading comma. Example: ids 11 and 12 become "11,12".
                    if (!TextUtils.isEmpty(ids)) {
                        ids.append(",");
                        names.append(",");
                    }
                    ids.append(dataBean.getId());
                    names.append(dataBean.getName());
                }
                projectHolder.setCityIds(ids.toString());
                projectSearchView.setWorkerChooseText(names.toString());
            } else {
                projectHolder.setCityIds("");
                projectSearchView.setWorkerChooseText("");
            }
        }
        findworkIndexListRequest.request(projectHolder);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false tells the refresh layout that no load-more has started.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        // The page is advanced before the request. onFailed and the bad-response branch decrement
        // it again.
        page += 1;
        projectHolder.setPage(page);
        findworkIndexListRequest.request(projectHolder);
        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        page = 1;
        isLoading = false;
        projectHolder.setPage(page);
        findworkIndexListRequest.request(projectHolder);
        // isLoading was just set to false, so the refresh indicator closes after 1000 ms whether
        // or not the response has arrived.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // close this instance when it was only brought to the front of an existing task
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void onEntryPostDetailListener(FindProjectBean.ItemList value) {
        Intent intent = new Intent(this, FindProjectDetailActivity.class);
        // The demand id is passed as a String extra under "id".
        intent.putExtra("id", String.valueOf(value.getDemandId()));
        // Only items whose business type is "self" get the extra detail_type flag.
        if (TextUtils.equals(value.getBusinessType(), "self")) {
            intent.putExtra("detail_type", "3");
        }
        startActivity(intent);
    }

    @Override
    public void onJobChooseListener(List<ChooseItemBean> selectList) {
        page = 1;
        projectHolder.setPage(1);
        // The list is dereferenced without a null check. An empty list clears the job filter.
        if (selectList.isEmpty()) {
            projectHolder.setServiceSystemIds("");
            projectSearchView.setJobChooseText("");
        } else {
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (ChooseItemBean dataBean : selectList) {
                if (!TextUtils.isEmpty(ids)) {
                    ids.append(",");
                    names.append(",");
                }
                ids.append(dataBean.getId());
                names.append(dataBean.getName());
            }
            projectHolder.setServiceSystemIds(ids.toString());
            projectSearchView.setJobChooseText(names.toString());
        }
        findworkIndexListRequest.request(projectHolder);
    }

    @Override
    public void onMoneyChooseListener(List<ChooseItemBean> selectList) {
        page = 1;
        projectHolder.setPage(1);
        if (selectList.isEmpty()) {
            // Zero for both bounds is the no-budget-filter state.
            projectHolder.setMinBudget(0);
            projectHolder.setMaxBudget(0);
            projectSearchView.setMoneyChooseText("");
        } else {
            // Only the first selection is used. Ids "1" to "5" copy that item's min and max price.
            // Any other id keeps the previous budget, but the label still changes.
            ChooseItemBean dataBean = selectList.get(0);
            if (TextUtils.equals("1", dataBean.getId())) {
                projectHolder.setMinBudget(dataBean.getMinPrice());
                projectHolder.setMaxBudget(dataBean.getMaxPrice());
            } else if (TextUtils.equals("2", dataBean.getId())) {
                projectHolder.setMinBudget(dataBean.getMinPrice());
                projectHolder.setMaxBudget(dataBean.getMaxPrice());
            } else if (TextUtils.equals("3", dataBean.getId())) {
                projectHolder.setMinBudget(dataBean.getMinPrice());
                projectHolder.setMaxBudget(dataBean.getMaxPrice());
            } else if (TextUtils.equals("4", dataBean.getId())) {
                projectHolder.setMinBudget(dataBean.getMinPrice());
                projectHolder.setMaxBudget(dataBean.getMaxPrice());
            } else if (TextUtils.equals("5", dataBean.getId())) {
                projectHolder.setMinBudget(dataBean.getMinPrice());
                projectHolder.setMaxBudget(dataBean.getMaxPrice());
            }
            projectSearchView.setMoneyChooseText(dataBean.getName());
        }
        findworkIndexListRequest.request(projectHolder);
    }

    @Override
    public void onOnclickSearchTextListener(String keyWord) {
        entryHomeSearchActivity(keyWord);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onSortChooseListener(List<ChooseItemBean> selectList) {
        page = 1;
        projectHolder.setPage(1);
        // Only id "1" sets an order type. Any other id keeps the previous order type but still
        // updates the label.
        if (selectList.isEmpty()) {
            projectHolder.setOrderByType("");
            projectSearchView.setChooseLayoutText("");
        } else {
            // Only the first selection counts, as with the budget filter.
            String id = selectList.get(0).getId();
            projectSearchView.setChooseLayoutText(selectList.get(0).getName());
            if (TextUtils.equals("1", id)) {
                projectHolder.setOrderByType("createdTime");
            }
        }
        findworkIndexListRequest.request(projectHolder);
    }
}
