/*
 * Shows the review progress of one order. onCreate reads the order id from the "order_id" extra,
 * shows a loading dialog and calls findTitleViews, which sends the detail request. On success the
 * dialog closes, the scroll view becomes visible and an ApplyProgressView is built over the window
 * from the response; on failure the dialog closes and the error message goes to
 * showNoNetworkError. requestDataFromServer repeats the same request.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_my_wallet.view.ApplyProgressView;
import com.zalbelia.homedoapp.cps.net.bean.ApplyDetailBean;
import com.zalbelia.homedoapp.cps.net.user_page.ApplyDetailRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class ApplyProgressActivity extends BlueTitleActivity {

    ScrollView scrollView;

    private LinearLayout noNetworkLayout2;
    ApplyProgressView applyView;
    private LoadingDialog loadingDialog;

    public static String ORDER_ID_KEY = "order_id";
    private String orderId ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.setupActivity(savedInstanceState,R.layout.activity_apply_progress_new);



        // Content container, made visible only once the detail response arrives.
        scrollView = (ScrollView) findViewById(R.id.layout_network);
        noNetworkLayout2 = (LinearLayout) findViewById(R.id.layout_no_network);
        orderId = getIntent().getStringExtra(ORDER_ID_KEY);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        LoadingDialog dialog = loadingDialog;
        // If the dialog is a Dialog, showing goes through VdsAgent.showDialog; otherwise show() is
        // called directly.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }

        findTitleViews();

    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("审核单详情");
    }

    private void findTitleViews(){

        // Sends the detail request for orderId; the result is delivered to the listener below.
        ApplyDetailRequest request = new ApplyDetailRequest(ApplyProgressActivity.this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                // The result is cast to ApplyDetailBean, so the request must deliver that type; a
                // new ApplyProgressView replaces applyView on each success.
                ApplyDetailBean bean = (ApplyDetailBean)object;
                loadingDialog.dismiss();
                scrollView.setVisibility(View.VISIBLE);
                applyView = new ApplyProgressView(ApplyProgressActivity.this.getWindow(),bean);

            }

            @Override
            public void onFailed(String s, int i) {
                loadingDialog.dismiss();
                showNoNetworkError(s);
            }
        });
        request.requestDetail(orderId);


    }

    /**
     * Reuses the stored orderId; the loading dialog is not shown again here, though both callbacks
     * dismiss it.
     */
    @Override
    protected void requestDataFromServer() {
       findTitleViews();
    }


}
