/*
 * Collects the account details for registration after the phone step. The phone number and SMS
 * code come in through arguments. RegisterInputForm gathers the rest and submits an AccountInfo.
 * The submit handler stamps the phone and code onto it and passes it to AccountRegisterHelper. On
 * success the host gets onRegistered and a "Register" analytics event is logged. On failure the
 * form shows the error message. AccountInfo is a plain mutable holder that
 * InputAccoutInfoFragmentNew also uses.
 */
package com.zalbelia.homedoapp.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.login.model.AccountRegisterHelper;
import com.zalbelia.homedoapp.login.view.RegisterInputForm;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.umeng.analytics.MobclickAgent;

/**
 * 输入注册的账号信息：昵称、密码、简介等
 * 用法：
 * 1. 输入完成之后，点击注册按钮，回调方法onRegistered来完成下一步的操作
 */
public class InputAccoutInfoFragment extends TitleFragment {
    /**
     * Bundle keys shared with the newer variant's newInstance. The caller must use these exact
     * strings.
     */
    private static final String INPUT_PHONE_ARG = "phone";
    private static final String INPUT_SMSCODE_ARG = "smscode";

    //impl by parent activity
    public interface OnAccountInfoListener {
        void onRegistered();
        void onBack();
    }

    /**
     * Set only from the arguments. They stay null when no Bundle is given, and the submit handler
     * copies them into every AccountInfo.
     */
    public String phone;
    public String smsCode;

    private OnAccountInfoListener listener;
    private RegisterInputForm form;
    private AccountRegisterHelper registerHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The "" default applies only when the key is missing or maps to null.
            phone = getArguments().getString(INPUT_PHONE_ARG, "");
            smsCode = getArguments().getString(INPUT_SMSCODE_ARG, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_input_accout_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The form is created first. Its submit handler uses registerHelper, which is set right
        // after, before any user input can trigger it.
        initForm(view);
        initRegisterHelper();
    }

    private void initRegisterHelper() {
        registerHelper = new AccountRegisterHelper(getActivity());
        registerHelper.setCallback(new AccountRegisterHelper.AccountRegisterCallback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onRegistered();
                }
                // The analytics event is sent after the host is notified, and loading is cleared
                // last.
                MobclickAgent.onEvent(getActivity(), "Register");
                form.hideLoading();
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // Loading is cleared before the error shows, so the form is usable again for a
                // retry.
                form.hideLoading();
                form.showError(errorMsg);
            }
        });
    }

    private void initForm(View view) {
        form = new RegisterInputForm(view, getActivity());
        form.setListener(new RegisterInputForm.RegisterInputListener() {
            @Override
            public void onSubmit(AccountInfo info) {
                // Whatever phone or code the form put into the object is overwritten with the
                // argument values before the register call.
                info.setPhone(phone);
                info.setSmsCode(smsCode);
                registerHelper.register(info);
            }
        });
    }

    @Override
    protected void initContent() {
        setTitle(getString(R.string.register_title));
    }

    @Override
    protected void navigateBack() {
        listener.onBack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAccountInfoListener) {
            listener = (OnAccountInfoListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnAccountInfoFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Holds one registration request and does no checking: any field may be null. Besides the form
     * fields it carries nickname, avatarUrl and sharePlatform. The registration paths shown here
     * leave those three unset.
     */
    public static class AccountInfo {
        private String phone;
        private String smsCode;
        private String userName;
        private String password;
        private String intro;
        private String email;
        private String nickname;
        private String avatarUrl;
        /**
         * Which SharePlatform the account is linked to, when registration comes from a third-party
         * login.
         */
        private SharePlatform sharePlatform;


        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }


        public SharePlatform getSharePlatform() {
            return sharePlatform;
        }

        public void setSharePlatform(SharePlatform sharePlatform) {
            this.sharePlatform = sharePlatform;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }



        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSmsCode() {
            return smsCode;
        }

        public void setSmsCode(String smsCode) {
            this.smsCode = smsCode;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

    }
}
