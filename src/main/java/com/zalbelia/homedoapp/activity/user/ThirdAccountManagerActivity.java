/*
 * Shows which third-party accounts are bound to the user and lets the user bind or unbind one. The
 * activity builds a ThirdAccountView and handles its callbacks by calling a
 * ThirdAccountDataGetter. Fast binding first runs a ShareLogin for the chosen SharePlatform, and
 * on success passes its token and uid to the getter. initData shows the progress dialog, requests
 * the binding list and sends the getter's results back to the view, calling itself again after a
 * successful bind or unbind. onCreate must create the dialog, layouts and getter before initView,
 * and onResume reloads the data every time the screen returns.
 */
package com.zalbelia.homedoapp.activity.user;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.view.user.ThirdAccountView;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.user.login.AccountInfoResult;
import com.zalbelia.homedoapp.getter.user.share.ThirdAccountDataGetter;
import com.zalbelia.homedoapp.share.ShareLogin;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class ThirdAccountManagerActivity extends TitleActivity implements ThirdAccountView.IThirdAccountViewListener {

    private ThirdAccountView mView;
    private Dialog mDialog;
    private LinearLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;
    /**
     * Created in onCreate and read by initData, both view callbacks and the login success handler,
     * so it must exist before any of them runs.
     */
    private ThirdAccountDataGetter thirdAccountDataGetter;

    /**
     * Each call creates a new view for the window and a new ShareLogin, replacing the previous
     * ones; showOrHideNoNetWorkView calls it again when the network returns.
     */
    private void initView() {
        mView = new ThirdAccountView(getWindow(), this);
        mView.setOnThirdAccountViewListener(this);

        shareLogin = ShareLogin.newInstance(this);
        shareLogin.setListener(new ShareLogin.FastLoginListener() {
            @Override
            public void onSuccess(String token, String uid) {
                // The login result carries only token and uid, so the platform comes from the
                // field that fastBinding set before starting the login.
                thirdAccountDataGetter.requestFastBinding(token, uid, platform);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Stays null until the first fastBinding call and then holds the most recently chosen
     * platform.
     */
    private SharePlatform platform;
    private ShareLogin shareLogin;

    private void initData() {
        // Does nothing once the activity is destroyed, so the dialog and view are never touched
        // after that.
        if (GlideLoadUtils.isDestroy(this)) return;
        // The null check covers calls made before onCreate builds the dialog, and show is skipped
        // when the dialog is already visible.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }

        thirdAccountDataGetter.requestGetBindingList();
        // Results come back through this listener; the destroy checks in its handlers matter
        // because a response can arrive after the screen is gone.
        thirdAccountDataGetter.setOnGetThirdBindingLister(new ThirdAccountDataGetter.IGetThirdBindingLister() {
            @Override
            public void onFailGetMsg(String result, int resultCode) {
                if (GlideLoadUtils.isDestroy(ThirdAccountManagerActivity.this)) return;
                mDialog.dismiss();
                showNetworkError(result);
            }

            @Override
            public void onSuccessGetThirdBindingData(List<String> list) {
                if (GlideLoadUtils.isDestroy(ThirdAccountManagerActivity.this)) return;
                mDialog.dismiss();
                mView.setViewData(list);
            }

            @Override
            public void onSuccessThirdUnBindingData(String result) {
                // A successful unbind or bind reruns initData, so the list is fetched again from
                // the server with the dialog showing.
                ToastUtils.showSmallCenter("解绑成功");
                initData();
            }

            @Override
            public void onSuccessThirdFastBindingData(String result) {
                ToastUtils.showSmallCenter("绑定成功");
                initData();
            }

            @Override
            public void onSuccessStatusData(AccountInfoResult result) {

            }
        });
    }

    @Override
    protected void initContent() {
        setTitle(getResources().getString(R.string.third_account_title));
    }

    @Override
    public void titleBackAction() {
        finish();
    }

    @Override
    public void showOrHideNoNetWorkView(boolean haveNetWork) {
        // When connectivity is back the content is rebuilt and reloaded; otherwise only the
        // offline layout is made visible.
        if (haveNetWork) {
            layoutWithNet.setVisibility(View.VISIBLE);
            layoutWithoutNet.setVisibility(View.GONE);
            initView();
            initData();
        } else {
            layoutWithoutNet.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
        }
    }

    @Override
    public void thirdPartyUnBinding(String appName) {
        thirdAccountDataGetter.requestUnBinding(appName);
    }

    @Override
    public void fastBinding(SharePlatform platform) {
        // Stored here because the login success callback does not say which platform it came from.
        this.platform = platform;
        shareLogin.login(this, platform);
    }

    @Override
    protected void requestDataFromServer() {
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // From API 21 the window draws its own status bar background and lays content out
        // full-screen under a transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Sets up the title layout first, because the findViewById calls below need it to exist.
        super.initTitleActivity(savedInstanceState, R.layout.activity_third_account);
        mDialog = DialogTool.createProgressDialog(this);
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        thirdAccountDataGetter = new ThirdAccountDataGetter(this);
        // The getter is created just above, so the login callback set up here never reads a null
        // getter.
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar font mode is turned on while this screen is in front and turned off again
        // in onPause.
        StatusBarUtils.setStatusFont(this, true);
        // Runs on every resume, including the first one after onCreate, so the list is always
        // reloaded when the screen is shown.
        initData();
    }
}
