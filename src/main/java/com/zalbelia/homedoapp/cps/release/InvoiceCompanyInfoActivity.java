/*
 * Fetches invoice details for the id passed in and shows them in an InvoiceCompanyView, choosing
 * the normal or special layout by the invoice type in the response. When the view reports
 * confirmation, the page returns every field the view exposes with result code 36. Back and
 * onAlreadyRegistered just finish.
 */
package com.zalbelia.homedoapp.cps.release;

import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.net.bean.InvoiceCompanyBean;
import com.zalbelia.homedoapp.cps.net.user_page.InvoiceCompanyRequest;
import com.zalbelia.homedoapp.cps.release.view.InvoiceCompanyView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**CPS_提交需求_提交页_【发票内容页】

 */
public class InvoiceCompanyInfoActivity extends BlueTitleActivity implements InvoiceCompanyView.InvoiceCompanyCallback {
    private LoadingDialog loadingDialog;
    /**
     * Id from the "invoice.id" extra; sent with the request and returned unchanged on confirm.
     */
    private String invoiceId;
    private InvoiceCompanyView invoiceView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_invoice_company);
        //得到上一页传过来的信息
        invoiceId = getIntent().getStringExtra("invoice.id");
        initViews();
        requestInvoiceInfo();
    }
    private void requestInvoiceInfo() {
        // The dialog exists here because onCreate runs initViews before this method.
        loadingDialog.show();
        InvoiceCompanyRequest request = new InvoiceCompanyRequest(this);
        // The listener is registered before the request is sent.
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                showInvoiceInfo((InvoiceCompanyBean) object);
            }
            public void showInvoiceInfo(InvoiceCompanyBean bean) {
                // Only these two type strings pick a layout; any other value shows neither, but
                // the dialog is still dismissed.
                if (bean.getInvoiceType().equals("普通发票")) {
                    invoiceView.showNormalInvoice(bean);
                } else if (bean.getInvoiceType().equals("专用发票")){
                    invoiceView.showSpecialInvoice(bean);
                }
                loadingDialog.dismiss();
            }
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                loadingDialog.dismiss();
                showNoNetworkError(errorMsg);
            }
        });
        request.request(invoiceId);
    }
    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setLoadingText("加载中...");
        // Cancelable, so the user can dismiss the loading dialog before the response arrives.
        loadingDialog.setCancelable(true);
        invoiceView = new InvoiceCompanyView(this, getWindow());
        invoiceView.setCallback(this);
    }
    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller receives RESULT_CANCELED and no data.
        finishPage();
    }
    @Override
    protected void onAlreadyRegistered() {
        finishPage();
    }
    @Override
    protected void onLoginSuccess() {
        setTitleText("发票内容");
    }
    private void finishPage() {
        finish();
    }

    /**
     * Called back by InvoiceCompanyView; returns every field the view holds, both normal and
     * special ones, so the caller picks what matches invoice.type.
     */
    @Override
    public void onInvoiceConfirm() {
        Intent data = new Intent();
        data.setClass(InvoiceCompanyInfoActivity.this, InvoiceInfoActivity.class);
        data.putExtra("invoice.type", invoiceView.getInvoiceType());
        data.putExtra("invoice.title", invoiceView.getInvoiceTitle());
        data.putExtra("content", invoiceView.getContent());
        data.putExtra("addressee", invoiceView.getAddressee());
        data.putExtra("mobile", invoiceView.getMobile());
        data.putExtra("address", invoiceView.getAddress());
        data.putExtra("invoice.id", invoiceId);
        data.putExtra("invoice.name", invoiceView.getInvoiceName());
        data.putExtra("company.name", invoiceView.getCompanyName());
        data.putExtra("taxpayer.idenuum", invoiceView.getTaxpayerNumber());
        data.putExtra("regist.address", invoiceView.getRegisterAddress());
        data.putExtra("regist.phone", invoiceView.getRegisterPhone());
        data.putExtra("bank", invoiceView.getBank());
        data.putExtra("bank.account", invoiceView.getBankAccount());
        // Result code is 36 rather than RESULT_OK; the caller must compare against 36 to read this
        // data.
        setResult(36, data);
        finish();
    }
}
