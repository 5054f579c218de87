/*
 * Shows a form for creating or editing an invoice profile and sends it to the server. onCreate
 * reads an invoice id and an "isshow" flag from the launching Intent. Only when the flag equals
 * "show" does it fetch the stored invoice and hand it to InvoiceInfoPresenter, which fills the
 * normal or special form. findTitleViews shows the shared loading dialog, takes the
 * SaveInvoiceInfoData that the presenter builds, and posts it as JSON. On success it reopens
 * InvoiceManageActivity and closes both screens.
 */
package com.zalbelia.homedoapp.cps.cps_user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.presenter.InvoiceInfoPresenter;
import com.zalbelia.homedoapp.cps.net.bean.SaveInvoiceInfoData;
import com.zalbelia.homedoapp.cps.net.bean.InvoiceCompanyBean;
import com.zalbelia.homedoapp.cps.net.user_page.InvoiceCompanyRequest;
import com.zalbelia.homedoapp.cps.net.user_page.SaveInvoiceInfoRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 编辑发票信息-新增发票信息-显示发票信息
 */
public class EditInvoiceInfoActivity extends BlueTitleActivity implements
        InvoiceInfoPresenter.InvoiceInfoView {

    /**
     * Owns the form views; handleInvoiceInfo and findTitleViews both call it, so it must be
     * created before either runs.
     */
    private InvoiceInfoPresenter invoicePresenter;
    // 发票Id标识
    private String invoiceId;
    // 展示发票界面标识
    private boolean showMode;
    // 展示发票信息标识 编辑还是新增
    private String isShowParam;
    private LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.edit_activity_invoice_manage);
        invoiceId = getIntent().getStringExtra("invoice.id");
        isShowParam = getIntent().getStringExtra("isshow");
        // Must run before loadInvoiceInfo, which shows loadingDialog and passes its result on to
        // invoicePresenter.
        initPresenter();
        if (!TextUtils.isEmpty(isShowParam) && isShowParam.equals("show")) {
            loadInvoiceInfo();
            // showMode later decides whether the saved data carries invoiceId; it stays false for
            // any other flag value, including a missing one.
            showMode = true;
        }
    }

    private void initPresenter() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(true);
        invoicePresenter = new InvoiceInfoPresenter(this, getWindow());
        invoicePresenter.setInvoiceInfoView(this);
    }


    /**
     * 加载发票信息
     */
    private void loadInvoiceInfo() {
        LoadingDialog dialog = loadingDialog;
        // An android Dialog is shown through VdsAgent.showDialog so the analytics agent records
        // it; any other type falls back to a plain show().
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        InvoiceCompanyRequest request = new InvoiceCompanyRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                handleInvoiceInfo((InvoiceCompanyBean) obj);
            }

            @Override
            public void onFailed(String message, int errorType) {
                loadingDialog.dismiss();
                showNoNetworkError(message);
            }
        });
        // The id read in onCreate selects which invoice the server returns; this path is reached
        // only in show mode.
        request.request(invoiceId);
    }

    /**
     * 处理发票详情信息
     *
     * @param invoiceCompanyBean 发票信息数据
     */
    private void handleInvoiceInfo(InvoiceCompanyBean invoiceCompanyBean) {
        loadingDialog.dismiss();
        // The type string picks the form: "普通发票" fills the normal layout and "专用发票" the special
        // one; any other value leaves the form unfilled, with the dialog already closed.
        if (invoiceCompanyBean.getInvoiceType().equals("普通发票")) {
            invoicePresenter.showNormalInvoice(invoiceCompanyBean);
        } else if (invoiceCompanyBean.getInvoiceType().equals("专用发票")) {
            invoicePresenter.showSpecialInvoice(invoiceCompanyBean);
        }
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("编辑发票信息");
    }

    /**
     * Saving runs through this BlueTitleActivity override; each call sends a new request with
     * whatever the presenter holds at that moment.
     */
    @Override
    public void findTitleViews() {
        // 保存发票信息
        LoadingDialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // 取出构建好的需要保存的数据
        SaveInvoiceInfoData data = invoicePresenter.getSaveInvoiceInfoData();
        // In show mode the id read from the Intent is sent with the data; otherwise the id is set
        // to an empty string.
        if (showMode) {
            data.setInvoiceId(invoiceId);
        } else {
            data.setInvoiceId("");
        }
        // Gson turns the presenter's data object into the JSON string that SaveInvoiceInfoRequest
        // sends.
        Gson gson = new Gson();
        String infoData = gson.toJson(data);
        // 调用接口发起请求
        SaveInvoiceInfoRequest request = new SaveInvoiceInfoRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.show("编辑成功");
                // 保存成功之后，跳转到展示页面
                loadingDialog.dismiss();
                Intent intent = new Intent(EditInvoiceInfoActivity.this, InvoiceManageActivity.class);
                startActivity(intent);
                // Finishes the list screen that opened this one, through its static instance, so
                // the newly started list, which reloads in onCreate, takes its place.
                InvoiceManageActivity.instance.finish();
                finish();
            }

            @Override
            public void onFailed(String message, int errorType) {
                // On failure the form stays open with its entered data, so the user can save
                // again.
                loadingDialog.dismiss();
                ToastUtil.show(message);
            }
        });
        request.request(infoData);
    }

}
