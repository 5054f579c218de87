/*
 * Lists the user's return and repair requests page by page, with keyword search, pull refresh and
 * load-more. When the network is connected, showOrHideNoNetWorkView builds the list view and its
 * action listener, then loadOrders creates the RefundListRequest and fetches page 1. Refresh,
 * load-more, search and reset all reuse that one request object after changing pageNum, keyword
 * and isLoadMore. Its single listener routes each reply by isLoadMore, appending on load-more and
 * replacing otherwise. Tapping an item opens its detail web page, and coming back reloads page 1
 * when needRefresh is set.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.adapter.member.GoodsReOrRepaireAdapter;
import com.zalbelia.homedoapp.net.request.member.RefundListRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.bean.member.GoodsReOrBackItemData;
import com.zalbelia.homedoapp.view.member.GoodsReOrBackView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.util.DialogUtil;

import java.util.List;

public class GoodsReOrBackActivity extends TitleActivity {
    /**
     * Public static flag read in onActivityResult; this class never sets it.
     */
    public static boolean needRefresh;
    private GoodsReOrBackView orderListView;
    private LinearLayout networkLayout, noNetworkLayout;
    private Dialog loadingDialog;
    private int pageSize = 10;
    /**
     * Request code for the detail page, compared again in onActivityResult.
     */
    public static int requestCode = 1001;
    private int pageNum = 1;
    /**
     * Tells the shared reply listener whether the pending request was a load-more; it is cleared
     * as each load-more reply arrives.
     */
    private boolean isLoadMore = false;
    private RefundListRequest dataLoader;
    /**
     * Empty until a search; every page request sends the current keyword, so paging stays within
     * the search results.
     */
    private String keyword = "";
    /**
     * Passed to the view with each full reload; search sets it and reset clears it.
     */
    private boolean isSearching;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_goods_repaire_or_back);

        networkLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);

        // Both layouts must be looked up before this call because it toggles their visibility.
        showOrHideNoNetWorkView(AccountManager.getInstance(this).isNetworkConnected());
        TitleBarUtil.setPageName(this, "返修/退换货");
        LogUtil.log("页面", "返修/退换货");

    }

    private void loadOrders() {
        Dialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
        // Creates the request object that every later refresh, load-more, search, reset and
        // return-from-detail reuses, so those paths depend on this having run.
        dataLoader = new RefundListRequest(this);
        dataLoader.requestRefundList(pageNum, keyword);
        dataLoader.setListener(new BaseHttpRequest.IRequestListener<List<GoodsReOrBackItemData>>() {
            @Override
            public void onSuccess(List<GoodsReOrBackItemData> data) {
                LogUtil.log("111111", data.size() + "个");
                // A load-more reply is appended and leaves the dialog alone; any other reply
                // dismisses the dialog and replaces the list.
                if (isLoadMore) {
                    isLoadMore = false;
                    orderListView.setLoadData(data, pageSize);
                } else {
                    loadingDialog.dismiss();
                    orderListView.setViewData(data, pageSize, isSearching);
                }
            }

            @Override
            public void onFailed(String err_msg, int what) {
                if (isLoadMore) {
                    isLoadMore = false;
                    // For example, a failed load of page 3 puts pageNum back to 2, so the next
                    // onLoad asks for page 3 again.
                    pageNum--;
                }
                ToastUtil.show(err_msg);
                orderListView.failRequest();
                loadingDialog.dismiss();
            }
        });
    }

    private void initListView() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        orderListView = new GoodsReOrBackView(getWindow(), this);
        orderListView.setOnGoodsReOrBackViewActionListener(new GoodsReOrBackView.IGoodsReOrBackViewActionListener() {
            @Override
            public void onRefresh() {//刷新
                pageNum = 1;
                isLoadMore = false;
                // Refresh sends the request without showing the loading dialog.
                dataLoader.requestRefundList(pageNum, keyword);
            }

            @Override
            public void onLoad() {//加载更多
                // The page number advances before the reply; a failed load-more steps it back.
                pageNum++;
                isLoadMore = true;
                dataLoader.requestRefundList(pageNum, keyword);
            }

            @Override
            public void onItemClickListener(int position, GoodsReOrRepaireAdapter adapter) {
                // The detail URL is built from the item id and the current user id as a string.
                String id = adapter.getItem(position).getId();
                Intent intent = new Intent();
                intent.setClass(GoodsReOrBackActivity.this, BridgeWebviewActivity.class);
                intent.putExtra("url", UrlConfig.getRefundDetailUrl(id, UserInfoManager.getInstance(GoodsReOrBackActivity.this).getUserId() + ""));
                // The detail page gets true here only when the item's commit text equals "平台审核".
                intent.putExtra("has.cancel.refund.apply", "平台审核".equals(adapter.getItem(position).getCommit()));
                intent.putExtra("title", "退换货详情");
                // Started for a result so that onActivityResult can reload the list afterwards.
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void onSearchClicked(String keyword) {//搜索
                // The dialog becomes non-cancelable from the first search on; nothing in this
                // class makes it cancelable again.
                loadingDialog.setCancelable(false);
                Dialog dialog = loadingDialog;
                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog(dialog);
                }
                pageNum = 1;
                isLoadMore = false;
                isSearching = true;
                // Stored in the field so that later refresh and load-more requests stay on this
                // keyword.
                GoodsReOrBackActivity.this.keyword = keyword;
                dataLoader.requestRefundList(pageNum, GoodsReOrBackActivity.this.keyword);
            }

            @Override
            public void onDeleteClicked() {// 重置搜索
                Dialog dialog = loadingDialog;
                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog(dialog);
                }
                pageNum = 1;
                isLoadMore = false;
                isSearching = false;
                keyword = "";
                dataLoader.requestRefundList(pageNum, keyword);
            }
        });
    }

    @Override
    protected void initContent() {
        setTitleText(getString(R.string.user_page_return_fixed_goods));
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isConnected) {
        if (isConnected) {
            networkLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            // Each reconnect rebuilds the list and reloads from page 1.
            initListView();// 初始化列表
            pageNum = 1;
            isLoadMore = false;
            loadOrders();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            networkLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the detail page with the flag set reloads page 1 with the current
        // keyword, whatever the resultCode.
        if (requestCode == GoodsReOrBackActivity.requestCode && GoodsReOrBackActivity.needRefresh) {
            pageNum = 1;
            isLoadMore = false;
            dataLoader.requestRefundList(pageNum, keyword);
        }
    }
}
