/*
 * Shows the user's bills page by page, with pull-to-refresh and load-more. A single
 * BillListRequest is created once and its listener is set once in loadBills. The initial load,
 * refresh and load-more therefore all land in handleBillList, which uses isLoadingMore to choose
 * between replacing and appending the list. pageNo tracks the last requested page and is rolled
 * back when a load-more fails.
 */
package com.zalbelia.homedoapp.cps.cps_user_page;

import android.app.Dialog;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.presenter.BillListPresenter;
import com.zalbelia.homedoapp.cps.net.bean.BillListBean;
import com.zalbelia.homedoapp.cps.net.user_page.BillListRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class MyBillListActivity extends BlueTitleActivity {

    private BillListPresenter billPresenter;
    /**
     * Shared by all three load paths; it must exist before loadBills sets its listener, which is
     * why findTitleViews runs first in onCreate.
     */
    private BillListRequest billRequest;
    private LoadingDialog loadingDialog;
    /*** 当前页号. */
    private int pageNo = 1;
    /*** 初始加载页面数量. */
    private int pageSize = 10;
    /*** 是否是点击加载，此时不需要重新填充可见view. */
    private boolean isLoadingMore = false;
    /*** 响应的总结果. */
    private int totalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_my_billlist);
        findTitleViews();
        loadBills();
    }

    private void findTitleViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(true);
        billRequest = new BillListRequest(this);
        billPresenter = new BillListPresenter(this, getWindow());
        billPresenter.setBillListCallback(new BillListPresenter.BillListCallback() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                pageNo = 1;
                isLoadingMore = false;
                // Refresh resets to page 1 and clears isLoadingMore, so the response replaces the
                // list and renews totalCount.
                billRequest.request(pageNo);
            }

            @Override
            public void onLoadMore() {
                // 上拉加载
                pageNo++;
                isLoadingMore = true;
                // pageNo is advanced before the request; if it fails, onFailed steps it back. For
                // example, a failed request for page 3 returns pageNo to 2, so the next load-more
                // asks for page 3 again.
                billRequest.request(pageNo);
            }
        });
    }

    /**
     * 加载我的账单
     */
    private void loadBills() {
        LoadingDialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        billRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                handleBillList((BillListBean) obj);
            }

            @Override
            public void onFailed(String message, int errorType) {
                // Only a failed load-more rolls the page back; a failed initial load or refresh
                // leaves pageNo at 1.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    pageNo--;
                }
                loadingDialog.dismiss();
                showNoNetworkError(message);
            }
        });
        billRequest.request(pageNo);
    }

    /**
     * 填充账单列表数据
     */
    private void handleBillList(BillListBean billListBean) {
        if (isLoadingMore) {
            isLoadingMore = false;
            // isLoadingMore is cleared even when the body is null, so the next response is treated
            // as a full load unless onLoadMore sets the flag again.
            if (billListBean != null) {
                // Appended pages reuse totalCount from the last full load; this branch never
                // updates it.
                billPresenter.appendBills(billListBean, pageSize, totalCount);
            }
        } else {
            if (billListBean != null) {
                // totalCount is taken only from a full-load response and passed to the presenter
                // with pageSize 10, the same pair that every later append receives.
                totalCount = billListBean.getTotalCount();
                billPresenter.showBills(billListBean, pageSize, totalCount);
            }
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("我的账单");
    }
}
