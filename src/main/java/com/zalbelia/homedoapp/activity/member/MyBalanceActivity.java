/*
 * Balance screen. After setting the layout and padding the title bar, it requests balance data,
 * and only when the data arrives does it build MyBalanceView with it, so no view object exists
 * before the first success. The response's account flag is kept in isOpenZJB and forwarded as
 * "is_zjb" to the recharge and withdrawal screens. A failure shows the network-error screen, and
 * requestDataFromServer sets the listener again and repeats the request, building a new view on
 * each success.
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
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.member.MyBalanceDataNew;
import com.zalbelia.homedoapp.getter.member.MyBalanceGetter;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.member.MyBalanceView;

/**
 * 自己账户余额
 */

public class MyBalanceActivity extends OldBaseActivity implements MyBalanceView.IMyBalanceViewListener {
    private LinearLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;
    private MyBalanceView myBalanceView;
    /**
     * 标志是否是指尖宝账户
     */
    private boolean isOpenZJB = false;

    private MyBalanceGetter myBalanceGetter;
    private TextView detailedTv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(getWindow() != null){
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // The window flags are set before super.onCreate and setContentView, so the first layout
        // already draws under the transparent status bar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_balance);
        // Because content is drawn under the status bar on API 21 and above, the title bar is
        // pushed down by its height; for a 72 px bar the title gets 72 px of top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //按状态栏高度设置标题栏顶部内边距

            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            View vStatusBarHeight = findViewById(R.id.layout_title);
            vStatusBarHeight.setPadding(0,statusBarHeight,0,0);
        }
        layoutWithNet = (LinearLayout)
                findViewById(R.id.layout_with_net);
        layoutWithoutNet = (LinearLayout)
                findViewById(R.id.layout_no_network);

        // The getter is created once; each initData call only replaces its listener before
        // requesting.
        myBalanceGetter = new MyBalanceGetter(this);
        initData();
    }

    @Override
    protected void requestDataFromServer() {
        initData();
    }

    private void initData() {
        myBalanceGetter.setOnMyBalanceDataListener(new MyBalanceGetter.IMyBalanceDataListener() {
            @Override
            public void onFailGetMyBalanceData(String error, int code) {
                showNetworkError(error);
            }

            @Override
            public void onSuccessGetMyBalanceData(MyBalanceDataNew myBalanceData) {
                // The flag is set before the view and its listener are built, so the view's
                // recharge and withdrawal callbacks forward the fetched value. It stays false if
                // the request fails.
                isOpenZJB = myBalanceData.getData().isIsZJBAccount();
                initView(myBalanceData);
            }
        });
        myBalanceGetter.requestMyBalanceData();
    }

    /**
     * 初始化view控件
     */
    private void initView(MyBalanceDataNew myBalanceData) {
        //账户余额页面
        myBalanceView = new MyBalanceView(this,getWindow(),myBalanceData);
        // This activity receives the view's taps; a view is bound only after data arrives.
        myBalanceView.setOnMyBalanceViewListener(this);
    }

    @Override
    public void toDetail() {
        Intent intent = new Intent(this,BalanceDetailedActivity.class);
        startActivity(intent);
    }

    @Override
    public void goback() {
        finish();
    }

    @Override
    public void entryBankCard() {
        jumpNextActivity(BankCardActivity.class);
    }

    @Override
    public void entryBalanceSafe() {
        jumpNextActivity(CapitalSecuritySettingActivity.class);
    }

    @Override
    public void jumpRecharge() {
        Intent intent=new Intent(this,RechargeRecordActivity.class);
        //将指尖宝的标志传递给下个页面
        intent.putExtra("is_zjb",isOpenZJB);
        startActivity(intent);
    }

    @Override
    public void jumpTiXian() {
        Intent intent = new Intent(this, TabsActivity.class);
        //将指尖宝的标志传递给下个页面
        intent.putExtra("is_zjb",isOpenZJB);
        startActivity(intent);
    }

    /**
     * 跳转到下个页面
     */
    private void jumpNextActivity(Class nextActivity) {
        // Plain navigation with no extras, used for the bank card and balance security screens.
        Intent intent = new Intent();
        intent.setClass(this, nextActivity);
        startActivity(intent);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The status-bar font is set with true in onResume and switched back with false here.
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }
}
