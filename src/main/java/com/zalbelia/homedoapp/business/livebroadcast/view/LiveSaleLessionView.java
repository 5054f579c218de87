/*
 * Shows a paged two-column grid of sale items for one class id inside a pull-to-refresh layout.
 * After construction initView must be called: it binds the views, registers this object as the
 * layout's delegate, attaches the adapter and starts a refresh. A refresh asks for page 1 and
 * replaces the list; load-more asks for the next page and appends to it. Both share one response
 * callback, which uses isLoading to tell the two cases apart and derives canLoadMore from the
 * response's size, page and count.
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
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveSaleGoodsRequest;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.adapter.LiveSalePageAdapter;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveSaleLessionView implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener {
    private BGARefreshLayout refreshLayout;
    private RecyclerView rv_recommend;
    private LiveSalePageAdapter liveSalePageAdapter;
    LinearLayout loadMoreLayout;
    ImageView loadMoreImage;
    TextView loadMoreText;
    List<LiveSaleGoodsBean.DataBean.ItemsBean> goodsList;
    private LiveSaleGoodsRequest saleGoodsRequest;
    /**
     * Sent as the page size on every request; page is 1-based.
     */
    int pageSize = 10;
    int page = 1;
    /**
     * True while a load-more is in progress, false during a refresh; the response callback
     * branches on it.
     */
    private boolean isLoading;
    private boolean canLoadMore = true;
    private Context context;
    private View view;
    String classId;

    /**
     * Only stores its arguments; no view is looked up until initView.
     */
    public LiveSaleLessionView(Context context, View view, String classId){

        this.isLoading = false;
        this.context = context;
        this.view = view;
        this.classId = classId;
    }

    /**
     * A fresh empty layout is inflated on each empty response; the adapter shows it while it holds
     * no items.
     */
    private void setEmptyView(){
        if(liveSalePageAdapter != null){
            View notDataView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null, false);
            TextView tipText = (TextView) notDataView.findViewById(R.id.tv_empty_tip);
            tipText.setText("暂无数据");
            liveSalePageAdapter.setEmptyView(notDataView);
        }
    }

    /**
     * A true argument hides the image and shows the "no more" text, and false shows the image with
     * the "load more" text. It is called with !canLoadMore.
     */
    private void updateLoadText(boolean canLoadMore){
        if(canLoadMore){
            loadMoreImage.setVisibility(View.GONE);
            loadMoreText.setText("没有更多了");

        }else{
            loadMoreImage.setVisibility(View.VISIBLE);

            loadMoreText.setText("加载更多");
        }
    }

    /**
     * Each call builds a new request and listener; the page parameter hides the field of the same
     * name.
     */
    public void getSaleGoodsInfo(int page){
        saleGoodsRequest = new LiveSaleGoodsRequest(context);

            saleGoodsRequest.setNewsListener(new LiveSaleGoodsRequest.NewsListener() {
                @Override
                public void onSuccess(LiveSaleGoodsBean news) {
                    // An empty refresh ends refreshing and turns off load-more. An empty load-more
                    // only hides the footer and leaves canLoadMore as it was. Both cases set the
                    // empty view.
                    if (news == null || news.getData() == null || news.getData().getItems() == null
                            || news.getData().getItems().size() == 0) {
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

                    // More pages exist while size × page is below count. For example, size 10,
                    // page 2, count 25 gives 20 < 25, so more pages remain; page 3 gives 30, so
                    // there are no more.
                    canLoadMore = news.getData().getSize() * news.getData().getPage() < news.getData().getCount();
                    // Load-more appends to the current list; a refresh replaces it with the
                    // response's items.
                    if (isLoading) {
                        goodsList.addAll(news.getData().getItems());
                        loadMoreLayout.setVisibility(View.GONE);
                        refreshLayout.endLoadingMore();
                    } else {
                        goodsList.clear();
                        goodsList = news.getData().getItems();
                        refreshLayout.endRefreshing();
                    }

                    liveSalePageAdapter.setNewData(goodsList);
                }

                @Override
                public void onFailed(String TipStr, int HttpErrorCode) {
                    if (refreshLayout != null) {
                        if (!isLoading) {
                            refreshLayout.endRefreshing();
                        } else {
                            // Undoing the increment makes the next load-more ask for the same page
                            // again.
                            LiveSaleLessionView.this.page--;
                            loadMoreLayout.setVisibility(View.GONE);
                            refreshLayout.endLoadingMore();
                        }
                    }
                }
            });
        saleGoodsRequest.requestNewsData(classId, page,pageSize);
    }

    public void initData(){
        // Before initView the layout is null and nothing happens.
        if(refreshLayout != null) {
            refreshLayout.beginRefreshing();
        }
    }

    public void initView(){
        goodsList = new ArrayList<LiveSaleGoodsBean.DataBean.ItemsBean>();
       rv_recommend = (RecyclerView) view.findViewById(R.id.rv_recommend);
        loadMoreLayout = (LinearLayout) view.findViewById(R.id.ll_more);
        loadMoreImage = (ImageView)view.findViewById(R.id.img_sale_more);
        loadMoreText = (TextView)view.findViewById(R.id.tv_text_more);
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(context, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
        GoodsSaleModuleDecoration moduleDecoration=new GoodsSaleModuleDecoration(context,3, R.color.white);
        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        // Starts with no data; getSaleGoodsInfo later fills it through setNewData.
        liveSalePageAdapter = new LiveSalePageAdapter(null, context);
        rv_recommend.addItemDecoration(moduleDecoration);
        rv_recommend.setLayoutManager(manager);
        rv_recommend.setAdapter(liveSalePageAdapter);
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // isLoading is set true even when no request follows.
        updateLoadText(!canLoadMore);
        isLoading = true;
        LogUtil.e("isre more" + isLoading);
        if (canLoadMore) {
            loadMoreLayout.setVisibility(View.VISIBLE);
            // The page number is advanced before the request and is rolled back if the request
            // fails.
            getSaleGoodsInfo(++page);

        }
        // Returning false tells the layout that no load-more was started.
        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        LogUtil.e("isre " + isLoading);
        // Resetting these before the request makes the callback replace the list and restart
        // paging from 1.
        isLoading = false;
        page = 1;
        getSaleGoodsInfo(1);
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }
}
