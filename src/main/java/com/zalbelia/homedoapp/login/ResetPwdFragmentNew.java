/*
 * Resets a password for a phone and verification code that newInstance packs into the arguments.
 * onCreate reads them back. The form view is given the phone and returns only the new password.
 * Submitting calls ResetPwdPresenter.resetPassword with all three values. On success loading
 * stops, a success toast shows and the host is told through ResetPwdNewListener; on failure the
 * message is toasted. Back navigation is not overridden, so it is left to TitleFragment.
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
import com.zalbelia.homedoapp.login.view.ResetPwdNewFormView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;

public class ResetPwdFragmentNew extends TitleFragment {
    private String phone;
    private String code;
    private ResetPwdNewFormView formView;
    private ResetPwdPresenter resetPresenter;
    private ResetPwdNewListener listener;

    /**
     * Arguments are used so that phone and code survive the fragment being recreated; onCreate
     * reads them back under the same keys.
     */
    public static ResetPwdFragmentNew newInstance(String phone, String code) {
        ResetPwdFragmentNew fragment = new ResetPwdFragmentNew();

        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("code", code);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing or null values become "" here, so resetPassword gets empty strings rather
            // than null.
            phone = getArguments().getString("phone", "");
            code = getArguments().getString("code", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_pwd_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The form needs phone, so onCreate must already have run; it always has by the time
        // onViewCreated is called.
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
                formView.stopLoading();
                // The success toast is shown here, before the host is told, so it appears even
                // while no listener is attached.
                ToastUtil.showSuccess("重置密码成功");
                if (listener != null) {
                    listener.onResetSuccess();
                }
            }

            @Override
            public void onResetFailed(String message, int code) {
                // Skips the toast when the reply arrives after detach and there is no activity to
                // show it on.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
                formView.stopLoading();
            }
        });
    }

    private void initFormView(View view) {
        // Unlike ResetPwdFragment, this form view also receives the phone.
        formView = new ResetPwdNewFormView(view, getActivity(), phone);
        formView.setCallback(new ResetPwdNewFormView.ResetPwdNewFormCallback() {
            @Override
            public void onSubmit(String pwd) {
                resetPresenter.resetPassword(phone, code, pwd);
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitleText(getString(R.string.reset_pwd_title));
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must implement ResetPwdNewListener or attach throws; the message text names
        // another interface.
        if (activity instanceof ResetPwdNewListener) {
            listener = (ResetPwdNewListener) activity;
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
     * The host's only callback is a finished reset.
     */
    public interface ResetPwdNewListener {
        void onResetSuccess();
    }
}
