/*
 * Login screen that adds third-party login to password login, both ending in a LoginPresenter that
 * reports success, failure or a need to bind. Password submits go straight to the presenter.
 * Third-party login first goes through ShareHelper, whose callback stores the user id and union id
 * and posts a message to loginHandler. loginHandler then asks the presenter to log in with those
 * ids and the platform chosen in onThirdPartyLogin. When binding is needed, the same ids and
 * platform are passed to the host's onBindRequired.
 */
package com.zalbelia.homedoapp.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.login.presenter.LoginPresenter;
import com.zalbelia.homedoapp.login.view.LoginNewView;
import com.zalbelia.homedoapp.share.ShareHelper;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.utils.PersistentCookieStore;

/**
 * 登陆界面，支持三方登陆
 */
public class LoginFragmentNew extends TitleFragment implements LoginPresenter.LoginCallback, LoginNewView.LoginNewViewListener {

    private LoginNewView loginView;
    private LoginPresenter presenter;
    private LoginFragmentNew.OnLoginNewListener listener;
    private ShareHelper shareHelper;
    /**
     * userId and userUnionId are written by the ShareHelper callback and read later by
     * loginHandler and onNeedBind, so they always hold the most recent third-party result.
     */
    private String userId;
    private String userUnionId;
    private LoadingDialog loadingDialog;
    /**
     * Set in onThirdPartyLogin before shareHelper.login, so it is in place when loginHandler and
     * onNeedBind read it.
     */
    private SharePlatform platform;//当前分享平台


    public LoginFragmentNew() {

    }

    public static LoginFragmentNew newInstance() {
        LoginFragmentNew fragment = new LoginFragmentNew();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initPresenter();

    }

    private void initPresenter() {
        presenter = new LoginPresenter(getActivity());
        presenter.setCallback(this);
    }

    @Override
    protected void initContent() {
        setTitle(getString(R.string.login));
    }

    private void initView(View rootView) {

        Log .e("shareLogin","----initView"+Thread.currentThread().getId());

        // Created once per view. It is shown only when the third-party request starts, and each of
        // the three presenter callbacks dismisses it.
        loadingDialog= DialogUtil.createLoadingDialog(getContext());
        loadingDialog.setLoadingText("请稍后...");

        loginView = new LoginNewView(rootView, getActivity());
        loginView.setListener(this);

        shareHelper=ShareHelper.getInstance(getContext());
        // The callback is set on the instance returned by getInstance and writes back into this
        // fragment's fields.
        shareHelper.setLoginCallback(new ShareHelper.ShareCallback() {
            @Override
            public void onSuccess(String userId, String userUnionId) {
                    LoginFragmentNew.this.userId=userId;
                    LoginFragmentNew.this.userUnionId=userUnionId;

                    //切回主线程再发起三方登陆
                    loginHandler.obtainMessage();
                    // The message code must match the only case in loginHandler. The ids are
                    // stored just before posting, so the handler reads the values from this
                    // callback.
                    loginHandler.sendEmptyMessage(20000);
                Log .e("shareLogin","----onSuccess"+Thread.currentThread().getId());

            }

        });
    }

    @Override
    public void onLoginSuccess() {
        // Called on the password path too, where the dialog was never shown.
        loadingDialog.dismiss();
        loginView.setLoginResult(true);
        if(listener!=null)
            listener.onLoginSuccess();
        TitleBarUtil.onEvent(getActivity(), "Login");
    }

    @Override
    public void onLoginFailed(String error, int code) {
        loadingDialog.dismiss();
        loginView.setLoginResult(false);
        loginView.showError(error,code);
    }

    @Override
    public void onNeedBind() {
        // The host, LoginActivity, opens the quick-binding screen with these values.
        loadingDialog.dismiss();
        if(listener!=null)
            listener.onBindRequired(userId,userUnionId,platform);
    }

    @Override
    public void onSubmitLogin(String phone, String pwd) {
        PersistentCookieStore persistentCookieStore=new PersistentCookieStore(getActivity());
        persistentCookieStore.clear();
        presenter.login(phone,pwd);
    }

    @Override
    public void onRegisterRequested(String phone) {
        if(listener!=null){
            listener.onRegisterRequested(phone);
        }
    }

    @Override
    public void onForgetPwdRequested(String phone) {
        if(listener!=null){
            listener.onForgetPwdRequested(phone);
        }
    }

    @Override
    public void onThirdPartyLogin(SharePlatform platform) {
        LoginFragmentNew.this.platform=platform;
        shareHelper.login(getContext(), platform);
    }

    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * constructs the fragment. It starts the third-party request there, then shows the loading
     * dialog.
     */
    private Handler loginHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 20000:
                    presenter.thirdPartyLogin(userId,userUnionId,platform);
                    loadingDialog.show();
                    break;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host without OnLoginNewListener fails at attach time rather than on the first
        // callback.
        if (!(activity instanceof LoginFragmentNew.OnLoginNewListener)) {
            throw new RuntimeException(activity.toString()
                    + " must implement OnLoginFragmentListener");
        }
        listener = (LoginFragmentNew.OnLoginNewListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnLoginNewListener {
        void onLoginSuccess();

        void onBindRequired(String userId, String userUnionId, SharePlatform platform);

        void onRegisterRequested(String phone);

        void onForgetPwdRequested(String phone);
    }
}
