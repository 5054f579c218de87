/*
 * Shows the user's credit points as a paged list with pull to refresh and pull up to load more.
 * CreditView reports gestures through its listener, which sets pageIndex and the isLoadingMore
 * flag and then reloads. The callback set in loadCredit reads that flag to either append a page or
 * replace the list, passing pageSize with each result. A failed load-more rolls the page number
 * back, while a failed refresh shows the empty state; both also show the no-network error.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.user_page.request.CreditRequest;
import com.zalbelia.homedoapp.user_page.bean.CreditData;
import com.zalbelia.homedoapp.user_page.view.CreditView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.util.DialogUtil;

/**
 * 我的积分
 */
public class MyCreditActivity extends BaseActivity {
    private CreditView creditView;
    private CreditRequest creditRequest;
    private Dialog loadingDialog;
    private BGARefreshLayout refreshLayout;
    private int pageSize = 10;
    private int pageIndex = 1;


    private LinearLayout noNetworkLayout;
    //是否是上拉加载
    private boolean isLoadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycredit);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.mycredit_refresh_layout);

        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        // The view and its listener exist before loadCredit creates creditRequest, which the
        // listener's reload methods use.
        initCreditView();
        loadCredit();

        TitleBarUtil.setTitleBar(MyCreditActivity.this,"");
        LogUtil.logEvent("", "");
    }

    private void initCreditView() {
        creditView = new CreditView(getWindow(), this);
        creditView.setListener(new CreditView.Listener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 and clears the load-more flag so that the
                // result replaces the list.
                pageIndex = 1;
                isLoadingMore = false;
                creditRequest.load(pageIndex);
            }

            @Override
            public void onLoadMore() {
                // Example: after pages 1 and 2 are shown, pageIndex goes from 2 to 3 and the
                // result is appended.
                pageIndex = pageIndex + 1;
                isLoadingMore = true;
                creditRequest.load(pageIndex);
            }

            @Override
            public void onClose() {
                MyCreditActivity.this.finish();
            }

            @Override
            public void onHelp() {
                Intent intent = new Intent(MyCreditActivity.this, BridgeWebviewActivity.class);
                intent.putExtra("url", UrlConfig.CREDIT_HELP_URL);
                intent.putExtra("title", "");
                MyCreditActivity.this.startActivity(intent);
            }
        });
    }

    private void loadCredit() {
        loadingDialog.show();

        // A new request object is made on each call, and onRefresh and onLoadMore then use this
        // latest one.
        creditRequest = new CreditRequest(this);
        creditRequest.load(pageIndex);
        creditRequest.setCallback(new CreditRequest.Callback() {

            @Override
            public void onSuccess(CreditData data) {
                // The flag picks the branch, so it must be set before the response arrives; it is
                // cleared at once so that a later refresh result is not appended.
                if (isLoadingMore) { //上拉加载
                    isLoadingMore = false;
                    creditView.appendData(data, pageSize);
                } else { //下拉刷新
                    loadingDialog.dismiss();
                    creditView.showData(data, pageSize);
                }
            }

            @Override
            public void onFailed(String msg, int error) {
                loadingDialog.dismiss();
                if (isLoadingMore) { //上拉加载失败：保留已加载的列表，页码退回
                    isLoadingMore = false;
                    // For example, a failed load of page 3 sets pageIndex back to 2, so the next
                    // pull up asks for page 3 again.
                    pageIndex = pageIndex - 1;
                    refreshLayout.endLoadingMore();
                } else {
                    // On a failed first load or refresh, the list is replaced by the empty view.
                    creditView.showEmpty();
                }
                showNoNetworkError(msg);
            }
        });
    }

    @Override
    protected void requestDataFromServer() {
        loadCredit();
    }
}
