/*
 * Lets the user set a password, checks that it is 6–20 characters, and then registers the account.
 * The identity, phone, code, account name and referrer come in through the arguments. The done
 * button shows a loading dialog and sends an AccountInfo to AccountRegisterHelper.register. The
 * helper's callback dismisses the dialog and either toasts the error or tells the host through
 * SetPasswordListener. Unlike the other screens, onAttach does not require the host to implement
 * the listener.
 */
package com.zalbelia.homedoapp.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.login.presenter.AccountRegisterHelper;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.util.BankAccountUtils;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.InputCheckListener;
import com.zalbelia.homedoapp.view.TitleCircleInputPwdLayout;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

/**
 * 注册、第三方登录时,设置登录密码
 */
public class SetPasswordFragment extends TitleFragment {

    private String userId;
    private String userUnionId;
    private SharePlatform platform;
    /**
     * All four are copied from the arguments and sent unchanged in the registration request.
     */
    private String phone, code, accountName, recommander;
    private SetPasswordListener listener;

    private TitleCircleInputPwdLayout passwordLayout;
    private TextView errorText;
    private Button doneButton;

    /**
     * Created in onViewCreated after initView; the done button uses it only on click, by which
     * time it is set.
     */
    private AccountRegisterHelper registerPresenter;
    /**
     * Created once per view in initView and shown only when a password passes validation.
     */
    private LoadingDialog loadingDialog;

    public static SetPasswordFragment newInstance(String userId, String userUnionId,
                                                  SharePlatform platform, String phone, String code,
                                                  String accountNmae, String recommander) {
        SetPasswordFragment fragment = new SetPasswordFragment();

        Bundle bundle = new Bundle();
        bundle.putString("user.id", userId);
        bundle.putString("user.union.id", userUnionId);
        bundle.putSerializable("platform", platform);
        bundle.putString("phone", phone);
        bundle.putString("code", code);
        bundle.putString("account.name", accountNmae);
        bundle.putString("recommander", recommander);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.onCreate(savedInstanceState);
        // Any key that is missing leaves its field null, and that null is passed on into
        // AccountInfo.
        if (getArguments() != null) {
            userId = getArguments().getString("user.id");
            userUnionId = getArguments().getString("user.union.id");
            platform = (SharePlatform) getArguments().getSerializable("platform");
            phone = getArguments().getString("phone");
            code = getArguments().getString("code");
            accountName = getArguments().getString("account.name");
            recommander = getArguments().getString("recommander");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        // The dialog and views must exist before this callback can dismiss them, so initView runs
        // first.
        registerPresenter = new AccountRegisterHelper(getContext());
        registerPresenter.setCallback(new AccountRegisterHelper.AccountRegisterCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.showSuccess("账号注册成功");
                loadingDialog.dismiss();
                // Only success and failure dismiss the dialog; the listener is called only while
                // one is attached.
                if (listener != null) {
                    listener.onPasswordSetSuccess();
                }
            }

            @Override
            public void onFailure(String message, int code) {
                loadingDialog.dismiss();
                // The failure message is toasted as it comes; the code is ignored.
                ToastUtil.showMessage(message);
            }
        });
    }

    private void initView(View view) {
        loadingDialog = DialogUtil.createLoadingDialog(getContext());
        loadingDialog.setLoadingText("请稍后...");

        errorText = (TextView) view.findViewById(R.id.error_tv);
        passwordLayout = (TitleCircleInputPwdLayout) view.findViewById(R.id.password_layout);
        doneButton = (Button) view.findViewById(R.id.done);

        // Each change to the input updates the done button's enabled state.
        passwordLayout.setOnInputCheckListener(new InputCheckListener() {
            @Override
            public void onInputCheck(String inputValue) {
                updateDoneButton();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation shows its own toast when it fails, so nothing is sent and no dialog
                // opens.
                if (validatePassword()) {
                    loadingDialog.show();
                    registerPresenter.register(buildAccountInfo());
                }
            }
        });

        showPasswordHint();
    }

    /**
     * Returns true only for a non-empty password of 6 to 20 characters; for example, 5 characters
     * or 21 characters give the rules toast, while 6 or 20 pass.
     */
    private boolean validatePassword() {
        boolean ret = false;
        String pwd = passwordLayout.getInputText();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showMessage(getActivity().getString(R.string.please_input_pwd));
        } else {
            if (pwd.length() > 20 || pwd.length() < 6) {
                ToastUtil.showMessage(getActivity().getString(R.string.please_input_by_pwd_rules));
            } else {
                ret = true;
            }
        }
        return ret;
    }

    private void showPasswordHint() {
        // Puts the masked phone into the hint text taken from the string resource.
        String tipTxt = String.format(getContext().getString(R.string.please_set_password),
                BankAccountUtils.maskPhone(phone));

        SpannableStringBuilder style = new SpannableStringBuilder(tipTxt);
        // Colors characters 4 to 14 of the formatted hint; the formatted text must be at least 15
        // characters long or setSpan throws.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.T24)),
                4, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        errorText.setText(style);
    }

    private void updateDoneButton() {
        // The button is enabled only while there is input; both branches set white text, so only
        // the enabled state changes.
        if (!TextUtils.isEmpty(passwordLayout.getInputText())) {
            doneButton.setEnabled(true);
            doneButton.setTextColor(0xFFFFFFFF);
        } else {
            doneButton.setEnabled(false);
            doneButton.setTextColor(0xFFFFFFFF);
        }
    }

    /**
     * The password is read when this is called, that is on the click, and the remark is always an
     * empty string.
     */
    private InputAccoutInfoFragment.AccountInfo buildAccountInfo() {
        InputAccoutInfoFragment.AccountInfo accountInfo = new InputAccoutInfoFragment.AccountInfo();
        accountInfo.setAccountName(accountName);
        accountInfo.setCode(code);
        accountInfo.setRemark("");
        accountInfo.setRecommander(recommander);
        accountInfo.setPhone(phone);
        accountInfo.setUserId(userId);
        accountInfo.setUnionId(userUnionId);
        accountInfo.setPlatform(platform);
        accountInfo.setPassword(passwordLayout.getInputText());

        return accountInfo;
    }

    @Override
    protected void initTitle() {
        setTitleText("设置密码");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the listener is accepted here; listener then stays null, which the
        // success callback allows.
        if (context instanceof SetPasswordListener) {
            listener = (SetPasswordListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    protected void onBackClick() {
        // Unlike the success path, this call has no null check, so back navigation relies on the
        // host implementing the listener.
        listener.onBackRequested();
    }

    /**
     * Host callbacks for a successful registration and for back navigation.
     */
    public interface SetPasswordListener {
        void onPasswordSetSuccess();

        void onBackRequested();
    }
}
