/*
 * Shows the points-mall goods that match a keyword and an optional category, and queries the
 * server again whenever the sort, filter, page or keyword changes. Every request uses one mutable
 * QueryParams instance. Each handler edits it and then passes it to GoodsListPresenter.loadGoods.
 * The callback registered in initExtras then either replaces or appends the adapter's rows,
 * depending on the isLoadingMore flag. onCreate must build the params, adapter, presenter and
 * dialog before it wires the adapter's listener and fires the first load. A new keyword comes back
 * from ScoreGoodsSearchActivity through onActivityResult under request code 3024.
 */
package com.zalbelia.homedoapp.score_mall.score_search;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.SearchTitleActivity;
import com.zalbelia.homedoapp.score_mall.goods_page.IntegralGoodsDetailActivity;
import com.zalbelia.homedoapp.score_mall.score_search.presenter.GoodsListPresenter;
import com.zalbelia.homedoapp.score_mall.score_search.bean.ScoreGoodsListData;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;

import java.util.List;

/**
 * 积分商品搜索结果列表
 */
public class ScoreGoodsListActivity extends SearchTitleActivity {

    private ScoreGoodsAdapter goodsAdapter;
    private GoodsListPresenter goodsPresenter;
    //筛选条件属性
    private QueryParams queryParams;
    private Dialog loadingDialog;
    private FrameLayout contentLayout;
    private LinearLayout noNetworkLayout13;
    private String searchKeyword;
    // 当前请求是否为加载下一页
    private boolean isLoadingMore = false;

    /**
     * 筛选属性类
     */
    public class QueryParams {

        private String category;
        private String keyword;
        private String sortOrder;
        private String sortKey;
        private int page;
        private int pageSize;
        private String filter;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
        }

        public String getSortKey() {
            return sortKey;
        }

        public void setSortKey(String sortKey) {
            this.sortKey = sortKey;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getFilter() {
            return filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.activity_score_goods_list);
        TitleBarUtil.setPageName(this, "积分商品列表");
        searchKeyword = getIntent().getStringExtra("onSearch");
        // Order matters: initListView creates queryParams, the adapter, the presenter and the
        // dialog, and refreshMsgCount and initExtras dereference all of them.
        initListView();
        refreshMsgCount();
        initExtras();
    }

    @Override
    protected void requestDataFromServer() {
        // Restarts from the first page with the current sort and filter, then re-registers the
        // callback, shows the dialog and reloads.
        queryParams.setPage(1);
        initExtras();
    }

    private void initListView() {
        contentLayout = (FrameLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout13 = (LinearLayout) findViewById(R.id.layout_no_network);

        queryParams = new QueryParams();
        showSearchResults();
        // The boolean is true when the intent carried a category; it is computed after
        // showSearchResults so that the category is already set.
        goodsAdapter = new ScoreGoodsAdapter(this, getWindow(), !TextUtils.isEmpty(queryParams.getCategory()));
        goodsPresenter = new GoodsListPresenter(this);

        loadingDialog = DialogUtil.createLoadingDialog(this);
        //搜索View
        initSearchText();
        initTitleViews();
    }

    private void initTitleViews() {
    }

    /**
     * Resets the params to the intent's category and the current keyword, with page 1, page size
     * 10, order "desc" and sort key "2"; filter is left alone, so a filter chosen earlier survives
     * a new keyword.
     */
    private void showSearchResults() {
        LogUtil.info("页面", "" + getIntent().getStringExtra("category"));
        queryParams.setCategory(getIntent().getStringExtra("category"));
        queryParams.setKeyword(searchKeyword);
        queryParams.setPage(1);
        queryParams.setPageSize(10);
        queryParams.setSortOrder("desc");
        queryParams.setSortKey("2");
    }

    private void initExtras() {
        // Each call replaces the presenter's callback and shows the loading dialog, so the
        // callback is in place before loadGoods runs.
        goodsPresenter.setLoadCallback(new GoodsListPresenter.LoadCallback() {
            @Override
            public void onSuccess(List<ScoreGoodsListData> sfGoodsList) {
                LogUtil.debug("sfGoodsList", "" + sfGoodsList.size());
                contentLayout.setVisibility(View.VISIBLE);
                // Load-more requests never show the dialog, so only the replace branch dismisses
                // it; both branches hand the page size to the adapter along with the rows.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    goodsAdapter.appendData(sfGoodsList, Integer.valueOf(queryParams
                            .getPageSize()));
                } else {
                    loadingDialog.dismiss();
                    goodsAdapter.setData(sfGoodsList, Integer.valueOf(queryParams
                            .getPageSize()));
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                // Example: on page 1, load-more moves to page 2; if that fails the page goes back
                // to 1. A failed first-page load leaves the page as it was.
                if (isLoadingMore) {
                    queryParams.setPage(queryParams.getPage() - 1);
                }
                isLoadingMore = false;
                goodsAdapter.onLoadFailed();
                loadingDialog.dismiss();
                showNoNetworkError(message);
            }
        });
        loadingDialog.show();

        goodsPresenter.loadGoods(queryParams);
    }

    /**
     * Wires the adapter's sort, filter, refresh, paging and item-click events; each event that
     * changes the list restarts at page 1, so the reply replaces rows instead of appending them.
     */
    private void refreshMsgCount() {
        goodsAdapter.setItemActionListener(new ScoreGoodsAdapter.ItemActionListener() {
            @Override
            public void onClearSort() {
                // Clearing the sort sends an empty sort key, while the order stays at "desc".
                queryParams.setSortKey("");
                queryParams.setSortOrder("desc");
                queryParams.setPage(1);
                loadingDialog.show();
                goodsPresenter.loadGoods(queryParams);
            }

            @Override
            public void onDefaultSort() {
                loadingDialog.show();
                queryParams.setSortKey("2");
                queryParams.setSortOrder("desc");
                queryParams.setPage(1);
                goodsPresenter.loadGoods(queryParams);
            }

            @Override
            public void onSortOrderChanged(boolean ascending) {
                loadingDialog.show();
                // Maps the toggle onto sort key "1"; for example, ascending=false sends sortKey
                // "1", sortOrder "desc" and page 1.
                String order = "";
                if (ascending) {
                    order = "asc";
                } else {
                    order = "desc";
                }
                queryParams.setSortKey("1");
                queryParams.setSortOrder(order);
                queryParams.setPage(1);
                goodsPresenter.loadGoods(queryParams);
            }

            @Override
            public void onFilter(String filters) {
                loadingDialog.show();
                queryParams.setPage(1);
                queryParams.setFilter(filters);
                goodsPresenter.loadGoods(queryParams);
            }

            @Override
            public void onItemClick(ScoreGoodsListData item) {
                openGoodsDetail(item.getId());
            }

            @Override
            public void onRefresh() {
                // Unlike the other handlers it does not show the dialog, yet the success callback
                // still dismisses it because isLoadingMore is false.
                queryParams.setPage(1);
                goodsPresenter.loadGoods(queryParams);
            }

            @Override
            public void onLoadMore() {
                // The page moves forward before the request. It is rolled back if the request
                // fails, so the next load-more asks for the same page again.
                int page = Integer.valueOf(queryParams.getPage()) + 1;
                queryParams.setPage(page);
                isLoadingMore = true;
                goodsPresenter.loadGoods(queryParams);
            }
        });
    }

    private void initSearchText() {
        // The input only shows the keyword as a hint; a new keyword comes from the search page
        // that onInputClicked opens.
        setInputFocusable(false);
        if (!TextUtils.isEmpty(searchKeyword)) {
            setInputHint(searchKeyword);
        }
    }

    @Override
    protected void onKeywordSearch(String content) {
    }

    @Override
    protected void onTextChanged2(String text) {
    }

    private void openGoodsDetail(String goodsId) {
        Intent detailIntent = new Intent(this, IntegralGoodsDetailActivity
                .class);
        detailIntent.putExtra("goodsId", goodsId);
        startActivity(detailIntent);
    }

    @Override
    protected void onInputClicked(String hint) {
        openSearch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3024 matches the request code used in openSearch, and any result code is accepted as
        // long as an intent came back. The returned keyword resets the params and triggers a fresh
        // first-page load.
        if (requestCode == 3024 && data != null) {
            searchKeyword = data.getStringExtra("onSearch");
            setInputHint(searchKeyword);
            showSearchResults();
            initExtras();
        }
    }

    private void openSearch() {
        Intent searchIntent = new Intent(this, ScoreGoodsSearchActivity.class);
        // from.goods tells the search page to return its keyword as a result instead of starting a
        // new list page.
        searchIntent.putExtra("from.goods", true);
        searchIntent.putExtra("onSearch", searchKeyword);
        startActivityForResult(searchIntent, 3024);
    }
}
