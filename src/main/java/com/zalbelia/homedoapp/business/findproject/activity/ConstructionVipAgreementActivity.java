/*
 * Fetches the construction-service membership agreement once when the page opens and displays it.
 * initData builds a ProviderCenterConfirmRequest and fires it at once; on success the server's
 * agreement name becomes the title and the whole result is handed to ConstructionVipAgreementView,
 * which initView creates beforehand. A failure, or a response with no data, only shows a toast and
 * leaves the content unfilled.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.ProviderCenterConfirmResult;
import com.zalbelia.homedoapp.business.findproject.net.request.ProviderCenterConfirmRequest;
import com.zalbelia.homedoapp.business.findproject.view.ConstructionVipAgreementView;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * @description ${施工服务会员界面}
 */
public class ConstructionVipAgreementActivity extends NewTitleActivity {

    private void setTitleView(String title) {
        setMiddleTitle(title);
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

    /**
     * Created in initView; the fetch listener writes into it, so initView must run before
     * initData.
     */
    private ConstructionVipAgreementView agreementView;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.construction_vip_agreement_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // Kept as a local: the request is sent once below and nothing sends it again.
        ProviderCenterConfirmRequest confirmRequest = new ProviderCenterConfirmRequest(this);

        confirmRequest.setListener(new BaseHttpRequest.IRequestListener<ProviderCenterConfirmResult>() {
            @Override
            public void onSuccess(ProviderCenterConfirmResult providerCenterConfirmResult) {
                if (providerCenterConfirmResult != null && providerCenterConfirmResult.getData() != null) {
                    // An empty name leaves the current title unchanged, but the content is still
                    // shown.
                    if (!TextUtils.isEmpty(providerCenterConfirmResult.getData().getAgreementName())) {
                        setTitleView(providerCenterConfirmResult.getData().getAgreementName());
                    }
                    // Receives the whole result object, not only its data part.
                    agreementView.updateInfo(providerCenterConfirmResult);
                } else {
                    ToastUtils.showNormalCenter("获取施工服务会员协议内容失败!");
                }
            }

            @Override
            public void onFailed(String message, int requestCode) {
                ToastUtils.showNormalCenter("获取施工服务会员协议内容失败!");
            }
        });

        confirmRequest.request();
    }

    @Override
    protected void initView() {
        super.initView();
        agreementView = new ConstructionVipAgreementView(this, getWindow());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes
        // right after base setup.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the status bar font mode when leaving; onResume sets it again on return.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
