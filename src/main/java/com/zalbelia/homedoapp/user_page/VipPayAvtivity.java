/*
 * Lets the user pay a VIP fee. On creation it loads the level list for the level passed in
 * "vip.level" into VipPayView, and when the view submits it creates a payment order and opens the
 * web cashier for it. Each request shows the shared loading dialog and dismisses it on success or
 * failure. A failed level load goes to showNetworkError, and requestDataFromServer repeats the
 * load; once the cashier opens, this activity finishes.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.http.vip.level.VipLevelListRequest;
import com.zalbelia.homedoapp.http.vip.submit.VipSubmitRequest;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.user_page.bean.VipLevelBean;
import com.zalbelia.homedoapp.user_page.view.VipPayView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.member.account.VipSubmitResult;

import java.util.List;

/**
 * VIP缴费
 */
public class VipPayAvtivity extends TitleActivity implements VipPayView.OnVipPaySubmitListener {

    private LoadingDialog loadingDialog;

    /**
     * Read from the launching intent's "vip.level" extra and sent with both the level-list request
     * and the submit request.
     */
    private String vipLevel;

    private VipPayView payView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.initTitleActivity(savedInstanceState, R.layout.activity_vip_pay);

        vipLevel = getIntent().getStringExtra("vip.level");

        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setLoadingText("加载中...");

        // The pay view must exist before loadVipLevels, because the success callback hands the
        // levels to it.
        initPayView(getWindow());

        loadVipLevels();
    }

    private void initPayView(Window window) {
        payView = new VipPayView(window, this);
        payView.setOnVipPaySubmitListener(this);
    }

    //获取VIP等级信息
    private void loadVipLevels() {

        // Shown through VdsAgent when it is a Dialog so the agent can track it; the success
        // callback dismisses it only after the view has the levels.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }

        VipLevelListRequest mRequest = new VipLevelListRequest(this);
        mRequest.setListener(new BaseHttpRequest.IRequestListener<List<VipLevelBean>>() {

            @Override
            public void onSuccess(List<VipLevelBean> data) {
                applyLevels(data);
            }

            @Override
            public void onFailed(String error, int errorCode) {
                loadingDialog.dismiss();
                showNetworkError(error);
            }

            public void applyLevels(List<VipLevelBean> levels) {
                payView.setVipLevels(levels);
                loadingDialog.dismiss();
            }

        });
        mRequest.request(vipLevel);
    }

    /**
     * Retry hook that reloads the level list.
     */
    @Override
    protected void requestDataFromServer() {
        loadVipLevels();
    }

    @Override
    protected void initContent() {
        setTitleText(R.string.vip_pay);
    }

    /**
     * Maps the view's payType to the name sent with the request: "全额付费" becomes "全额缴费", "补差价"
     * becomes "续费升级", and anything else gives an empty name; payType must not be null, since
     * equals is called on it.
     */
    @Override
    public void onVipPaySubmit(String orderId, final String payType, String opt) {

        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        // Made non-cancelable after showing, so the user cannot dismiss it while the order is
        // being created.
        loadingDialog.setCancelable(false);
        //请求订单信息
        VipSubmitRequest mRequest = new VipSubmitRequest(this);
        mRequest.setListener(new BaseHttpRequest.IRequestListener<VipSubmitResult>() {
            @Override
            public void onSuccess(VipSubmitResult result) {
                handleSubmitResult(result);
            }

            @Override
            public void onFailed(String error, int errorCode) {
                loadingDialog.dismiss();
                ToastUtil.show(error);
            }

            public void handleSubmitResult(VipSubmitResult result) {
                loadingDialog.dismiss();

                Intent intent = new Intent();
                intent.setClass(VipPayAvtivity.this, BrowserWebViewActivity.class);
                // The returned data serves as the order id: it is appended to the cashier URL and
                // also sent as "id".
                String url = UrlConfig.getCashierUrl() + result.getData();
                intent.putExtra("url", url);
                intent.putExtra("is.order.pay", true);
                intent.putExtra("is.settlement", true);
                intent.putExtra("title", "收银台");
                intent.putExtra("id", result.getData());
                // Here the label defaults to "全额缴费", so an unmatched payType still shows a name
                // even though the request sent an empty one.
                String name = "全额缴费";
                if (payType.equals("全额付费")){
                    name = "全额缴费";
                }
                if (payType.equals("补差价")){
                    name = "续费升级";
                }

                intent.putExtra("intent.order.name", name);
                intent.putExtra("intent.order.desc", name);

                startActivity(intent);

                // Finishing removes this screen, so leaving the cashier does not return here.
                finish();
            }
        });
        String name = "";
        if (payType.equals("全额付费")){
            name = "全额缴费";
        }
        if (payType.equals("补差价")){
            name = "续费升级";
        }
        mRequest.request(vipLevel, name);
    }
}
