/*
 * Collects a nickname and referrer for an account. The user id, union id, platform, phone and code
 * come in through the arguments. The fragment itself makes no request: on submit it hands every
 * argument plus the two form values to the host activity through
 * AccountNameListener.onAccountNameSet. The form is shown the phone from the arguments. The host
 * must implement AccountNameListener, which onAttach checks.
 */
package com.zalbelia.homedoapp.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.login.view.AccountNameFormView;
import com.zalbelia.homedoapp.share.SharePlatform;

public class SetAccountNameFragment extends TitleFragment {

    private AccountNameFormView formView;
    private AccountNameListener listener;
    private String userId;
    private String userUnionId;
    private SharePlatform platform;
    private String phone, code;

    /**
     * Every value goes into the arguments bundle so the fragment can be recreated with it;
     * onCreate reads each key back.
     */
    public static SetAccountNameFragment newInstance(String userId, String userUnionId,
                                                     SharePlatform platform, String phone, String code) {
        SetAccountNameFragment fragment = new SetAccountNameFragment();

        Bundle bundle = new Bundle();
        bundle.putString("user.id", userId);
        bundle.putString("user.union.id", userUnionId);
        // putSerializable requires SharePlatform to be Serializable; onCreate casts it back on
        // reading.
        bundle.putSerializable("platform", platform);
        bundle.putString("phone", phone);
        bundle.putString("code", code);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString without a default gives null for any key that was not set.
            userId = getArguments().getString("user.id");
            userUnionId = getArguments().getString("user.union.id");
            platform = (SharePlatform) getArguments().getSerializable("platform");
            phone = getArguments().getString("phone");
            code = getArguments().getString("code");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_account_name, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initFormView(view);
    }

    private void initFormView(View view) {
        formView = new AccountNameFormView(getContext(), view);
        formView.setCallback(new AccountNameFormView.AccountNameFormCallback() {
            @Override
            public void onSubmit(String nick, String recommander) {
                // The identity values from the arguments are passed through unchanged next to the
                // user's nickname and referrer; the listener is not null-checked.
                listener.onAccountNameSet(userId, userUnionId, platform,
                        phone, code, nick, recommander);
            }
        });
        // Shows the phone from the arguments on the form, which may be null when arguments are
        // absent.
        formView.setPhone(phone);
    }

    @Override
    protected void initTitle() {
        setTitleText(getResources().getString(R.string.setting_account_name));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that lacks AccountNameListener makes attach throw.
        if (context instanceof AccountNameListener) {
            listener = (AccountNameListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * The host receives the complete set of values it needs to go on with account creation.
     */
    public interface AccountNameListener {
        void onAccountNameSet(String userId, String userUnionId, SharePlatform platform,
                              String phone, String code, String nick, String recommande);
    }
}
