/*
 * Shows one red package's summary and a paged list of its detail records. On creation two
 * independent requests run: one fills the name, date and state views, the other fills the list.
 * The BGARefreshLayout delegate methods reuse the list request. A pull-down refresh resets to page
 * 1 and replaces the adapter data. Load-more advances pageNo and asks the adapter to append, using
 * the isLoadMore flag. hasMore is recomputed from each page's size and decides whether load-more
 * may send another request.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.http.user.redpackage.RedPackageDetailListRequest;
import com.zalbelia.homedoapp.http.user.redpackage.RedPackageDetailRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.adapter.RedPackageDetailAdapter;
import com.zalbelia.homedoapp.user_page.bean.RedPackageDetailListData;
import com.zalbelia.homedoapp.user_page.bean.RedPackageInfoData;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 红包明细页面
 */
public class RedPackageDetailActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private TextView redNameView;
    private TextView dateView;
    private TextView stateView;
    private ListView listView;
    private BGARefreshLayout refreshLayout;
    private RedPackageDetailAdapter adapter;
    /**
     * One params object is reused for every list request; its fields are overwritten before each
     * send.
     */
    private RedPackageDetailParams params;
    private LoadingDialog loadingDialog;
    /**
     * Set after each successful page; it stays false until the first page arrives.
     */
    private boolean hasMore;
    /**
     * Passed to the adapter so it can tell whether to append or replace.
     */
    private boolean isLoadMore = false;
    /**
     * Set to false by pull-down refresh so the layout's own indicator is used; load-more sets it
     * back to true.
     */
    private boolean showLoading = true;
    /**
     * 1-based page number that is sent to the server as a string.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    private String redPackageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createWithLayout(savedInstanceState, R.layout.red_package_detail);

        // initViews must run first: it reads redPackageId and creates the dialog, params, adapter
        // and refresh layout that both loads use.
        initViews();

        loadRedPackageInfo();
        loadRedPackageDetailList();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setLoadingText("加载中...");
        // The dialog is shown here and shown again by each load while showLoading is true.
        loadingDialog.show();
        loadingDialog.setCancelable(true);

        // This id is sent both with the info request and inside the list params.
        redPackageId = getIntent().getStringExtra("redpackage.id");
        params = new RedPackageDetailParams();

        redNameView = (TextView) findViewById(R.id.red_name);
        dateView = (TextView) findViewById(R.id.detail_date);
        stateView = (TextView) findViewById(R.id.detail_state);
        adapter = new RedPackageDetailAdapter(this);

        //添加refreshLayout
        refreshLayout = (BGARefreshLayout) findViewById(R.id.red_package_refresh_layout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this,true));

        listView = (ListView) findViewById(R.id.lv_red_package_detail);
        listView.setAdapter(adapter);
    }

    private void loadRedPackageInfo(){
        // Only the very first info load checks this flag; later calls come from onReload.
        if (showLoading) {
            loadingDialog.show();
        }
        RedPackageDetailRequest request = new RedPackageDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                showRedPackageInfo((RedPackageInfoData) result);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String errorMsg, int type) {
                loadingDialog.dismiss();
                showError(errorMsg);
                loadingDialog.dismiss();
            }
        });
        request.request(redPackageId);
    }

    @Override
    protected void onReload() {
        loadRedPackageInfo();
        loadRedPackageDetailList();
    }

    /**
     * 加载红包明细
     */
    private void loadRedPackageDetailList(){
        if (showLoading) {
            loadingDialog.show();
        }
        // The server takes page number and size as strings, so both are concatenated to "" before
        // sending.
        params.setPageNo(""+pageNo);
        params.setPageSize(""+pageSize);
        params.setRedPackageId(redPackageId);
        RedPackageDetailListRequest request = new RedPackageDetailListRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                RedPackageDetailListData listData = (RedPackageDetailListData) result;
                showDetailList(listData);
                // A page shorter than pageSize marks the end of the list. With pageSize 10, a page
                // of 7 items sets hasMore to false, and a page of 10 sets it to true.
                if (listData.getList().size()<pageSize){
                    hasMore = false;
                }else{
                    hasMore = true;
                }
                // Both end calls are made on success and on failure, so whichever indicator is
                // running always stops.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String message, int type) {
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                loadingDialog.dismiss();
                showError(message);
            }
        });
        request.request(params);
    }

    /**
     * 显示红包基本信息
     */
    private void showRedPackageInfo(RedPackageInfoData data){
        redNameView.setText(data.getName());
        dateView.setText("有效期：" + data.getValidDate());
        stateView.setText(data.getState());
    }

    private void showDetailList(RedPackageDetailListData data){

        // isLoadMore is read when the response arrives, so it reflects the last refresh or
        // load-more that started.
        adapter.setData(data.getList(), isLoadMore);
    }

    @Override
    protected void initTitle() {
        setTitleText("红包明细");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        showLoading = false;
        isLoadMore = false;
        // Refresh always restarts at page 1.
        pageNo = 1;
        loadRedPackageDetailList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        showLoading = true;
        isLoadMore = true;
        // The page number advances before hasMore is checked.
        pageNo++;
        if (hasMore){
            loadRedPackageDetailList();
        }else{
            // Returns false when no further page is expected, and true once a request has been
            // sent.
            return false;
        }
        return true;
    }

    /**
     * Holds the list request's paging and id values as strings, in the form the list request takes
     * them.
     */
    public class RedPackageDetailParams{
        private String redPackageId;
        private String pageNo;
        private String pageSize;

        public String getRedPackageId() {
            return redPackageId;
        }

        public void setRedPackageId(String redPackageId) {
            this.redPackageId = redPackageId;
        }

        public String getPageNo() {
            return pageNo;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }
    }

}
