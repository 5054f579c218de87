/*
 * Collects user name, intro and password for registration. Phone and SMS code come from
 * newInstance arguments. Input listeners keep the button enabled only while name and password are
 * non-empty. A click runs local validation, then asks CheckAccountRequest about the user name. If
 * the server returns suggested names, SuggestAccountDialog lets the user pick one. Otherwise an
 * AccountInfo is built and sent to AccountRegisterHelper with a loading dialog shown. Errors from
 * either request appear in `errorView`. The host must implement OnRegisterListener.
 */
package com.zalbelia.homedoapp.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.api.register.request.CheckAccountRequest;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.login.model.AccountRegisterHelper;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.InputCheckListener;
import com.zalbelia.homedoapp.view.TitleCircleInputLayout;
import com.zalbelia.homedoapp.view.TitleCircleInputPwdLayout;
import com.zalbelia.homedoapp.view.dialog.SuggestAccountDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.homedoapp.bean.user.login.CheckValidateAccountNewResult;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

/**
 * 输入注册的账号信息：昵称、密码、简介等
 * 用法：
 * 1. 输入完成之后，点击注册按钮，回调方法onRegistered来完成下一步的操作
 */
public class InputAccoutInfoFragmentNew extends TitleFragment {
    private static final String INPUT_PHONE_ARG = "phone";
    private static final String INPUT_SMSCODE_ARG = "smscode";
    public String phone;
    public String smsCode;
    TitleCircleInputLayout userNameLayout;
    TitleCircleInputLayout introLayout;
    TitleCircleInputPwdLayout passwordLayout;
    Button loginButton;
    private InputAccoutInfoFragmentNew.OnRegisterListener listener;
    private AccountRegisterHelper registerHelper;
    private Dialog loadingDialog;
    private CheckAccountRequest checkRequest;
    private TextView errorView;

    /**
     * Stores phone and code under the same keys that onCreate reads back. This keeps them across
     * the fragment being recreated.
     */
    public static InputAccoutInfoFragmentNew newInstance(String phone, String smsCode) {
        InputAccoutInfoFragmentNew fragment = new InputAccoutInfoFragmentNew();
        Bundle args = new Bundle();
        args.putString(INPUT_PHONE_ARG, phone);
        args.putString(INPUT_SMSCODE_ARG, smsCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.phone = getArguments().getString(INPUT_PHONE_ARG, "");
            this.smsCode = getArguments().getString(INPUT_SMSCODE_ARG, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_new_regiest, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews creates `loadingDialog`, which the register callbacks use. It must run before
        // any callback can fire.
        this.initViews(view);
        this.initRegisterHelper();
    }

    private void initRegisterHelper() {
        this.registerHelper = new AccountRegisterHelper(this.getActivity());
        this.registerHelper.setCallback(new AccountRegisterHelper.AccountRegisterCallback() {
            public void onSuccess() {
                ToastUtil.show("账号注册成功");
                if (listener != null) {
                    listener.onRegistered();
                }
                MobclickAgent.onEvent(getActivity(), "Register");
                // The isShowing check lets the callbacks run whether or not the dialog was ever
                // shown.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            public void onFailed(String errorMsg, int errorCode) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The login button is not re-enabled here. It stays disabled until an input change
                // calls updateLoginButton.
                showError(errorMsg);
            }
        });
    }

    private void initViews(View view) {
        this.loadingDialog = DialogUtil.createLoadingDialog(this.getActivity());
        userNameLayout = (TitleCircleInputLayout) view.findViewById(R.id.user_name_layout);
        // Only the user name field is switched to a normal input type. The password field keeps
        // its own type.
        userNameLayout.setInputTypeNormal();
        introLayout = (TitleCircleInputLayout) view.findViewById(R.id.user_intro_layout);
        passwordLayout = (TitleCircleInputPwdLayout) view.findViewById(R.id.user_pwd_layout);
        loginButton = (Button) view.findViewById(R.id.login_button);
        errorView = view.findViewById(R.id.error_msg);
        // Each change to name or password re-evaluates the button. Intro is not required, so it
        // has no listener.
        userNameLayout.setOnInputCheckListener(new InputCheckListener() {
            @Override
            public void onInputCheck(String input) {
                updateLoginButton();
            }
        });
        passwordLayout.setOnInputCheckListener(new InputCheckListener() {
            @Override
            public void onInputCheck(String input) {
                updateLoginButton();
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Invalid input shows a message and sends no network request.
                if (validateInput()) {
                    requestCheckAccount();
                }
            }
        });
    }

    private void requestCheckAccount() {
        // Each click builds a new request object and replaces the previous one in `checkRequest`.
        checkRequest = new CheckAccountRequest(getContext());
        checkRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                // The cast assumes CheckAccountRequest delivers a retrofit Response of
                // CheckValidateAccountNewResult as its result.
                handleResponse((Response<CheckValidateAccountNewResult>) result);
            }

            public void onFailed(String errorMsg, int errorCode) {
                showError(errorMsg);
            }

            public void handleResponse(Response<CheckValidateAccountNewResult> result) {
                // A non-empty data list sends the user to the suggestion dialog and skips
                // registering. Picking a suggestion only fills the name field, so the user has to
                // press the button again.
                if (result.body().getData() != null&&result.body().getData().size()!=0) {
                    SuggestAccountDialog.show(getContext(),result,new SuggestAccountDialog.OnSuggestSelectedListener(){
                       @Override
                        public  void  onSelected(String data){
                           userNameLayout.setContent(data);
                       }
                    });
                } else {
                    // The button is disabled before registering to block repeat submits while the
                    // request runs.
                    loginButton.setEnabled(false);
                    VdsAgent.showDialog(loadingDialog);
                    // Registration runs only while a host is attached.
                    if (listener != null) {
                        InputAccoutInfoFragment.AccountInfo info = new InputAccoutInfoFragment.AccountInfo();
                        info.setUserName(userNameLayout.getInputText());
                        info.setPassword(passwordLayout.getInputText());
                        // An empty intro is sent as "" rather than null.
                        if (introLayout.getInputText() == null) {
                            info.setIntro("");
                        } else {
                            info.setIntro(introLayout.getInputText());
                        }
                        info.setPhone(phone);
                        info.setSmsCode(smsCode);
                        // This form has no email field, so email is always sent as "".
                        info.setEmail("");
                        registerHelper.register(info);
                    }
                }
            }
        });
        // The name sent for checking is read at click time, the same text that validateInput just
        // checked.
        checkRequest.checkAccount(this.userNameLayout.getInputText());
    }

    private void updateLoginButton() {
        if (!TextUtils.isEmpty(userNameLayout.getInputText()) && !TextUtils.isEmpty(passwordLayout.getInputText())) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    @Override
    protected void initTitle() {
        setTitleText(getString(R.string.register_title_10s));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnRegisterListener) {
            listener = (OnRegisterListener) context;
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

    private void showError(String msg) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(msg);
    }

    /**
     * Checks run in order and only the first failure is shown. For example, "a" gets the length
     * message, "9ab" gets the format message, and a valid name with a 5-character password gets
     * the password-rules message.
     */
    private boolean validateInput() {
        String userName = userNameLayout.getInputText();
        if (TextUtils.isEmpty(userName)) {
            showError(getActivity().getString(R.string.please_input_username));
        } else if (!isLengthValid(userName)) {
            showError(getActivity().getString(R.string.please_input_username_length));
        } else if (!isFormatValid(userName)) {
            showError(getActivity().getString(R.string.please_input_username_rule));
        } else if (TextUtils.isEmpty(passwordLayout.getInputText())) {
            showError(getActivity().getString(R.string.please_input_pwd));
        } else if (passwordLayout.getInputText().length() > 20 || passwordLayout.getInputText().length() < 6) {
            showError(getActivity().getString(R.string.please_input_by_pwd_rules));
        } else {
            return true;
        }
        return false;
    }

    /**
     * 用户名长度2-20 字符，中英都算1个字符，数字也算1个字符
     */
    private boolean isLengthValid(String userName) {
        // String.length counts UTF-16 units. CJK characters in the range used by isFormatValid
        // each count as 1, matching the rule in the Javadoc.
        if (userName.length() < 2 || userName.length() > 20) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 首字符为中文、字母或“_”，其后至少还有一个中文、字母、数字或“_”
     *
     * @param userName
     */
    private boolean isFormatValid(String userName) {
        // The first character is one of _, a CJK character in U+4E00–U+9FA5, or an ASCII letter.
        // That is followed by one or more of the same characters or digits. Because of ^ and $,
        // find() tests the whole name, so "ab-c" fails and any name shorter than 2 fails.
        String tagPattern = "^[_\\u4E00-\\u9FA5A-Za-z][_\\u4E00-\\u9FA5A-Za-z0-9_]+$";
        Pattern compile = Pattern.compile(tagPattern);
        Matcher matcher = compile.matcher(userName);
        return matcher.find();
    }

    /**
     * Has only onRegistered: back navigation for this screen is not routed through the host.
     */
    public interface OnRegisterListener {
        void onRegistered();
    }
}
