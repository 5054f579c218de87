/*
 * Loads and shows the review progress of a withdrawal application. onCreate sets up the title
 * layout, shows a loading dialog, then asks ApplyProgressRequest about the order ID taken from the
 * intent. On success the dialog closes, the network layout is shown, and a
 * TixianCheckNotPassPresenter is built from the window and the returned ApplyProgressBean to fill
 * the screen. On failure the dialog closes and the server message appears as a toast.
 * requestDataFromServer sends the same request again.
 */
package com.zalbelia.homedoapp.zjb.tixian;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.account.tixian.ApplyProgressRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.zjb.tixian.presenter.TixianCheckNotPassPresenter;
import com.zalbelia.homedoapp.zjb.tixian.bean.ApplyProgressBean;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class TixianCheckNotPassActivity extends TitleActivity {
    /**
     * Key under which callers put the order ID in the starting Intent. It is a static field that
     * is not final.
     */
    public static String EXTRA_ORDER_ID = "order_id";
    //加载网络页面
    private LinearLayout networkLayout;
    private LinearLayout noNetworkLayout;
    private LoadingDialog loadingDialog;

    TixianCheckNotPassPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_tixian_check_not_pass);

        networkLayout = (LinearLayout) findViewById(R.id.layout_network);
        /*加载等网络页面的布局*/
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        // If the loading dialog is a Dialog, it is shown through VdsAgent.showDialog so the
        // analytics SDK records it; otherwise show is called directly.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        // Must come after loadingDialog is assigned, because both result callbacks dismiss it.
        loadCheckStatus();
    }


    @Override
    protected void initContent() {
        setTitleText("申请转出");
    }

    private void loadCheckStatus() {
        ApplyProgressRequest request = new ApplyProgressRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                // Assumes the request delivers an ApplyProgressBean; any other type throws
                // ClassCastException here.
                showCheckResult((ApplyProgressBean) data);
            }

            @Override
            public void onFailed(String message, int code) {

                loadingDialog.dismiss();
                showToast(message);
            }
        });
        // getStringExtra returns null when the extra is missing, and that null goes straight into
        // send.
        request.send(getIntent().getStringExtra(EXTRA_ORDER_ID));
    }

    private void showCheckResult(ApplyProgressBean bean) {
        loadingDialog.dismiss();
        networkLayout.setVisibility(View.VISIBLE);

        // Every successful load builds a new presenter over the current window and replaces the
        // old reference.
        presenter = new TixianCheckNotPassPresenter(getWindow(), bean);


    }


    /**
     * Reruns the load without reshowing the loading dialog, so only the later dismiss calls touch
     * it.
     */
    @Override
    protected void requestDataFromServer() {
        loadCheckStatus();
    }


}
