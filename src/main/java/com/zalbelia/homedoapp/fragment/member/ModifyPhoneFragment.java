/*
 * Drives a phone-change form through a ModifyPhoneFragmentView and hands network work to the host
 * activity. The host must implement OnModifyPhoneFragmentListener, and onAttach throws if it does
 * not. The flow goes: checkPhone reveals the verification input locally; getSmsCode and onNext go
 * to the host; the host later calls back with successGetSmsCode, setSmsCode, requestFail or
 * requestNextOver. mView only exists after onViewCreated, so those public callbacks must come
 * after the view is created.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.member.ModifyPhoneFragmentView;

public class ModifyPhoneFragment extends Fragment {
    /**
     * Bundle keys written by newInstance and read back by the private setArguments.
     */
    private static final String K_INPUT_PHONE_HINT = "hint";
    private static final String K_BOTTON_TEXT = "buttonText";

    private ModifyPhoneFragmentView mView;
    private OnModifyPhoneFragmentListener mListener;

    public ModifyPhoneFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the view wrapper and routes its events: checkPhone ignores the number and just shows
     * the verification step, while the other two events go to the host.
     */
    private void initView(View v) {

        mView = new ModifyPhoneFragmentView(v, getActivity());
        mView.setOnModifyPhoneViewClickListener(new ModifyPhoneFragmentView.IModifyPhoneViewListener() {
            @Override
            public void checkPhone(String phone) {
                mView.showVerification();
            }

            @Override
            public void getSmsCode(String validateCode, String phone) {
                // mListener is null after onDetach, so events raised after detaching are dropped.
                if (mListener != null) {
                    mListener.getSmsCode(validateCode, phone);
                }
            }

            @Override
            public void onNext(String validateCode, String phone, String smsCode) {
                if (mListener != null) {
                    mListener.onNext(validateCode, phone, smsCode);
                }
            }
        });
    }

    /**
     * The hint and button text travel in the arguments bundle, which the fragment applies once its
     * view exists.
     */
    public static ModifyPhoneFragment newInstance(String hint, String buttonText) {
        ModifyPhoneFragment fragment = new ModifyPhoneFragment();
        Bundle args = new Bundle();
        args.putString(K_INPUT_PHONE_HINT, hint);
        args.putString(K_BOTTON_TEXT, buttonText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Private overload of the framework's setArguments(Bundle); it requires the fragment to come
     * from newInstance so that getArguments() holds both keys.
     */
    private void setArguments() {
        String hint = getArguments().getString(K_INPUT_PHONE_HINT);
        String buttonText = getArguments().getString(K_BOTTON_TEXT);

        mView.setInputPhoneHit(hint);
        mView.setButtonText(buttonText);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing at attach time means the later null checks on mListener only cover the window
        // after onDetach.
        if (context instanceof OnModifyPhoneFragmentListener) {
            mListener = (OnModifyPhoneFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_modify_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView creates mView, which setArguments then writes the hint and
        // button text into.
        initView(view);
        setArguments();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so a detached fragment does not forward events to it.
        mListener = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // 初始化一些数据
        mView.initialEdittext();
    }

    public interface OnModifyPhoneFragmentListener {
        /**
         * The boolean result is ignored by the forwarding code in initView.
         */
        boolean getSmsCode(String validateCode, String phone);
        void onNext(String validateCode, String phone, String smsCode);// 点击下一步
    }


    /**
     * Starts the view's timer before applying the success state.
     */
    public void successGetSmsCode() {
        mView.setTimer();
        mView.successGetSmsCode();
    }

    public void setSmsCode(String code){
        mView.setSmsCode(code);
    }

    /**
     * Passes the message and numeric code straight to the view's failNext.
     */
    public void requestFail(String msg, int retContent) {
        mView.failNext(msg, retContent);
    }

    public void requestNextOver() {
        mView.requestNextOver();
    }
}
