/*
 * Shows one phone-entry form, whose hint and button label come from the arguments, and forwards
 * its events to the hosting activity. newInstance stores the two strings, onViewCreated builds
 * PhoneFormView and binds them, and onAttach captures the host as PhoneChangeListener. Submit and
 * code requests reach that listener only while attached. The host updates the form through
 * resetForm, hideLoading, showErrorMessage and showSuccess. VdsAgent is called on resume, pause,
 * hidden changes and visibility-hint changes.
 */
package com.zalbelia.homedoapp.user_page;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.user_page.view.PhoneFormView;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the {@link
 * PhoneChangeListener} interface
 * to handle interaction events.
 * Use the {@link ModifyPhoneFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@Instrumented
public class ModifyPhoneFragment extends Fragment {
    private PhoneFormView phoneFormView;
    /**
     * Non-null only between onAttach and onDetach.
     */
    private PhoneChangeListener phoneListener;

    /**
     * Fragment recreation by the framework needs a public no-argument constructor.
     */
    public ModifyPhoneFragment() {
        // Required empty public constructor
    }

    /**
     * Values go in the arguments bundle rather than fields, so they are still there when the
     * framework recreates the fragment.
     */
    public static ModifyPhoneFragment newInstance(String formTitle, String buttonText) {
        ModifyPhoneFragment fragment = new ModifyPhoneFragment();
        Bundle args = new Bundle();
        args.putString("hint", formTitle);
        args.putString("buttonText", buttonText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_modify_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The form is built first because bindArguments writes into it.
        initFormView(view);
        bindArguments();
    }

    private void bindArguments() {
        // getArguments is null unless the fragment was created through newInstance, in which case
        // this line throws.
        String hint = getArguments().getString("hint");
        String buttonText = getArguments().getString("buttonText");
        phoneFormView.setHint(hint);
        phoneFormView.setButtonText(buttonText);
    }

    private void initFormView(View view) {
        phoneFormView = new PhoneFormView(view, getActivity());
        phoneFormView.setListener(new PhoneFormView.PhoneFormListener() {
            @Override
            public void onSubmit(String phone, String verification, String phoneOld) {
                if (phoneListener != null) {
                    phoneListener.onSubmitPhone(phone, verification, phoneOld);
                }
            }

            @Override
            public void onRequestCode(String phone, String phoneOld) {
                if (phoneListener != null) {
                    // The boolean from onRequestCode is dropped here.
                    phoneListener.onRequestCode(phone, phoneOld);
                }
            }

            @Override
            public void onInputChanged(String inputWithoutSpace) {
                // Each input change re-evaluates the submit button.
                phoneFormView.updateSubmitButton();
            }
        });

    }


    /**
     * This and the following host-facing methods assume onViewCreated has run; before that
     * phoneFormView is null.
     */
    public void resetForm() {
        phoneFormView.clearInput();
        phoneFormView.requestInputFocus();
    }

    public void hideLoading() {
        phoneFormView.hideLoading();
    }

    public void showErrorMessage(String errorMessage, int statusCode) {
        phoneFormView.showError(errorMessage, statusCode);
    }

    public void showSuccess() {
        phoneFormView.showSuccess();
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // The form refreshes on every resume, after the base resume.
        phoneFormView.refresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PhoneChangeListener) {
            phoneListener = (PhoneChangeListener) context;
        } else {
            // Throws, so a host without the interface fails at attach rather than at the first
            // click.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so form events after detach are dropped by the null checks instead of reaching a
        // departed activity.
        phoneListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface PhoneChangeListener {
        public void onSubmitPhone(String phoneNum, String verificationCode, String phoneNumOld);

        public boolean onRequestCode(String phoneNum, String phoneNumOld);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
