/*
 * Runs the registration screen by connecting a form view to a registration presenter. Form
 * callbacks pass the phone, SMS code and password to the presenter's sendSmsCode, checkCode and
 * register. The presenter's results come back through SmsCodeCallback: they start the countdown,
 * mark the code as checked, stop loading or show errors, or they go up to the host activity
 * through RegisterListener. The host must implement RegisterListener, which onAttach enforces. The
 * listener is cleared in onDetach, so most callbacks check it for null first.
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
import com.zalbelia.homedoapp.login.view.RegisterFormView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.dialog.ConfirmDialog2;

public class RegisterFragmentNew extends TitleFragment {
    /**
     * Created in onViewCreated; the presenter callbacks call into it to update the countdown,
     * loading and error state.
     */
    private RegisterFormView formView;
    /**
     * Created after the form view, but before any form callback can fire, because those fire only
     * on user input.
     */
    private RegisterPresenter smsPresenter;
    /**
     * Set in onAttach from the host activity and nulled in onDetach; presenter replies may arrive
     * while it is null.
     */
    private RegisterListener listener;

    /**
     * Sets no arguments bundle, because this screen reads no arguments.
     */
    public static RegisterFragmentNew newInstance() {
        RegisterFragmentNew fragment = new RegisterFragmentNew();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_register_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The form is built first, so formView exists before any presenter callback can reach it.
        initFormView(view);
        initSmsCallbacks();

        TitleBarUtil.setPageName(getActivity(), "注册界面");
        LogUtil.log("页面", "注册界面");
    }

    private void initSmsCallbacks() {
        smsPresenter = new RegisterPresenter(getActivity());
        smsPresenter.setCallback(new RegisterPresenter.SmsCodeCallback() {
            @Override
            public void onSmsCodeSent(String phone) {
                // Shows the success toast, then starts the resend countdown.
                ToastUtil.showMessage("短信验证码发送成功");

                formView.startCountdown();
            }

            @Override
            public void onCodeChecked() {
                formView.showCodeChecked();
            }

            @Override
            public void onRegistered(String phone, String pwd) {
                if (listener != null) {
                    // The host gets the phone and password, so it can continue with them after
                    // registration.
                    listener.onRegisterSuccess(phone, pwd);
                }
                formView.stopLoading();
            }

            @Override
            public void onError(String message, int statusCode) {
                // Loading is stopped first, so the form is released on both error branches.
                formView.stopLoading();

                // an already registered phone is offered the login page instead of an error
                if (message.contains("已注册")) {
                    showAlreadyRegisteredDialog();
                } else {
                    // Any other error, including its status code, is handed to the form to
                    // display.
                    formView.showError(message, statusCode);
                }
            }
        });
    }

    /**
     * Confirming leads to the same host call as the form's login link, onAlreadyRegistered.
     */
    private void showAlreadyRegisteredDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2(getContext(), "登录", "取消",
                getContext().getResources().getString(R.string.goto_login_content));
        dialog.setContentColor(getContext().getResources().getColor(R.color.NC13));
        dialog.setConfirmBackground(R.drawable.shape_common_dialog_lower_right_blue);
        dialog.setConfirmTextColor(getContext().getResources().getColor(R.color.NC7));
        dialog.setContentTextSize(17.0F);
        dialog.setCallback(new ConfirmDialog2.ConfirmDialogCallback() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed before the host is told, so it is gone whatever the host
                // does next.
                dialog.dismissDialog();

                if (listener != null) {
                    listener.onAlreadyRegistered();
                }
            }

            @Override
            public void onCancel() {
                dialog.dismissDialog();
            }
        });
        dialog.showDialog();
    }

    private void initFormView(View view) {
        formView = new RegisterFormView(view, getActivity());
        formView.setCallback(new RegisterFormView.RegisterFormCallback() {
            @Override
            public void onRegister(String code, String pwd, String phone) {
                // The form supplies (code, pwd, phone) but the presenter takes (pwd, phone, code);
                // keep this order if either signature changes.
                smsPresenter.register(pwd, phone, code);
            }

            @Override
            public void onCheckCode(String phone, String code) {
                // The argument order is swapped here too: the form gives (phone, code) and the
                // presenter takes (code, phone).
                smsPresenter.checkCode(code, phone);
            }

            @Override
            public void onSendSmsCode(String phone) {
                smsPresenter.sendSmsCode(phone);
            }

            @Override
            public void onAgreementClick() {
                openAgreement(UrlConfig.getRegisterAgreementUrl(), "示例注册协议");
            }

            @Override
            public void onLoginClick() {
                if (listener != null) {
                    listener.onAlreadyRegistered();
                }
            }
        });
    }

    /**
     * Opens the agreement in a web view activity, passing the page title and address as the
     * "title" and "url" extras.
     */
    private void openAgreement(String url, String titlet) {
        Intent intent = new Intent(getActivity(), BridgeWebviewActivity.class);
        intent.putExtra("title", titlet);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initTitle() {
        setTitleText(getString(R.string.fast_register));
    }

    @Override
    protected void onBackClick() {
        // Calls the listener with no null check, relying on onAttach having set it.
        listener.onBackRequested2();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The fragment cannot work without the host callbacks, so a host that doesn't implement
        // RegisterListener fails at attach time.
        if (activity instanceof RegisterListener) {
            listener = (RegisterListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Implemented by the host activity; it handles back navigation, finished registration and the
     * switch to login.
     */
    public interface RegisterListener {
        void onBackRequested2();

        void onRegisterSuccess(String phone, String pwd);

        void onAlreadyRegistered();
    }
}
