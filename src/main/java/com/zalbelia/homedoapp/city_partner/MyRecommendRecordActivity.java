/*
 * Shows a list of referral records below a commission summary, both drawn by RecordListView.
 * CommissionPresenter fetches the summary and RecordPresenter fetches record pages by pageNo.
 * RecordListView calls back here for refresh, load-more and the commission detail link.
 * isRefreshing and isLoadingMore are set before each page request and decide, in the page
 * callback, whether the result replaces or extends the list and whether an empty result shows the
 * empty view. requestDataFromServer repeats the first load of both.
 */
package com.zalbelia.homedoapp.city_partner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.city_partner.bean.ListItemBean;
import com.zalbelia.homedoapp.city_partner.bean.RecordBean;
import com.zalbelia.homedoapp.city_partner.presenter.CommissionPresenter;
import com.zalbelia.homedoapp.city_partner.presenter.RecordPresenter;
import com.zalbelia.homedoapp.city_partner.view.RecordListView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.util.List;

/**
 * 市区合伙人-我的推荐-推荐记录
 */
public class MyRecommendRecordActivity extends TitleActivity implements RecordListView.RecordViewListener {
    /**
     * Page index starting at 1. Refresh resets it to 1, load-more raises it by one and a failed
     * load-more lowers it back.
     */
    private int pageNo = 1;

    private int pageSize = 10;

    private RecordListView recordListView;

    private CommissionPresenter referralPresenter;

    private RecordPresenter recordPresenter;

    private TextView rightTitleView;
    //加载对话框
    private LoadingDialog loadingDialog;

    private LinearLayout networkLayout;

    private LinearLayout noNetworkLayout;

    //是否加载更多
    private boolean isLoadingMore = false;

    /**
     * True for the first load and after a refresh, false after load-more; an empty page shows the
     * empty view only while it is true.
     */
    private boolean isRefreshing = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_my_recommend);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        // Cancelable, so the back key can dismiss the loading dialog.
        loadingDialog.setCancelable(true);
        networkLayout = (LinearLayout) findViewById(R.id.layout_network);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);

        // Must run before loadRecords, because it creates rightTitleView, which the page callback
        // hides on an empty page.
        initRecordListView();
        initReferralPresenter();
        loadRecords();
        showDefaultMoreMenu();
        TitleBarUtil.setPageName(this, "推荐记录");
    }


    private void initReferralPresenter() {
        referralPresenter = new CommissionPresenter(this);
        // A new presenter is made on every call, including from requestDataFromServer; the summary
        // arrives through the listener below.
        referralPresenter.requestData();
        referralPresenter.setListener(new CommissionPresenter.CommissionListener() {

            @Override
            public void onLoaded(RecordBean data) {
                recordListView.showRecordSummary(data);
            }

            @Override
            public void onFailed(String message, int ecode) {
                showToast(message);
            }
        });
    }

    private void loadRecords() {
        loadingDialog.show();
        // Refresh and load-more reuse the presenter stored here, so this must have run before
        // either can be requested.
        recordPresenter = new RecordPresenter(this);
        recordPresenter.loadPage(pageNo);
        recordPresenter.setListener(new RecordPresenter.PageLoadListener() {
            @Override
            public void onPageLoaded(List<ListItemBean> recordList) {
                // Runs first, so the empty view reflects this page whichever branch follows.
                updateEmptyState(recordList);
                if (recordList.size() != 0) {
                    // An appended page returns before the dismiss below; the dialog is shown only
                    // by loadRecords, not by load-more.
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        recordListView.appendRecords(recordList, pageSize);
                        return;
                    } else {
                        recordListView.setRecords(recordList, pageSize);
                    }
                } else {
                    // An empty page, first or later, marks the list as having no more data and
                    // hides the 佣金明细 button.
                    recordListView.showNoMoreData();
                    rightTitleView.setVisibility(View.INVISIBLE);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onPageFailed(String message, int ecode) {
                if (isLoadingMore) {
                    // Undoes the increment from onLoadMoreRequested. If page 3 fails, pageNo goes
                    // back to 2 and the next load-more asks for 3 again.
                    pageNo--;
                }
                showToast(message);
            }
        });
    }

    private void updateEmptyState(List<ListItemBean> recordList) {
        // The empty view appears only for an empty refresh; an empty load-more page hides it and
        // leaves the existing rows.
        if (recordList.size() == 0 && isRefreshing) {
            recordListView.showEmptyView();
        } else {
            recordListView.hideEmptyView();
        }
    }

    @Override
    protected void requestDataFromServer() {
        initReferralPresenter();
        loadRecords();
    }

    private void initRecordListView() {
        recordListView = new RecordListView(this, getWindow());
        recordListView.setListener(this);
        initRightTitle();
    }

    private void initRightTitle() {
        rightTitleView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        rightTitleView.setText("佣金明细");
        rightTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyRecommendRecordActivity.this, MyCommissionActivity.class);
                startActivity(intent);
            }
        });
        setRightView2(rightTitleView);
    }

    @Override
    protected void initContent() {
        // This title bar text differs from the page name 推荐记录 set in onCreate.
        setTitleText("收益统计");
    }


    @Override
    public void openCommissionDetail() {
        // Opens the same screen as the 佣金明细 title button.
        Intent intent = new Intent(this, MyCommissionActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRefreshRequested() {
        isRefreshing = true;
        isLoadingMore = false;
        // Refresh always restarts at page 1, and clearing isLoadingMore makes the result replace
        // the list.
        pageNo = 1;
        recordPresenter.loadPage(pageNo);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefreshing = false;
        // Raises pageNo by one, e.g. from 1 to 2. The flag set next makes the callback append the
        // page.
        pageNo = ++pageNo;
        isLoadingMore = true;
        recordPresenter.loadPage(pageNo);
    }

}
