/*
 * Resets a password for a phone number and verification code that arrive in the fragment
 * arguments. The form view supplies only the new password, and the fragment passes all three
 * values to ResetPwdPresenter.resetPassword. On success the loading state stops and the host moves
 * on through ResetPwdListener. On failure the message is toasted and loading stops. The host
 * activity must implement ResetPwdListener, which is checked in onAttach.
 */
package com.zalbelia.homedoapp.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.login.presenter.ResetPwdPresenter;
import com.zalbelia.homedoapp.login.view.ResetPwdFormView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;

public class ResetPwdFragment extends TitleFragment {
    /**
     * Taken from the "phone" argument; it is "" when the key is missing and stays null when there
     * are no arguments at all.
     */
    private String phone;
    /**
     * Verification code from the "code" argument, with the same defaults as phone.
     */
    private String code;
    private ResetPwdFormView formView;
    private ResetPwdPresenter resetPresenter;
    private ResetPwdListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString with a default gives "" both when the key is missing and when it maps to
            // null.
            phone = getArguments().getString("phone", "");
            code = getArguments().getString("code", "");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_pwd, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The form is built before the presenter; its submit callback uses resetPresenter only
        // when the user submits.
        initFormView(view);
        initResetPresenter();

        TitleBarUtil.setPageName(getActivity(), "修改密码");
        LogUtil.log("页面", "修改密码");
    }

    private void initResetPresenter() {
        resetPresenter = new ResetPwdPresenter(getActivity());
        resetPresenter.setCallback(new ResetPwdPresenter.ResetPwdCallback() {
            @Override
            public void onResetSuccess() {
                // Loading stops before the host is told, so the form is not left busy if the host
                // changes screen.
                formView.stopLoading();
                if (listener != null) {
                    listener.onResetPwdDone();
                }
            }

            @Override
            public void onResetFailed(String message, int code) {
                // The reply can come after the fragment has detached, so the toast is skipped when
                // there is no activity.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
                formView.stopLoading();
            }
        });
    }

    private void initFormView(View view) {
        formView = new ResetPwdFormView(view, getActivity());
        formView.setCallback(new ResetPwdFormView.ResetPwdFormCallback() {
            @Override
            public void onSubmit(String pwd) {
                // The phone and code from the arguments go with the password the user typed.
                resetPresenter.resetPassword(phone, code, pwd);
            }
        });
    }

    @Override
    protected void initContent() {
        // Sets the title through setTitle in the initContent hook.
        setTitle(getString(R.string.reset_pwd_title));
    }

    @Override
    protected void navigateBack() {
        // Calls the listener with no null check, so it relies on the fragment being attached.
        listener.onResetPwdBack();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // A host that lacks ResetPwdListener makes attach throw; the exception text names another
        // interface.
        if (activity instanceof ResetPwdListener) {
            listener = (ResetPwdListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnLoginFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Host callbacks for a finished reset and for back navigation.
     */
    public interface ResetPwdListener {
        void onResetPwdDone();

        void onResetPwdBack();
    }
}
