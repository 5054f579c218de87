/*
 * Shows the sign-up success screen. onCreate makes the status bar transparent on API 21 and up and
 * sets pan mode for the keyboard. initView then builds SignUpSuccessView once over the window,
 * with this activity as its listener. The screen loads no data and adds no listeners of its own.
 */
package com.zalbelia.homedoapp.business.activitymodule.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.activitymodule.view.SignUpSuccessView;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class SignUpSuccessActivty extends NewBaseActivity implements SignUpSuccessView.ISignUpSuccessView {

    private SignUpSuccessView successView;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_activitymoudle_signup_success_layout;
    }

    @Override
    protected void initView() {
        // Guard keeps a second initView call from building another view.
        if (successView == null) {
            StatusBarUtils.setStatusFont(this, true);
            successView = new SignUpSuccessView(getWindow(), this);
            successView.setListener(this);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate; setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }
}
