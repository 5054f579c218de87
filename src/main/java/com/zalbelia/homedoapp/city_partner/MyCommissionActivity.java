/*
 * Paged, pull-to-refresh list of the user's commissions, filtered by a tab type. initDataView
 * makes a new CommissionListModel with a callback and asks for one page. The callback either
 * replaces or appends the adapter data, based on loadingMore. It can also switch between the empty
 * layout and the list, based on updateEmptyLayout. The adapter's load-more, refresh and filter
 * callbacks change pageNo, tabType and these flags before loading again. A "查询" button opens
 * QueryCommissionActivity.
 */
package com.zalbelia.homedoapp.city_partner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.city_partner.model.CommissionListModel;
import com.zalbelia.homedoapp.city_partner.bean.CommissionListData;
import com.zalbelia.homedoapp.city_partner.view.CommissionAdapter;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.view.DataNullLayout;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

/**
 * 我的佣金
 */
public class MyCommissionActivity extends TitleActivity implements CommissionAdapter.OnCommissionActionListener {

    private LoadingDialog loadingDialog;
    private TextView queryButton;
    private CommissionAdapter adapter;
    private CommissionListModel model;
    private BGARefreshLayout refreshLayout;

    /**
     * True only while a load-more request is pending: success appends instead of replacing, and
     * failure rolls the page back.
     */
    private boolean loadingMore = false;
    private LinearLayout networkLayout,noNetworkLayout;//网络错误布局
    private int pageNo = 1;//当前页码
    private int pageSize = 10;//每页记录数
    /**
     * keyword, beginDate and endDate are sent with every request but never changed here, so they
     * stay empty strings.
     */
    private String keyword ="" ;//查询关键字
    private String beginDate="";//开始日期
    private String endDate="";//结束日期
    /**
     * 0, 1 or 2, set by onFilterAll, onFilterOne and onFilterTwo.
     */
    private int tabType = 0;//筛选类型
    private DataNullLayout emptyLayout;
    /**
     * Cleared by onLoadMore, so an empty later page cannot hide a list that already has rows. The
     * filters set it back to true; onRefresh leaves it as it is.
     */
    private boolean updateEmptyLayout=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_my_commission);
        networkLayout= (LinearLayout) findViewById(R.id.layout_network);
        noNetworkLayout= (LinearLayout) findViewById(R.id.layout_no_network);
        emptyLayout= (DataNullLayout) findViewById(R.id.rl_red_null);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.commission_refresh_layout);
        initViews();
        initDataView();
        TitleBarUtil.setup(this, "我的佣金");
    }

    @Override
    protected void requestDataFromServer() {
        initDataView();
    }

    private void initViews() {

        initTitleViews();
        initRightHead();
        loadingDialog= DialogUtil.createLoadingDialog(this);
        adapter=new CommissionAdapter(this,getWindow());
        adapter.setActionListener(this);
    }

    private void initDataView() {
        // A new model and callback for each call. onRefresh reuses whichever model was made last.
        model = new CommissionListModel(this);
        loadingDialog.show();
        model.setCallback(new CommissionListModel.CommissionListCallback() {
            @Override
            public void onSuccess(CommissionListData data) {
                if(updateEmptyLayout){
                    // For example, switching to tab 1 with no results shows emptyLayout and hides
                    // the list; any rows do the reverse.
                    if(data.getRows().size()==0){
                        emptyLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }else{
                        emptyLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (loadingMore) {
                    loadingMore = false;
                    adapter.addData(data);
                } else {
                    adapter.setData(data);
                }

                finishRefresh();
            }

            @Override
            public void onFailed(String msg){
                // Undoes the page step from onLoadMore: a failed request for page 3 leaves pageNo
                // at 2, so the next attempt asks for 3 again.
                if (loadingMore) {
                    loadingMore = false;
                    pageNo--;
                }
                finishRefresh();
                showToast(msg);
            }
        });
        // Every value is sent as a string, for example pageNo 2 as "2" and tabType 0 as "0".
        model.loadList("" + pageNo,"" + pageSize,"" + keyword,beginDate,endDate,"" + tabType);
    }

    private void finishRefresh(){
        // Stops both the refresh and the load-more indicators and closes the dialog, whichever
        // action started the load.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        loadingDialog.dismiss();
    }

    @Override
    protected void initContent() {
        setTitleText("我的佣金");
    }

    private void initRightHead(){
        queryButton = (TextView)View.inflate(this,R.layout.view_title_right_text,null);
        queryButton.setText("查询");
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the query screen with no extras; nothing here reads a result back from it.
                Intent intent = new Intent(MyCommissionActivity.this,QueryCommissionActivity.class);
                startActivity(intent);
            }
        });

        setRightView2(queryButton);
    }

    @Override
    public void onLoadMore() {
        // Step the page and mark append mode before loading, so the callback adds the page after
        // the current rows.
        pageNo++;
        loadingMore=true;
        updateEmptyLayout=false;
        initDataView();
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 through the last model and callback, so the list is replaced unless a
        // load-more is still pending.
        pageNo=1;
        loadingDialog.show();
        model.loadList("" + pageNo,"" + pageSize,"" + keyword,beginDate,endDate,"" + tabType);
    }

    @Override
    public void onFilterAll() {
        // Each filter goes back to page 1, sets its tab type, lets the empty layout update again
        // and starts a fresh load.
        pageNo=1;
        tabType=0;
        updateEmptyLayout=true;
        initDataView();
    }

    @Override
    public void onFilterOne() {
        pageNo=1;
        tabType=1;
        updateEmptyLayout=true;
        initDataView();
    }

    @Override
    public void onFilterTwo() {
        pageNo=1;
        tabType=2;
        updateEmptyLayout=true;
        initDataView();
    }

}
