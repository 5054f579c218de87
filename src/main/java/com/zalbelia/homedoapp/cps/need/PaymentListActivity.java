/*
 * Shows a paged list of payment requests for one project, whose id and name come from the
 * launching intent. A single PaymentListRequest built in loadPaymentList serves every load. Its
 * listener either replaces the list or appends to it, depending on the firstPage flag. The refresh
 * and load-more callbacks set that flag before sending, and they share pageIndex with the
 * listener, so both values must be set before send. A loading dialog is shown before each request
 * and is dismissed by either outcome.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.view.PaymentListView;
import com.zalbelia.homedoapp.cps.net.need.payment.PaymentListResponse;
import com.zalbelia.homedoapp.cps.net.need.payment.PaymentListRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * Description: 付款申请清单 ..
 */

public class PaymentListActivity extends BlueTitleActivity implements PaymentListView.Listener {
    private PaymentListView             paymentListView;
    private LoadingDialog               loadingDialog;
    /**
     * Page number sent with the next request; it starts at 1 and grows by one on each load-more.
     */
    private int                         pageIndex     = 1;
    /**
     * Read by the listener when a response arrives: true replaces the list, false appends to it.
     */
    private boolean                     firstPage     = true;
    private LinearLayout                emptyView;
    private String                      projectId;
    private String                      projectName;
    private PaymentListRequest          listRequest;
    /**
     * Set to the newest instance in initData and never cleared in this class.
     */
    public static   Activity currentActivity;

    /**
     * Refresh callback from the list view. It returns to page 1 and resends through the request
     * that loadPaymentList created, so it relies on that method having run first.
     */
    @Override
    public void findTitleViews() {
        pageIndex = 1;
        firstPage = true;
        // A LoadingDialog that is a Dialog is shown through VdsAgent.showDialog; otherwise its own
        // show is called. The same branch appears before every request in this screen.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        listRequest.send(pageIndex, projectId);
    }

    @Override
    public void onLoadMore() {
        // After pages 1 and 2, a load-more sends page 3 with firstPage false, so its rows are
        // appended.
        pageIndex++;
        firstPage = false;
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        listRequest.send(pageIndex, projectId);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("付款申请清单");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before loadPaymentList. The request needs projectId, and the listener
        // uses emptyView, paymentListView and loadingDialog.
        super.setupActivity(savedInstanceState, R.layout.activity_payment_list);
        initData();
        loadPaymentList();
    }

    private void loadPaymentList() {
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        // Each call replaces the previous request and listener, so findTitleViews and onLoadMore
        // always send through the latest one.
        listRequest = new PaymentListRequest(this);
        listRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {

                onPaymentListLoaded((PaymentListResponse) result);
            }

            public void onPaymentListLoaded(PaymentListResponse result) {
                // A null, missing or empty page makes the empty view visible even when earlier
                // pages are on screen; the list itself is left unchanged.
                if (result != null && result.getList() != null && result.getList().size() != 0) {
                    emptyView.setVisibility(View.GONE);
                    if (firstPage) {
                        firstPage = true;
                        // Both paths pass 10 along with the rows.
                        paymentListView.setData(result.getList(), 10);
                    } else {
                        paymentListView.addData(result.getList(), 10);
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String message, int errorCode) {
                ToastUtil.show(message);
                loadingDialog.dismiss();
            }
        });
        // Restarts at page 1 so the result replaces the list, including after a load-more.
        pageIndex = 1;
        firstPage = true;
        listRequest.send(pageIndex, projectId);
    }

    private void initData() {
        currentActivity = this;
        loadingDialog = DialogUtil.createLoadingDialog(this);
        bindProjectInfo();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate on first start, so the list is requested twice then;
        // on later returns it reloads page 1.
        loadPaymentList();
    }

    private void initViews() {
        emptyView = (LinearLayout) findViewById(R.id.job_null);
        paymentListView = new PaymentListView(this, getWindow());
        paymentListView.setListener(this);
    }

    private void bindProjectInfo() {
        projectName = getIntent().getStringExtra("pName");
        projectId = getIntent().getStringExtra("pid");
        TextView projectNameView = (TextView) findViewById(R.id.project_name);
        TextView projectIdView = (TextView) findViewById(R.id.project_id);
        projectNameView.setText(projectName);
        projectIdView.setText(projectId);
    }

    @Override
    public void onItemClick(String applyfeeId) {
        Intent mIntent = new Intent(this, ApplyPayDetailActivity.class);
        mIntent.putExtra("id", applyfeeId);
        mIntent.putExtra("pid", projectId);
        mIntent.putExtra("pName", projectName);
        // userRole is forwarded unchanged from this screen's own intent.
        mIntent.putExtra("userRole", getIntent().getStringExtra("userRole"));
        startActivity(mIntent);
    }

}
