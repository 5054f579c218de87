/*
 * Shows a paged list of detail entries fetched by ZalbeLiaDetailRequest, with pull-to-refresh and
 * load-more driven by BGARefreshLayout. initView builds the list view, loading dialog and refresh
 * layout, and initData registers the request listener and sends the first request for page 1. The
 * refresh and load-more callbacks adjust page and isLoading and then call requestNetData. One
 * listener handles every response: isLoading decides whether results replace the list (mode 0) or
 * are appended (mode 1), and which refresh indicator is stopped. The loading dialog only wraps the
 * first request.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.member.HeDouDetailBean;
import com.zalbelia.homedoapp.net.request.member.ZalbeLiaDetailRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.HeDouDetailView;

import java.util.List;

public class HeDouDetailActivity extends NewTitleActivity implements
        BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener {

    /**
     * One-based page number. Load-more advances it, pull-to-refresh resets it to 1, and a failed
     * load-more steps it back.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Recomputed after each successful response. Once a response brings no rows, load-more
     * gestures are refused until a later success returns data.
     */
    private boolean canLoadMore = true;
    /**
     * True while the pending request came from load-more, false for the first request and for
     * pull-to-refresh. Both response paths read it to choose append or replace.
     */
    private boolean isLoading = false;
    /**
     * Stays true until the loading dialog is first dismissed. After that, dealDialogState does
     * nothing.
     */
    private boolean isFirst = true;
    private static Handler handler = new Handler();
    private BGARefreshLayout refreshLayout;   //刷新
    private LoadingDialog loadingDialog;
    private ZalbeLiaDetailRequest detailRequest;
    private HeDouDetailView heDouDetailView;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.he_dou_detail_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes
        // right after creation.
        if((getIntent().getFlags()&Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!=0){
            this.finish();
        }
    }

    @Override
    protected void initListeners() {
        // Only sets the inherited statusBarEnabled flag. No listeners are attached here.
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        detailRequest = new ZalbeLiaDetailRequest(this);
        detailRequest.setListener(new BaseHttpRequest.IRequestListener<List<HeDouDetailBean>>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
                if (isLoading) {
                    page--;
                }
                endRefresh();
                // On failure the view still gets a null list, with mode 1 for a failed load-more
                // and 0 otherwise.
                heDouDetailView.updateGoodsList(null, isLoading?1:0);
                dealDialogState(false);
            }

            @Override
            public void onSuccess(List<HeDouDetailBean> data) {
                if(heDouDetailView != null){
                    if (isLoading) {
                        heDouDetailView.updateGoodsList(data, 1);
                    } else {
                        heDouDetailView.updateGoodsList(data, 0);
                    }
                }
                // Example: if page 3 comes back empty, canLoadMore becomes false, so the next
                // load-more gesture returns false and sends no request.
                canLoadMore = data!=null && data.size() > 0;
                endRefresh();
                dealDialogState(false);
            }
        });

        requestNetData();
    }

    @Override
    protected void initView() {
        super.initView();
        heDouDetailView = new HeDouDetailView(this, getWindow());
        loadingDialog = DialogTool.createLoaddingDialog(this);
        initRefreshLayout();
        setTitleView();
    }

    /**
     * Shows or hides the dialog only while isFirst is set. The first hide, on either success or
     * failure, clears isFirst, so later requests run without a dialog.
     */
    private void dealDialogState(boolean isShow) {
        if(loadingDialog!=null && isFirst) {
            if (isShow) {
                loadingDialog.show(this, loadingDialog);
            } else {
                loadingDialog.dismiss(this, loadingDialog);
                isFirst = false;
            }
        }
    }

    //结束刷新
    private void endRefresh(){
        // Stops whichever indicator the current request started: the pull-down one for refresh,
        // the footer one for load-more.
        if(!isLoading) {
            refreshLayout.endRefreshing();
        }else{
            refreshLayout.endLoadingMore();
        }
    }

    //初始化刷新组件
    private void initRefreshLayout(){
        // Connects the refresh layout to this activity, which acts as both delegate and move
        // listener, so the two BGARefreshLayout callbacks below drive paging.
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    //请求网络
    private void requestNetData(){
        // Sends a request for the current page and size, so callers must set page and isLoading
        // beforehand.
        dealDialogState(true);
        if (detailRequest != null) {
            detailRequest.request(page, size);
        }
    }
    /**
     * 是否开启加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Page is advanced before the request; a failed load-more steps it back, so the
        // next attempt asks for the same page again.
        if(canLoadMore) {
            isLoading = true;
            page++;
            requestNetData();
            // canLoadMore is known to be true here, so this tells the layout that loading has
            // started.
            return canLoadMore;
        } else{
            return false;
        }
    }

    /**
     * 开始下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh goes back to page 1 in replace mode. canLoadMore keeps its old value until this
        // response arrives.
        isLoading = false;
        page = 1;
        requestNetData();
    }
    /**
     * Pull distance is not used.
     */
    @Override
    public void onRefreshLayoutMove(int yDistance) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns the status bar font mode on while visible; onPause turns it off again.
        com.zalbelia.homedoapp.utils.StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.zalbelia.homedoapp.utils.StatusBarUtils.setStatusFont(this, false);
    }
    private void setTitleView() {
        setMiddleTitle("河豆明细");
        // The inflated white_view is used as the title bar's right-hand view, inflated without a
        // parent.
        View rightView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(rightView);
    }
}
