/*
 * Shows the progress of one application, identified by an order id carried in the launching
 * Intent. On creation it inflates its layout through the title-activity base, shows a loading
 * dialog and at once sends an ApplyProgressRequest with that id. On success it dismisses the
 * dialog, makes the main scroll layout visible and builds an ApplyProgressView over the window
 * from the returned bean. On failure it dismisses the dialog and toasts the error message.
 * requestDataFromServer resends the same request, so a retry follows the same path.
 */
package com.zalbelia.homedoapp.zjb.tixian;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.account.tixian.ApplyProgressRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.zjb.tixian.view.ApplyProgressView;
import com.zalbelia.homedoapp.zjb.tixian.bean.ApplyProgressBean;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 申请进度
 */
public class ApplyProgressActivity extends TitleActivity {
    /**
     * This is the Intent extra key, not an id; callers put the order id under it, and if the extra
     * is absent the request receives null.
     */
    public static String order_id = "order_id";
    //主布局
    ScrollView networkLayout;
    //无网络
    private LinearLayout noNetworkLayout;
    private LoadingDialog loadingDialog;

    //申请提现的进度条控件
    ApplyProgressView applyProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState,R.layout.activity_apply_progress);

        networkLayout = (ScrollView)findViewById(R.id.layout_network);
        noNetworkLayout = (LinearLayout)findViewById(R.id.layout_no_network);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        // Loading dialogs that are not Dialog instances are shown with show(); Dialog instances
        // are handed to VdsAgent.showDialog instead.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }

        loadApplyProgress();
    }

    @Override
    protected void initContent() {
        setTitleText("申请进度");
    }

    /**
     * 加载提现申请进度
     */
    private void loadApplyProgress(){
        ApplyProgressRequest applyProgressRequest = new ApplyProgressRequest(this);
        applyProgressRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                showApplyProgress((ApplyProgressBean)result);
            }

            @Override
            public void onFailed(String errorMsg, int errorType) {
                loadingDialog.dismiss();
                showToast(errorMsg);
            }
        });
        // This local variable shadows the static key field: the field holds the extra's key, and
        // this local holds the id read under it.
        String order_id = getIntent().getStringExtra(ApplyProgressActivity.order_id);
        applyProgressRequest.send(order_id);
    }

	/**
	 * 显示提现进度
	 */
    private void showApplyProgress(ApplyProgressBean bean){
        loadingDialog.dismiss();
        networkLayout.setVisibility(View.VISIBLE);
        // The field is reassigned on every successful load, so each retry builds a fresh view from
        // the new bean.
        applyProgressView = new ApplyProgressView(this.getWindow(), bean);
    }

    @Override
    protected void requestDataFromServer() {
        loadApplyProgress();
    }
}
