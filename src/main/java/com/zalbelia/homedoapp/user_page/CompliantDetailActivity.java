/*
 * Shows the detail of one complaint. onCreate builds a ComplaintDetailView and a loading dialog.
 * loadDetail then sends a ComplaintDetailRequest for the id taken from the "orderId" intent extra.
 * The response is handed to the view; on failure the message is shown as a toast and passed to
 * showNetworkError. The class is marked deprecated, and CompliantActivity opens complaint details
 * in BridgeWebviewActivity instead.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.bean.GoodsReDetailItemData;
import com.zalbelia.homedoapp.user_page.request.ComplaintDetailRequest;
import com.zalbelia.homedoapp.user_page.view.ComplaintDetailView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.DialogUtil;

@Deprecated
public class CompliantDetailActivity extends TitleActivity {

    private ComplaintDetailView detailView;
    private ComplaintDetailRequest detailRequest;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_compliants_detail);

        // initViews must come first, because loadDetail shows loadingDialog and the listener
        // writes to detailView.
        initViews();
        loadDetail();

        TitleBarUtil.setPageTitle(this, "投诉详情");
        LogUtil.debug("页面", "投诉详情");
    }

    private void loadDetail() {
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog(loadingDialog);
        }
        // A new request is built on each call, so a retry through requestDataFromServer repeats
        // the whole load, including the dialog.
        detailRequest = new ComplaintDetailRequest(this);

        Intent intent = getIntent();

        // The id is taken straight from the intent, so a missing extra passes null to send.
        requestDetail(intent.getStringExtra("orderId"));
        detailRequest.setListener(new ComplaintDetailRequest.Listener() {
            @Override
            public void onSuccess(GoodsReDetailItemData data) {
                detailView.showDetail(data);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                // On failure the message appears twice, as a toast and on the no-network screen
                // that showNetworkError brings up.
                ToastUtil.showToast(msg);
                loadingDialog.dismiss();
                showNetworkError(msg);

            }
        });
    }

    @Override
    protected void requestDataFromServer() {
        loadDetail();
    }

    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);

        detailView = new ComplaintDetailView(this, getWindow());
    }

    private void requestDetail(String id) {
        detailRequest.send(id);
    }

    @Override
    protected void initContent() {
        setTitleText(getString(R.string.goods_compliants_detail_title));
    }


}
