/*
 * Collects a password as the last step of account registration and submits it together with the
 * details supplied when the fragment was created. newInstance packs user id, union id, third-party
 * platform, phone, code, account name and recommender into the arguments. onCreate copies them
 * into fields, and getParamsHolder later combines them with the typed password into one
 * RegisterParamsHolder. Every edit in the password layout re-runs checkButtonStyle, and a click on
 * the done button validates the password, shows the loading dialog and calls requestRegister. The
 * register listener dismisses the dialog on either outcome and, on success, tells the host
 * activity through ISetPwdListener.
 */
package com.zalbelia.homedoapp.fragment.user.login;

import android.content.Context;
import android.os.Build;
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

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.getter.user.login.AccountInfoViewDataGetter;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.StringTypeVertifyUtil;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.user.TitleCircleInputPwdLayout;

public class SetPasswordFragment extends TitleFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate; both sides must use the same
     * key for a value to arrive.
     */
    public static final String KEY_USER_ID = "user.id";
    public static final String KEY_UNION_ID = "user.union.id";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_CODE = "code";
    public static final String KEY_ACCOUNT_NAME = "account.name";
    public static final String KEY_RECOMMANDER = "recommander";

    /**
     * Registration inputs restored from the arguments in onCreate; each stays null when its key
     * was absent or was put as null.
     */
    private String userId;
    private String unionId;
    private SharePlatform platform;
    private String phoneNum;
    private String code;
    private String accountName;
    private String recommand;
    private Button button;
    private TitleCircleInputPwdLayout pwdLayout;
    private TextView mErrorTv;


    /**
     * Set in onAttach only if the host context implements ISetPwdListener, and cleared in
     * onDetach, so every use must check for null.
     */
    private ISetPwdListener listener;
    /**
     * Created in onViewCreated after initView has attached the click handler; the handler reads it
     * only when tapped, by which time it is assigned.
     */
    private AccountInfoViewDataGetter mDataGetter;
    /**
     * Created in initView; shown before each register request and dismissed in both register
     * callbacks.
     */
    private LoadingDialog mDialog;


    /**
     * Callbacks the host activity implements: back navigation from the title bar, and completion
     * after a successful registration.
     */
    public interface ISetPwdListener {
        void onSetPwdBack();

        void onSuccessSetPwd();
    }

    /**
     * Runs on every change reported by the password layout; the done button is enabled only while
     * the content is non-empty, so an empty field cannot start a submission.
     */
    private void checkButtonStyle() {
        if (!TextUtils.isEmpty(pwdLayout.getContent())) {
            button.setEnabled(true);
            button.setTextColor(0xffffffff);
        } else {
            button.setEnabled(false);
            button.setTextColor(0xffffffff);
        }
    }


    /**
     * Validation before submitting: an empty password shows a prompt and returns false, a
     * non-empty one rejected by isPassword shows the rules message and returns false, and anything
     * else returns true.
     */
    private boolean checkLoginParams() {

        String pwd = pwdLayout.getContent();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_pwd));
            return false;
        }

        if (!StringTypeVertifyUtil.isPassword(pwd)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_by_pwd_rules));
            return false;
        }

        return true;


    }

    /**
     * Binds the views and wires the input listener and the done button; it runs from
     * onViewCreated, so phoneNum has already been set by onCreate.
     */
    private void initView(View view) {

        //如果是5.0以上，就给标题栏留出状态栏高度并把状态栏字体设为黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
            view.findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
            StatusBarUtils.setStatusFont(getActivity(), true);
        }

        mDialog = DialogTool.createLoaddingDialog(getContext());
        mDialog.setMessage("请稍后...");
        mErrorTv = (TextView) view.findViewById(R.id.error_tv);
        pwdLayout = (TitleCircleInputPwdLayout) view.findViewById(R.id.password_layout);
        button = (Button) view.findViewById(R.id.done);
        pwdLayout.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String input) {
                checkButtonStyle();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //验证密码填写是否规范
                boolean b = checkLoginParams();
                if (!b) {
                    return;
                }
                // The dialog is shown before the request goes out; failRegister and
                // successRegister both dismiss it.
                mDialog.show();
                //发送请求，注册
                mDataGetter.requestRegister(getParamsHolder());
            }
        });
        // Must come after the findViewById calls because setRemindTv writes into mErrorTv.
        setRemindTv();
    }

    /**
     * Stores every registration input in the fragment arguments, which the framework keeps when it
     * recreates the fragment; platform goes in through putSerializable.
     */
    public static SetPasswordFragment newInstance(String userId, String userUnionId,
                                                  SharePlatform platform,
                                                  String phone,
                                                  String code,
                                                  String accountName,
                                                  String recommander) {
        SetPasswordFragment fragment = new SetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USER_ID, userId);
        bundle.putString(KEY_UNION_ID, userUnionId);
        bundle.putSerializable(KEY_PLATFORM, platform);
        bundle.putString(KEY_PHONE, phone);
        bundle.putString(KEY_CODE, code);
        bundle.putString(KEY_ACCOUNT_NAME, accountName);
        bundle.putString(KEY_RECOMMANDER, recommander);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Formats please_set_password with the formatted phone number, then colours the characters
     * from index 4 up to but not including index 15 with NC37. The fixed indices need the
     * formatted text to be at least 15 characters long, because setSpan throws for a shorter one.
     */
    private void setRemindTv() {
        String format = String.format(getContext().getString(R.string.please_set_password), TextUtil.formatPhoneNum(phoneNum));
        SpannableStringBuilder builder = new SpannableStringBuilder(format);
        int start = 4;
        int end = 15;
        int color = getResources().getColor(R.color.NC37);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        builder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mErrorTv.setText(builder);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // No exception is thrown when the host lacks the interface; listener then stays null and
        // both callbacks are skipped.
        if (context instanceof ISetPwdListener) {
            listener = (ISetPwdListener) context;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.onCreate(savedInstanceState);
        // Without arguments all the input fields stay null and are sent that way by
        // getParamsHolder.
        if (getArguments() != null) {
            userId = getArguments().getString(KEY_USER_ID);
            unionId = getArguments().getString(KEY_UNION_ID);
            // The cast matches newInstance, which stored platform with putSerializable.
            platform = (SharePlatform) getArguments().getSerializable(KEY_PLATFORM);
            phoneNum = getArguments().getString(KEY_PHONE);
            code = getArguments().getString(KEY_CODE);
            accountName = getArguments().getString(KEY_ACCOUNT_NAME);
            recommand = getArguments().getString(KEY_RECOMMANDER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_set_password, container, false);
        return view;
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
        // initView runs first, so mDialog exists before either register callback can dismiss it.
        initView(view);

        mDataGetter = new AccountInfoViewDataGetter(getContext());
        mDataGetter.setOnIRegisterAccountListener(new AccountInfoViewDataGetter.IRegisterAccountListener() {
            @Override
            public void failRegister(String errMsg, int code) {
                // On failure the dialog closes and errMsg appears as a toast; the user stays on
                // this screen and can tap done again.
                mDialog.dismiss();
                ToastUtils.showSmallCenter(errMsg);
            }

            @Override
            public void successRegister(UserCenterData data) {
                ToastUtils.show("账号注册成功");
                mDialog.dismiss();
                // listener is set only when the host activity implements ISetPwdListener and is
                // cleared in onDetach. Either case leaves it null here, and the call is then skipped.
                if (listener != null) {
                    listener.onSuccessSetPwd();
                }
            }
        });
    }

    @Override
    protected void initContent() {
        setTitle("设置密码");
    }

    @Override
    protected void navigateBack() {
        // This has the same null case as the success callback: the call is made only when the host
        // implements ISetPwdListener and the fragment is still attached.
        if (listener != null) {
            listener.onSetPwdBack();
        }
    }

    /**
     * 获取账号注册的实体对象
     */
    private InputAccoutInfoFragmentNew.RegisterParamsHolder getParamsHolder() {
        // Reads pwdLayout at call time, so the password sent is the one checkLoginParams just
        // validated in the same click; the email is always sent empty and the introducer comes
        // from recommand.
        InputAccoutInfoFragmentNew.RegisterParamsHolder fristPageInfo = new InputAccoutInfoFragmentNew.RegisterParamsHolder();
        fristPageInfo.setAccount(accountName);
        fristPageInfo.setCode(code);
        fristPageInfo.setEmail("");
        fristPageInfo.setIntroducer(recommand);
        fristPageInfo.setPhone(phoneNum);
        fristPageInfo.setUserId(userId);
        fristPageInfo.setUnionId(unionId);
        fristPageInfo.setThirdPlatform(platform);
        fristPageInfo.setPwd(pwdLayout.getContent());

        return fristPageInfo;
    }
}
