/*
 * Shows sale goods in a two-column grid with pull-to-refresh and load-more, fetched page by page.
 * A refresh resets pageIndex to 1 and replaces the list. A load-more moves to the next page and
 * appends. initView casts the host activity and calls initViewData, which sets up the grid and
 * starts the first refresh; the layout's delegate callbacks then route both gestures through
 * getSaleGoodsInfo. The response handler updates goods and the adapter, and closeLoading ends the
 * layout's animation and sets the footer text and arrow. Becoming visible again refreshes the list
 * unless the host's inNoRefresh flag is set.
 */
package com.zalbelia.homedoapp.business.livebroadcast.salegoods;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.decoration.GoodsSaleModuleDecoration;
import com.zalbelia.homedoapp.bean.LiveSaleGoodsBean;
import com.zalbelia.homedoapp.business.livebroadcast.fragment.LiveBaseLazyFragment;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveSaleGoodsRecommendRequest;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.adapter.LiveSalePageAdapter;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveSalePageFragment extends LiveBaseLazyFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener {

    public static final String KEY_CLASSID = "sale_classid";

    private BGARefreshLayout refreshLayout;
    BGARefreshViewHolder refreshViewHolder;
    /**
     * Page size is sent with every request. pageIndex is 1-based and changed only by changeParams
     * and the failure handler.
     */
    int pageSize = 10;
    int pageIndex = 1;
    /**
     * Passed through getSaleGoodsInfo, changeParams and closeLoading to tell a pull-down refresh
     * (1) from a load-more (2).
     */
    public static final int REFRESH_CLOSE_FLAG = 1;
    public static final int REFRESHMORE_CLOSE_FLAG = 2;
    TextView footerText;
    ImageView footerImage;

    /**
     * List handed to the adapter. A refresh points it at the response list, and a load-more
     * appends to that list.
     */
    List<LiveSaleGoodsBean.DataBean.ItemsBean> goods;

    private LiveSalePageAdapter liveSalePageAdapter;
    private RecyclerView rv_recommend;
    private LiveSaleGoodsRecommendRequest saleGoodsRequest;
    LiveSaleGoodsActivity activity;


    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 更新分页参数
     * @param way   1 刷新 2加载更多
     */
    private void changeParams(int way){
        // Example: from pageIndex 3 a refresh sends page 1. A load-more then sends page 2, and if
        // that fails it drops back to 1.
        if (way == REFRESH_CLOSE_FLAG) {
            pageIndex = 1;
        } else if (way == REFRESHMORE_CLOSE_FLAG) {
            // Load-more advances the page before the request is sent, so the request below carries
            // the new index; a failed load-more steps it back.
            pageIndex++;
        }
    }

    /**
     * 关闭刷新
     */
    private void closeLoading(int closeFlag,boolean hasData) {
        // hasData is ignored for a refresh. The footer text is reset so an earlier 没有更多了 does not
        // stay after reloading page 1.
        if (closeFlag == REFRESH_CLOSE_FLAG) {
            refreshLayout.endRefreshing();
            //重置底部提示文字
            if(footerText!=null){footerText.setText("加载更多");}

        } else if (closeFlag == REFRESHMORE_CLOSE_FLAG) {
            notMoreData(hasData);
        }
    }


    /**
     * endLoadingMore runs after the footer is set, in both cases, so the layout can start another
     * load-more.
     */
    private void notMoreData(boolean isHaveData){
        //没有更多数据了
        if(!isHaveData){
            footerImage.setVisibility(View.GONE);
            footerText.setText("没有更多了");
        }else {
            footerImage.setVisibility(View.VISIBLE);
            footerText.setText("加载更多");
        }

        //刷新布局更新状态,设置为未加载状态
        refreshLayout.endLoadingMore();
    }

    public static LiveSalePageFragment newInstance() {
        LiveSalePageFragment orderFragment = new LiveSalePageFragment();
        orderFragment.setArguments(new Bundle());
        return orderFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_sale_page;
    }

    @Override
    protected void onRootViewCreated(View view) {
        super.onRootViewCreated(view);
        // initViewData uses rv_recommend and refreshLayout, so these lookups must already have run
        // when it is called.
        rv_recommend = view.findViewById(R.id.rv_recommend);
        refreshLayout = (BGARefreshLayout)view.findViewById(R.id.refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(),true));
        refreshViewHolder = refreshLayout.getRefreshViewHolder();
        // footerText and footerImage come from this refresh view holder, and closeLoading and
        // notMoreData change them.
        footerText = refreshViewHolder.getTextView();
        footerImage = refreshViewHolder.getImageView();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getSaleGoodsInfo(REFRESH_CLOSE_FLAG);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        getSaleGoodsInfo(REFRESHMORE_CLOSE_FLAG);
        // Returns true so the layout enters its loading-more state, which notMoreData later ends.
        return true;
    }

    /**
     * The page index is updated before the request is sent. Each call builds a new request and
     * listener that capture flag, which picks the refresh or append path.
     */
    public void getSaleGoodsInfo(int flag) {
        changeParams(flag);
        saleGoodsRequest = new LiveSaleGoodsRecommendRequest(getActivity());
        saleGoodsRequest.setNewsListener(new LiveSaleGoodsRecommendRequest.NewsListener() {
            @Override
            public void onFailed(String error, int errorNum) {
                if(flag==REFRESHMORE_CLOSE_FLAG){
                    pageIndex--;
                }
                closeLoading(flag,false);
            }

            @Override
            public void onSuccess(LiveSaleGoodsBean data) {
                // A null body, null data, null list or empty list counts as no data. After a
                // load-more, 没有更多了 is shown and pageIndex stays advanced.
                if(data==null||data.getData()==null||data.getData().getItems()==null||data.getData().getItems().size()<=0){
                    closeLoading(flag,false);
                }else {
                    if(flag==REFRESH_CLOSE_FLAG){
                        goods.clear();
                        // The refresh keeps the response list itself as goods, so the next
                        // load-more appends to it.
                        goods = data.getData().getItems();
                    }else {
                        goods.addAll(data.getData().getItems());
                    }
                    liveSalePageAdapter.setNewData(goods);
                    // Items are non-empty in this branch, so this is true here and the footer
                    // returns to 加载更多.
                    canLoadMore = data.getData().getItems()==null||data.getData().getItems().size()<=0?false:true;
                    closeLoading(flag,canLoadMore );
                }
            }
        });
        // The first argument is passed as the fixed string "6". pageIndex is the value
        // changeParams just set.
        saleGoodsRequest.requestNewsData("6",pageIndex , pageSize);
    }

    @Override
    protected void initView(View view) {
        // Throws ClassCastException if the host is not a LiveSaleGoodsActivity. The inNoRefresh
        // flag read later lives on this host.
        activity = (LiveSaleGoodsActivity)getActivity();
        initViewData();
    }

    @Override
    protected void initData() {

    }

    private boolean canLoadMore = false;

    public void initViewData() {
        goods = new ArrayList<>();

        GoodsSaleModuleDecoration itemDecoration = new GoodsSaleModuleDecoration(getActivity(), 3, R.color.white);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // The adapter starts without data and is filled by setNewData once the first response
        // arrives.
        liveSalePageAdapter = new LiveSalePageAdapter(null,getActivity());

        rv_recommend.addItemDecoration(itemDecoration);
        rv_recommend.setLayoutManager(mGridLayoutManager);
        rv_recommend.setAdapter(liveSalePageAdapter);
        // The first page is loaded through the refresh delegate, not by a direct call.
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onFirstUserVisible() {
            // Clearing the flag lets later onUserVisible calls refresh the list.
            activity.inNoRefresh = false;
            initData();
    }

    @Override
    public void onUserVisible() {
        // Each time the page is shown again, page 1 is reloaded unless the host has set
        // inNoRefresh.
        if(!activity.inNoRefresh){
            refreshLayout.beginRefreshing();
        }

    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void onUserInvisible() {

    }
}
