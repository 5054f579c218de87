/*
 * Collects sign-up details through InputSignUpInfoView and, on submit, shows a confirmation dialog
 * whose button opens SignUpSuccessActivty. The five entered values are not used here; commitInfo
 * only triggers the dialog.
 */
package com.zalbelia.homedoapp.business.activitymodule.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.activitymodule.dialog.SignUpAlertDialog;
import com.zalbelia.homedoapp.business.activitymodule.view.InputSignUpInfoView;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 类描述：活动报名信息填写，
 */

public class InputSignUpInfoActivty extends NewBaseActivity implements InputSignUpInfoView.ISignUpInfoView {

    private InputSignUpInfoView signUpInfoView;

    private SignUpAlertDialog commitSuceessDialog;

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_activitymoudle_input_signup_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The null check keeps the view and its listener from being built twice if initView runs
        // again.
        if (signUpInfoView == null) {
            StatusBarUtils.setStatusFont(this, true);
            signUpInfoView = new InputSignUpInfoView(getWindow(), this);
            signUpInfoView.setListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate. On Lollipop and later, content runs
        // under a transparent status bar, and the keyboard pans the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = getWindow().getDecorView();
                int systemUIViSibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(systemUIViSibility);
                getWindow().setStatusBarColor(0x00000000);
            }
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void commitInfo(String name, String phoneNum, String companyName, String bussiness, String emailAdress) {
        commitSuccessDialog();
    }

    private void commitSuccessDialog() {
        // The dialog is built once and reused. Its button opens the success screen and then
        // dismisses the dialog.
        if (commitSuceessDialog == null) {
            commitSuceessDialog = new SignUpAlertDialog(this);
            commitSuceessDialog.setTitleText("报名信息提交成功，请等待主办方审核。");
            commitSuceessDialog.setListener(() -> {
                startActivity(new Intent(this, SignUpSuccessActivty.class));
                commitSuceessDialog.dismiss();
            });
        }
        // Showing it only when it is not already visible stops a second submit from stacking
        // dialogs.
        if (commitSuceessDialog != null && !commitSuceessDialog.isShowing()) {
            commitSuceessDialog.show();
        }
    }

}
