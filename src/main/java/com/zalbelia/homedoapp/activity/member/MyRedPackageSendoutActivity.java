/*
 * Shows the red packages the user has sent as a paged, pull-to-refresh list. ininData copies page
 * and size into the holder and sends one request. Its callbacks end both refresh indicators and
 * dismiss the dialog, and a success sets needLoad from whether the page came back full. The fields
 * page, isLoad, loadingMore and showDialog are shared by the refresh callbacks, the network-state
 * handler and ininData. The first load starts in onCreate, and resuming does not reload.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.SendOutRedPackageAdapter;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.GetSendPackageData;
import com.zalbelia.homedoapp.net.request.member.GetSendPackageRequest;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

public class MyRedPackageSendoutActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private LoadingDialog mDialog;
    private SendoutParamsHolder holder;
    private ListView lvSendRedPackage;
    private BGARefreshLayout bgaRefreshLayout;
    private LinearLayout layoutWithNet, layoutWithoutNet;
    private SendOutRedPackageAdapter mAdapter;
    /**
     * True only for load-more. It is passed to setDataChanged with the rows.
     */
    private boolean isLoad = false;
    private boolean needLoad;
    private boolean showDialog = true;
    /**
     * Marks the request in flight as a load-more, so a failure can step page back.
     */
    private boolean loadingMore = false;
    private int page = 1;
    private int numPerPage = 10;

    /**
     * Sends one page request for the current page, with a size of numPerPage.
     */
    private void ininData() {
        if (showDialog) {
            mDialog.show();
        }
        holder.setPage(page);
        holder.setSize(numPerPage);
        GetSendPackageRequest request = new GetSendPackageRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<GetSendPackageData>() {
            @Override
            public void onFailed(String message, int code) {
                // A failed load-more undoes its increment. For example, if page 2 fails, page
                // returns to 1, so the next load-more asks for page 2 again.
                if (loadingMore) {
                    page--;
                    loadingMore = false;
                }
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
                mDialog.dismiss();
                showNetworkError(message);
            }

            @Override
            public void onSuccess(GetSendPackageData data) {
                loadingMore = false;
                updateUi( data);
                // A full page (10 of 10) allows another load-more; a short or empty page stops it.
                if (data.getSendPackageDataList().size() < numPerPage) {
                    needLoad = false;
                }else {
                    needLoad = true;
                }
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
                mDialog.dismiss();
            }
        });

        request.requestAccountInfo(holder);
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            int height = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0,height,0,0);
        }
        // The dialog is shown here, before the first request; the ininData call from onCreate then
        // shows it again, because showDialog starts as true.
        mDialog = DialogTool.createLoaddingDialog(this);
        mDialog.setMessage("加载中...");
        mDialog.show();
        mDialog.setCancelable(true);
        holder = new SendoutParamsHolder();
        lvSendRedPackage = (ListView) findViewById(R.id.send_out_red_package);
        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.send_out_refresh_layout);
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this,true));
        mAdapter = new SendOutRedPackageAdapter(this);
        lvSendRedPackage.setAdapter(mAdapter);
    }

    private void updateUi(GetSendPackageData data) {
        mAdapter.setDataChanged(data.getSendPackageDataList(),isLoad);
    }

    @Override
    protected void initContent() {
        setTitle("我发出的红包");
    }

    @Override
    protected void requestDataFromServer() {
        // A reconnect or a retry reloads from page 1, so no page is appended twice.
        isLoad = false;
        page = 1;
        ininData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        showDialog = true;
        isLoad = true;
        if (needLoad){
            page++;
            loadingMore = true;
            ininData();
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        showDialog = false;
        isLoad = false;
        page = 1;
        ininData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_send_out_red_package);
        initView();
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        // The only automatic load; onResume only adjusts the status bar font.
        ininData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isShow) {
        if (isShow) {
            layoutWithNet.setVisibility(View.VISIBLE);
            layoutWithoutNet.setVisibility(View.GONE);
            requestDataFromServer();
        } else {
            layoutWithoutNet.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
        }
    }

    /**
     * Request parameters read by GetSendPackageRequest; ininData overwrites both fields before
     * each request.
     */
    public class SendoutParamsHolder {
        private int page;
        private int size;

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
