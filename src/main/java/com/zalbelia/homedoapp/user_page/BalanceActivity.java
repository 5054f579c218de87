/*
 * Shows the user's balance details as a paged list with pull-to-refresh and load-more. onCreate
 * creates the loading dialog and the view's listener before loadBalance builds the request. The
 * listener's callbacks share pageNumber and isLoadingMore with the request's reply handler. The
 * flag set before a load-more tells the reply to append rather than replace, and any failure
 * clears it and switches the view to its empty state.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.net.request.member.GetMyBalanceDetailRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.bean.member.MyBalanceDetailData;
import com.zalbelia.homedoapp.user_page.view.BalanceView2;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;

/**
 * 我的余额
 */
public class BalanceActivity extends TitleActivity {
    /**
     * Batch size passed to the view with each reply.
     */
    private int pageSize = 10;
    private int pageNumber = 1;
    private boolean isLoadingMore = false;
    private GetMyBalanceDetailRequest balanceRequest;
    private BalanceView2 balanceView;
    private Dialog loadingDialog;
    private BGARefreshLayout refreshLayout;
    private LinearLayout noNetworkLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_blance);
        // Created before loadBalance, which shows it straight away.
        loadingDialog = DialogUtil.createLoadingDialog(this);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.blance_refresh_layout);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        initBalanceView();
        loadBalance();
        TitleBarUtil.setPageName(this, "我的余额");
        LogUtil.log("页面", "我的余额");
    }

    private void initBalanceView() {
        balanceView = new BalanceView2(getWindow(), this);
        balanceView.setListener(new BalanceView2.Listener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                isLoadingMore = false;
                // balanceRequest is set only by loadBalance, which onCreate runs right after this
                // listener is attached, so refresh and load-more reuse that request.
                balanceRequest.requestMyBalanceDetail(pageNumber, 0);
            }

            @Override
            public void onLoadMore() {
                // Rolled back on failure, so a failed load-more asks for the same page when tried
                // again.
                pageNumber = pageNumber + 1;
                isLoadingMore = true;
                balanceRequest.requestMyBalanceDetail(pageNumber, 0);
            }
        });
    }

    private void loadBalance() {
        Dialog dialog = loadingDialog;
        // A non-null Dialog always takes the second branch, so the show goes through
        // VdsAgent.showDialog.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
        // Every call builds a fresh request and listener and asks for the current pageNumber,
        // which is not reset here.
        balanceRequest = new GetMyBalanceDetailRequest(this);
        balanceRequest.requestMyBalanceDetail(pageNumber, 0);
        balanceRequest.setListener(new BaseHttpRequest.IRequestListener<MyBalanceDetailData>() {
            @Override
            public void onSuccess(MyBalanceDetailData data) {
                // Appended replies leave the dialog as it is; any other reply dismisses it and
                // replaces the shown list.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    balanceView.appendBalance(data, pageSize);
                } else {
                    loadingDialog.dismiss();
                    balanceView.showBalance(data, pageSize);
                }
            }

            @Override
            public void onFailed(String message, int code) {
                loadingDialog.dismiss();
                // As on the followed-goods screen, a failure clears isLoadingMore, so the next
                // success replaces the list, and a failed load-more steps pageNumber back.
                if (isLoadingMore) {
                    pageNumber = pageNumber - 1;
                }
                isLoadingMore = false;
                // Every failure, load-more included, switches the view to its empty state before
                // the error is shown.
                balanceView.showEmpty();
                showNetworkError(message);
            }
        });
    }

    @Override
    protected void requestDataFromServer() {
        // A reload keeps pageNumber, so it asks again for the page that was last requested.
        loadBalance();
    }

    @Override
    protected void initContent() {
        setTitleText(R.string.user_page_balance);
    }
}
