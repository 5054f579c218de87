/*
 * Shows a paged two-column grid of live-sale goods inside a pull-to-refresh layout and acts as
 * that layout's delegate. A caller builds it with a context and root view, then calls initView,
 * which binds the views, wires up the grid and starts the first refresh. Pull-down refresh and
 * load-more both go through getSaleGoodsInfo. Its single callback uses isLoading to decide whether
 * a response is appended as a later page or replaces the list as the first page. The fields
 * currentPage, canLoadMore and isLoading carry the paging state between the delegate callbacks and
 * the network callback.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.decoration.GoodsSaleModuleDecoration;
import com.zalbelia.homedoapp.bean.LiveSaleGoodsBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveSaleGoodsRecommendRequest;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.adapter.LiveSalePageAdapter;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveSalePageView implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView rv_recommend;
    private BGARefreshLayout refreshLayout;
    private LiveSalePageAdapter liveSalePageAdapter;
    LinearLayout loadMoreLayout;
    ImageView loadMoreIcon;
    TextView loadMoreText;
    /**
     * Page numbers start at 1. Refresh resets currentPage to 1, load-more raises it before
     * requesting, and a failed load-more lowers it again.
     */
    int pageSize = 10;
    int currentPage = 1;
    List<LiveSaleGoodsBean.DataBean.ItemsBean> goodsList;
    private Context context;
    private View view;
    private LiveSaleGoodsRecommendRequest saleGoodsRequest;
    /**
     * True only while a load-more request is outstanding, so the shared callback appends instead
     * of replacing.
     */
    private boolean isLoading = false;
    private boolean canLoadMore = true;

    /**
     * Only stores the context and root view. The views, adapter and goodsList stay null until
     * initView runs, so initView must be called first.
     */
    public LiveSalePageView(Context context, View groupView, String classId) {
        this.context = context;
        this.view = groupView;
    }

    private void setEmptyView() {
        // Before initView the adapter is null and the call does nothing.
        if (liveSalePageAdapter != null) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null, false);
            TextView textView = emptyView.findViewById(R.id.tv_empty_tip);
            textView.setText("暂无数据");
            liveSalePageAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * con is true when no further pages exist, which hides the icon and shows "no more". Otherwise
     * the icon shows with "load more".
     */
    private void updateLoadText(boolean con) {
        //加载更多
        if (con) {
            loadMoreIcon.setVisibility(View.GONE);
            loadMoreText.setText("没有更多了");
        } else {
            loadMoreIcon.setVisibility(View.VISIBLE);
            loadMoreText.setText("加载更多");
        }
    }

    public void getSaleGoodsInfo(int pageNumber) {
        // A new request object and listener are made on each call. The listener reads isLoading
        // when the response arrives, not when the request is sent.
        saleGoodsRequest = new LiveSaleGoodsRecommendRequest(context);
        saleGoodsRequest.setNewsListener(new LiveSaleGoodsRecommendRequest.NewsListener() {
            @Override
            public void onFailed(String errorMessage, int errorCode) {
                if (refreshLayout != null) {
                    if (!isLoading) {
                        refreshLayout.endRefreshing();
                    } else {
                        // Undoing the page increment means the next load-more asks for the same
                        // page again.
                        currentPage--;
                        loadMoreLayout.setVisibility(View.GONE);
                        refreshLayout.endLoadingMore();
                    }
                }
            }

            @Override
            public void onSuccess(LiveSaleGoodsBean data) {
                // A null body or an empty item list ends whichever spinner is running. Only an
                // empty first page turns off further loading.
                if (data == null || data.getData() == null || data.getData().getItems() == null || data.getData().getItems().size() == 0) {
                    if (!isLoading) {
                        refreshLayout.endRefreshing();
                        canLoadMore = false;
                    } else {
                        loadMoreLayout.setVisibility(View.GONE);
                        refreshLayout.endLoadingMore();
                    }
                    setEmptyView();
                    return;
                }
                // More pages exist while size times page is below count. With size 10 and count
                // 25, page 2 gives 20 < 25, so loading continues; page 3 gives 30, which stops it.
                canLoadMore = data.getData().getSize() * data.getData().getPage() < data.getData().getCount();

                if (isLoading) {
                    isLoading = false;
                    // A later page is appended onto the existing list.
                    goodsList.addAll(data.getData().getItems());
                    loadMoreLayout.setVisibility(View.GONE);
                    refreshLayout.endLoadingMore();
                } else {
                    goodsList.clear();
                    // A first page replaces the list with the response's own item list.
                    goodsList = data.getData().getItems();
                    refreshLayout.endRefreshing();
                }
                // The adapter receives the whole accumulated list each time, not just the new
                // page.
                liveSalePageAdapter.setNewData(goodsList);
            }
        });
        saleGoodsRequest.requestNewsData("6", pageNumber, pageSize);
    }

    public void initData() {
        // The refresh layout calls back into onBGARefreshLayoutBeginRefreshing, which requests
        // page 1.
        if (refreshLayout != null) {
            refreshLayout.beginRefreshing();
        }
    }

    public void initView() {
        goodsList = new ArrayList<>();
        rv_recommend = view.findViewById(R.id.rv_recommend);
        loadMoreLayout = view.findViewById(R.id.ll_more);
        loadMoreIcon = view.findViewById(R.id.img_sale_more);
        loadMoreText = view.findViewById(R.id.tv_text_more);
        refreshLayout = view.findViewById(R.id.refresh);
        // The delegate must be set before initData; otherwise beginRefreshing would not reach this
        // class and no request would be made.
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(context, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        GoodsSaleModuleDecoration mTimeLineItemDecoration = new GoodsSaleModuleDecoration(context, 3, R.color.white);
        // Two columns per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
        // Starts with no data; rows arrive through setNewData after the first response.
        liveSalePageAdapter = new LiveSalePageAdapter(null, context);
        rv_recommend.addItemDecoration(mTimeLineItemDecoration);
        rv_recommend.setLayoutManager(linearLayoutManager);
        rv_recommend.setAdapter(liveSalePageAdapter);
        initData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isLoading = false;
        currentPage = 1;
        getSaleGoodsInfo(currentPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Updates the footer text before deciding. The returned flag tells the refresh layout
        // whether a page request was started.
        updateLoadText(!canLoadMore);
        if (canLoadMore) {
            isLoading = true;
            currentPage = currentPage + 1;
            getSaleGoodsInfo(currentPage);
            return canLoadMore;
        }
        // No request is made when the last response showed no further pages.
        loadMoreLayout.setVisibility(View.GONE);
        return canLoadMore;
    }

}
