/*
 * Lets a member change their password using an SMS code. initData creates three requests: one
 * sends the code, one fetches member info to fill the phone hint, and one submits the new
 * password. The member-info response writes into codeUpdatePasswordView, so initView must have
 * built that view before the response arrives. The view calls back into onCheckPhoneListener to
 * send a code and into onCallBackListener to submit. On a successful update, the activity clears
 * the cached cart count, certification and VIP tag, records the password change, opens
 * MainActivity and notifies login observers.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.UserInfoItemData;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.net.request.member.GetMemberRequest;
import com.zalbelia.homedoapp.net.request.member.UpdatePassWordRequest;
import com.zalbelia.homedoapp.net.request.user.login.GetSmsCodeRequest;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.CodeUpdatePasswordView;

public class CodeUpdatePasswordActivity extends NewTitleActivity implements CodeUpdatePasswordView.OnCallBackListener {

    private Dialog mProgressDialog;
    private CodeUpdatePasswordView codeUpdatePasswordView;
    private UpdatePassWordRequest updatePassWordRequest ;
    private GetSmsCodeRequest mSmsCodeRequest;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.code_update_password_activity;
    }
    @Override
    protected void initListeners() {
        // Only sets the inherited statusBarEnabled flag; no listeners are registered here.
        statusBarEnabled = true;
    }
    @Override
    protected void initData() {
        // The SMS request only shows a toast for either outcome; the countdown is not touched
        // here.
        mSmsCodeRequest = new GetSmsCodeRequest(CodeUpdatePasswordActivity.this);
        mSmsCodeRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(String response) {
                ToastUtils.showSmallCenter("短信验证码发送成功");
            }
        });

        final GetMemberRequest getMemberRequest = new GetMemberRequest(this);
        getMemberRequest.setListener(new BaseHttpRequest.IRequestListener<UserInfoItemData>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(UserInfoItemData response) {
                codeUpdatePasswordView.setPhoneAlert(response);
            }
        });

        updatePassWordRequest = new UpdatePassWordRequest(this);
        updatePassWordRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                dismissProgressDialog();
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(StringResult response) {
                dismissProgressDialog();
                ToastUtils.showSmallCenter("修改密码成功");
                finish();
                // finish() does not return early, so these resets, the MainActivity launch and the
                // observer notification still run after it.
                ConfigManager.setShopcartCount(0, CodeUpdatePasswordActivity.this);
                AppConfig.getInstance(CodeUpdatePasswordActivity.this).setCertification("");
                AppConfig.getInstance(CodeUpdatePasswordActivity.this).setTagVip("");
                ConfigManager.setSuccessModifyPwdStatus(CodeUpdatePasswordActivity.this);
                Intent intent = new Intent(CodeUpdatePasswordActivity.this, MainActivity.class);
                // The tab index is passed as the String "4", not an int, so the receiver must read
                // it as a string extra.
                intent.putExtra("tabNo", "4");
                startActivity(intent);
                LoginObserverService.getInstance().notifyDataChanged(6000);
            }
        });
        // Member info is requested only after all three listeners are attached, so its reply
        // always finds a listener.
        getMemberRequest.getMemberInfo();

    }

    @Override
    protected void initView() {
        super.initView();
        setTitleView();
        mProgressDialog = DialogTool.createProgressDialog(this);

        this.codeUpdatePasswordView =new CodeUpdatePasswordView(getWindow(),this);
        this.codeUpdatePasswordView.setListener(this);

    }

    @Override
    public void onCallBackListener(String phone, String code, String password) {
        // The timer is reset before the null check, so it resets even when no request is sent.
        codeUpdatePasswordView.resetTimer();
        // updatePassWordRequest is created in initData; while it is null, a submit shows no dialog
        // and sends nothing.
        if(updatePassWordRequest!=null){
            showProgressDialog();
            // The argument order differs from the callback's order: code comes first here, then
            // phone, then password.
            updatePassWordRequest.request(code,phone,password);
        }

    }



    @Override
    public void onCheckPhoneListener(String value, String phone) {
        if(mSmsCodeRequest!=null){
            // The callback passes (value, phone), but the request takes phone first; the third
            // argument is passed as the fixed string "8".
            mSmsCodeRequest.requestSmsCode(phone,value, "8");
        }
    }



    /**
     * 显示弹窗
     */
    private void showProgressDialog() {
        // The dialog is skipped once GlideLoadUtils reports the activity destroyed, since a dialog
        // cannot be shown on a window that is gone.
        if(!GlideLoadUtils.isDestroy(this)){
            if(mProgressDialog!=null && !mProgressDialog.isShowing()){
                mProgressDialog.show();
            }
        }
    }

    /**
     * 消除弹窗
     */
    private void dismissProgressDialog() {
        if(!GlideLoadUtils.isDestroy(this)) {
            if(mProgressDialog!=null&&mProgressDialog.isShowing()){
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * 标题内容
     */
    private void setTitleView(){
        setMiddleTitle("修改密码");
    }

    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 被带到前台的实例直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // super.onCreate has already run the base setup, so this only closes the duplicate
            // instance afterwards.
            finish();
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Status bar font styling is turned off on pause and restored on resume, so it applies
        // only while this screen is in front.
        StatusBarUtils.setStatusFont(this,false);
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }

}
