/*
 * Phone registration screen that pairs a RegisterView with a RegisterPresenter. The view asks for
 * SMS codes and submits the phone, code and captcha. The presenter's callback starts the
 * countdown, shows errors and, once the code is verified, passes the phone and code to the host
 * through OnRegisterFragmentListener. The presenter is started right after its callback is set,
 * and the view is resumed in onResume.
 */
package com.zalbelia.homedoapp.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.login.presenter.RegisterPresenter;
import com.zalbelia.homedoapp.login.view.RegisterView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.UrlConfig;

/**
 * 描述：注册界面
 *
 */
public class RegisterFragment extends TitleFragment{

    private RegisterView registerView;
    private RegisterPresenter registerPresenter;
    private RegisterFragment.OnRegisterFragmentListener listener;


    public RegisterFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initView runs first because the presenter callbacks call into registerView.
        initPresenter();
        TitleBarUtil.onEvent(getActivity(), "注册界面");
        LogUtil.info("页面", "注册界面");
    }

    private void initPresenter(){
        registerPresenter=new RegisterPresenter(getActivity());
        registerPresenter.setCallback(new RegisterPresenter.SmsCodeCallback() {
            @Override
            public void onSmsSent(String hashKey) {
                //短信发送成功
                registerView.startCountdown();
            }

            @Override
            public void onSmsFinished() {

            }

            @Override
            public void onCodeVerified(String phone,String code) {
                // The host is told before the loading indicator is hidden. With no host attached
                // the result is dropped, but the indicator is still hidden.
                if(listener!=null)
                    listener.onRegisterSuccess(phone,code);
                registerView.hideLoading();
            }

            @Override
            public void onSmsError(String error, int code) {
                registerView.hideLoading();
                registerView.showError(error, code);
                // Error code 2 also refreshes the captcha in the view, on top of hiding the
                // loading indicator and showing the error.
                if (code == 2) {
                    registerView.refreshCaptcha();
                }
            }
        });
        // start is called only once the callback is in place.
        registerPresenter.start();

    }

    private void initView(View view){
        registerView=new RegisterView(view,getActivity());
        registerView.setListener(new RegisterView.RegisterViewListener() {
            @Override
            public void onRegisterSubmit(String phone, String code,String captcha) {
                // The presenter takes code, captcha, phone, which is not the view's phone, code,
                // captcha order.
                registerPresenter.register(code, captcha, phone);
            }

            @Override
            public void onSmsRequested(String phone,String captcha) {
                // Here the order is captcha, then phone, the reverse of the view's order.
                registerPresenter.sendSmsCode(captcha,phone);
            }

            @Override
            public void onAgreementClicked() {
                //注册协议
                openAgreement(UrlConfig.getRegisterAgreementUrl(), "示例商城注册协议");
            }

            @Override
            public void onLoginRequested() {
                if(listener!=null)
                    listener.onLoginRequested();
            }
        });
    }

    /**
     * Opens the URL in BridgeWebviewActivity, passing the title and url extras.
     */
    private void openAgreement(String url,String title) {
        Intent intent=new Intent(getActivity(),BridgeWebviewActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment returns to the foreground, including after the agreement
        // page is closed.
        registerView.resume();
    }

    @Override
    protected void initContent() {
        setTitle(getString(R.string.register_title));
    }

    /**
     * Back from the title bar goes to the host's onBackRequested.
     */
    @Override
    protected void navigateBack() {
        listener.onBackRequested();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without OnRegisterFragmentListener fails at attach time rather than on the first
        // callback.
        if (!(context instanceof RegisterFragment.OnRegisterFragmentListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        listener= (RegisterFragment.OnRegisterFragmentListener) context;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
    public interface OnRegisterFragmentListener {
        void onBackRequested();
        void onRegisterSuccess(String phone,String code);
        void onLoginRequested();
    }
}
