/*
 * Account overview screen. On creation it reads a url and two count strings from the intent,
 * fetches account data behind a progress dialog, and hands the data and extras to MyAccountView.
 * The view reports taps through IAccountViewClickListener, and the activity maps each one to a
 * screen: rights, renewal, balance, red packets, money, credit or web pages. Web pages reached
 * through entryCoupon and entryMyCycleCredit first check login and open LoginActivity instead when
 * logged out. initView must run before initData, because initData shows mDialog.
 */
package com.zalbelia.homedoapp.activity.member;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.AccountData;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.GetMyAccountRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.MyAccountView;

/**
 * 我的账户界面
 */
public class MyAccountActivity extends TitleActivity implements MyAccountView.IAccountViewClickListener {
    /**
     * Intent extra keys read in initData and passed unchanged to the view.
     */
    public static final String KEY_INTEGRAL_NUM = "num";
    public static final String KEY_ZALBELIA_NUM = "homedonum";
    public static final String KEY_URL = "url";
    private String mUrl;
    private String integralNum;
    //记录和豆币
    private String zalbeLiaNum;

    private LoadingDialog mDialog;

    private MyAccountView mView;

    @Override
    protected void initContent() {
        setTitleText(R.string.user_page_my_account);
    }

    @Override
    protected void requestDataFromServer() {
        initData();
    }

    /**
     * super.onCreate is not called here directly; setup goes through initTitleActivity, hence the
     * lint suppression.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(getWindow() != null){
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState,R.layout.activity_my_account);
        initView();
        initData();
    }

    /**
     * This runs both on creation and on each retry, so the extras are read again and a new request
     * is issued each time.
     */
    private void initData() {
        mDialog.show();
        mUrl= getIntent().getStringExtra(KEY_URL);
        integralNum=getIntent().getStringExtra(KEY_INTEGRAL_NUM);
        zalbeLiaNum=getIntent().getStringExtra(KEY_ZALBELIA_NUM);
        GetMyAccountRequest request = new GetMyAccountRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<AccountData>() {
            @Override
            public void onFailed(String error, int code) {
                // A failure dismisses the dialog, shows the error as a toast and switches to the
                // network-error screen.
                mDialog.dismiss();
                ToastUtils.showSmallCenter(error);
                showNetworkError(error);
            }

            @Override
            public void onSuccess(AccountData data) {
                // The extras read before the request go to the view together with the response.
                mView.setData(data,mUrl,integralNum,zalbeLiaNum);
                mDialog.dismiss();
            }
        });
        request.requestAccountInfo();
    }

    private void initView(){
        mDialog=DialogTool.createProgressDialog(this);
        mDialog.setMessage("加载中...");
        mView = new MyAccountView(this,getWindow());
        mView.setListener(this);
        this.showDefaultMoreMenu();
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void entryRenew(int num) {
        // Mapping of the view's code: 1 and 2 open the rights screen with status false, 3 opens it
        // with status true, and 4 opens VIP renewal. Any other value does nothing.
        switch (num){
            case 1:
            case 2:
                jumpActivity(MyRightsNewActivity.class,false);
                break;
            case 3:
                jumpActivity(MyRightsNewActivity.class,true);
                break;
            case 4:
                jumpNext(VipRenewActivity.class);
        }
    }

    @Override
    public void entryMyRights() {
        jumpNext(MyRightsNewActivity.class);
    }

    public void entryCoupon(String name, String url) {
        // Logged-out users are sent to login instead, and the page is not opened after they log
        // in.
        if(!AppConfig.getInstance(this).isLogin()){
            startActivity(new Intent(this,LoginActivity.class));
        }else{
            Intent intent;
            intent = new Intent(this,BrowserWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", name);
            startActivity(intent);
        }
    }

    @Override
    public void entryMyBalance() {
        jumpNext(MyBalanceActivity.class);
    }

    @Override
    public void entryMyRedpackage() {
        entryCoupon("我的红包",ConstUrl.URL_READ_PACKAGE);
    }

    @Override
    public void entryMyHeMoney() {
        jumpNext(ZalbeLiaMoneyActivity.class);
    }

    @Override
    public void entryMyCycleCredit(String cycleCreditUrl, String openStatus) {
        // The web page opens only when the url is non-empty and the status text is exactly
        // "签署账期协议"; for example, an empty url with that status still goes to MyCreditActivity.
        if(!TextUtils.isEmpty(cycleCreditUrl) && TextUtils.equals(openStatus,"签署账期协议")){
            if(!AppConfig.getInstance(this).isLogin()){
                startActivity(new Intent(this,LoginActivity.class));
            }else{
                Intent intent = new Intent(this,BrowserWebViewActivity.class);
                intent.putExtra("url",cycleCreditUrl);
                startActivity(intent);
            }
        }else{
            jumpNext(MyCreditActivity.class);
        }
    }

    @Override
    public void toOpenCredit() {
        // This page opens without a login check, unlike entryCoupon.
        Intent intent = new Intent(this,BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.URL_OPEN_IDENTIFY);
        startActivity(intent);
    }

    /**
     * The boolean is sent under "status" and is read by the target screen.
     */
    private void jumpActivity(Class c,boolean isUpgrade){
        Intent intent = new Intent(this,c);
        intent.putExtra("status",isUpgrade);
        startActivity(intent);
    }
    private void jumpNext(Class c){
        startActivity(new Intent(this,c));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }
}
