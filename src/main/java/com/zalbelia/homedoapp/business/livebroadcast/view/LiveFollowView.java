/*
 * Runs a follow tab whose content comes from two separate loads: the favorite shop request and the
 * followed-anchor view's own request. Each load stores its result code in favoriteReq or
 * followReq, and layoutShow does nothing until both are non-zero. Once both are in, it picks the
 * blocks to show, resets both codes and stops the refresh animation. initView must run first,
 * because it finds the views, makes this object the refresh delegate and calls initData to attach
 * both listeners. requestData, or a pull-down, starts a new round.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.business.livebroadcast.fragment.LiveHomeFragment;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveFavoriteRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.util.List;

public class LiveFollowView implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private View parentView;

    private BGARefreshLayout refreshLayout;
    private Fragment mContext;
    private int page = 1;
    /**
     * Page size passed to the favorite request on each refresh.
     */
    private int size = 10;
    private LoadingDialog loadingDialog;
    private RelativeLayout rlHaveResultBlock, rlNullBlock;
    private TextView tvFind;
    private LiveLimitTimeShopView liveLimitTimeShopView;
    private LiveFollowAnchorView followAnchorView;
    /**
     * Per-round result codes: 0 means not yet reported, layoutShow treats 1 as failed or empty and
     * 2 as success with content.
     */
    private int followReq, favoriteReq;
    private LiveFavoriteRequest favoriteRequest;

    public LiveFollowView(Fragment context, View parentView) {
        this.mContext = context;
        this.parentView = parentView;
    }

    /**
     * Records the favorite result, then tries to settle the layout, which only acts if the follow
     * result has also arrived.
     */
    private void commonDealState(int favorite_req) {
        this.favoriteReq = favorite_req;
        layoutShow();
    }

    /**
     * Synchronized because either callback may call it. Example: favorite reports 2 while
     * followReq is still 0, so nothing happens; when follow later reports 2, the empty block is
     * hidden and both content views are shown.
     */
    private synchronized void layoutShow() {
        if (followReq > 0 && favoriteReq > 0) {
            //关注数据和时间爆款数据都是失败而且都没有数据
            if (favoriteReq == 1 && followReq == 1) {
                rlNullBlock.setVisibility(View.VISIBLE);
            } else {
                rlNullBlock.setVisibility(View.GONE);
                //展示关注消息 暂时只判断了是否成功
                if (followReq == 2 && followAnchorView != null) {
                    followAnchorView.setVisibility(View.VISIBLE);
                } else {
                    followAnchorView.setVisibility(View.GONE);
                }
                if (this.favoriteReq == 2) {
                    if (liveLimitTimeShopView != null) {
                        liveLimitTimeShopView.setVisibility(View.VISIBLE);
                    } else {
                        liveLimitTimeShopView.setVisibility(View.GONE);
                    }
                } else {
                    liveLimitTimeShopView.setVisibility(View.GONE);
                }
            }
            // Resetting to 0 makes the next refresh round wait again for both results.
            followReq = favoriteReq = 0;
            if (refreshLayout != null) {
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
            }
        }
    }

    /**
     * Needs followAnchorView to be set already, which is why initView looks up the views before
     * calling this.
     */
    public void initData() {
        favoriteRequest = new LiveFavoriteRequest(mContext.getActivity());
        favoriteRequest.setNewsListener(new LiveFavoriteRequest.NewsListener() {
            @Override
            public void onSuccess(List<LiveLimitTimeShopBean> list) {
                // A null or empty list is recorded as 1, the same as a failed request.
                if (list == null || list.isEmpty()) {
                    commonDealState(1);
                } else {
                    commonDealState(2);
                    liveLimitTimeShopView.refreshData(list, true);
                }
            }

            @Override
            public void onFailed(String str, int resultCode) {
                commonDealState(1);
            }
        });

        followAnchorView.setExternalEventListener(new LiveFollowAnchorView.ExternalEventListener() {
            @Override
            public void requestSuccessCallBack(int type) {
                // The type reported by the anchor view becomes the follow code as-is.
                followReq = type;
                layoutShow();
            }
        });
    }

    public void initView() {
        loadingDialog = DialogTool.createLoaddingDialog(mContext.getActivity());
        followAnchorView = parentView.findViewById(R.id.follow_anchor_view);
        rlNullBlock = parentView.findViewById(R.id.rl_null_block);
        tvFind = parentView.findViewById(R.id.tv_find);
        rlHaveResultBlock = parentView.findViewById(R.id.rl_have_result);
        refreshLayout = parentView.findViewById(R.id.follow_refreshlayout);
        liveLimitTimeShopView = parentView.findViewById(R.id.follow_comment_collect_view);
        // Sets the refresh header and makes this object receive the refresh and load-more
        // callbacks.
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(mContext.getActivity(), false));
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        initData();
        tvFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The find button only switches tabs when the parent fragment is a
                // LiveHomeFragment; otherwise the click does nothing.
                if (mContext.getParentFragment() != null) {
                    if (mContext.getParentFragment() instanceof LiveHomeFragment) {
                        ((LiveHomeFragment) mContext.getParentFragment()).switchToTab();
                    }
                }
            }
        });
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Every refresh restarts at the first page and fires both loads, so both result codes are
        // filled again for layoutShow.
        page = 1;
        if (null != favoriteRequest)
            favoriteRequest.requestNewsData(1, size);
        if (null != followAnchorView)
            followAnchorView.requestData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    public void requestData() {
        // beginRefreshing shows the refresh header and, through the delegate set in initView,
        // starts both loads; before initView this does nothing.
        if (refreshLayout != null) {
            refreshLayout.beginRefreshing();
        }
    }

}
