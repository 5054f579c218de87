/*
 * Two-step change of the account phone number. In the first step the entered number must match the
 * current number passed in the intent, and an SMS code for it is requested and then verified. A
 * later step submits the entered number and code as the change itself. The fragments call back
 * through OnModifyPhoneFragmentListener, the view tracks which step is active, and the getter's
 * callbacks move it forward. While resumed, a content observer on the SMS store posts messages to
 * mHandler, which fills in the code.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.fragment.member.ModifyPhoneFragment;
import com.zalbelia.homedoapp.getter.member.ModifyPhoneDataGetter;
import com.zalbelia.homedoapp.observer.sms_code_observer.PhoneCodeObserver;
import com.zalbelia.homedoapp.utils.CallPhoneUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.ModifyPhoneView;

/**
 * 修改手机Activity
 */
public class ModifyPhoneActivity extends TitleActivity implements ModifyPhoneFragment.OnModifyPhoneFragmentListener{
    /**
     * Intent extra holding the current number; if it is missing or empty, getSmsCode refuses every
     * request.
     */
    public static final String KEY_RIGHT_MOBILE = "mobile";
    private String mobile;
    private ModifyPhoneView mView;
    private ModifyPhoneDataGetter mDataGetter;

    private PhoneCodeObserver mObserver;

    /**
     * The handler is created with the activity on the main thread, so handleMessage may touch
     * mView. Only what == 1 is used, with the message object as the code text; other messages are
     * ignored.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg){
            if(msg.what == 1){
                String body = (String) msg.obj;
                mView.setSmsCode(body);
            }
        }
    };

    @Override
    protected void initContent() {
        setTitle(getString(R.string.mobile_num));
        //初始化右边布局并设置文案
        TextView right = (TextView) View.inflate(this,R.layout.view_title_right_text,null);
        right.setText(getString(R.string.connect_service));
        // The right-hand title text places a call to customer service.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                connectAction();
            }
        });
        setRightView2(right);
    }

    private void connectAction() {
        CallPhoneUtil.callPhoneService(this);
    }

    /**
     * 初始化数据获取对象
     */
    private void initData(){
        mDataGetter = new ModifyPhoneDataGetter(this);
        mDataGetter.setOnModifyPhoneDataListener(new ModifyPhoneDataGetter.IModifyPhoneDataListener() {
            @Override
            public void failRequest(String err, int code) {
                // The failure message and code go to the view, which decides how to show them.
                mView.failRequest(err,code);
            }

            @Override
            public void successGetSmsCode(String str) {
                ToastUtils.showSmallCenter("短信验证码发送成功");
                mView.successGetSmsCode();
            }

            @Override
            public void successModifyPhone() {
                // The pending request state is ended before the result is returned.
                mView.requestNextOver();
                // RESULT_OK tells the caller the number was changed before this screen closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void successVertifySmsCode() {
                mView.requestNextOver();
                // Verifying the code for the current number advances the view to the next step.
                mView.entryNextStep();
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView(){
        mView = new ModifyPhoneView(this,getWindow());
    }

    public void addFragment(Fragment f){
        // Adding puts the fragment on the back stack so Back returns to the previous step;
        // replaceFragment swaps without that.
        addFragmentToBackStack(R.id.container,f,null);
    }

    public void replaceFragment(Fragment f){
        replaceFragment2(R.id.container,f,null);
    }

    @Override
    public boolean getSmsCode(String key, String mobile) {
        // Returning false tells the fragment no code was requested, which happens when the intent
        // carried no current number.
        if(TextUtils.isEmpty(this.mobile)){
            return false;
        }
        //如果是第一步，则判断手机号是否是本人的手机号
        if(mView.isFirstStep() && !mobile.equals(this.mobile)){
            mView.failRequest(getString(R.string.personal_info_input_telephone_num_fail),2);
            return false;
        }

        mDataGetter.getSmsCode(mobile,key);
        // The view is told the request succeeded as soon as it is issued. A server failure arrives
        // later through failRequest.
        mView.successRequest();
        return true;
    }

    @Override
    public void onNext(String key, String mobile, String smsCode) {
        // The same button either verifies the current number's code or, after that, submits the
        // new number with its code.
        if(mView.isFirstStep()){
            mDataGetter.vertifySmsCode(mobile,smsCode,key);
        }else{
            mDataGetter.requestModifyPhone(mobile,smsCode);
        }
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
        super.initTitleActivity(savedInstanceState,R.layout.activity_modify_phone);
        // The current number is read after the layout is set. initData runs before initView, but
        // the getter's callbacks use mView only after a request was issued.
        mobile = getIntent().getStringExtra(KEY_RIGHT_MOBILE);
        initData();
        initView();
        LogUtil.i("页面","修改手机号码");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);
        // Unregistering is wrapped so a failure cannot break onPause. The field is cleared so a
        // later pause does nothing.
        if(mObserver != null){
            try{
                getContentResolver().unregisterContentObserver(mObserver);
            }catch (Exception e){}
            mObserver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
        // A new observer is created and registered on every resume, and it is unregistered again
        // in onPause.
        mObserver = new PhoneCodeObserver(this, mHandler);
        // The observer is registered with descendants included, so changes under sub-URIs of the
        // SMS store are reported too.
        Uri uri = Uri.parse("content://sms");
        // 注册监听短信数据库的变化
        try{
            getContentResolver().registerContentObserver(uri, true, mObserver);
        }catch (Exception e){}

    }
}
