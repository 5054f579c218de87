/*
 * Loads one commission record and shows it under the title "佣金明细". A loading dialog appears, then
 * a CommissionDetailRequest fetches by the id passed in the "commission_detai" extra. On success
 * the result is cast to CommissionDetailData and bound into a CommissionDetailView; on failure the
 * dialog closes and the message shows as a toast. requestDataFromServer repeats the same load.
 */
package com.zalbelia.homedoapp.city_partner;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.city_partner.bean.CommissionDetailData;
import com.zalbelia.homedoapp.city_partner.view.CommissionDetailView;
import com.zalbelia.homedoapp.net.partner.request.CommissionDetailRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class BrokerageRecordDetailActivity extends TitleActivity {

    private CommissionDetailView detailView;
    private LoadingDialog loadingDialog;
    private CommissionDetailRequest commissionRequest;
    private LinearLayout contentLayout;
    private LinearLayout noNetworkLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.item_commission_detail);
        contentLayout = (LinearLayout)findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout)findViewById(R.id.layout_no_network);
        // detailView must exist before loadCommissionDetail, because the success path binds data
        // into it.
        initDetailView();
        loadCommissionDetail();

    }
    private void initDetailView() {
        setupTitleBar();
        detailView =  new CommissionDetailView(this, getWindow());
    }
    private void setupTitleBar(){
        initTitleViews();
    }
    /**
     * Each call creates a fresh dialog and request and replaces the fields. A repeat load through
     * requestDataFromServer therefore does not reuse the earlier ones.
     */
    private void loadCommissionDetail() {
        loadingDialog = DialogUtil.createLoadingDialog(BrokerageRecordDetailActivity.this);
        loadingDialog.setLoadingText("加载中...");
        // Both branches show the dialog; when it is a Dialog the call goes through the VdsAgent
        // wrapper.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        commissionRequest = new CommissionDetailRequest(this);
        commissionRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                showDetail((CommissionDetailData)data);
            }

            // Binding and dismissal happen only for non-null data, so a null result leaves the
            // loading dialog showing.
            public void showDetail(CommissionDetailData commissionDetailData){
                if(commissionDetailData!= null){
                    detailView.bindData(commissionDetailData);
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailed(String failureMsg,int code) {
                loadingDialog.dismiss();
                showToast(failureMsg);
            }
        });
        // The record id comes from the "commission_detai" extra, spelled exactly so; a missing
        // extra passes null to load.
        commissionRequest.load(getIntent().getStringExtra("commission_detai"));
    }

    /**
     * Runs the same load again, with a new dialog and request.
     */
    @Override
    protected void requestDataFromServer() {
        loadCommissionDetail();
    }
    @Override
    protected void initContent() {
        setTitleText("佣金明细");
    }
}
