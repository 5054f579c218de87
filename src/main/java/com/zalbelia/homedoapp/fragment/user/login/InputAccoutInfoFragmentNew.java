/*
 * Shows the account-setup form for a new registration: username, password, optional email and
 * introducer. The login button is enabled only while username and password are both non-empty. A
 * tap runs the local checks in checkLoginParams, then asks the server through
 * CheckAccountNewRequest whether the name is taken. If the reply lists no items, the form is
 * packed into a RegisterParamsHolder. It is registered through AccountInfoViewDataGetter, by the
 * third-party route when a SharePlatform came in through newInstance, and by the plain route
 * otherwise. If the reply does list items, a dialog offers other names. The host activity must
 * implement OnAccountInfoFragmentListener, which is told when registration finishes or the user
 * goes back.
 */
package com.zalbelia.homedoapp.fragment.user.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.bean.user.login.CheckValidateAccountNewResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.getter.user.login.AccountInfoViewDataGetter;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.net.request.user.login.CheckAccountNewRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.StringTypeVertifyUtil;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.ListRadioDialog;
import com.zalbelia.homedoapp.view.user.TitleCircleInputLayout;
import com.zalbelia.homedoapp.view.user.TitleCircleInputPwdLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class InputAccoutInfoFragmentNew extends TitleFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    public static final String KEY_USER_ID = "user.id";
    public static final String KEY_UNION_ID = "user.union.id";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_CODE = "code";
    public static final String KEY_PLATFORM = "platform";

    // 验证账号
    private CheckAccountNewRequest checkAccountRequest;
    /**
     * Created in requestData from onViewCreated; it is used only after a successful account check,
     * so it always exists by then.
     */
    private AccountInfoViewDataGetter mDataGetter;

    // input login account user name
    TitleCircleInputLayout userNameLayout;
    private LinearLayout emailTipsLayout;
    private ImageView bingdingEmailIv;
    private TextView bingdingEmailTv;
    // 邮箱绑定
    private TitleCircleInputLayout emailLayout;
    // input user intro
    TitleCircleInputLayout userIntroLayout;
    // input user pwd
    TitleCircleInputPwdLayout pwdLayout;
    // submit button
    Button loginButton;
    // 进度弹框
    private Dialog mProgressDialog;
    // 账号验证请求进行中
    private boolean checkingAccount;

    // key-values
    private String userId; // 授权登录中用户id
    private String unionId; // 授权登录中unionId
    private SharePlatform platform;// 授权登录中分享平台
    private String phoneNum; // 手机登录 电话号码
    private String code; // 手机登录 验证码

    /**
     * Set in onAttach and cleared in onDetach, so each callback checks it for null first.
     */
    private OnAccountInfoFragmentListener mListener;

    /**
     * Only checks that the fields are non-empty; the full rules run on click. For example,
     * username "ab" with an empty password leaves the button disabled.
     */
    private void checkButtonState() {
        if (TextUtils.isEmpty(userNameLayout.getContent()) || TextUtils.isEmpty(pwdLayout.getContent())) {
            loginButton.setEnabled(false);
        } else {
            loginButton.setEnabled(true);
        }
    }

    /**
     * Runs the rules in a fixed order, and the first failure shows a toast, outlines the matching
     * field in red and returns false. The email rule comes before the password-format rule, so a
     * bad email is reported first. The introducer length is rejected without any outline.
     */
    private boolean checkLoginParams() {
        String userName = userNameLayout.getContent();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_username));
            showErrorShape(true, false,false);
            return false;
        }

        // Inclusive bounds: "a" (length 1) fails here, and "ab" passes on to the next check.
        if (!volidateUsernameLength(userName)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_username_length));
            showErrorShape(true, false,false);
            return false;
        }

        if (StringTypeVertifyUtil.isUsernameNum(userName)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_username_num));
            showErrorShape(true, false, false);
            return false;
        }

        if (StringTypeVertifyUtil.isUsernameLine(userName)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_username_line));
            showErrorShape(true, false, false);
            return false;
        }

        // A name that fails the general username rule is given the same message as a length
        // failure.
        if (!StringTypeVertifyUtil.isUsername(userName)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_username_length));
            showErrorShape(true, false,false);
            return false;
        }

        String userPwd = pwdLayout.getContent();
        if (TextUtils.isEmpty(userPwd)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_pwd));
            showErrorShape(false, true,false);
            return false;
        }

        // getContent() must not return null here, since trim() is called on it directly; an empty
        // or blank email skips the check, because email is optional.
        String email = emailLayout.getContent().trim();

        if(!TextUtils.isEmpty(email)){
            boolean isEmail = StringTypeVertifyUtil.isEmail(email);
            if (!isEmail) {
                ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_right_email));
                showErrorShape(false,false,true);
                return false;
            }
        }



        if (!StringTypeVertifyUtil.isPassword(userPwd)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_by_pwd_rules));
            showErrorShape(false, true,false);
            return false;
        }

        String introduce = userIntroLayout.getContent();

        // Fifteen characters are accepted; sixteen are rejected.
        if (introduce.length() > 15) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_user_intro));
            return false;
        }

        return true;
    }

    /**
     * 验证账号
     */
    private void initCheckAccount() {
        // Each click builds a new request and listener, and then sends the check at the end of
        // this method.
        checkAccountRequest = new CheckAccountNewRequest(getContext());
        checkAccountRequest.setListener(new BaseHttpRequest.IRequestListener<Response<CheckValidateAccountNewResult>>() {

            @Override
            public void onSuccess(Response<CheckValidateAccountNewResult> response) {
                // Clearing the flag first lets the button start another check, whichever branch
                // follows.
                checkingAccount = false;
                // Assumes response.body() is non-null.
                CheckValidateAccountNewResult.DataBean data = response.body().getData();
                // A null data, a null item list or an empty item list all mean the name is free,
                // so registration goes ahead.
                if (data == null || data.getItems() == null || data.getItems().size() == 0) {
                    // The button stays disabled and the progress dialog stays up until a data
                    // getter callback; failRegister re-enables the button.
                    loginButton.setEnabled(false);
                    mProgressDialog.show();
                    if (mListener != null) {
                        RegisterParamsHolder holder = new RegisterParamsHolder();
                        holder.setAccount(userNameLayout.getContent());
                        holder.setPwd(pwdLayout.getContent());
                        // A null introducer is sent as an empty string.
                        holder.setIntroducer(userIntroLayout.getContent() == null ? "" : userIntroLayout.getContent());
                        holder.setPhone(phoneNum);
                        // The email is set only when it is non-blank; otherwise the holder's email
                        // stays null.
                        if(!TextUtils.isEmpty(emailLayout.getContent().trim())){
                            holder.setEmail(emailLayout.getContent().trim());
                        }
                        holder.setModelType("2");
                        holder.setLoginChannel(getString(R.string.personal_register));
                        holder.setThirdPlatform(platform);
                        holder.setUserId(userId);
                        holder.setUnionId(unionId);
                        holder.setCode(code);
                        // The entered username and password are saved to AppConfig before the
                        // registration request is sent.
                        AppConfig appConfig = AppConfig.getInstance(getContext());
                        appConfig.setLoginFlagUser(userNameLayout.getContent());
                        appConfig.setLoginFlagPwd(pwdLayout.getContent());

                        // A non-null platform means the fragment was opened from a third-party
                        // login, so the user and union ids go by the third-party route.
                        if(platform!=null){
                            mDataGetter.requestThirdRegister(holder);
                        }else{
                            mDataGetter.requestNewRegister(holder);
                        }

                    }
                } else {

                    /**
                     * 验证账号重复提示弹窗
                     */
                    ListRadioDialog.showSingleDialog(getContext(), response, new ListRadioDialog.OnCallBackDialogListener() {
                        @Override
                        public void updateEditText(String stringBuilder) {
                            // Writes the name picked in the dialog into the username field; the
                            // user must tap the button again to check it.
                            userNameLayout.setContent(stringBuilder);
                        }
                    });

                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // The flag is cleared so that a failed check can be retried.
                checkingAccount = false;
                ToastUtils.showSmallCenter(errorMsg);
            }
        });

        // The listener is attached above before this call, so the reply always reaches it.
        checkAccountRequest.checkAccountNew(userNameLayout.getContent());

    }

    // view
    private void initView(View rootView) {
        // Pads the title bar by the status bar height, because the content is drawn beneath the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置状态栏高度
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
            View title = rootView.findViewById(R.id.layout_title);
            title.setPadding(0, statusBarHeight, 0, 0);
            StatusBarUtils.setStatusFont(getActivity(), true);
        }

        setRightView();
        // Created once per view; the account-check success branch shows it, and both registration
        // callbacks dismiss it.
        mProgressDialog = DialogTool.createProgressDialog(getActivity());

        userNameLayout = (TitleCircleInputLayout) rootView.findViewById(R.id.user_name_layout);
        emailTipsLayout = (LinearLayout)rootView.findViewById(R.id.email_tips_layout) ;
        bingdingEmailIv = (ImageView) rootView.findViewById(R.id.bingding_email_iv) ;
        bingdingEmailTv = (TextView) rootView.findViewById(R.id.bingding_email_tv) ;
        emailLayout = (TitleCircleInputLayout) rootView.findViewById(R.id.email_layout);

        String title = AppConfig.getInstance(getContext()).getBindingEmailTitle();
        String icon = AppConfig.getInstance(getContext()).getBindingEmailIcon();

        // The email hint row is shown only when AppConfig has a non-empty binding title; its icon
        // is loaded with Glide, using a bundled drawable as the fallback.
        if(!TextUtils.isEmpty(title)){
            emailTipsLayout.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(InputAccoutInfoFragmentNew.this,icon,bingdingEmailIv,R.drawable.zeng_hebi);
            bingdingEmailTv.setText(title);
        }else{
            emailTipsLayout.setVisibility(View.GONE);
        }


        userNameLayout.setInputTypeNormal();
        userIntroLayout = (TitleCircleInputLayout) rootView.findViewById(R.id.user_intro_layout);
        pwdLayout = (TitleCircleInputPwdLayout) rootView.findViewById(R.id.user_pwd_layout);
        loginButton = (Button) rootView.findViewById(R.id.login_button);

        // action
        userNameLayout.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String content) {
                checkButtonState();
            }
        });

        pwdLayout.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String content) {
                checkButtonState();
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a check is in flight, so only one account check runs at a
                // time.
                if (checkingAccount) return;
                if (!checkLoginParams()) return;
                // The flag is set only after the local checks pass, so a rejected form never
                // blocks the next tap.
                checkingAccount = true;
                initCheckAccount();
            }
        });



    }

    /**
     * Any argument may be null; the platform is stored as a Serializable and read back with a cast
     * in onCreate.
     */
    public static InputAccoutInfoFragmentNew newInstance(String userId, String unionId, SharePlatform platform, String phoneNum, String code){
        InputAccoutInfoFragmentNew infoFragment = new InputAccoutInfoFragmentNew();
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        args.putString(KEY_UNION_ID, unionId);
        args.putSerializable(KEY_PLATFORM, platform);
        args.putString(KEY_PHONE, phoneNum);
        args.putString(KEY_CODE, code);
        infoFragment.setArguments(args);
        return infoFragment;
    }

    private void requestData() {
        mDataGetter = new AccountInfoViewDataGetter(getActivity());
        mDataGetter.setOnIRegisterAccountListener(new AccountInfoViewDataGetter.IRegisterAccountListener() {
            @Override
            public void successRegister(UserCenterData result) {
                // On success the button stays disabled; the host is told to move on, and the
                // progress dialog is closed.
                ToastUtils.showSmallCenter("账号注册成功");
                if (mListener != null) {
                    mListener.onFinishAccountInfo();
                }
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void failRegister(String errorMsg, int errorCode) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                ToastUtils.showSmallCenter(errorMsg);
                // After a failure the button is enabled again so the user can resubmit.
                loginButton.setEnabled(true);
            }
        });
    }

    /**
     * 设置title右侧的文本
     */
    private void setRightView() {
        // Builds a text view for the right side of the title bar that opens the customer chat when
        // tapped.
        TextView textView = (TextView) View.inflate(getActivity(), R.layout.view_title_right_text, null);
        textView.setText(getResources().getString(R.string.customer));
        textView.setTextColor(getResources().getColor(R.color.NC43));
        textView.setTextSize(16);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TianRunChatUtil.entryChat(getActivity(), 4, "");
            }
        });
        setRightView3(textView);
    }

    /**
     * 错误显示红色边框
     **/
    private void showErrorShape(boolean isUserNameShape, boolean isPwdShape,boolean emailIsErrorShape) {
        // All three backgrounds are set on every call, so outlining one field clears any red
        // outline left on the others.
        userNameLayout.setLayoutBg(getActivity().getResources().getDrawable(isUserNameShape
                ? R.drawable.new_bottom_white_bg_shape_red_stroke
                : R.drawable.new_bottom_white_bg_shape));
        pwdLayout.setLayoutBg(getActivity().getResources().getDrawable(isPwdShape
                ? R.drawable.new_bottom_white_bg_shape_red_stroke
                : R.drawable.new_bottom_white_bg_shape));
        emailLayout.setLayoutBg(getActivity().getResources().getDrawable(emailIsErrorShape
                ? R.drawable.new_bottom_white_bg_shape_red_stroke
                : R.drawable.new_bottom_white_bg_shape));
    }

    private boolean volidateUserName(String userName) {
        // The first character must be an underscore, a CJK ideograph or a Latin letter, and at
        // least one more of those or a digit must follow: "a1" matches, while "1a" and "a" do not.
        Pattern p = Pattern.compile("^[_\\u4E00-\\u9FA5A-Za-z][_\\u4E00-\\u9FA5A-Za-z0-9_]+$");
        Matcher m = p.matcher(userName);
        return m.find();
    }

    // 2-20字符
    private boolean volidateUsernameLength(String username) {
        return username.length() >= 2 && username.length() <= 20;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context makes attaching fail with a
        // RuntimeException.
        if (context instanceof OnAccountInfoFragmentListener) {
            mListener = (OnAccountInfoFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnAccountInfoFragmentListener");
        }
    }

    /**
     * Not a framework override; the host calls it to forward a back press, and it is passed on to
     * the listener.
     */
    public void onBackPressed() {
        if (mListener != null) {
            mListener.onAccountInfoBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all five key values stay null, and the plain registration route is
        // used.
        if (getArguments() != null) {
            userId = getArguments().getString(KEY_USER_ID);
            unionId = getArguments().getString(KEY_UNION_ID);
            platform = (SharePlatform)getArguments().getSerializable(KEY_PLATFORM);
            phoneNum = getArguments().getString(KEY_PHONE);
            code = getArguments().getString(KEY_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_new_regiest, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops late network callbacks from reaching a host this fragment
        // has already left.
        mListener = null;
    }

    @Override
    public void onPause() {
        // The status bar font is set with the flag true on both pause and resume, so it stays the
        // same while this fragment is shown.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before requestData, whose callbacks touch the progress dialog and
        // the button.
        initView(view);
        requestData();
    }

    @Override
    protected void initContent() {
        setTitle(getString(R.string.setting_account_info));
    }

    public interface OnAccountInfoFragmentListener {
        void onFinishAccountInfo();

        void onAccountInfoBack();
    }

    /**
     * Carries one registration's form values and third-party login ids to
     * AccountInfoViewDataGetter; companyName, tagName and tagGroupId are never set by this
     * fragment, so they stay null here.
     */
    public static class RegisterParamsHolder {
        private String account;
        private String pwd;
        private String introducer;
        private String phone;
        private String email;
        private String loginChannel;
        private String companyName;
        private String tagName;
        private String tagGroupId;
        private String modelType;

        private SharePlatform thirdPlatform; // 授权登录中分享平台
        private String userId;// 授权登录中用户id
        private String unionId;// 授权登录中unionId
        private String code; // 手机快捷登录验证码

        public String getAccount() {
            return account;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getEmail() {
            return email;
        }

        public String getIntroducer() {
            return introducer;
        }

        public String getLoginChannel() {
            return loginChannel;
        }

        public String getModelType() {
            return modelType;
        }

        public String getPhone() {
            return phone;
        }

        public String getPwd() {
            return pwd;
        }

        public String getTagGroupId() {
            return tagGroupId;
        }

        public String getTagName() {
            return tagName;
        }

        public SharePlatform getThirdPlatform() {
            return thirdPlatform;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIntroducer(String introducer) {
            this.introducer = introducer;
        }

        public void setLoginChannel(String loginChannel) {
            this.loginChannel = loginChannel;
        }

        public void setModelType(String modelType) {
            this.modelType = modelType;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setTagGroupId(String tagGroupId) {
            this.tagGroupId = tagGroupId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public void setThirdPlatform(SharePlatform thirdPlatform) {
            this.thirdPlatform = thirdPlatform;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
