/*
 * Hosts the sign-in flow in one container view and swaps fragments as each step reports back
 * through the listener methods this activity implements. onCreate reads the launch extras into
 * fields and shows either the register or the login fragment. The navigation callbacks then
 * replace or pop fragments in that container. onLoginSuccess uses the stored extras to decide
 * which screens to open after a password or third-party login, and it and the other success
 * callbacks end by finishing the activity.
 */
package com.zalbelia.homedoapp.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.db.dao.ExchangeListDao;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.launcher.ChooseModuleActivity;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.service.UploadRegisterIdService;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.shoppingcart_page.SettlementBuyNowActivity;
import com.zalbelia.homedoapp.activity.member.ZalbeLiaMoneyActivity;
import com.zalbelia.homedoapp.util.ChatUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.util.UserIdUtil;

public class LoginActivity extends BaseActivity implements ForgetPwdFragmentNew.OnForgetPwdNewListener,
        InputAccoutInfoFragmentNew.OnRegisterListener,LoginFragmentNew.OnLoginNewListener,
        QuickBindingFragment.OnQuickBindingListener,RegisterFragmentNew.RegisterListener,
        ResetPwdFragmentNew.ResetPwdNewListener,SetAccountNameFragment.AccountNameListener,
        SetPasswordFragment.SetPasswordListener
{

    /**
     * True when launched with h5.register. It makes the register fragment the first screen and
     * makes onBackRequested2 finish the activity instead of popping.
     */
    private boolean registerMode;
    /**
     * Request from a web page. After login it is handed back to H5BridgeHandler only when its
     * isLogin flag is 1.
     */
    private H5Bean h5Data;
    /**
     * Tab to open after login. The value -1, also the intent default, means none, so
     * onLoginSuccess starts no tab activity.
     */
    private int tabNo;//TabNo
    /**
     * Picks MainActivity instead of ChooseModuleActivity as the target that receives tabNo.
     */
    private boolean fromGoodsHome;
    /**
     * Only "express" and "qr_login" lead to another screen after login; any other value, or an
     * empty one, is ignored.
     */
    private String destination;
    private String qrCode;
    /**
     * Starts as an empty string but is overwritten from the intent, where a missing extra gives
     * null, hence the null check in onLoginSuccess.
     */
    private String action = "";
    protected void onCreate(Bundle savedInstanceState) {
        tabNo = -1;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        //通过传参进入不同界面
        registerMode = getIntent().getBooleanExtra("h5.register",false);
        h5Data = (H5Bean)getIntent().getSerializableExtra("h5_data");
        tabNo = getIntent().getIntExtra("tab_no", -1);
        fromGoodsHome = getIntent().getBooleanExtra("from_goods_home", false);

         destination = getIntent().getStringExtra("destination");
         qrCode = getIntent().getStringExtra("qr_code");
        if(registerMode){
            showRegisterFragment();
        }else{
            showLoginFragment();
        }
        action = getIntent().getStringExtra("action");
        LogUtil.debug("aaaa" ,"-----action = " + action);
        TitleBarUtil.onEvent(this, "登录界面");
        LogUtil.info("页面", "登录界面");
    }

    private void showLoginFragment(){
        replaceFragment(R.id.container,LoginFragmentNew.newInstance(),LoginFragment.class.getSimpleName());
    }

    private void showRegisterFragment(){
        replaceFragment(R.id.container,RegisterFragmentNew.newInstance(),RegisterFragmentNew.class.getSimpleName());
    }

    /**
     * The follow-up checks are independent, so several screens can start in one pass. For example,
     * tab_no 2 with from_goods_home true and destination "express" starts MainActivity with tabNo
     * 2 and then the express web page, and finish runs last.
     */
    @Override
    public void onLoginSuccess() {
        new ExchangeListDao(LoginActivity.this).update();

        // The result (code 200, login=true) is set before any navigation, so a caller that started
        // this activity for a result receives it when finish runs.
        Intent intent=new Intent(this,SettlementBuyNowActivity.class);
        intent.putExtra("login",true);
        setResult(200,intent);

        //登陆页面传参 签从赫币页面过来 登录成功后就跳转到 赫币
        LogUtil.debug("aaaa" ,"-----action = " + action);
        if (action != null && action.equals("entry_hebi_after_login")) {
            Intent intent2Hebi = new Intent(this ,ZalbeLiaMoneyActivity.class);
            startActivity(intent2Hebi);
            LogUtil.debug("aaaa" ,"-----entry_hebi_after_login");
        }
        //H5页面要求登录时，登录后交回H5处理
        if (h5Data!=null&&h5Data.getIsLogin()==1) {
            H5BridgeHandler.getInstance().handle(h5Data.toString(),LoginActivity.this);
        }

        if (tabNo != -1) {
            Intent intent2 = new Intent(this,fromGoodsHome ? MainActivity.class : ChooseModuleActivity.class);
            intent2.putExtra("tabNo",tabNo);
            startActivity(intent2);
        }

        if(!TextUtils.isEmpty(destination)){
            if("express".equals(destination)){//登录后回物流窗口
                Intent intent2 = new Intent(this,BridgeWebviewActivity.class);
                intent2.setClass(this,BridgeWebviewActivity.class);//直达物流窗口
                intent2.putExtra("url", UrlConfig.EXPRESS_URL);
                intent2.putExtra("title", "物流查询");
                intent2.putExtra("share", true);
                startActivity(intent2);
            }else if("qr_login".equals(destination)){//扫码跳登录页跳回扫码登录窗口
                Intent intent2 = new Intent(this,QRCodeActivity.class);
                intent2.putExtra("qr.code",qrCode);
                startActivity(intent2);
            }
        }

        // Signs in to chat with the user id turned into a string by concatenation, the user name
        // and the encoded mobile, all read from UserInfoManager.
        ChatUtil.login("" + UserInfoManager.getInstance(LoginActivity.this).getUserId(), UserInfoManager.getInstance(LoginActivity.this).getUserName(), UserIdUtil.encode(UserInfoManager.getInstance(this).getMobile()));

        // onBindingSuccess also starts this service but skips all the navigation above.
        startService(new Intent(this, UploadRegisterIdService.class));
        finish();
    }

    @Override
    public void onRegisterRequested(String phone) {
        replaceFragment(R.id.container,RegisterFragmentNew.newInstance(),RegisterFragmentNew.class.getSimpleName());
    }

    @Override
    public void onForgetPwdRequested(String phone) {
        replaceFragment(R.id.container,ForgetPwdFragmentNew.newInstance(),ForgetPwdFragmentNew.class.getSimpleName());
    }

    @Override
    public void onBindRequired(String userId, String userUnionId, SharePlatform platform) {
        replaceFragment(R.id.container,QuickBindingFragment.newInstance(userId,userUnionId,platform),QuickBindingFragment.class.getSimpleName());
    }

    @Override
    public void onAccountInfoRequested(String phone, String code) {
        replaceFragment(R.id.container,InputAccoutInfoFragmentNew.newInstance(phone,code),InputAccoutInfoFragmentNew.class.getSimpleName());
    }

    /**
     * In register mode the register fragment was the first screen, so going back leaves the
     * activity; otherwise the step is undone with popBackStack.
     */
    @Override
    public void onBackRequested2() {
        if(registerMode){
            finish();
        }else{
            popBackStack();
        }
    }

    /**
     * Replaces the register screen with the login screen in the same container.
     */
    @Override
    public void onAlreadyRegistered() {
        showLoginFragment();
    }

    @Override
    public void onLoginRequested() {
        finish();
    }

    /**
     * Forgot-password path: the phone and code from the forgot-password step open the reset
     * screen, and onResetSuccess then finishes the activity.
     */
    @Override
    public void onResetRequested(String phone, String code) {
        replaceFragment(R.id.container,ResetPwdFragmentNew.newInstance(phone,code),ResetPwdFragmentNew.class.getSimpleName());
    }

    @Override
    public void onBackRequested() {
        popBackStack();
    }

    @Override
    public void onResetSuccess() {
        finish();
    }

    @Override
    public void onBindingSuccess() {
        startService(new Intent(this, UploadRegisterIdService.class));
        finish();
    }

    @Override
    public void onAccountNameRequested(String userId, String userUnionId, SharePlatform platform,String phone, String code) {
        replaceFragment(R.id.container,SetAccountNameFragment.newInstance(userId, userUnionId, platform,phone,code),SetAccountNameFragment.class.getSimpleName());
    }

    @Override
    public void onBindingCancel() {
        popBackStack();
    }

    /**
     * Last step of the third-party path (login, quick binding, account name, password). Every
     * identifier gathered along the way is passed to the password fragment.
     */
    @Override
    public void onAccountNameSet(String userId, String userUnionId, SharePlatform platform, String accountName, String phone, String code, String nickname) {
        replaceFragment(R.id.container,SetPasswordFragment.newInstance(userId, userUnionId, platform, accountName, phone, code, nickname),SetAccountNameFragment.class.getSimpleName());
    }

    /**
     * Setting the password finishes the activity directly, without the post-login navigation of
     * onLoginSuccess.
     */
    @Override
    public void onPasswordSetSuccess() {
        finish();
    }

    @Override
    public void onPasswordBackRequested() {
        popBackStack();
    }
}
