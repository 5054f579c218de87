/*
 * Lists the user's invoice profiles and links to creating a new one. onCreate builds the loading
 * dialog and InvoiceListPresenter and adds a "新建" title button that opens EditInvoiceInfoActivity.
 * It then requests the list and passes its entries to the presenter. The screen publishes itself
 * in the static instance field so that EditInvoiceInfoActivity can finish it after a save.
 */
package com.zalbelia.homedoapp.cps.cps_user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.presenter.InvoiceListPresenter;
import com.zalbelia.homedoapp.cps.net.bean.InvoiceListBean;
import com.zalbelia.homedoapp.cps.net.user_page.InvoiceListRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 开票管理
 */
public class InvoiceManageActivity extends BlueTitleActivity {

    private InvoiceListPresenter listPresenter;
    /**
     * Set at the end of onCreate and never cleared here; EditInvoiceInfoActivity calls finish() on
     * it after saving, so it refers to the most recently created list screen.
     */
    public static InvoiceManageActivity instance;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_invoice_manage);
        // Runs first because initAddButton and loadInvoiceList rely on loadingDialog and
        // listPresenter already existing.
        findTitleViews();
        initAddButton();
        loadInvoiceList();
        instance = this;
    }

    private void findTitleViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(true);

        listPresenter = new InvoiceListPresenter(this, getWindow());
    }

    /**
     * 初始化添加按钮
     */
    private void initAddButton() {
        // The title text view is inflated without a parent and then attached through setRightView.
        TextView addTextView = (TextView) View.inflate(this, R.layout.view_cps_title_right_text, null);
        addTextView.setText("新建");
        setRightView(addTextView);
        addTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 跳转到新建页面
                Intent intent = new Intent(InvoiceManageActivity.this, EditInvoiceInfoActivity.class);
                // No extras are passed, so the edit screen opens in create mode with showMode
                // false and sends an empty id.
                startActivity(intent);
            }
        });
    }

    /**
     * 加载发票列表
     */
    private void loadInvoiceList() {
        LoadingDialog dialog = loadingDialog;
        // Android Dialogs go through VdsAgent.showDialog for analytics; any other type is shown
        // directly.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        InvoiceListRequest request = new InvoiceListRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                handleInvoiceList((InvoiceListBean) obj);
            }

            @Override
            public void onFailed(String message, int errorType) {
                loadingDialog.dismiss();
                showNoNetworkError(message);
            }
        });
        request.request();
    }

    /**
     * 填充发票列表数据
     *
     * @param invoiceListBean 发票列表数据
     */
    private void handleInvoiceList(InvoiceListBean invoiceListBean) {
        // The list reaches the presenter before the dialog closes; on failure the presenter
        // receives nothing and the no-network error is shown instead.
        listPresenter.setInvoiceList(invoiceListBean.getInvoiceList());
        loadingDialog.dismiss();
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("开票管理");
    }
}
