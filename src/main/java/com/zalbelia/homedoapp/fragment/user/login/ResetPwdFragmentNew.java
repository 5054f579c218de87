/*
 * Runs the password reset screen for a phone number and SMS code supplied through newInstance
 * arguments. When ResetPwdFragmentViewNew reports the new password, the fragment sends it with the
 * stored phone and code through ResetPwdViewDataGetter. The getter's callbacks clear the view's
 * request state, then either notify the host of success or toast the error message. The host
 * activity must implement OnResetPwdFragmentListener.
 */
package com.zalbelia.homedoapp.fragment.user.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.fragment.view.login.ResetPwdFragmentViewNew;
import com.zalbelia.homedoapp.getter.user.login.ResetPwdViewDataGetter;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class ResetPwdFragmentNew extends TitleFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String PARAMS_PHONE = "phone";
    public static final String PARAMS_VERTIFY_CODE = "code";

    private OnResetPwdFragmentListener mListener;


    private ResetPwdFragmentViewNew mResetView;
    private ResetPwdViewDataGetter mDataGetter;
    /**
     * Copied from the arguments in onCreate, with "" when a key is missing. They stay null if no
     * arguments bundle was set.
     */
    private String mPhone;
    private String mSmsCode;

    private void initView(View view) {
        // mPhone is already set here, because onCreate runs before onViewCreated.
        mResetView = new ResetPwdFragmentViewNew(view, getActivity(), mPhone);
        mResetView.setOnResetPwdViewListener(new ResetPwdFragmentViewNew.IResetPwdViewActionListener() {

            @Override
            public void onBack() {
                if (mListener != null) {
                    mListener.onResetBack();
                }
            }

            // Combines the password typed in the view with the phone and SMS code saved from the
            // arguments.
            @Override
            public void onResetFinish(String newPwd) {
                mDataGetter.requestForget(mPhone, mSmsCode, newPwd);
            }

        });
    }

    public static ResetPwdFragmentNew newInstance(String phone, String vertifyCode) {
        ResetPwdFragmentNew fragment = new ResetPwdFragmentNew();
        Bundle args = new Bundle();
        args.putString(PARAMS_PHONE, phone);
        args.putString(PARAMS_VERTIFY_CODE, vertifyCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The getter's callbacks use mResetView, so this runs after initView.
     */
    private void requestData() {
        mDataGetter = new ResetPwdViewDataGetter(getActivity());
        mDataGetter.setOnIResetViewDataGetterListener(new ResetPwdViewDataGetter.IResetViewDataGetterListener() {

            // Clears the view's request state, shows a success toast, then tells the host so it
            // can leave this screen.
            @Override
            public void successReset() {
                mResetView.requestOver();
                ToastUtils.show("重置密码成功");
                if (mListener != null) {
                    mListener.onSuccessReset();
                }
            }

            // Shows the message only while the fragment is attached. The view's request state is
            // cleared either way.
            @Override
            public void failReset(String message, int errCode) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
                mResetView.requestOver();
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException when the host does not implement OnResetPwdFragmentListener.
        if (context instanceof OnResetPwdFragmentListener) {
            mListener = (OnResetPwdFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLoginFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPhone = getArguments().getString(PARAMS_PHONE, "");
            mSmsCode = getArguments().getString(PARAMS_VERTIFY_CODE, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_pwd_new, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Sets the status bar font in both onPause and onResume with the same flag.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
    }

    /**
     * initView must come first, because the getter's callbacks use mResetView. The view only calls
     * into mDataGetter after user input, when it already exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        requestData();
    }

    @Override
    protected void initContent() {
        setTitle(getString(R.string.reset_pwd_title));
    }

    public interface OnResetPwdFragmentListener {

        void onResetBack();

        void onSuccessReset();
    }

}
