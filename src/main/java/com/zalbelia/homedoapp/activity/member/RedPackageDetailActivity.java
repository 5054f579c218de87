/*
 * Shows one red packet's header (name, validity, description) and a paged list of its entries,
 * using two network requests keyed by the id from the RED_PACKAGE_ID extra. onCreate must run
 * initView first, since it creates the loading dialog, the request holder and the adapter that the
 * requests use. Both requests are then fired; requestDataFromServer repeats them using the current
 * page. Pull-to-refresh resets to page 1. Load-more moves to the next page and starts a request
 * only when the previous page came back full. The page, isLoad, needLoad and showDialog fields
 * carry this state between the refresh callbacks and the request listeners.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.GetPackageListAdapter;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.GetPackageDetailData;
import com.zalbelia.homedoapp.bean.member.ReceivePackageListData;
import com.zalbelia.homedoapp.net.request.member.GetPackageDetailRequest;
import com.zalbelia.homedoapp.net.request.member.GetPackageListRequest;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

public class RedPackageDetailActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private TextView tvName;
    private TextView tvDate;
    private TextView tvState;
    private String redId;
    private ListView lvRedDetail;
    private GetPackageListAdapter mAdapter;
    private BGARefreshLayout bgaRefreshLayout;
    private ReceivedRedPackageHolder holder;
    /**
     * Passed to the adapter's setDataChanged: true for load-more requests, false for the first
     * load and refreshes.
     */
    private boolean isLoad = false;
    /**
     * Whether initData and initDetailData show the loading dialog; a pull-to-refresh turns it off.
     */
    private boolean showDialog = true;
    /**
     * 1-based page number sent as a string with each list request.
     */
    private int page = 1;
    private int numPerPage = 10;
    /**
     * Starts false, so load-more before the first list response starts no request; afterwards it
     * is true only if the last page had numPerPage items.
     */
    private boolean needLoad;
    private LoadingDialog mDialog;
    public static final String RED_PACKAGE_ID = "redpackage.id";

    @Override
    protected void initContent() {
        setTitle("红包明细");
    }

    @Override
    protected void requestDataFromServer() {
        initData();
        initDetailData();
    }

    /**
     * Loads the packet header. The dialog is shared with the list request, so whichever request
     * finishes first dismisses it.
     */
    private void initData() {
        if (showDialog) {
            mDialog.show();
        }
        GetPackageDetailRequest redPackageDetailRequest = new GetPackageDetailRequest(this);
        redPackageDetailRequest.setListener(new BaseHttpRequest.IRequestListener<GetPackageDetailData>() {
            @Override
            public void onFailed(String message, int type) {
                mDialog.dismiss();
                showNetworkError(message);
                mDialog.dismiss();
            }

            @Override
            public void onSuccess(GetPackageDetailData json) {
                updateUi(json);
                mDialog.dismiss();
            }
        });
        redPackageDetailRequest.requestPackageDetail(redId);
    }

    private void initDetailData() {
        if (showDialog) {
            mDialog.show();
        }
        // The holder carries string parameters; for example page 2 sends pageNo "2" and pageSize
        // "10", with the packet id as redType.
        holder.setPageNo(page + "");
        holder.setPageSize(numPerPage + "");
        holder.setRedType(redId);
        GetPackageListRequest getPackageListRequest = new GetPackageListRequest(this);
        getPackageListRequest.setListener(new BaseHttpRequest.IRequestListener<ReceivePackageListData>() {
            @Override
            public void onFailed(String message, int type) {
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
                // Undoes the increment made by load-more so the next attempt asks for the same
                // page again; page 1 is never decremented.
                if (isLoad && page > 1) {
                    page -= 1;
                }
                mDialog.dismiss();
                showNetworkError(message);
            }

            @Override
            public void onSuccess(ReceivePackageListData json) {
                updateData(json);
                // For example, 10 items back with numPerPage 10 allows another load-more, but 7
                // items marks the list as finished.
                if (json.getPackageListDataList().size() < numPerPage) {
                    needLoad = false;
                } else {
                    needLoad = true;
                }
                // The same callback serves both refresh and load-more, so both indicators are
                // ended.
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
                mDialog.dismiss();
            }
        });
        getPackageListRequest.requestRedPackageList(holder);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState, R.layout.red_package_detail);
        initView();
        initData();
        initDetailData();
    }

    private void initView() {
        int statusbarHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusbarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0, statusbarHeight, 0, 0);
        }
        // Shown at once and cancelable; both request listeners dismiss it when they finish.
        mDialog = DialogTool.createLoaddingDialog(this);
        mDialog.setMessage("加载中...");
        mDialog.show();
        mDialog.setCancelable(true);
        redId = getIntent().getStringExtra(RED_PACKAGE_ID);
        holder = new ReceivedRedPackageHolder();
        tvName = (TextView) findViewById(R.id.red_name);
        tvDate = (TextView) findViewById(R.id.detail_date);
        tvState = (TextView) findViewById(R.id.detail_state);
        mAdapter = new GetPackageListAdapter(this);
        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.red_package_refresh_layout);
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        lvRedDetail = (ListView) findViewById(R.id.lv_red_package_detail);
        lvRedDetail.setAdapter(mAdapter);
    }

    private void updateUi(GetPackageDetailData json) {
        tvName.setText(json.getPDetailName());
        tvDate.setText("有效期：" + json.getPDetailDate());
        tvState.setText(json.getPDetailDescribe());
    }

    private void updateData(ReceivePackageListData json) {
        mAdapter.setDataChanged(json.getPackageListDataList(), isLoad);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 在这里加载最新数据
        showDialog = false;
        // Refresh sends isLoad false and page 1 to the adapter; no dialog is shown because the
        // layout shows its own indicator.
        isLoad = false;
        page = 1;
        initDetailData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // 在这里加载更多数据
        showDialog = true;
        isLoad = true;
        // The page is advanced before the needLoad check. The return value reports whether a
        // request was started.
        page += 1;
        if (needLoad) {
            initDetailData();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds the paging and packet-id parameters that requestRedPackageList reads from
     * initDetailData.
     */
    public class ReceivedRedPackageHolder {
        private String pageNo;
        private String pageSize;
        private String redType;

        public String getPageNo() {
            return pageNo;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getRedType() {
            return redType;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setRedType(String red_type) {
            this.redType = red_type;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
