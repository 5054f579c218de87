/*
 * Collects an account name and a recommender after phone verification. It carries forward the user
 * id, union id, share platform, phone and code received through newInstance arguments. When the
 * view's next button is used, all of these plus the two entered values go to the host's
 * onNextStep. Back navigation pops the activity's fragment back stack to a login entry chosen by
 * the className argument. The host activity must implement OnNextStepListener.
 */
package com.zalbelia.homedoapp.fragment.user.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.fragment.view.login.SetAccountNameView;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class SetAccountNameFragment extends TitleFragment {

    private SetAccountNameView mView;
    private OnNextStepListener listener;
    /**
     * Argument keys; newInstance writes them and onCreate reads them back into the fields below.
     */
    public static final String KEY_CODE = "code";
    public static final String KEY_USER_ID = "user.id";
    public static final String KEY_UNION_ID = "user.union.id";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_CLASS_NAME = "name";
    private String userId;
    private String unionId;
    private SharePlatform platform;
    private String phoneNum;
    private String code;
    /**
     * Simple class name of the login fragment that opened this screen; navigateBack uses it to
     * choose which back-stack entry to return to.
     */
    private String name;

    private void initView(View view) {
        mView = new SetAccountNameView(getContext(), view);
        mView.setListener(new SetAccountNameView.OnNextClickListener() {
            @Override
            public void onNext(String name, String recommender) {

                if (listener != null) {
                    listener.onNextStep(userId, unionId, platform, phoneNum, code, name, recommender);

                }
            }

            @Override
            public void skipToH5(String url, String name) {
                if (listener != null) {
                    listener.skipToH5(url, name);
                }
            }
        });
        // Shows the phone number from the arguments in the view; onCreate has already filled
        // phoneNum by now.
        mView.setPhoneNum(phoneNum);
    }

    /**
     * platform is stored with putSerializable, so SharePlatform values must be Serializable.
     * className should be the simple name of the calling login fragment, because navigateBack
     * compares it against NewLoginFragment.
     */
    public static SetAccountNameFragment newInstance(String id, String unionId, SharePlatform platform, String phoneNum, String code, String className) {
        SetAccountNameFragment fragment = new SetAccountNameFragment();
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, id);
        args.putString(KEY_UNION_ID, unionId);
        args.putSerializable(KEY_PLATFORM, platform);
        args.putString(KEY_PHONE, phoneNum);
        args.putString(KEY_CODE, code);
        args.putString(KEY_CLASS_NAME, className);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException when the host does not implement OnNextStepListener.
        if (context instanceof OnNextStepListener) {
            listener = (OnNextStepListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString(KEY_USER_ID);
            unionId = getArguments().getString(KEY_UNION_ID);
            // Casts the Serializable back to SharePlatform; a missing entry gives null.
            platform = (SharePlatform) getArguments().getSerializable(KEY_PLATFORM);
            phoneNum = getArguments().getString(KEY_PHONE);
            code = getArguments().getString(KEY_CODE);
            name = getArguments().getString(KEY_CLASS_NAME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_account_name, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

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

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    protected void initContent() {
        setTitle(getResources().getString(R.string.setting_account_name));
    }

    /**
     * popBackStack with flags 0 pops every entry above the one with that name and leaves that
     * entry showing. If name equals "NewLoginFragment", the stack returns to that entry; any other
     * value returns to the LoginFragment entry.
     */
    @Override
    protected void navigateBack() {
        if (name.equals(NewLoginFragment.class.getSimpleName())) {
            getActivity().getSupportFragmentManager().popBackStack(NewLoginFragment.class.getSimpleName(), 0);
        } else {
            getActivity().getSupportFragmentManager().popBackStack(LoginFragment.class.getSimpleName(), 0);
        }
    }

    /**
     * onNextStep receives everything gathered so far plus the entered name and recommender.
     */
    public interface OnNextStepListener {
        void onNextStep(String id, String unionId, SharePlatform platform, String mobile, String code, String name, String recommenderId);

        void skipToH5(String url, String name);

        void onSetNameBack();
    }
}
