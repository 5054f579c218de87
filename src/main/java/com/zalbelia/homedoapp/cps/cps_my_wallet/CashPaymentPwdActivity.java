/*
 * Payment-password screen for a withdrawal: onCreate creates a loading dialog, reads the
 * ApplyTixianBean passed under "apply_bean" and finds the content and no-network layouts;
 * onLoginSuccess sets the title from a string resource.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.bean.member.ApplyTixianBean;

/**
 * 收益--申请提现--支付密码输入
 *
 */
public class CashPaymentPwdActivity extends BlueTitleActivity {

    public static String APPLY_BEAN_KEY = "apply_bean";

    LoadingDialog loadingDialog;
    public static String HAS_PWD_KEY = "hasPWd";

    ApplyTixianBean applyBean;

    private LinearLayout withNetLayout;
    private LinearLayout noNetworkLayout4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState,R.layout.activity_cash_payment_pwd);
        loadingDialog = DialogUtil.createLoadingDialog(this);

        // getSerializableExtra returns null when the extra is absent; any other stored type fails
        // this cast.
        applyBean = (ApplyTixianBean)getIntent().getSerializableExtra(APPLY_BEAN_KEY);


        withNetLayout = (LinearLayout)findViewById(R.id.layout_with_net);
        noNetworkLayout4 = (LinearLayout)findViewById(R.id.layout_no_network);

    }


    @Override
    protected void onLoginSuccess(){
        setTitleRes(R.string.pay_cash_pwd);


    }

}
