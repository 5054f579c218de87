/*
 * Shows the pages of people the user has invited in a pull-to-refresh list. onCreate sets up the
 * adapter and refresh layout, then loads page 1. The layout's refresh and load-more callbacks set
 * pageNum and isLoadMore and call loadData again. Each loadData builds a new InvitationRequest
 * with a PageRequest; its reply ends both layout animations, then either hands the page to the
 * adapter or rolls back a failed load-more.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.http.invite.request.InvitationRequest;
import com.zalbelia.homedoapp.user_page.bean.InvitationPage;
import com.zalbelia.homedoapp.user_page.view.InvitationAdapter;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 已邀请人的窗口
 */
public class InvitationListActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout refreshLayout;
    private InvitationAdapter invitationAdapter;
    private int pageNum = 1;
    private int pageSize = 10;
    private boolean isLoadMore = false;
    /**
     * Stays true until a page comes back shorter than pageSize; it gates load-more.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_invitation_list);

        setTitleText("邀请记录");

        initView();
        loadData();
    }

    private void initView() {
        invitationAdapter = new InvitationAdapter(this, getWindow());
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.invitation_refresh_layout);
        //设置代理
        refreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setPullDownRefreshEnable(true);
    }

    private void loadData() {

        // Carries the page number and size sent with this request.
        PageRequest pageRequest = new PageRequest(pageNum, pageSize);

        com.zalbelia.homedoapp.http.invite.request.InvitationRequest invtationRequest = new InvitationRequest
                (InvitationListActivity.this);
        invtationRequest.setListener(new BaseHttpRequest.IRequestListener<InvitationPage>() {
            @Override
            public void onFailed(String errMsg, int errCode) {
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                if (isLoadMore) {
                    isLoadMore = false;
                    // Steps back so the next load-more asks for the same page again: a failed page
                    // 3 leaves pageNum at 2.
                    pageNum--;
                }
                showNetworkError(errMsg);
            }

            @Override
            public void onSuccess(InvitationPage data) {
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();

                // The page and isLoadMore go to the adapter together; isLoadMore is not reset
                // here, so it keeps whatever the last refresh or load-more set.
                invitationAdapter.setData(data, isLoadMore);
                // A full page means more may follow: with pageSize 10, a page of 10 items keeps
                // load-more on, and a page of 7 turns it off.
                if (data.getList().size() == pageSize) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }

            }
        });
        invtationRequest.send(pageRequest);
    }

    @Override
    protected void requestDataFromServer() {
        loadData();
    }

    @Override
    protected void initContent() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isLoadMore = false;
        pageNum = 1;
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Set before the hasMore check, so it is true even when no request starts.
        isLoadMore = true;
        if (hasMore) {
            pageNum++;
            loadData();
        } else {
            // The returned boolean reports whether a page request was started; false means none
            // was.
            return false;
        }

        return true;
    }


    /**
     * Inner class holding the page number and size for one invitation request.
     */
    public class PageRequest {
        private int pageNum;
        private int pageSize;

        public PageRequest(int pageNum, int pageSize) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }
    }
}
