/*
 * Lists the user's submitted complaints with pull-down refresh and pull-up paging, and opens each
 * complaint's detail page in BridgeWebviewActivity. loadComplaints creates the ComplaintRequest
 * and its listener. onResume, the refresh callbacks and requestDataFromServer all drive that
 * request. Each sets page and isLoadingMore first, so the listener knows whether to append or
 * replace and whether to roll back on failure. A title-bar button leads to
 * ComplianOrderListActivity to start a new complaint.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.user_page.adapter.ComplaintAdapter;
import com.zalbelia.homedoapp.user_page.bean.ComplaintItemData;
import com.zalbelia.homedoapp.user_page.request.ComplaintRequest;
import com.zalbelia.homedoapp.user_page.view.ComplaintView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.UrlConfig;

import java.util.List;

/**
 * 我的投诉
 */
public class CompliantActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private ComplaintView complaintView;
    private Dialog loadingDialog;

    private BGARefreshLayout refreshLayout;
    private ComplaintRequest complaintRequest;

    private int page = 1;
    /**
     * A returned page shorter than this ends paging.
     */
    private final int pageSize = 10;
    /**
     * Tells the shared listener whether the response is a next page to append or page 1 to
     * replace, and whether a failure must undo page++.
     */
    private boolean isLoadingMore = false;

    /**
     * Starts false and becomes true only after a full page of pageSize items arrives.
     */
    private boolean hasMore = false;
    private LinearLayout networkLayout;
    private LinearLayout noNetworkLayout;

    @Override
    protected void initContent() {
        setTitleText(getString(R.string.my_compliant_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_compliant);
        networkLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        // initComplaintView must run before loadComplaints, because it creates loadingDialog and
        // refreshLayout, both used when the request is sent and answered.
        initComplaintView();
        loadComplaints();

        TitleBarUtil.setPageTitle(this, "我的投诉");
        LogUtil.debug("页面", "我的投诉");
        initOrderButton();
    }

    @Override
    protected void onResume() {
        // This runs after onCreate and again whenever the activity returns to the front, for
        // example after a new complaint is filed, so page 1 is reloaded each time. It relies on
        // complaintRequest having been built by loadComplaints in onCreate.
        super.onResume();
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog(loadingDialog);
        }
        page =1;
        isLoadingMore = false;
        complaintRequest.send(page);
    }

    private void loadComplaints() {
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog(loadingDialog);
        }
        // A fresh request and listener are built on every call, including each retry through
        // requestDataFromServer, and the field then points at the newest one.
        complaintRequest = new ComplaintRequest(this);
        complaintRequest.setListener(new ComplaintRequest.Listener() {
            @Override
            public void onSuccess(List<ComplaintItemData> data) {
                // An empty or null page after a full one only ends paging and leaves the displayed
                // list untouched. For example, 10 items followed by 0 keeps the first 10 on
                // screen.
                if (hasMore && (data == null || data.size() == 0)) {
                    hasMore = false;
                    refreshLayout.endLoadingMore();
                    refreshLayout.endRefreshing();
                    loadingDialog.dismiss();
                    return;
                }
                complaintView.showComplaints(data, isLoadingMore);
                // With pageSize 10, a page of 10 items sets hasMore true and allows another
                // pull-up, while a page of 4 sets it false.
                if (data.size()< pageSize){
                    hasMore = false;
                }else{
                    hasMore = true;
                }
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                // Undoes the page++ of a failed pull-up, so the next attempt asks for the same
                // page again.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    page--;
                }
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
                // On failure the loading dialog is dismissed and the no-network screen takes
                // over.
                loadingDialog.dismiss();
                showNetworkError(msg);
            }
        });
        complaintRequest.send(page);
    }

    @Override
    protected void requestDataFromServer() {
        loadComplaints();
    }

    private void initComplaintView() {
        loadingDialog = DialogUtil.createLoadingDialog(this);

        complaintView = new ComplaintView(getWindow(), this);
        complaintView.setListener(new ComplaintView.Listener() {
            @Override
            public void onItemClick(int position, ComplaintAdapter adapter) {
                // The order id is turned into a string by concatenation, then used to build the
                // detail URL.
                String orderId = "" + adapter.getComplaint(position).getOrderId();
                openComplaintDetail(orderId);
            }
        });

        initRefreshLayout();
    }

    private void initRefreshLayout(){
        refreshLayout = (BGARefreshLayout) findViewById(R.id.complaint_refresh_layout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this,true));
        refreshLayout.setPullDownRefreshEnable(true);
    }

    private void openComplaintDetail(String orderId) {
        Intent intent = new Intent(this, BridgeWebviewActivity.class);
        // The URL is built by UrlConfig from the logged-in account's vstId and the order id.
        String urlWithVstId = UrlConfig.getComplaintUrl(AccountManager.getInstance(this).getVstId(), orderId);
        LogUtil.debug("======", orderId + "------------" + urlWithVstId);
        intent.putExtra("url", urlWithVstId);
        intent.putExtra("title", getString(R.string.compliant_detail));
        startActivity(intent);
    }

    /**
     * 我要投诉按钮
     */
    private void initOrderButton(){
        TextView button = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        button.setText("我要投诉");
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.setClass(CompliantActivity.this, ComplianOrderListActivity.class);
                startActivity(intent);
            }
        });
        setRightView2(button);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //下拉刷新
        page = 1;
        // Clearing isLoadingMore makes the listener replace the list with page 1.
        isLoadingMore = false;
        complaintRequest.send(page);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //上拉加载
        boolean loadMore=true;
        // page and isLoadingMore are advanced before hasMore is checked. The return value reports
        // whether a request was actually sent.
        isLoadingMore = true;
        page++;
        if (hasMore){
            complaintRequest.send(page);
        }else{
            loadMore=false;
        }
        return loadMore;
    }

}
