/*
 * Shows paged live search results for a keyword, a classify value and a sort value, and switches
 * among three panels: the refreshable result list, a fallback view with followed anchors and
 * recommendations, and a static empty layout. initView builds the views and both request objects,
 * then sends the first page-1 search right away. Every search call builds its parameters with
 * getParams, which copies the current page, size, keyword, classify and sort into one reused
 * object. The search callbacks pick the visible panel, replace or append adapter data depending on
 * whether page is 1, and end the refresh state on both refreshable views. A follow click stores
 * the clicked anchor and its position so that the follow callback can flip that item's state.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveHaveSearchResultAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBaseSearchBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorListBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchParams;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveFollowAnchorRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveSearchRequest;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;

/**
 * Acts as refresh delegate for its own list and as the adapter's button listener, so list paging
 * and every item click are handled here.
 */
public class LiveSearchResultHaveView extends LinearLayout implements BGARefreshLayout.BGARefreshLayoutDelegate, LiveHaveSearchResultAdapter.ButtonClickListener {
    private Context mContext;
    private RelativeLayout emptyView;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LiveHaveSearchResultAdapter resultAdapter;
    private LiveSearchResultNullView resultNullView;

    private LoadingDialog loadingDialog;
    private LiveSearchRequest searchRequest;
    private LiveFollowAnchorRequest followAnchorRequest;
    private LiveSearchParams searchParams;
    /**
     * page counts from 1; pageCount stays 0 until a search returns a non-empty list, so load-more
     * is refused until then.
     */
    private int page = 1;
    private int pageSize = 10;
    private int pageCount = 0;
    /**
     * Starts as "", and setKeyWord ignores null, but the two-argument constructor assigns whatever
     * value it is given.
     */
    private String keyWord = "";
    private int classify;
    private int sortBy;
    /**
     * position and followBean are set by onClickFollow before a follow request and read back in
     * its success callback; a second click before the first answer arrives overwrites them.
     */
    private int position;
    private LiveFollowAnchorListBean followBean;


    /**
     * Acts only on page 1, so loading further pages shows no dialog; it also needs an Activity
     * context, because show and dismiss take the Activity.
     */
    private void dialogDeal(boolean isShow) {
        if (loadingDialog != null && page == 1) {
            if (mContext instanceof Activity) {
                if (isShow) {
                    loadingDialog.show((Activity) mContext, loadingDialog);
                } else {
                    loadingDialog.dismiss((Activity) mContext, loadingDialog);
                }
            }
        }

    }

    /**
     * Mutates and returns the same instance each time, so it always reflects the fields at call
     * time; after setSortBy(2) while on page 3, it yields page 1 with sortBy 2.
     */
    private LiveSearchParams getParams() {
        if (null == searchParams) {
            searchParams = new LiveSearchParams();
        }
        searchParams.setPage(page);
        searchParams.setPageSize(pageSize);
        searchParams.setKeyword(keyWord);
        searchParams.setClassify(classify);
        searchParams.setSortBy(sortBy);
        return searchParams;
    }

    public LiveSearchResultHaveView(Context context) {
        super(context);
        initView();
    }

    /**
     * keyWord is assigned before initView because initView sends the first search with it.
     */
    public LiveSearchResultHaveView(Context context, String keyWord) {
        super(context);
        this.keyWord = keyWord;
        initView();
    }

    public LiveSearchResultHaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveSearchResultHaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With total 25 and pageSize 10, pageCount is 3, so pages 2 and 3 are requested; at page 3
        // this returns false, which tells the layout there is nothing more.
        if (page < pageCount) {
            page++;
            if (searchRequest != null) {
                searchRequest.requestNewsData(getParams());
            }
            // Returning true leaves the layout in load-more state until onSuccess or onFailed
            // calls endLoadingMore.
            return true;
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 without the loading dialog, since refreshData does not
        // call dialogDeal.
        refreshData();
    }

    private void initView() {
        mContext = getContext();
        loadingDialog = DialogTool.createLoaddingDialog(mContext);
        // Attaching to this view lets the findViewById calls below find the inflated children.
        LayoutInflater.from(mContext).inflate(R.layout.view_live_have_search_result, this, true);
        emptyView = (RelativeLayout) findViewById(R.id.emptyLayout_view);
        ImageView img = (ImageView) findViewById(R.id.imgEmpty);
        TextView txt = (TextView) findViewById(R.id.tvEmtyHit);
        img.setImageResource(R.drawable.news_null_collect);
        txt.setText(mContext.getString(R.string.live_search_null_desc));
        resultNullView = (LiveSearchResultNullView) findViewById(R.id.custom_null_view);
        // Gives the fallback view a back-reference so that its own pull-to-refresh reloads this
        // search.
        resultNullView.setRquestEntity(this);

        refreshLayout = (BGARefreshLayout) findViewById(R.id.live_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.live_recycle_view);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(mContext, true));
        //设置是否开启下拉刷新功能
        refreshLayout.setPullDownRefreshEnable(true);
        //设置刷新代理，只有在这个代理中执行相应的刷新、加载更多等方法
        refreshLayout.setDelegate(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        resultAdapter = new LiveHaveSearchResultAdapter(mContext, new ArrayList<>());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(resultAdapter);
        resultAdapter.setButtonClickListener(this);
        searchRequest = new LiveSearchRequest(mContext);
        searchRequest.setNewsListener(new LiveSearchRequest.NewsListener() {
            @Override
            public void onFailed(String retMsg, int retCode) {
                // Any failure, on page 1 or a later page, hides the list and the fallback view and
                // shows the empty layout; the adapter keeps its data.
                ToastUtils.show(retMsg);
                dialogDeal(false);

                refreshLayout.setVisibility(GONE);
                resultNullView.setVisibility(GONE);
                emptyView.setVisibility(VISIBLE);

                // Both refresh states and the fallback view's refresh are ended whichever gesture
                // started the request.
                if (refreshLayout != null) {
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                }
                if (null != resultNullView) {
                    resultNullView.endRefrsh();
                }

            }

            @Override
            public void onSuccess(LiveSearchBean response) {
                if (null != response && response.getHaveList() != null && !response.getHaveList().isEmpty()) {
                    int total = response.getTotal();
                    // Ceiling division of total by pageSize: total 20 gives pageCount 2, and total
                    // 21 gives 20/10 + 1 = 3.
                    int num = total % pageSize;
                    if (num == 0) {
                        pageCount = total / pageSize;
                    } else {
                        pageCount = (total / pageSize) + 1;
                    }
                    refreshLayout.setVisibility(VISIBLE);
                    resultNullView.setVisibility(GONE);
                    emptyView.setVisibility(GONE);
                    //有数据则添加
                    if (page == 1) {
                        resultAdapter.setData(response.getHaveList());
                    } else {
                        resultAdapter.addData(response.getHaveList());
                    }
                } else {
                    // Here response may be null or have an empty list. A null response, or one
                    // without lists (an answer without data), is handled like empty follow and
                    // recommend lists. The empty layout is only
                    // switched on for page 1, so an empty later page leaves the current list as it
                    // is.
                    if (null == response || null == response.getFollowList() || (response.getFollowList().isEmpty() && response.getRecommendList().isEmpty())) {
                        if (page == 1) {
                            refreshLayout.setVisibility(GONE);
                            resultNullView.setVisibility(GONE);
                            emptyView.setVisibility(VISIBLE);
                        }
                    } else {
                        // Unlike the empty layout above, this switch to the fallback view is not
                        // limited to page 1.
                        refreshLayout.setVisibility(GONE);
                        emptyView.setVisibility(GONE);
                        resultNullView.setVisibility(VISIBLE);

                        resultNullView.refresData(response.getFollowList(), response.getRecommendList());
                    }
                }
                dialogDeal(false);
                if (refreshLayout != null) {
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                }
                if (null != resultNullView) {
                    resultNullView.endRefrsh();
                }

            }
        });
        followAnchorRequest = new LiveFollowAnchorRequest(mContext);
        followAnchorRequest.setNewsListener(new LiveFollowAnchorRequest.NewsListener() {
            @Override
            public void onFailed(String retMsg, int retCode) {
                ToastUtils.show(retMsg);
            }

            @Override
            public void onSuccess(LiveFollowAnchorResult response) {

                if (null != resultAdapter) {
                    // The stored bean's follow flag is inverted on the adapter item at the stored
                    // position, and the new value is passed as the change payload.
                    boolean isAttent = followBean.isFollow();
                    resultAdapter.getData().get(position).getFollowAnchorListBean().setFollow(!isAttent);
                    resultAdapter.notifyItemChanged(position, !isAttent);
                }
            }
        });
        if (refreshLayout != null) {
            // Construction alone starts the first page-1 search, with the loading dialog.
            dialogDeal(true);
            searchRequest.requestNewsData(getParams());
        }
    }

    /**
     * 去商品详情
     */
    private void goShopDetails(Integer type, String productId) {
        // A null type is treated as 1, which takes the GoodsDetailActivity branch; only type 2
        // uses the other branches.
        if (null == type) {
            type = 1;
        }
        if (null != mContext && !TextUtils.isEmpty(productId)) {
            if (type == 2) {
                // For type 2, a HttpConfig flag chooses between the native detail activity and a
                // web view that loads URL_SHOP_GOODS_DETAIL followed by productId.
                if (HttpConfig.newInstance(mContext).getApp_IsNativePage()) {
                                        GoodsAllDetailActivity.ToGoodsLianYinActivity(mContext,productId+"","");

                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, BrowserWebViewActivity.class);
                    intent.putExtra("hide.title", true);
                    intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + productId);
                    mContext.startActivity(intent);
                }


            } else {
                Intent intent = new Intent();
                intent.setClass(mContext, GoodsDetailActivity.class);
                intent.putExtra("goodsId", productId);
                mContext.startActivity(intent);
            }
        }
    }


    @Override
    public void onClickFollow(View view, int position, LiveFollowAnchorListBean followAnchor) {
        // The adapter must set a numeric tag on the view: 0 means follow, and any other value
        // opens the anchor's course.
        if (Integer.parseInt(String.valueOf(view.getTag())) == 0) {//去关注
            if (followAnchor.isFollow()) {
                return;
            }
            if (null != followAnchorRequest && !TextUtils.isEmpty(followAnchor.getAnchorId())) {
                // Saved before the request so that the success callback knows which item to
                // update.
                followBean = followAnchor;
                this.position = position;
                try {
                    // The anchor ID must parse as an int; if it does not, the catch logs and shows
                    // a toast and no request is sent, though followBean and position are already
                    // set.
                    int state = Integer.parseInt(followAnchor.getAnchorId());
                    followAnchorRequest.requestNewsData(state, 1);
                } catch (Exception e) {
                    LogUtils.e("讲师ID异常"+e.toString());
                    ToastUtils.show("讲师ID异常");
                }

            }
        } else {//去播放
            // Playback needs only the course id, wrapped in an H5Bean and passed to
            // LiveOpenAction.
            H5Bean h5Bean = new H5Bean();
            h5Bean.setCourseId(String.valueOf(followAnchor.getCourseId()));
            LiveOpenAction liveOpenAction = new LiveOpenAction();
            liveOpenAction.action(mContext, h5Bean);
        }

    }

    @Override
    public void onFollowItemClick(View view, int position, LiveFollowAnchorListBean followAnchor) {

    }

    @Override
    public void onNormalItemClick(View view, int position, LiveBaseSearchBean baseSearchBean) {
        H5Bean h5Bean = new H5Bean();
        h5Bean.setCourseId(String.valueOf(baseSearchBean.getId()));
        LiveOpenAction liveOpenAction = new LiveOpenAction();
        liveOpenAction.action(mContext, h5Bean);
    }

    @Override
    public void onNormalShopClick(View view, int position, LiveLimitTimeShopBean.ShopData shopData) {
        // An empty product id does nothing; goShopDetails repeats the same check.
        if(TextUtils.isEmpty(shopData.getProductId())){
            return;
        }
        goShopDetails(shopData.getType(),shopData.getProductId());
    }


    /**
     * Called by this view's pull-to-refresh and by the fallback view's pull-to-refresh, and always
     * restarts from page 1.
     */
    public void refreshData() {
        page = 1;
        if (searchRequest != null) {
            searchRequest.requestNewsData(getParams());
        }
    }

    /**
     * Changing classify reloads from page 1 with the loading dialog, and the current sort value is
     * kept.
     */
    public void setClassify(int type) {

        classify = type;
        requestByCodition();
    }

    private void requestByCodition() {
        if (searchRequest != null) {
            // page is reset before dialogDeal, so the dialog shows even if a later page was loaded
            // before.
            page = 1;
            dialogDeal(true);
            searchRequest.requestNewsData(getParams());
        }
    }

    /**
     * Sends no request; the new keyword is used by the next search.
     */
    public void setKeyWord(String keyWord) {
        if (null != keyWord) {
            this.keyWord = keyWord;
        }

    }

    /**
     * Changing sort reloads from page 1 in the same way, and the current classify value is kept.
     */
    public void setSortBy(int type) {
        sortBy = type;
        requestByCodition();
    }

}
