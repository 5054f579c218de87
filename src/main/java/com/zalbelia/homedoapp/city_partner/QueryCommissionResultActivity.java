/*
 * Shows a paged commission list for a settlement number and month range passed in by intent
 * extras. onCreate binds the views, initData reformats the dates and builds the loading dialog and
 * CommissionListView, and loadData creates CommissionListModel with the one callback that serves
 * every later request. onRefresh and onLoadMore only change pageNum and the flags before reusing
 * that model, so loadData must have run first. The callback reads loadingMore to choose between
 * appending and replacing the list, and calls finishLoading on both outcomes.
 */
package com.zalbelia.homedoapp.city_partner;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.city_partner.bean.CommissionListData;
import com.zalbelia.homedoapp.city_partner.model.CommissionListModel;
import com.zalbelia.homedoapp.city_partner.view.CommissionListView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.DataNullLayout;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

public class QueryCommissionResultActivity extends TitleActivity implements CommissionListView.CommissionListListener {
    private CommissionListView commissionListView;
    private CommissionListModel commissionRequest;
    private String startDate, endDate;
    /**
     * Set by onLoadMore and cleared in both callbacks; it tells onSuccess to append the page
     * instead of replacing the list.
     */
    private boolean loadingMore = false;//加载更多
    private int pageNum = 1;//页码
    private int pageSize = 10;//每页数据量
    /**
     * Never changed in this class, so it is always sent as "0" and paging depends on pageNum
     * alone.
     */
    private int offset = 0;//偏移量
    private String settleNum;//结算单编号

    private BGARefreshLayout refreshLayout;//刷新数据控件
    private LinearLayout networkLayout, noNetworkLayout;
    private DataNullLayout dataNullLayout;
    private LoadingDialog loadingDialog;
    /**
     * Starts true, so the first result decides whether the empty layout or the refresh list is
     * shown; onLoadMore sets it false.
     */
    private boolean isRefresh = true;//用以区别是上拉刷新还是下拉刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_query_commission_result);
        networkLayout = (LinearLayout) findViewById(R.id.layout_network);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        dataNullLayout=(DataNullLayout)findViewById(R.id.rl_red_null);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.commission_refresh_layout);
        // initData must run before loadData, because loadData reads the dates, settleNum and
        // loadingDialog that initData sets.
        initData();
        loadData();
    }

    private void initData() {
        initViews();
        // The "strat.date" and "end.date" extras must be present and at least four characters
        // long, or the substring calls below throw.
        String start = getIntent().getStringExtra("strat.date");
        String end = getIntent().getStringExtra("end.date");
        settleNum = getIntent().getStringExtra("settle.num");

        //转换数据格式
        startDate = start.substring(0, 4) + "-" + start.substring(start.length() - 2, start.length());
        // Each date keeps its first four and last two characters joined by a dash, so a value
        // shaped "YYYYxMM" becomes "YYYY-MM" whatever sits between them.
        endDate = end.substring(0, 4) + "-" + end.substring(end.length() - 2, end.length());

        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setMessage("加载中...");

        commissionListView = new CommissionListView(this, getWindow());
        commissionListView.setListener(this);
    }

    private void initViews() {
        initTitleViews();
    }

    @Override
    protected void initContent() {
        setTitleText(R.string.query_commission);
    }

    private void loadData() {
        commissionRequest = new CommissionListModel(this);
        // A LoadingDialog that is a Dialog is shown through VdsAgent.showDialog, any other through
        // its own show(); onRefresh and onLoadMore repeat the same branch.
        LoadingDialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }

        commissionRequest.setCallback(new CommissionListModel.CommissionListCallback() {
            @Override
            public void onSuccess(CommissionListData result) {
                if (isRefresh) {//当用户是下拉更新数据时才起作用
                    if (result.getRows().size() == 0) {
                        dataNullLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        dataNullLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (loadingMore) {
                    loadingMore = false;
                    commissionListView.addData(result);
                } else {
                    // Taken on the first load and on refresh, so the page received replaces
                    // whatever the list held.
                    commissionListView.setData(result);
                }
                finishLoading();
            }

            @Override
            public void onFailed(String error) {
                // The dialog and refresh indicators are stopped here and loadingMore is cleared;
                // pageNum stays advanced after a failed load-more.
                loadingMore = false;
                finishLoading();
                showToast(error);
            }
        });

        // settleNum + "" turns a missing extra into the text "null"; pageNum, pageSize and offset
        // go as strings, for example "1", "10" and "0" on the first call.
        commissionRequest.requestCommissionList(pageNum + "", pageSize + "", settleNum + "", startDate, endDate, offset + "");
    }

    /**
     * Ends both indicators whichever one started, since a single callback serves refresh and
     * load-more alike.
     */
    private void finishLoading() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        loadingDialog.dismiss();
    }

    @Override
    protected void requestDataFromServer() {
        // Rebuilds the model and its callback and re-requests the current pageNum without touching
        // the flags.
        loadData();
    }

    @Override
    public void onRefresh() {
        // Only pageNum is reset; the request goes through the model that loadData created.
        pageNum = 1;
        LoadingDialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        commissionRequest.requestCommissionList(pageNum + "", pageSize + "", settleNum + "", startDate, endDate, offset + "");
    }

    @Override
    public void onLoadMore() {
        // pageNum advances before the request, so the second page is requested as "2", and
        // loadingMore makes onSuccess call addData.
        pageNum++;
        loadingMore = true;
        isRefresh = false;
        LoadingDialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        commissionRequest.requestCommissionList(pageNum + "", pageSize + "", settleNum + "", startDate, endDate, offset + "");
    }
}
