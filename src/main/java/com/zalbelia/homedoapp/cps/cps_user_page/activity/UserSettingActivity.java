/*
 * A settings screen that wires a SettingsPresenter, which calls back through the SettingsView
 * methods here, and a LogoutPresenter. onCreate builds the loading dialog and both presenters and
 * gives the settings presenter the current cache size. logout shows the dialog; on success it
 * clears the logged-in flag in both account managers and reopens MainActivity, while on failure it
 * only dismisses the dialog and shows the message.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.presenter.SettingsPresenter;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.user_page.presenter.LogoutPresenter;
import com.zalbelia.homedoapp.user_page.bean.AccountInfoBean;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.CameraPathUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

/**
 * @Description 设置
 */

public class UserSettingActivity extends BlueTitleActivity implements SettingsPresenter.SettingsView{

    private SettingsPresenter settingsPresenter;
    private LoadingDialog loadingDialog;
    private LogoutPresenter logoutPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_user_setting);
        initPresenters();
    }

    private void initPresenters ( ) {
        // Created before any presenter callback can fire, because logout sets its message and
        // shows it.
        this.loadingDialog = DialogUtil.createLoadingDialog ( this );

        this.logoutPresenter = new LogoutPresenter ( this );
        this.settingsPresenter = new SettingsPresenter ( this, getWindow() );
        // The presenter receives the size read from CameraPathUtil at startup. refreshAfterClear
        // passes it again after clearing.
        this.settingsPresenter.showCacheSize(CameraPathUtil.getCacheSize(this));
        this.settingsPresenter.setSettingsView(this);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("\u8bbe\u7f6e");

    }

    @Override
    public void openAccountSafe() {
        startActivity( new Intent(this,AccountSafeActivity.class) );
    }

    @Override
    public void openHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // Logout success uses the same tabNo value 2, so both paths land on the same MainActivity
        // tab.
        intent.putExtra("tabNo", 2);
        this.startActivity ( intent );
        // Finishing removes the settings screen, so Back from MainActivity doesn't return here.
        finish();
    }

    @Override
    public void logout() {
        loadingDialog.setMessage ( "\u6b63\u5728\u9000\u51fa..." );
        loadingDialog.show();
        logoutPresenter.logout();
        logoutPresenter.setListener ( new LogoutPresenter.LogoutListener() {
            // The user-info and message callbacks are left empty, so only the logout success and
            // failure callbacks have any effect.
            @Override
            public void onUserInfoLoaded ( AccountInfoBean accountInfo ) {

            }

            @Override
            public void onUserInfoFailed ( String msg, int code ) {

            }

            @Override
            public void onLogoutSuccess ( ) {
                Log.i("\u8d70\u4e0d\u8d70", "\u9000\u51fa\u4e86");
                loadingDialog.dismiss();
                //清除登录者的信息，退出操作
                AccountManager.getInstance ( UserSettingActivity.this).setLoggedIn(false);
                UserInfoManager.getInstance ( UserSettingActivity
                        .this).setLoggedIn(false);
                Intent intent = new Intent( UserSettingActivity.this,MainActivity.class);
                intent.putExtra("tabNo", 2);
                UserSettingActivity.this.startActivity(intent);
                UserSettingActivity.this.finish ();
            }

            @Override
            public void onLogoutFailed ( String msg, int code ) {
                // On failure the user stays on this screen with the dialog closed and the server
                // message shown.
                loadingDialog.dismiss();
                Log.i("\u8d70\u4e0d\u8d70","\u5931\u8d25\u4e86");
                ToastUtil.show(msg);
            }

            @Override
            public void onMessage ( String msg ) {

            }
        });
    }

    @Override
    public void refreshAfterClear() {

        // The cache is cleared first and the size is read afterwards, so the presenter shows the
        // size that remains after clearing.
        CameraPathUtil.clearCache(this);
        settingsPresenter.showCacheSize(CameraPathUtil.getCacheSize(this));
        ToastUtil.showCacheCleared();
    }
}
