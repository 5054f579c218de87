/*
 * Loads the user's safety-phone record from the server and switches among three panels: not
 * opened, content, and no network. onCreate sets up a transparent status bar, inflates the layout,
 * looks up the three panels and starts the request. A response with data fills the phone text, and
 * only then attaches click handlers that pass fields of that same response to SafePhoneActivity
 * and PayPwdActivity. requestDataFromServer and a restored network both rerun the same request.
 * onResume and onPause switch the status bar font style on and off.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.MySafePhoneData;
import com.zalbelia.homedoapp.net.request.member.MySafePhoneRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * Description:资金安全设置界面
 */
public class CapitalSecuritySettingActivity extends TitleActivity {

    private TextView userPhone;
    private LinearLayout securityPhone;
    private LinearLayout pay_password;
    private LinearLayout layoutNoOpen;
    private LinearLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;
    private int type = 2;

    @Override
    protected void initContent() {
        setTitle("资金安全设置");
    }

    /**
     * Must run after initView has looked up securityPhone and pay_password, since those fields are
     * null before that. The handlers read from the response captured here, so they pass the values
     * from the load that attached them.
     */
    private void initListener(final MySafePhoneData phoneData) {
        //安全认证手机
        securityPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CapitalSecuritySettingActivity.this, SafePhoneActivity.class);
                intent.putExtra("is_kaitong", phoneData.getData().getSafetyMobile());
                startActivity(intent);
            }
        });
        //支付密码
        pay_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CapitalSecuritySettingActivity.this, PayPwdActivity.class);
                //是否设置过支付密码
                intent.putExtra("Distinguish.password", phoneData.getData().isIsPayPassword()); //是否有支付密码
                intent.putExtra("user.safephone", phoneData.getData().getSafetyMobile());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void requestDataFromServer() {
        initRequsetData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // On Lollipop and later, the window draws its own system bar background and lays content
        // under a transparent status bar. The title bar is then padded by the status bar height
        // further down so it is not covered.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //内容延伸到状态栏下方
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                //设置状态栏背景色为透明色
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // The layout must be set before the findViewById calls that follow, or they find nothing.
        super.initTitleActivity(savedInstanceState, R.layout.activity_capital_security_setting);

        if (currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            View viewById = findViewById(R.id.layout_title);
            viewById.setPadding(0, statusBarHeight, 0, 0);
        }

        layoutNoOpen = findViewById(R.id.layout_no_open);
        layoutWithNet = findViewById(R.id.layout_with_net);
        layoutWithoutNet = findViewById(R.id.layout_no_network);

        initRequsetData();

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);

    }

    private void initRequsetData() {
        MySafePhoneRequest request = new MySafePhoneRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<MySafePhoneData>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // A failure only reports the error, and panel visibility stays as it was.
                showNetworkError(errorMsg);
            }

            @Override
            public void onSuccess(MySafePhoneData mySafePhoneData) {
                // A response without a data object means the safety settings are not opened yet,
                // so only the not-opened panel is shown and no handlers are attached.
                if (null == mySafePhoneData.getData()) {
                    //尚未开通
                    layoutNoOpen.setVisibility(View.VISIBLE);
                    layoutWithNet.setVisibility(View.GONE);
                    layoutWithoutNet.setVisibility(View.GONE);
                } else {
                    layoutNoOpen.setVisibility(View.GONE);
                    layoutWithNet.setVisibility(View.VISIBLE);
                    layoutWithoutNet.setVisibility(View.GONE);
                    //初始化View
                    initView(mySafePhoneData);
                }
            }
        });
        request.requestMySafePhone();
    }

    private void initView(MySafePhoneData phoneData) {
        userPhone = (TextView) findViewById(R.id.user_phone);
        securityPhone = (LinearLayout) findViewById(R.id.security_phone);
        pay_password = findViewById(R.id.pay_password);
        //初始化用户手机
        userPhone.setText(phoneData.getData().getSafetyMobile());

        initListener(phoneData);  //设置监听事件
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }


    @Override
    public void showOrHideNoNetWorkView(boolean netWorkOk) {
        // When the network comes back, the page reloads through the same request and the panels
        // are then chosen by its result. With no network, only the no-network panel is visible.
        if (netWorkOk) {
            initRequsetData();
        } else {
            layoutWithoutNet.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
            layoutNoOpen.setVisibility(View.GONE);

        }

    }
}
