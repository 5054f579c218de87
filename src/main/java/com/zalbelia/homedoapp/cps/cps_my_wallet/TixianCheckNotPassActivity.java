/*
 * Loads the progress of one withdrawal application and shows it through a CheckNotPassView.
 * onCreate inflates the layout, shows a loading dialog and sends an apply-progress request for the
 * order id passed in the launching intent. On success the dialog closes, the network layout
 * becomes visible and the view is built over the window from the result. On failure the dialog
 * closes and the inherited no-network error shows the server message. requestDataFromServer
 * repeats the same request and reuses the dialog created in onCreate.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.api.tixian.progress.ApplyProgressRequest;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_my_wallet.view.CheckNotPassView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.zjb.tixian.bean.ApplyProgressBean;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 钱包提现，审核“不通过”的页面
 */
public class TixianCheckNotPassActivity extends BlueTitleActivity {

    CheckNotPassView resultView;

    /**
     * 订单id
     */
    public static String orderIdKey = "order_id";
    private LoadingDialog loadingDialog;
    private LinearLayout networkLayout;
    private LinearLayout noNetworkLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_tixian_check_not_pass);

        networkLayout = (LinearLayout) findViewById(R.id.layout_network);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);

        loadingDialog = DialogUtil.createLoadingDialog(this);
        // When the dialog is a Dialog it is shown through the analytics agent so the display is
        // tracked; otherwise it is shown directly.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }

        findTitleViews();

    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("申请提现");
    }


    private void findTitleViews() {
        final ApplyProgressRequest request = new ApplyProgressRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ApplyProgressBean>() {
            @Override
            public void onSuccess(ApplyProgressBean result) {
                onDataLoaded(result);
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                loadingDialog.dismiss();
                showNoNetworkError(errorMsg);
            }

            public void onDataLoaded(ApplyProgressBean result) {
                loadingDialog.dismiss();
                networkLayout.setVisibility(View.VISIBLE);

                // Each successful response builds a new view in place of the previous one, so a
                // retry rebuilds the content from fresh data.
                resultView = new CheckNotPassView(getWindow(),result);
            }
        });
        request.sendRequest(getIntent().getStringExtra(orderIdKey));
    }

    @Override
    protected void requestDataFromServer() {
        findTitleViews();
    }
}
