package com.zalbelia.homedoapp.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.login.model.SmsVerifyRequester;
import com.zalbelia.homedoapp.login.view.ForgetPwdInputView;
import com.zalbelia.homedoapp.util.ToastUtil;

/**
 * Runs the newer forgot-password step using ForgetPwdInputView. It has the same form-to-requester
 * wiring as ForgetPwdFragment, but shows toasts through ToastUtil and starts a resend countdown
 * once the server confirms a code was sent. Verified phone and code go to a host that implements
 * OnForgetPwdNewListener, which onAttach checks. The title comes from initTitle, and back
 * navigation goes through onTitleBack to the host.
 */
public class ForgetPwdFragmentNew extends TitleFragment {
    private OnForgetPwdNewListener listener;
    private SmsVerifyRequester smsRequester;
    private ForgetPwdInputView inputView;
    private TextView errorView;

    public ForgetPwdFragmentNew() {
    }

    /**
     * Takes no arguments: all input comes from the view, so the fragment needs no Bundle.
     */
    public static ForgetPwdFragmentNew newInstance() {
        return new ForgetPwdFragmentNew();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forget_pwd_new, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initInputForm(view);
        // The input view is built first because every requester callback calls methods on
        // `inputView`.
        this.initSmsRequester();
    }

    private void initSmsRequester() {
        this.smsRequester = new SmsVerifyRequester(this.getActivity());
        this.smsRequester.setListener(new SmsVerifyRequester.SmsVerifyListener() {
            public void onSmsCodeSent(String phone) {
                ToastUtil.show("短信验证码发送成功");
                // The countdown starts only after the server confirms sending, so a failed send
                // does not lock the resend button.
                inputView.startCountdown();
            }

            public void onVerified(String phone, String smsCode) {
                // Loading is hidden before the host is notified. If the host has already detached,
                // the result is dropped.
                inputView.hideLoading();
                if (listener != null) {
                    listener.onPwdResetReady(phone, smsCode);
                }

            }

            public void onFailed(String errorMsg, int errorCode) {
                ToastUtil.show(errorMsg);
                // A failure clears loading so the user can retry with corrected input.
                inputView.hideLoading();
            }
        });
    }

    private void initInputForm(View view) {
        inputView = new ForgetPwdInputView(view, getActivity());
        this.errorView = view.findViewById(R.id.error_msg);
        this.inputView.setListener(new ForgetPwdInputView.ForgetPwdInputListener() {
            @Override
            public void onSubmit(String phone, String pwd, String smsCode) {
                // Argument order follows the requester: password, code, phone.
                smsRequester.verifySmsCode(pwd, smsCode, phone);
            }

            public void onRequestSmsCode(String phone, String smsCode) {
                // The code goes first, then the phone, to match sendSmsCode.
                smsRequester.sendSmsCode(smsCode, phone);
            }
        });
    }

    protected void initTitle() {
        this.setTitleText(this.getString(R.string.forget_pwd_title));
    }

    protected void onTitleBack() {
        this.listener.onBack();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without OnForgetPwdNewListener makes attach fail with a RuntimeException.
        if (context instanceof OnForgetPwdNewListener) {
            this.listener = (OnForgetPwdNewListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public void onResume() {
        super.onResume();
        // onViewCreated runs before onResume, so `inputView` is set by the time this refresh runs.
        this.inputView.refresh();
    }

    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    public interface OnForgetPwdNewListener {
        void onPwdResetReady(String phone, String smsCode);

        void onBack();
    }
}
