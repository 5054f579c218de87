/*
 * Lists the red packages the user has sent out, ten per page, with pull-down refresh and load-more
 * through the refresh layout. onCreate builds the views, dialog, params and adapter in initViews
 * and then requests page 1. Every request goes through loadSendOutList, whose callback hands the
 * rows to the adapter and sets hasMore from the page size. The refresh callbacks and the network
 * listener share page, isLoadMore, hasMore and showLoading, and the callback reads them again when
 * a reply arrives.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.http.request.user.SendOutListRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.adapter.SendOutAdapter;
import com.zalbelia.homedoapp.user_page.bean.RedPackageSendOutResult;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class MyRedPackageSendoutActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private LinearLayout networkLayout;
    private LinearLayout noNetworkLayout;

    private LoadingDialog loadingDialog;
    private BGARefreshLayout refreshLayout;
    private boolean isLoadMore = false;
    private boolean showLoading = true;
    private int page = 1;
    private int pageSize = 10;
    private boolean hasMore;
    private ListView listView;
    private SendOutAdapter adapter;
    private SendOutPageParams pageParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before loadSendOutList, because it creates the params, adapter and
        // refresh layout that the request and its callback use.
        setContentLayout(savedInstanceState, R.layout.activity_send_out_red_package);
        initViews();
        networkLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        loadSendOutList();
    }

    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setLoadingText("加载中...");
        // The dialog is first shown here, during view setup; loadSendOutList shows it again
        // because showLoading starts true.
        LoadingDialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        loadingDialog.setCancelable(true);

        pageParams = new SendOutPageParams();
        listView = (ListView) findViewById(R.id.send_out_red_package);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.send_out_refresh_layout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));

        adapter = new SendOutAdapter(this);
        listView.setAdapter(adapter);
    }

    private void loadSendOutList() {
        // Uses the same show path as at creation: the analytics agent when the dialog is a Dialog,
        // show() otherwise.
        if (showLoading) {
            LoadingDialog dialog = loadingDialog;
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }
        // The single params object is rewritten on each call with the current page and the fixed
        // page size.
        pageParams.setPageNo(page);
        pageParams.setPageSize(pageSize);
        SendOutListRequest sendOutRequest = new SendOutListRequest(this);
        sendOutRequest.setListener(new BaseHttpRequest.IRequestListener<RedPackageSendOutResult>() {
            @Override
            public void onSuccess(RedPackageSendOutResult data) {
                showSendOutList(data);
                // Fewer rows than pageSize end paging: 4 rows set hasMore false, while 10 rows set
                // it true.
                if (data.getList().size() < pageSize) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String msg, int code) {
                // A failed load-more rolls page back by one, so the next load-more asks for the
                // same page again.
                if (isLoadMore) {
                    isLoadMore = false;
                    page--;
                }
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                loadingDialog.dismiss();
                showNoNetworkError(msg);
            }
        });
        sendOutRequest.request(pageParams);
    }

    @Override
    protected void requestDataFromServer() {
        loadSendOutList();
    }

    private void showSendOutList(RedPackageSendOutResult data) {
        // isLoadMore tells the adapter whether these rows come from a load-more page.
        adapter.setData(data.getList(), isLoadMore);
    }

    @Override
    protected void initTitle() {
        setTitleText("我发出的红包");
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        // Each reconnect reloads the list from page 1.
        if (isConnected) {
            networkLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            isLoadMore = false;
            page = 1;
            loadSendOutList();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            networkLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down reloads page 1 without the dialog; showLoading stays false until a load-more
        // sets it true.
        showLoading = false;
        isLoadMore = false;
        page = 1;
        loadSendOutList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        showLoading = true;
        isLoadMore = true;
        // page is advanced before hasMore is checked; false is returned when no request was
        // started.
        page++;
        if (hasMore) {
            loadSendOutList();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Paging values sent with each sent-out list request; as an inner class, each instance belongs
     * to an activity instance.
     */
    public class SendOutPageParams {

        private int pageNo;
        private int pageSize;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
