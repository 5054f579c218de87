/*
 * Payment-password settings screen. onCreate shows either the normal layout or the no-network
 * layout based on the stored network status. Only when there is a network does it build
 * PayPwdView, which reports back through IPayPwdListener. A password-change request from that view
 * opens ResetPayPwdActivity with the safe phone forwarded.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.member.PayPwdView;

/**
 * Title: 开启手机或支付系统安全验证
 * Description:开启手机,修改支付密码
 */

public class PayPwdActivity extends TitleActivity implements PayPwdView.IPayPwdListener{
    private PayPwdView payPwdView;
    private int type=2;
    /**
     * Intent flag handed straight to PayPwdView's constructor.
     */
    public static final String DISTINGUISH = "Distinguish.password";
    public static final String SAFEPHONE = "user.safephone";
    private LinearLayout layoutWithNet,layoutWithoutNet;
    /**
     * Static reference to the most recently created PayPwdActivity, set in onCreate.
     */
    public static Activity instance;

    private void initView(){
        payPwdView = new PayPwdView(this,getWindow(),getIntent().getBooleanExtra(DISTINGUISH,false));
        payPwdView.setOnPayPwdListener(this);
    }

    @Override
    protected void initContent() {
        setTitleText(R.string.pay_pwd);
    }

    /**
     * The view's boolean is sent under "type". The safe phone is copied from this activity's own
     * intent under the same SAFEPHONE key.
     */
    @Override
    public void jumpChangePwd(boolean bool) {
        Intent intent = new Intent(PayPwdActivity.this,ResetPayPwdActivity.class);
        intent.putExtra("type",bool);
        intent.putExtra(SAFEPHONE,getIntent().getStringExtra(SAFEPHONE));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP && getWindow()!=null){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_pay_pwd);
        // Set after the layout is inflated, since the network check below needs its views.
        instance = this;
        layoutWithNet = findViewById(R.id.layout_with_net);
        layoutWithoutNet = findViewById(R.id.layout_no_network);
        showOrHideNoNetWorkView(AppConfig.getInstance(this).getNetStatus());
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

    /**
     * Switches between the two layouts. Each call with a network builds a new PayPwdView and
     * registers this activity on it again.
     */
    @Override
    public void showOrHideNoNetWorkView(boolean isNetWork) {
        if (isNetWork){
            layoutWithNet.setVisibility(View.VISIBLE);
            layoutWithoutNet.setVisibility(View.GONE);
            initView();
        }else {
            layoutWithoutNet.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
        }
    }
}
