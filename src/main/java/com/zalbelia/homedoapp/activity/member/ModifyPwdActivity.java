/*
 * Password change done with two chained requests. When the view reports completion, the activity
 * stores the old and new passwords and first checks the old one; only if that check succeeds does
 * ModifyPwdDataGetter submit the change, using the stored fields. A successful change closes the
 * screen, clears the cart count, certification and VIP tag, records the changed-password status,
 * opens MainActivity on tab "4" and notifies login observers. A failed check shows a toast, and a
 * failed change shows the network-error screen.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.getter.member.ModifyPwdDataGetter;
import com.zalbelia.homedoapp.net.request.member.CheckOldPwdRequest;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.ModifyPwdView;

/**
 * 修改密码Activity
 */
public class ModifyPwdActivity extends TitleActivity implements ModifyPwdView.IModifyPwdViewListener,ModifyPwdDataGetter.IModifyPwdDataListener{

    private ModifyPwdDataGetter mDataGetter;
    private ModifyPwdView mView;

    private LinearLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;

    //新密码
    private String newPwd;
    //旧密码
    private String oldPwd;
    /**
     * Created in initData with its own listener. Every retry replaces it.
     */
    private CheckOldPwdRequest checkOldPwdRequest;

    @Override
    protected void initContent() {
        setTitleText(R.string.modify_pwd);
    }

    @Override
    protected void requestDataFromServer() {
        // A retry reruns initData, building a new getter and check request. The view and its
        // listener are kept.
        initData();
    }

    /**
     * 初始化数据获取对象
     */
    private void initData(){
        mDataGetter = new ModifyPwdDataGetter(this);
        mDataGetter.setOnModifyPwdDataListener(this);
        checkOldPwdRequest = new CheckOldPwdRequest(this);
        checkOldPwdRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String error, int code) {
                ToastUtils.show(error);
            }

            @Override
            public void onSuccess(Object data) {
                // The listener receives no passwords, so it uses the fields that onComplete set
                // before starting the check.
                mDataGetter.requestModify(oldPwd, newPwd);
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView(){
        mView = new ModifyPwdView(this,getWindow());
        mView.setOnModifyPwdViewListener(this);
    }

    @Override
    public void onComplete(String oldPwd, String newPwd) {
        // Both values are stored before the check is sent, because the success callback reads
        // them.
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
        checkOldPwdRequest.checkOldPwdExcute(oldPwd);
    }

    @Override
    public void onFailModify(String err, int code) {
        showNetworkError(err);
    }

    @Override
    public void onSuccessModify() {
        // finish does not end this method, so the state resets and the navigation below still run.
        finish();
        //置空购物车数量
        ConfigManager.setShopcartCount(0,this);
        AppConfig.getInstance(this).setCertification("");
        AppConfig.getInstance(this).setTagVip("");
        ConfigManager.setSuccessModifyPwdStatus(this);
        Intent intent=new Intent(this,MainActivity.class);
        // The tab number is passed as the string "4", not as an int.
        intent.putExtra("tabNo","4");
        startActivity(intent);
        LoginObserverService.getInstance().notifyDataChanged(6000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(getWindow() != null){
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState,R.layout.activity_modify_pwd);
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        // The view is created before the request objects, so its listener is in place before any
        // user action can reach onComplete.
        initView();
        initData();
        LogUtil.i("页面","修改密码");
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
