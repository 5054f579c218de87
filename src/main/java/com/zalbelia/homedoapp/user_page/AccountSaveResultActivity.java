/*
 * Shows a paged list of results with pull-to-refresh and load-more, using AccountSaveResultModel
 * for fetching and AccountSaveResultView for display and user events. initView must run before
 * loadData, because loadData shows the loading dialog and its callback writes to the presenter.
 * pageNum and isLoadingMore are shared by the refresh and load-more handlers and the single model
 * callback, which reads isLoadingMore to choose between appending to and replacing the list. Item
 * taps open a detail page and the link opens a web page.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.CalculatorDetailActivity;
import com.zalbelia.homedoapp.user_page.adapter.AccountSaveResultAdapter;
import com.zalbelia.homedoapp.user_page.bean.AccountSaveResultItemData;
import com.zalbelia.homedoapp.user_page.model.AccountSaveResultModel;
import com.zalbelia.homedoapp.user_page.view.AccountSaveResultView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;

import java.util.List;

public class AccountSaveResultActivity extends TitleActivity implements AccountSaveResultView.OnActionListener {

    private RelativeLayout withNetLayout;
    private LinearLayout noNetLayout;
    /**
     * 弹出Dialog
     */
    private Dialog loadingDialog;

    /**
     * 公用显示数据的Model
     */
    private AccountSaveResultModel listModel;

    /**
     * 表现层
     */
    private AccountSaveResultView presenter;
    /**
     * Page size handed to the view with each result; page numbers start at 1.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private boolean isLoadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupContentView(savedInstanceState, R.layout.activity_acc_save_result);

        withNetLayout = (RelativeLayout) findViewById(R.id.layout_with_net);
        noNetLayout = (LinearLayout) findViewById(R.id.layout_no_network);

        initView();
        loadData();
        TitleBarUtil.init(this,"");
        LogUtil.log("", "");
    }

    /**
     * When loadingDialog is a Dialog it is shown through VdsAgent.showDialog, otherwise show() is
     * called directly; a new model is created on every call.
     */
    private void loadData() {
        if (!(loadingDialog instanceof Dialog))
            loadingDialog.show();
        else
            VdsAgent.showDialog(loadingDialog);
        listModel = new AccountSaveResultModel(this);
        listModel.loadPage(pageNum);
        listModel.setListener(new AccountSaveResultModel.ListCallback() {
            @Override
            public void onSuccess(List<AccountSaveResultItemData> list) {
                // A load-more success only appends and clears the flag; the loading dialog is
                // dismissed on the replace branch.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    presenter.appendData(list, pageSize);
                } else {
                    loadingDialog.dismiss();
                    presenter.showData(list, pageSize);
                }

            }

            @Override
            public void onFailed(String error, int code) {
                ToastUtil.showToast(error);
                // A failed load-more undoes the page step taken in onLoadMore, so the next attempt
                // asks for the same page: pageNum 2 becomes 3 on load-more and falls back to 2 on
                // failure.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    pageNum--;
                }
                presenter.onLoadFailed();
                loadingDialog.dismiss();
            }
        });
    }

    private void initView() {
        loadingDialog = DialogUtil.createLoadingDialog(this);

        presenter = new AccountSaveResultView(getWindow(),this);
        presenter.setListener(this);
    }


    @Override
    protected void initTitle() {
        setTitleRes(R.string.user_page_save_accout_result);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Clearing the flag makes the result take the replace branch of the callback, so the list
        // restarts from page 1.
        pageNum = 1;
        isLoadingMore = false;
        listModel.loadPage(pageNum);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        pageNum++;
        isLoadingMore = true;
        listModel.loadPage(pageNum);
    }

    /**
     * 跳转详情页
     * @param position 点击Item的position
     * @param adapter adapter
     */
    @Override
    public void onItemClick(int position, AccountSaveResultAdapter adapter) {
        openDetail(adapter.getItem(position).getId(), adapter.getItem(position).getKeyword());

    }

    /**
     * Builds the detail URL from the item id through UrlConfig and opens CalculatorDetailActivity
     * with url and title extras.
     */
    private void openDetail(String id, String keyword) {
        Intent intent = new Intent(this, CalculatorDetailActivity.class);
        intent.putExtra("url", UrlConfig.getDetailUrl(id));
        intent.putExtra("title", getString(R.string.detail));
        startActivity(intent);
    }

    @Override
    public void onLinkClick() {
        Intent intent = new Intent();
        intent.setClass(this, BridgeWebviewActivity.class);
        intent.putExtra("url", UrlConfig.getSaveAccountUrl());
        intent.putExtra("title", "");
        startActivity(intent);
    }

    /**
     * On reconnect the page restarts from page 1 with a new dialog, view and model, since initView
     * and loadData run again.
     */
    @Override
    public void onNetworkStateChanged(boolean hasNetwork) {
        if (hasNetwork) {
            withNetLayout.setVisibility(View.VISIBLE);
            noNetLayout.setVisibility(View.GONE);
            pageNum = 1;
            initView();
            loadData();
        }else {
            //无网络
            noNetLayout.setVisibility(View.VISIBLE);
            withNetLayout.setVisibility(View.GONE);
        }
    }
}
