/*
 * Shows the secure-call screen in one of two states: a panel for users who have not opened the
 * service, or a panel showing their secure number. The only input is the ISKAITONG intent extra,
 * which both picks the state and supplies the displayed number. onCreate sets up a transparent,
 * full-screen status bar, inflates the layout through the title base class, then finds the panels
 * before initView toggles them.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class SafePhoneActivity extends TitleActivity{

    private LinearLayout layoutWithNet;//有网络的视图
    private LinearLayout layoutWithoutNet;
    private LinearLayout layoutNoOpenSafePhone;
    private int type;//获取加密号码的类型：1,未开通安全通话；2，已开通
    /**
     * Callers put the secure number under this key; whether it is present at all decides the
     * screen state.
     */
    public static final String ISKAITONG ="is_kaitong";//是否开通了安全通话
    private TextView userPhoneNum;//用户的安全号码

    @Override
    protected void initContent() {
        setTitle(getString(R.string.safe_phone_mid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //5.0修改
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // Must run before any findViewById below, since it inflates activity_safe_phone.
        super.initTitleActivity(savedInstanceState, R.layout.activity_safe_phone);
        // Example: no extra gives type 1 (not opened); any non-null string, even an empty one,
        // gives type 2.
        type = getIntent().getStringExtra(ISKAITONG) == null?1:2;

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            // The window draws under the status bar, so the title bar is padded down by the status
            // bar height to stay visible.
            int statusHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0,statusHeight,0,0);
        }
        layoutWithNet = (LinearLayout)findViewById(R.id.layout_with_net);
        layoutNoOpenSafePhone = (LinearLayout)findViewById(R.id.layout_no_open_safe_phone);
        initView();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reverts the status bar font mode set in onResume while another screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * 初始化布局
     */
    private void initView() {
        userPhoneNum = (TextView)findViewById(R.id.user_phone_num);
        // Shows the extra's value as it is; for type 1 that value is null.
        userPhoneNum.setText(getIntent().getStringExtra(ISKAITONG));
        // Type can only be 1 or 2 here, so no default branch is needed.
        switch (type){
            case 1:
                layoutNoOpenSafePhone.setVisibility(View.VISIBLE);
                layoutWithNet.setVisibility(View.GONE);
                break;
            case 2:
                layoutWithNet.setVisibility(View.VISIBLE);
                layoutNoOpenSafePhone.setVisibility(View.GONE);
                break;
        }
    }
}
