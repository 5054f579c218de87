/*
 * Runs the forgot-password step: a PwdInputForm collects the phone number, SMS code and password,
 * and an SmsVerifyRequester talks to the server. Form events go to the requester, and requester
 * results come back to the form. A successful verification hands the phone and code to the host
 * activity through OnForgetPwdListener. onAttach enforces that the host implements this interface.
 * onViewCreated builds the form before the requester, and both callbacks use the other's field.
 */
package com.zalbelia.homedoapp.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.login.view.PwdInputForm;
import com.zalbelia.homedoapp.login.model.SmsVerifyRequester;

public class ForgetPwdFragment extends TitleFragment {

    public interface OnForgetPwdListener {
        /**
         * Receives the verified phone and SMS code so the host can go on to set the new password.
         */
        void onPwdResetReady(String phone, String code);

        void onBack();
    }

    private OnForgetPwdListener listener;
    private SmsVerifyRequester smsRequester;
    private PwdInputForm pwdForm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_forget_pwd, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // pwdForm must exist before any requester callback runs, because every callback calls
        // pwdForm.hideLoading().
        initInputForm(view);
        initSmsRequester();
    }

    private void initSmsRequester() {
        smsRequester = new SmsVerifyRequester(getActivity());
        smsRequester.setListener(new SmsVerifyRequester.SmsVerifyListener() {
            @Override
            public void onSmsCodeSent(String phone) {

            }

            @Override
            public void onVerified(String phone, String smsCode) {
                pwdForm.hideLoading();
                // `listener` is null after onDetach, so a verification that finishes late is
                // dropped silently.
                if (listener != null) {
                    listener.onPwdResetReady(phone, smsCode);
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                Toast toast = Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
                // The loading state is cleared after the toast, so the form can be submitted again
                // after a failure.
                pwdForm.hideLoading();
            }
        });
        // Unlike the newer variant, this one calls start() on the requester right after setting
        // its listener.
        smsRequester.start();
    }

    private void initInputForm(View view) {
        pwdForm = new PwdInputForm(view, getActivity());
        pwdForm.setListener(new PwdInputForm.PwdInputListener() {
            @Override
            public void onSubmit(String phone, String pwd, String smsCode) {
                // The requester takes its arguments as password, code, phone, which is not the
                // order the form callback uses.
                smsRequester.verifySmsCode(pwd, smsCode, phone);
            }

            @Override
            public void onRequestSmsCode(String phone, String smsCode) {
                // The code goes first here too, then the phone.
                smsRequester.sendSmsCode(smsCode, phone);
            }

        });
    }

    @Override
    protected void initContent() {
        setTitle(getString(R.string.forget_pwd_title));
    }

    @Override
    protected void navigateBack() {
        listener.onBack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnForgetPwdListener fails at once with a
        // RuntimeException.
        if (context instanceof OnForgetPwdListener) {
            listener = (OnForgetPwdListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The form is created in onViewCreated, which always runs before onResume. So pwdForm is
        // set here.
        pwdForm.refresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
