/*
 * Paged two-column list of live-sale goods for one category id, loaded through
 * LiveSaleGoodsRequest and shown in a BGARefreshLayout. Pull-to-refresh and load-more both go
 * through getSaleGoodsInfo with a flag. changeParams moves pageIndex first, the response handler
 * replaces or extends goodsList, and closeLoading ends the matching refresh or load-more state.
 * The host must be LiveSaleGoodsActivity, whose inNoRefresh and isBaijia flags decide whether
 * becoming visible triggers a refresh.
 */
package com.zalbelia.homedoapp.business.livebroadcast.salegoods;

import android.content.Context;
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
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveSaleGoodsRequest;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.adapter.LiveSalePageAdapter;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveSaleLessonsNewFragment extends LiveBaseLazyFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener {
    public static final String KEY_CID = "key_cid";
    /**
     * Flag for pull-to-refresh: resets to page 1 and replaces the list.
     */
    public static final int REFRESH_CLOSE_FLAG = 1; //下拉刷新
    /**
     * Flag for load-more: advances the page and appends to the list.
     */
    public static final int REFRESHMORE_CLOSE_FLAG = 2; //上拉加载
    private RecyclerView rv_recommend;
    private BGARefreshLayout refreshLayout;
    TextView loadMoreText;
    ImageView noMoreImage;
    BGARefreshViewHolder refreshViewHolder;
    private LiveSalePageAdapter liveSalePageAdapter;
    GridLayoutManager gridLayoutManager;
    List<LiveSaleGoodsBean.DataBean.ItemsBean> goodsList;
    /**
     * Cast from getActivity in initView; any other host activity throws ClassCastException.
     */
    LiveSaleGoodsActivity goodsActivity;

    public static LiveSaleLessonsNewFragment newInstance(String cid) {

        LiveSaleLessonsNewFragment pagefragment = new LiveSaleLessonsNewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CID, cid);
        pagefragment.setArguments(args);
        return pagefragment;
    }

    @Override
    protected void onRootViewCreated(View mContentView) {
        super.onRootViewCreated(mContentView);
        // Views are bound here, before initView and initViewData use rv_recommend and
        // refreshLayout.
        rv_recommend = mContentView.findViewById(R.id.rv_recommend);
        refreshLayout = mContentView.findViewById(R.id.refresh);
        ZalbeliaRefreshViewHolder zalbeliaRefreshViewHolder = new ZalbeliaRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(zalbeliaRefreshViewHolder);
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
        refreshViewHolder = refreshLayout.getRefreshViewHolder();
        // The footer text and image come from the refresh view holder and are updated by
        // closeLoading and notMoreData.
        loadMoreText = refreshViewHolder.getTextView();
        noMoreImage = refreshViewHolder.getImageView();
    }


    @Override
    protected void initView(View view) {
        // initViewData runs right after the host is cast.
        goodsActivity = (LiveSaleGoodsActivity) getActivity();
        initViewData();
    }

    /**
     * Paging state shared by changeParams, getSaleGoodsInfo and its failure handler; pageIndex is
     * 1-based.
     */
    int pageSize = 10;
    int pageIndex = 1;
    private boolean canLoadMore = false;
    String cid = "";

    /**
     * Called from both initView and onFirstUserVisible; a call on a RecyclerView that already
     * has this adapter does nothing.
     */
    public void initViewData() {
        // Stops a second call from adding another item decoration and starting a second refresh.
        if (liveSalePageAdapter != null && rv_recommend.getAdapter() == liveSalePageAdapter) {
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            cid = arguments.getString(KEY_CID);
        }
        // Starts with an empty list so that a load-more before any refresh can still append.
        goodsList = new ArrayList<>();
        GoodsSaleModuleDecoration itemDecoration = new GoodsSaleModuleDecoration(getActivity(), 3, R.color.white);
        //设置每个item间的间距
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // The adapter starts without data; getSaleGoodsInfo fills it through setNewData.
        liveSalePageAdapter = new LiveSalePageAdapter(null, getActivity());
        rv_recommend.addItemDecoration(itemDecoration);
        rv_recommend.setLayoutManager(gridLayoutManager);
        //设置布局管理器
        rv_recommend.setAdapter(liveSalePageAdapter);
        //设置adapter

        refreshLayout.beginRefreshing();


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }



    private LiveSaleGoodsRequest saleGoodsRequest;

    /**
     * Flag 1 resets to page 1 and flag 2 moves to the next page before the request is built; a
     * failed load-more steps the page index back.
     */
    public void getSaleGoodsInfo(final int flag) {
        // pageIndex must be updated before the request below reads it.
        changeParams(flag);

        saleGoodsRequest = new LiveSaleGoodsRequest(getActivity());
        saleGoodsRequest.setNewsListener(new LiveSaleGoodsRequest.NewsListener() {
            @Override
            public void onSuccess(LiveSaleGoodsBean goodsBean) {
                // An empty or missing page leaves the list as it is; on load-more the incremented
                // pageIndex is kept and the footer shows that there is no more data.
                if (goodsBean == null || goodsBean.getData() == null || goodsBean.getData().getItems() == null || goodsBean.getData().getItems().size() <= 0) {
                    closeLoading(flag, false);
                    return;
                }

                // On refresh the old list is cleared and then replaced by the response's own list,
                // which later load-more pages append to.
                if (flag == REFRESH_CLOSE_FLAG) {
                    goodsList.clear();
                    goodsList = goodsBean.getData().getItems();
                } else {
                    goodsList.addAll(goodsBean.getData().getItems());
                }

                liveSalePageAdapter.setNewData(goodsList);

                // Items are known to be non-empty at this point, so the value is true and the
                // footer keeps offering more.
                canLoadMore = goodsBean.getData().getItems() != null && goodsBean.getData().getItems().size() > 0;
                closeLoading(flag, canLoadMore);

            }

            @Override
            public void onFailed(String msg, int code) {
                if (flag == REFRESHMORE_CLOSE_FLAG) {
                    // Undoes the advance from changeParams, so page 3 moved to 4 falls back to 3
                    // and the next load-more asks for page 4 again.
                    pageIndex--;
                }
                closeLoading(flag, false);
            }
        });
        // Reads cid, pageIndex and pageSize as they are at the moment of the call.
        saleGoodsRequest.requestNewsData(cid, pageIndex, pageSize);
    }

    /**
     * 下拉刷新 和 加载更多
     *
     * @param flag 判断是下拉刷新还是上拉加载
     */
    private void changeParams(int flag) {
        // Other flags leave pageIndex unchanged.
        if (flag == REFRESH_CLOSE_FLAG) {
            //下拉刷新
            pageIndex = 1;
        } else if (flag == REFRESHMORE_CLOSE_FLAG) {
            //上拉加载
            pageIndex += 1;
        }
    }

    /**
     * 关闭刷新或者加载更多
     */
    private void closeLoading(int flag, boolean HaveData) {
        // Any flag other than the two constants ends neither state.
        switch (flag) {
            case REFRESH_CLOSE_FLAG:
                refreshLayout.endRefreshing();
                if (loadMoreText != null) {
                    loadMoreText.setText("加载更多");
                }

                break;
            case REFRESHMORE_CLOSE_FLAG:
                notMoreData(HaveData);
                break;
        }
    }

    /**
     * Assumes the footer views were found in onRootViewCreated; they are used here without null
     * checks.
     */
    private void notMoreData(boolean HaveData) {
        if (!HaveData) {
            noMoreImage.setVisibility(View.GONE);
            loadMoreText.setText("没有更多了");
        } else {
            noMoreImage.setVisibility(View.VISIBLE);
            loadMoreText.setText("加载更多");
        }
        refreshLayout.endLoadingMore();
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getSaleGoodsInfo(REFRESH_CLOSE_FLAG);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        getSaleGoodsInfo(REFRESHMORE_CLOSE_FLAG);
        // Returning true tells the layout that loading more has started; notMoreData ends it
        // through endLoadingMore.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_sale_page;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onFirstUserVisible() {
        // When isBaijia is false, the first visit clears the host's flag, which otherwise onResume
        // leaves at true.
        if (!goodsActivity.isBaijia) {
            goodsActivity.inNoRefresh = false;
        }
        initViewData();

    }

    @Override
    public void onUserVisible() {
        // While the host's onResume has left inNoRefresh true, returning to this page keeps the
        // current list.
        if (!goodsActivity.inNoRefresh) {
            refreshLayout.beginRefreshing();

        }
    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
