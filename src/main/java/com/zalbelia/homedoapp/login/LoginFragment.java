/*
 * Login screen that pairs a LoginView for input with a LoginPresenter for the request, with this
 * fragment relaying between them and the host activity. The view's submit and navigation events
 * arrive through LoginViewListener. Submit clears stored cookies and asks the presenter to log in,
 * and the presenter's result callbacks update the view and, on success, notify the host. The host
 * must implement OnLoginListener, which onAttach checks, and the reference is dropped in onDetach.
 */
package com.zalbelia.homedoapp.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.login.presenter.LoginPresenter;
import com.zalbelia.homedoapp.login.view.LoginView;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.share.ShareHelper;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.retrofit_http_library.utils.PersistentCookieStore;

/**
 * 描述：登录界面
 *
 */
public class LoginFragment extends TitleFragment implements LoginPresenter.LoginCallback,LoginView.LoginViewListener{

    private LoginView loginView;
    private LoginPresenter presenter;
    private LoginFragment.OnLoginListener listener;

    public LoginFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initView runs first, so loginView is already set when the presenter is wired to this
        // fragment's callbacks, which call into it.
        initPresenter();

    }

    private void initPresenter(){
        presenter = new LoginPresenter(getActivity());
        presenter.setCallback(this);
    }

    @Override
    protected void initTitle() {
        setTitleText(getString(R.string.login));
    }

    private void initView(View rootView){
        loginView = new LoginView(rootView,getActivity());
        loginView.setListener(this);
    }

    @Override
    public void onLoginSuccess() {
        loginView.setLoginResult(true);
        // listener is null-checked here, like the request handlers below; a login result
        // arriving after onDetach is not forwarded.
        if(listener!=null){
            listener.onLoginSuccess();
        }
        TitleBarUtil.onEvent(getActivity(), "Login");
    }

    @Override
    public void onLoginFailed(String error, int code) {
        loginView.setLoginResult(false);
        loginView.showError(error,code);
    }

    /**
     * Left empty, so a third-party login that needs binding gets no follow-up from this fragment.
     */
    @Override
    public void onNeedBind() {

    }

    @Override
    public void onSubmitLogin(String phone, String pwd) {
        // Stored cookies are cleared on every submit, before the presenter sends the login
        // request.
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
        // The login is handed to ShareHelper. This fragment registers no ShareHelper callback, so
        // the third-party result does not come back here.
        ShareHelper.getInstance(getContext()).login(getContext(), platform);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host without OnLoginListener fails when the fragment is attached, not later when a
        // callback fires.
        if (!(activity instanceof LoginFragment.OnLoginListener)) {
            throw new RuntimeException(activity.toString()
                    + " must implement OnLoginFragmentListener");
        }
        listener= (LoginFragment.OnLoginListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnLoginListener{
        void onLoginSuccess();
        void onRegisterRequested(String phone);
        void onForgetPwdRequested(String phone);
    }
}
