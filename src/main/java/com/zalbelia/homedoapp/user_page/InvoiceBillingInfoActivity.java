/*
 * Shows the user's VAT invoice billing information and turns the title-bar button into a submit
 * button when nothing is on file or the last verification failed. onCreate builds the loading
 * dialog, InvoiceView and title button first. It then calls loadInvoiceInfo, which either shows
 * the unauthorized view or fetches data through VatInvoiceLoader. A loaded result is kept in
 * invoiceData, handed to InvoiceView, and decides the button's role. submitInvoice merges saved
 * fields from invoiceData into the form data, sends SubmitInvoiceRequest, and on success hides the
 * button and reloads.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.net.api.invoice.SubmitInvoiceRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.model.VatInvoiceLoader;
import com.zalbelia.homedoapp.user_page.bean.VatInvoiceItemData;
import com.zalbelia.homedoapp.user_page.view.InvoiceView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class InvoiceBillingInfoActivity extends TitleActivity {

    private LinearLayout contentLayout;
    private LinearLayout noNetworkLayout;
    /**
     * Last result from the loader, null before the first load or when the server has no billing
     * info; submitInvoice copies company and receiver fields from it.
     */
    private VatInvoiceItemData invoiceData;
    private InvoiceView invoiceView;
    private TextView submitButton;
    private Dialog loadingDialog;
    /**
     * Set true when a load returns null; nothing shown resets it to false.
     */
    private boolean isDataEmpty = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installs the layout, so it must run before the findViewById calls below.
        super.initTitleActivity(savedInstanceState, R.layout.activity_invoice_billing_info);
        contentLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        // Must precede loadInvoiceInfo, which uses loadingDialog and invoiceView; with the order
        // swapped both would still be null.
        initViews();
        loadInvoiceInfo();
        TitleBarUtil.setPageName(this,"增票开票信息");
        LogUtil.log("页面","增票开票信息");

    }

    private void loadInvoiceInfo() {
        // 未认证时显示未认证视图
        String status = UserInfoManager.getInstance(this).getCertStatus();
        // The constant comes first, so a null cert status takes the load branch instead of
        // throwing.
        if ("未认证".equals(status)) {
            showUnauthorizedView();
        } else {
            if (!(loadingDialog instanceof Dialog)) {
                loadingDialog.show();
            } else {
                VdsAgent.showDialog(loadingDialog);
            }
            // A new loader on every call, so each reload gets its own callback.
            VatInvoiceLoader loader = new VatInvoiceLoader(this);
            loader.load();
            loader.setCallback(new VatInvoiceLoader.VatInvoiceCallback() {
                @Override
                public void onSuccess(VatInvoiceItemData result) {
                    invoiceData = result;
                    loadingDialog.dismiss();
                    // A null result means no billing info is saved; it is still passed to the
                    // view, and showSubmitButtonIfNeeded then offers submission.
                    if (result == null) {
                        isDataEmpty = true;
                    }
                    invoiceView.setData(result);
                    showSubmitButtonIfNeeded(result);
                }

                @Override
                public void onFailed(String errorMessage, int statusCode) {
                    loadingDialog.dismiss();
                    // invoiceData keeps its previous value on failure.
                    showNetworkError(errorMessage);
                }
            });
        }
    }

    @Override
    protected void requestDataFromServer() {
        // Reruns the whole load path, including the certification check and the loading dialog.
        loadInvoiceInfo();
    }

    private void showSubmitButtonIfNeeded(VatInvoiceItemData result) {
        // Null is tested first so getVerifyType is never called on a null result; for any other
        // verify type the button gets no text and no listener here.
        if (result == null ||
                result.getVerifyType().equals(VatInvoiceItemData.VERTIFY_TYPE.FAILED)) {
            submitButton.setText("提交");
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    submitInvoice();
                }
            });
        }
    }

    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        invoiceView = new InvoiceView(this, getWindow());
        // Inflated with no parent; setRightView2 attaches it to the title bar.
        submitButton = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        setRightView2(submitButton);
    }

    private void showUnauthorizedView() {
        invoiceView.showUnauthorized();
    }

    @Override
    protected void initContent() {
        setTitleText(getString(R.string.invoice_billing_info_title));
    }

    public void submitInvoice() {
        // The form's data is sent, but when saved info exists its company name and three receiver
        // fields replace whatever the form holds.
        VatInvoiceItemData data = invoiceView.getData();
        // 尚无已保存的开票信息时没有可沿用的字段
        if (invoiceData != null) {
            data.setCompanyName(invoiceData.getCompanyName());
            data.setReceiverName(invoiceData.getReceiverName());
            data.setReceiverPhone(invoiceData.getReceiverPhone());
            data.setReceiverAddress(invoiceData.getReceiverAddress());
        }
        SubmitInvoiceRequest request = new SubmitInvoiceRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                // The listener is a raw type, so the result arrives as Object and is cast; a
                // result of another type would throw ClassCastException.
                BaseHttpResult res = (BaseHttpResult) result;
                handleSuccess(res);
            }

            public void handleSuccess(BaseHttpResult result) {
                ToastUtil.showLong("发票信息提交成功！");
                // Hidden and made unclickable against a second submit; the reload that follows
                // never makes it visible again.
                submitButton.setVisibility(View.GONE);
                submitButton.setClickable(false);
                loadInvoiceInfo();
            }

            @Override
            public void onFailed(String errorMessage, int status) {
                // Only the server's message is shown; the button stays, so the user can submit
                // again.
                ToastUtil.showLong(errorMessage);
            }
        });
        request.submit(data);
    }
}
