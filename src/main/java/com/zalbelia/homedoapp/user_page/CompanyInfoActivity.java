/*
 * Company information screen. CompanyInfoPresenter loads CompanyInfo and CompanyInfoView displays
 * it. Taps on any of three certification images come back through CompanyInfoView.Listener, and
 * each opens CompanyCertificationActivity with the image URL and name. A loading dialog covers the
 * request and is dismissed on both success and failure.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.presenter.CompanyInfoPresenter;
import com.zalbelia.homedoapp.user_page.bean.CompanyInfo;
import com.zalbelia.homedoapp.user_page.view.CompanyInfoView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.ThumbnailStrip;

public class CompanyInfoActivity extends TitleActivity implements CompanyInfoView.Listener {
    private ThumbnailStrip infoPresenterHelper;
    private CompanyInfoView infoView;
    private Dialog loadingDialog;
    private LinearLayout noNetworkLayout,netLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initTitleActivity(savedInstanceState, R.layout.activity_company_info);
        // initViews must come first, because it creates loadingDialog and infoView and looks up
        // the two layouts that the next two calls use.
        initViews();
        // The request is sent whatever network state the next line reports.
        loadCompanyInfo();
        showOrHideNoNetWorkView(AccountManager.getInstance(this).isNetworkAvailable());
        TitleBarUtil.setPageName(this,"公司信息");
        LogUtil.log("页面","公司信息");
    }

    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);

        infoView = new CompanyInfoView(this, getWindow());
        infoView.setListener(this);
        infoPresenterHelper = new ThumbnailStrip(this);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        netLayout = (LinearLayout) findViewById(R.id.layout_with_net);
    }

    private void loadCompanyInfo() {
        loadingDialog.show();
        CompanyInfoPresenter infoPresenter = new CompanyInfoPresenter(this);
        infoPresenter.request();
        infoPresenter.setCallback(new CompanyInfoPresenter.Callback() {
            @Override
            public void onSuccess(CompanyInfo content) {
                infoView.setData(content);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String message, int code) {
                // On failure only a toast is shown, and the view keeps whatever it held.
                ToastUtil.show(message);
                loadingDialog.dismiss();
            }
        });
    }
    @Override
    protected void initContent() {
        setTitleText(getString(R.string.company_infor_title));
    }

    /**
     * All three certification callbacks act the same way; they differ only in which image the view
     * passes in.
     */
    @Override
    public void onFirstCertificationClick(String imgUrl, String certificationName) {
        openCertification(imgUrl,certificationName);
    }


    /**
     * Packs the extras that CompanyCertificationActivity reads: "cer_url" for the image and
     * "certification_name" for its title.
     */
    private void openCertification(String imgUrl, String certificationName) {
        Intent intent = new Intent();
        intent.putExtra("cer_url", imgUrl);
        intent.putExtra("certification_name", certificationName);
        intent.setClass(CompanyInfoActivity.this, CompanyCertificationActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSecondCertificationClick(String imgUrl, String certificationName) {
        openCertification(imgUrl,certificationName);
    }

    @Override
    public void onThirdCertificationClick(String imgUrl, String certificationName) {
        openCertification(imgUrl,certificationName);
    }
}
