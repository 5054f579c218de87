/*
 * Shows which third-party accounts are bound to the user and lets the user bind a new one. Each
 * refresh shows the loading dialog, asks AccountBinder for the bound list and passes the result to
 * ThirdAccountPresenter for display. A successful bind or unbind triggers another refresh. Binding
 * starts when the presenter reports a chosen platform: the activity stores it and asks ShareHelper
 * to authorize, and the auth callback passes the returned openId and accessToken, with the stored
 * platform, to AccountBinder.bind. showContent switches between the network and no-network
 * layouts.
 */
package com.zalbelia.homedoapp.settle_accounts;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.settle_accounts.model.AccountBinder;
import com.zalbelia.homedoapp.settle_accounts.presenter.ThirdAccountPresenter;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.share.ShareHelper;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;

import java.util.List;

/**
 * 第三方账户绑定/解绑界面。
 */
public class ThirdAccountManagerActivity extends TitleActivity implements ThirdAccountPresenter.ThirdAccountView {
    /**
     * Created once in onCreate and reused by every refresh; each refresh shows it, and the load
     * and error callbacks dismiss it.
     */
    private Dialog loadingDialog;
    private LinearLayout netLayout;
    
    //没有网络
    private LinearLayout noNetworkLayout ;
    private ThirdAccountPresenter presenter;
    private AccountBinder accountBinder;
    private ShareHelper shareHelper;
    /**
     * Set in onPlatformSelected before authorization starts, so the auth callback binds against
     * the platform chosen last; it is null until a platform is picked.
     */
    private SharePlatform sharePlatform;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState, R.layout.activity_third_account);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        netLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        accountBinder = new AccountBinder(this);
        initPresenterAndShare();
        TitleBarUtil.setTitle(this, getResources().getString(R.string.third_account_title));
        LogUtil.log("页面", getResources().getString(R.string.third_account_title));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the bound list each time the activity returns to the foreground.
        refreshAccounts();
    }

    private void refreshAccounts() {
        // the dialog is shown through the GrowingIO agent
        Dialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
        accountBinder.requestBoundAccounts();
        // Each refresh registers a new listener. The success callbacks call refreshAccounts again,
        // which re-shows the dialog and re-requests the list, so a bind or unbind shows up by
        // reloading rather than by editing the shown list.
        accountBinder.setListener(new AccountBinder.AccountBindListener() {
            @Override
            public void onBoundAccountsLoaded(List<String> boundAccounts) {
                loadingDialog.dismiss();
                presenter.showBoundAccounts(boundAccounts);
            }

            @Override
            public void onUnbindSuccess(String platformId) {
                ToastUtil.show("解绑成功");
                refreshAccounts();
            }

            @Override
            public void onBindSuccess(String platformId) {
                ToastUtil.show("绑定成功");
                refreshAccounts();
            }

            @Override
            public void onError(String errorMessage, int operatePlatformOperation) {
                // The error path has to dismiss the dialog itself; otherwise it would stay on
                // screen, because no reload follows.
                loadingDialog.dismiss();
                showMessage(errorMessage);
            }
        });
    }

    @Override
    protected void onRetry() {
        // Retry reloads the same way as onResume.
        refreshAccounts();
    }

    private void initPresenterAndShare() {
        presenter = new ThirdAccountPresenter(getWindow(), this);
        presenter.setView(this);
        shareHelper = ShareHelper.getInstance(this);
        shareHelper.setAuthCallback(new ShareHelper.ShareCallback() {
            @Override
            public void onAuthSuccess(String openId, String accessToken) {
                accountBinder.bind(openId, accessToken, sharePlatform);
            }
        });
    }

    @Override
    protected void setupTitle() {
        setTitleText(getResources().getString(R.string.third_account_title));
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showContent(boolean netOk){
        if(netOk){
            netLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            // On a recovered network the presenter and the auth callback are rebuilt before
            // reloading, so the reload runs with fresh instances.
            initPresenterAndShare();
            refreshAccounts();
        }else{
            noNetworkLayout.setVisibility(View.VISIBLE);
            netLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAccountError(String errorMessage) {
        // The presenter's error text is shown to the user.
        showMessage(errorMessage);
    }

    @Override
    public void onPlatformSelected(SharePlatform platform) {
        // Stored before authorize so that onAuthSuccess can pass it to bind.
        this.sharePlatform = platform;
        shareHelper.authorize(this, platform);
    }
}
