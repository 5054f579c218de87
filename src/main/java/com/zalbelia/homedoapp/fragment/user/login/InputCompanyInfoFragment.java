/*
 * Collects the account details for a company registration (type 1) or an "other" registration
 * (type 3): username, password, company name, company type, an optional email and a short intro,
 * and then submits them. Each field's change listener reruns checkButtonState, so the register
 * button is enabled only while the required fields for the current type are filled. Tapping the
 * button runs checkLoginParams, then a server check that the account name is free. With a company
 * name, registration waits for the CompanyViewDataGetter callbacks that verify the name; without
 * one it registers at once. requestRegister builds the parameter holder and hands it to the
 * getter, and the host activity must implement OnAccountInfoFragmentListener to receive the back
 * and finish events.
 */
package com.zalbelia.homedoapp.fragment.user.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.bean.member.CheckCompanyName;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.bean.user.login.CheckValidateAccountNewResult;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordBean;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.getter.user.login.CompanyViewDataGetter;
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
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;
import com.zalbelia.homedoapp.view.dialog.ListRadioDialog;
import com.zalbelia.homedoapp.view.popupwindow.CompanyNamePopupWin;
import com.zalbelia.homedoapp.view.popupwindow.CompanyTypePopupWin;
import com.zalbelia.homedoapp.view.user.TitleCircleInputLayout;
import com.zalbelia.homedoapp.view.user.TitleCircleInputPwdLayout;

import java.util.List;

import retrofit2.Response;

/**
 * 设置账号信息
 */
public class InputCompanyInfoFragment extends TitleFragment {
    /**
     * Keys for the argument bundle. newInstance writes the first five and onCreate reads them
     * back.
     */
    public static final String KEY_CODE = "code";
    public static final String KEY_USER_ID = "user.id";
    public static final String KEY_UNION_ID = "user.union.id";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_PHONE = "phone";
    /**
     * Written only by setType, so onCreate can restore type when the fragment is rebuilt from its
     * arguments.
     */
    private static final String KEY_TYPE = "type";
    /**
     * Root view kept after initView so that showBottomPop has a view to anchor the type popup to.
     */
    private View mView;
    //注册按钮
    Button loginButton;
    // 账号验证请求进行中
    private boolean checkingAccount;
    //用户名
    TitleCircleInputLayout userNameLayout;
    //密码
    TitleCircleInputPwdLayout userPwdLayout;
    //简介
    TitleCircleInputLayout userIntroLayout;
    /**
     * One dialog shared by the three show...Dialog methods. Each call replaces the message, both
     * button texts and the listener, so only the most recent setup is active.
     */
    private CommonAlertDialog companyDialog;

    /**
     * Email tip row views, made visible only when AppConfig supplies a non-empty binding-email
     * title.
     */
    private ImageView bingdingEmailIv;
    private TextView bingdingEmailTv;
    private LinearLayout emailTipsLayout;
    private TitleCircleInputLayout emailLayout;

    /**
     * Host activity, set in onAttach and cleared in onDetach. Callers check it for null because
     * callbacks can arrive after detach.
     */
    private OnAccountInfoFragmentListener mListener;

    /**
     * Values read from the arguments in onCreate. A non-null platform sends requestRegister down
     * the third-party registration path.
     */
    private String userId;
    private String unionId;
    private SharePlatform platform;
    private String phoneNum;
    private String code;
    //选择公司名称
    private TitleCircleInputLayout companyNameLayout;
    //选择公司类型
    private TitleCircleInputLayout companyTypeLayout;
    //公司名称
    private List<String> companyNameList;
    // 公司类型
    private List<CompanyTypeResult.DataBean> companyTypeList;
    /**
     * Rebuilt on every showBottomPop call from the current companyTypeList.
     */
    private CompanyTypePopupWin companyTypePopupWin;
    /**
     * Index of the last chosen company type, handed to each new type popup as its preselected
     * position. It starts at 0.
     */
    private int mPosition;
    /**
     * Created lazily on the first showCompanyPop call and reused afterwards; its list is refreshed
     * through setData before each show.
     */
    private CompanyNamePopupWin companyNamePopupWin;
    //公司名称是否从弹窗中选择
    private boolean isSelected = false;
    //校验是否注册
    private CheckAccountNewRequest checkAccountRequest;
    /**
     * Shown by requestRegister and dismissed in failRegister or successRegister.
     */
    private Dialog mProgressDialog;
    //公司分组id
    public static final String COMPANY_GROUP_ID = "96";
    //其他分组id: 其他分组
    public static final String OTHER_GROUP_ID = "160";
    /**
     * 1 means company and 3 means other. Any other value, including the default 0, takes the
     * personal branch in initCheckAccount and requestRegister.
     */
    private int type;

    /**
     * Created in requestData, which onViewCreated runs right after initView, so it exists before
     * any input listener can call it.
     */
    private CompanyViewDataGetter mDataGetter;
    /**
     * 根据必填项是否已填写，更新注册按钮的可用状态
     */
    private void checkButtonState() {
        // Starts true, so for a type other than 1 or 3 the button is always enabled. For type 3
        // the company name is not required: a username, a password and a chosen type with an empty
        // company name still enable the button.
        boolean isCheckLayout = true;
        if (type == 1) {
            isCheckLayout = !TextUtils.isEmpty(userNameLayout.getContent()) &&
                    !TextUtils.isEmpty(userPwdLayout.getContent()) &&
                    !TextUtils.isEmpty(companyNameLayout.getContent()) &&
                    !TextUtils.isEmpty(companyTypeLayout.getContent());
        } else if (type == 3) {
            isCheckLayout = !TextUtils.isEmpty(userNameLayout.getContent()) &&
                    !TextUtils.isEmpty(userPwdLayout.getContent()) &&
                    !TextUtils.isEmpty(companyTypeLayout.getContent());
        }
        if (isCheckLayout) {
            loginButton.setEnabled(true);
        } else {

            loginButton.setEnabled(false);
        }
    }


    /**
     * 检查输入参数
     */
    private boolean checkLoginParams() {
        //用户名  长度 2~20位
        String userName = userNameLayout.getContent();
        // Checks run in order and stop at the first failure. Each failure shows a toast and puts
        // the red border on that field only, through showErrorShape.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_username));
            showErrorShape(true, false, false, false, false);
            return false;
        }
        // Inclusive bounds: "a" (length 1) fails, a 20-character name passes, a 21-character name
        // fails.
        if (!volidateUsernameLength(userName)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_username_length));
            showErrorShape(true, false, false, false, false);
            return false;
        }
        if (StringTypeVertifyUtil.isUsernameNum(userName)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_username_num));
            showErrorShape(true, false, false, false, false);
            return false;
        }
        //不支持全是下划线
        if (StringTypeVertifyUtil.isUsernameLine(userName)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_username_line));
            showErrorShape(true, false, false, false, false);
            return false;
        }
        // This final pattern check reuses the length message when it fails.
        if (!StringTypeVertifyUtil.isUsername(userName)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_username_length));
            showErrorShape(true, false, false, false, false);
            return false;
        }
        // 密码
        String pwd = userPwdLayout.getContent();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_pwd));
            showErrorShape(false, true, false, false, false);
            return false;
        }
        if (!StringTypeVertifyUtil.isPassword(pwd)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_by_pwd_rules));
            showErrorShape(false, true, false, false, false);
            return false;
        }

        // A company name is required only for type 1. Type 3 may leave it empty.
        if (TextUtils.isEmpty(companyNameLayout.getContent()) && type == 1) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.register_company_name));
            showErrorShape(false, false, true, false, false);
            return false;
        }
        // A type is required for every type value. For a value other than 1 or 3 no toast is
        // shown, but the red border still is.
        if (TextUtils.isEmpty(companyTypeLayout.getContent())) {
            if (type == 1) {
                ToastUtils.showSmallCenter(getActivity().getString(R.string.register_company_type));
            } else if (type == 3) {
                ToastUtils.showSmallCenter(getActivity().getString(R.string.register_other_type));
            }
            showErrorShape(false, false, false, true, false);
            return false;
        }
        //邮箱地址,可以不填邮箱
        String email = emailLayout.getContent().trim();
        if (!TextUtils.isEmpty(email) && !StringTypeVertifyUtil.isEmail(email)) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_right_email));
            showErrorShape(false, false, false, false, true);
            return false;
        }
        //简介，最多15个字，可以不填简介
        String companyName = userIntroLayout.getContent();
        // The intro is rejected above 15 characters. No border changes here because showErrorShape
        // has no intro flag, so any earlier border states remain.
        if (companyName.length() > 15) {
            ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_user_intro));
            return false;
        }

        return true;
    }

    /**
     * 输入有误的一项描红边，其余恢复正常
     */
    private void showErrorShape(boolean userNameError, boolean pwdError, boolean companyNameError,
                                boolean companyTypeError, boolean emailError) {
        // Every call resets all five fields, so passing a single true leaves exactly one red
        // border.
        userNameLayout.setLayoutBg(getErrorShape(userNameError));
        userPwdLayout.setLayoutBg(getErrorShape(pwdError));
        companyNameLayout.setLayoutBg(getErrorShape(companyNameError));
        companyTypeLayout.setLayoutBg(getErrorShape(companyTypeError));
        emailLayout.setLayoutBg(getErrorShape(emailError));
    }

    /**
     * Picks the red-stroke background for an error and the plain background otherwise.
     */
    private Drawable getErrorShape(boolean isError) {
        return getActivity().getResources().getDrawable(isError ? R.drawable.new_bottom_white_bg_shape_red_stroke
                : R.drawable.new_bottom_white_bg_shape);
    }

    /**
     * 判断用户名长度
     */
    private boolean volidateUsernameLength(String username) {
        // Accepts lengths 2 to 20 inclusive.
        return username.length() >= 2 && username.length() <= 20;
    }
    /**
     * 公司、个人-检测账号是否存在
     */
    private void initCheckAccount() {
        // A new request and listener are built on every valid tap. checkingAccount was set true by
        // the click handler and is reset in both callbacks, so taps made while a check is pending
        // are ignored.
        checkAccountRequest = new CheckAccountNewRequest(getContext());
        checkAccountRequest.setListener(new BaseHttpRequest.IRequestListener<Response<CheckValidateAccountNewResult>>() {
            @Override
            public void onFailed(String message, int errorCode) {
                checkingAccount = false;
                ToastUtils.showSmallCenter(message);
            }

            @Override
            public void onSuccess(Response<CheckValidateAccountNewResult> response) {
                checkingAccount = false;
                CheckValidateAccountNewResult.DataBean data = response.body().getData();
                // A null data object or an empty item list means the account name is free. Any
                // items mean it is taken.
                if (data == null || data.getItems() == null || data.getItems().size() == 0) {
                    // The title passed to the company-name check follows type: 3 gives
                    // other_register, 1 gives company_register, and anything else gives
                    // personal_register.
                    String title = "";
                    if (type == 3) {
                        //其他注册
                        title = getString(R.string.other_register);
                    } else if (type == 1) {
                        //公司注册
                        title = getString(R.string.company_register);
                    } else {
                        //个人注册
                        title = getString(R.string.personal_register);
                    }
                    // With a company name, registration continues only through the getter's
                    // callbacks: errorCompanyName or rightCompanyName leads to checkCompanyName,
                    // which calls back registered or unregistered. Without a company name, which
                    // only type 3 can pass, it registers directly with tag false.
                    if (!TextUtils.isEmpty(companyNameLayout.getContent())) {
                        mDataGetter.checkRealCompanyName(title, companyNameLayout.getContent(), phoneNum);

                    } else {
                        requestRegister(false);
                    }
                } else {
                    // The name is taken. The dialog is built from the response, and the name the
                    // user picks is written back into the username field.
                    ListRadioDialog.showSingleDialog(getContext(), response, new ListRadioDialog.OnCallBackDialogListener() {
                        @Override
                        public void updateEditText(String updateName) {
                            userNameLayout.setContent(updateName);
                        }
                    });
                }
            }
        });
        // Sent only after the listener is attached, so the response always has a handler.
        checkAccountRequest.checkAccountNew(userNameLayout.getContent());
    }

    /**
     * 初始化公司类型布局
     */
    private void initCompanyType() {
        // Sets the same type-dependent hint as initView.
        if (type == 1) {
            companyTypeLayout.setContentHint(getString(R.string.register_company_type));
        } else if (type == 3) {
            companyTypeLayout.setContentHint(getString(R.string.register_other_type));
        }
        companyTypeLayout.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String content) {
                checkButtonState();
            }
        });
        // The field is made non-focusable and shows no cursor, so it acts as a picker. Taps on
        // either the EditText or the whole layout open the popup.
        companyTypeLayout.getInputContentEt().setCursorVisible(false);
        companyTypeLayout.getInputContentEt().setFocusable(false);
        companyTypeLayout.getInputContentEt().setFocusableInTouchMode(false);
        companyTypeLayout.getInputContentEt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup opens only after requestData has loaded a non-empty list; until then,
                // taps do nothing.
                if (companyTypeList != null && !companyTypeList.isEmpty()) {
                    showBottomPop();
                }
            }
        });
        companyTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (companyTypeList != null && !companyTypeList.isEmpty()) {
                    showBottomPop();
                }
            }
        });
    }

    /**
     * Colours and the text size of 16 are set once here. Message, button labels and listeners are
     * set again each time a dialog is shown.
     */
    private void initDialog() {
        companyDialog = new CommonAlertDialog(getContext());
        companyDialog.setMessageTextColor(getContext().getResources().getColor(R.color.NC43));
        companyDialog.setNegativeTextColor(getContext().getResources().getColor(R.color.NC46));
        companyDialog.setPositiveTextColor(getContext().getResources().getColor(R.color.NC53));
        companyDialog.setNegativeTextSize(16);
        companyDialog.setPositiveTextSize(16);
    }

    private void initView(View view) {
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int height = StatusBarUtils.getStatusBarHeight(getActivity());
            view.findViewById(R.id.layout_title).setPadding(0, height, 0, 0);
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
        setRightView();

        // Saved for showBottomPop, which anchors the type popup to this view.
        mView = view;
        mProgressDialog = DialogTool.createProgressDialog(getActivity());
        //用户名
        userNameLayout = view.findViewById(R.id.user_name_layout);
        // 邮箱提示
        emailTipsLayout = view.findViewById(R.id.email_tips_layout);
        // 邮箱标签
        bingdingEmailIv = view.findViewById(R.id.bingding_email_iv);
        // 邮箱标题
        bingdingEmailTv = view.findViewById(R.id.bingding_email_tv);
        // 邮箱
        emailLayout = view.findViewById(R.id.email_layout);
        // The email tip row appears only when the configured title is non-empty. The icon is
        // loaded through GlideLoadUtils with a local drawable passed alongside it.
        String bindingEmaiTitle = AppConfig.getInstance(getContext()).getBindingEmailTitle();
        String bindingEmaiIcon = AppConfig.getInstance(getContext()).getBindingEmailIcon();
        if (!TextUtils.isEmpty(bindingEmaiTitle)) {
            emailTipsLayout.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(this, bindingEmaiIcon, bingdingEmailIv, R.drawable.zeng_hebi);
            bingdingEmailTv.setText(bindingEmaiTitle);
        } else {
            emailTipsLayout.setVisibility(View.GONE);
        }
        userNameLayout.setInputTypeNormal();
        // 简介
        userIntroLayout = view.findViewById(R.id.user_intro_layout);
        // 选择公司名称
        companyNameLayout = view.findViewById(R.id.company_name_layout);
        // 选择公司类型
        companyTypeLayout = view.findViewById(R.id.company_type_layout);
        //密码
        userPwdLayout = view.findViewById(R.id.user_pwd_layout);
        //注册按钮
        loginButton = view.findViewById(R.id.login_button);

        // The hint depends on type. Any other type keeps the layout's own hint.
        if (type == 1) {
            // 选择公司
            companyTypeLayout.setContentHint(getString(R.string.register_company_type));
        } else if (type == 3) {
            //选择其他
            companyTypeLayout.setContentHint(getString(R.string.register_other_type));
        }
        // Every input listener reruns checkButtonState, so the button's enabled state follows the
        // required fields as they change.
        userNameLayout.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String content) {
                checkButtonState();
            }
        });
        //输入密码
        userPwdLayout.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String content) {
                checkButtonState();
            }
        });

        // A change made by a popup selection arrives with isSelected already true: the flag is
        // cleared and no lookup runs, so choosing a suggestion does not start a new search.
        // Changes made by typing request suggestions for the current text.
        companyNameLayout.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String content) {
                //公司名称
                if (isSelected) {
                    isSelected = false;
                } else {
                    mDataGetter.getCompanyName(content);
                }
                checkButtonState();
            }
        });
        initCompanyType();
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the tap while a check is pending or when validation fails. The flag is
                // raised before the request is started.
                if (checkingAccount || !checkLoginParams()) {
                    return;
                }
                checkingAccount = true;
                initCheckAccount();
            }
        });
        // Runs last. The shared dialog is needed only by the getter callbacks, which come after
        // user actions.
        initDialog();
    }

    /**
     * Type is not part of these arguments; callers set it afterwards through setType. vaildCode is
     * stored under KEY_CODE.
     */
    public static InputCompanyInfoFragment newInstance(String userId,
                                                       String unionId,
                                                       SharePlatform platform,
                                                       String phoneNum,
                                                       String vaildCode) {
        InputCompanyInfoFragment fragment = new InputCompanyInfoFragment();
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        args.putString(KEY_UNION_ID, unionId);
        args.putSerializable(KEY_PLATFORM, platform);
        args.putString(KEY_PHONE, phoneNum);
        args.putString(KEY_CODE, vaildCode);
        fragment.setArguments(args);
        return fragment;
    }

    private void requestData() {
        // Created after initView, because its callbacks use the views, loginButton and
        // mProgressDialog.
        mDataGetter = new CompanyViewDataGetter(getActivity());
        mDataGetter.setOnIRegisterAccountListener(new CompanyViewDataGetter.IRegisterAccountListener() {
            @Override
            public void companyNameList(HotKeyWordBean data) {
                // A non-empty suggestion list replaces companyNameList and opens the name popup.
                // An empty result keeps the old list and shows nothing.
                if (data != null && !data.getData().isEmpty()) {
                    companyNameList = data.getData();
                    showCompanyPop();
                }
            }

            @Override
            public void companyTypeList(CompanyTypeResult data) {
                // Both type callbacks fill the same list. requestData requests only one of them,
                // chosen by type.
                if (data != null) {
                    companyTypeList = data.getData();
                }
            }

            @Override
            public void otherTypeList(CompanyTypeResult data) {
                if (data != null) {
                    companyTypeList = data.getData();
                }
            }

            @Override
            public void failRegister(String message, int code) {
                // Undoes what requestRegister set up: the progress dialog is dismissed and the
                // button is enabled again. The message is shown only when it is non-empty.
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showSmallCenter(message);
                }
                loginButton.setEnabled(true);
            }

            @Override
            public void successRegister(UserCenterData data) {
                //注册成功
                ToastUtils.showSmallCenter("账号注册成功");
                if (mListener != null) {
                    mListener.onFinishAccountInfo();
                }
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void registered(CheckCompanyName data) {
                // The company is already registered. Nothing happens if the activity is gone. An
                // empty code opens showErrorDialog, whose positive button registers with tag true.
                // A non-empty code opens showErrorCompanyDialog with the server's tip text.
                if (data != null && data.getData() != null) {
                    if (GlideLoadUtils.isDestroy(getActivity())) {
                        return;
                    }
                    //公司已注册
                    if (TextUtils.isEmpty(data.getData().getCode())) {
                        showErrorDialog(getString(R.string.register_dialog_tips),
                                getString(R.string.change_company_name),
                                getString(R.string.bind_company_name));
                    } else {
                        showErrorCompanyDialog(data.getData().getTipMessage(),
                                getString(R.string.change_personal_register),
                                getString(R.string.change_company_name));
                    }
                }
            }

            @Override
            public void unregistered() {
                //公司未注册
                requestRegister(false);
            }

            @Override
            public void errorCompanyName(int errorCode) {
                // Error code 32 still leads on to checkCompanyName, the same as rightCompanyName.
                // Any other code shows the dialog offering customer chat or a return to input, and
                // registration stops there.
                if (errorCode == 32) {
                    //规则性判断
                    mDataGetter.checkCompanyName(companyNameLayout.getContent());
                } else {
                    //输入正确的公司名称~
                    showQiChaChaErrorDialog(getString(R.string.input_right_company_name),
                            getString(R.string.connect_online_kefu),
                            getString(R.string.back_input));
                }
            }

            @Override
            public void rightCompanyName() {
                //真实性判断
                mDataGetter.checkCompanyName(companyNameLayout.getContent());
            }
        });

        // Loads the type list for the current type. Other types load nothing, so companyTypeList
        // stays null and the type picker never opens.
        if (type == 1) {
            //公司类型列表
            mDataGetter.getCompanyType();
        } else if (type == 3) {
            //其他类型列表
            mDataGetter.getOtherType();
        }
    }

    /**
     * 注册接口
     */
    private void requestRegister(boolean tag) {
        // The button is disabled and the progress dialog is shown before anything else.
        // failRegister restores both, while success hands control to the host. When mListener is
        // null the holder is never built.
        loginButton.setEnabled(false);
        mProgressDialog.show();
        if (mListener != null) {
            InputAccoutInfoFragmentNew.RegisterParamsHolder holder = new InputAccoutInfoFragmentNew.RegisterParamsHolder();
            //用户登录
            holder.setAccount(userNameLayout.getContent());
            //用户密码
            holder.setPwd(userPwdLayout.getContent());
            //公司名称
            holder.setCompanyName(companyNameLayout.getContent());
            //公司分组、个人分组
            holder.setTagName(companyTypeLayout.getContent());
            // Worked cases: type 1 with tag false gives group COMPANY_GROUP_ID, model "1" and
            // channel company_register. Type 1 with tag true, reached from showErrorDialog, gives
            // model "2". Type 3 gives OTHER_GROUP_ID with model "3", or "2" when tag is true. Any
            // other type gives model "2" with no group id or channel set.
            if (type == 3) {
                holder.setTagGroupId(OTHER_GROUP_ID);
                //其他注册
                holder.setModelType(tag ? "2" : "3");
                holder.setLoginChannel(getString(R.string.other_register));
            } else if (type == 1) {
                holder.setTagGroupId(COMPANY_GROUP_ID);
                //公司注册
                holder.setModelType(tag ? "2" : "1");
                holder.setLoginChannel(getString(R.string.company_register));
            } else {
                //个人注册
                holder.setModelType("2");
            }
            //简介
            holder.setIntroducer(userIntroLayout.getContent() == null ? "" : userIntroLayout.getContent());
            //手机号
            holder.setPhone(phoneNum);

            // The email is set only when it is non-empty after trimming.
            if(!TextUtils.isEmpty(emailLayout.getContent().trim())) {
                holder.setEmail(emailLayout.getContent().trim());
            }
            holder.setThirdPlatform(platform);
            holder.setUserId(userId);
            holder.setUnionId(unionId);
            //验证码
            holder.setCode(code);
            // Username and password are written to AppConfig before the request goes out, whatever
            // its result.
            AppConfig config = AppConfig.getInstance(getContext());
            config.setLoginFlagUser(userNameLayout.getContent());
            config.setLoginFlagPwd(userPwdLayout.getContent());
            // A platform from the arguments selects the third-party registration call; otherwise
            // the plain registration call is used.
            if (platform != null) {
                //第三方快速注册
                mDataGetter.requestThirdRegister(holder);
            } else {
                //快速注册
                mDataGetter.requestNewRegister(holder);
            }
        }
    }


    /**
     * 设置右按钮
     */
    private void setRightView() {
        // Inflates a text view for the title's right slot that opens the customer chat when
        // tapped, and installs it through setRightView3.
        TextView tv = (TextView) View.inflate(getActivity(), R.layout.view_title_right_text, null);
        tv.setText(getResources().getString(R.string.customer));
        tv.setTextColor(getResources().getColor(R.color.NC43));
        tv.setTextSize(16);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View onclick) {
                TianRunChatUtil.entryChat(getActivity(), 4, "");
            }
        });
        setRightView3(tv);
    }

    /**
     * 显示公司类型底部弹窗
     */
    private void showBottomPop() {
        // A fresh popup is built each time from the current list. A selection stores its index in
        // mPosition and writes the type name into the field, and setPosition passes the previous
        // choice back in.
        companyTypePopupWin = new CompanyTypePopupWin(getActivity(), R.layout.company_type_pop, companyTypeList);
        companyTypePopupWin.setOnCompanyTypePopupWinClick(new CompanyTypePopupWin.OnCompanyTypePopupWinListener() {
            @Override
            public void jumpTo(int position) {
                mPosition = position;
                companyTypeLayout.setContent(companyTypeList.get(position).getName());
            }
        });
        companyTypePopupWin.setPosition(mPosition);
        companyTypePopupWin.setAnimationStyle(R.style.window_entry_from_bottom);
        companyTypePopupWin.setOutsideTouchable(true);
        companyTypePopupWin.setFocusable(true);
        companyTypePopupWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        companyTypePopupWin.showAtLocationBottom(mView);
    }

    /**
     * 显示公司名称弹窗
     */
    private void showCompanyPop() {
        // The popup is reused after the first call. The selection listener and the list are
        // replaced on every show.
        if (companyNamePopupWin == null) {
            companyNamePopupWin = new CompanyNamePopupWin(getActivity(), R.layout.company_name_pop, companyNameList);
        }
        companyNamePopupWin.setOnCompanyNamePopupWinClick(new CompanyNamePopupWin.OnCompanyNamePopupWinListener() {
            @Override
            public void selectCompanyName(int position) {
                // The flag is set before setContent, so the company name listener treats the
                // change as a selection and skips the suggestion lookup.
                isSelected = true;
                companyNameLayout.setContent(companyNameList.get(position));
                companyNamePopupWin.dississPop();
            }
        });
        companyNamePopupWin.setAnimationStyle(R.style.window_entry_from_top);
        companyNamePopupWin.setOutsideTouchable(true);
        companyNamePopupWin.setFocusable(true);
        companyNamePopupWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The popup is placed just below the company name field: same x, and y equal to the
        // field's top plus its height. For example, a field whose top is at 400 with height 120
        // puts the popup at y 520.
        int[] location = new int[2];
        companyNameLayout.getLocationOnScreen(location);
        if (companyNamePopupWin != null) {
            companyNamePopupWin.setData(companyNameList);
            companyNamePopupWin.showAtLocation(companyNameLayout, Gravity.NO_GRAVITY, location[0], location[1] + companyNameLayout.getHeight());
        }
    }

    /**
     * 显示错误弹窗
     */
    private void showErrorDialog(String msg, String cancleBtn, String confirmBtn) {
        // The negative button only closes the dialog. The positive button registers with tag true,
        // which sends model type "2" for types 1 and 3.
        companyDialog.setMessage(msg);
        companyDialog.setNegativeStr(cancleBtn);
        companyDialog.setPositiveStr(confirmBtn);
        companyDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            @Override
            public void onNegativeClick() {
                companyDialog.dismissDialog();
            }

            @Override
            public void onPositiveClick() {
                requestRegister(true);
                companyDialog.dismissDialog();
            }
        });
        companyDialog.showDialog();
    }

    /**
     * The negative button closes the dialog, finishes the host activity and opens LoginActivity.
     * The positive button only closes the dialog, leaving the user on this form.
     */
    private void showErrorCompanyDialog(String msg, String cancleBtn, String confirmBtn) {
        companyDialog.setMessage(msg);
        companyDialog.setNegativeStr(cancleBtn);
        companyDialog.setPositiveStr(confirmBtn);
        companyDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            @Override
            public void onNegativeClick() {
                companyDialog.dismissDialog();
                getActivity().finish();
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }

            @Override
            public void onPositiveClick() {
                companyDialog.dismissDialog();
            }
        });
        companyDialog.showDialog();
    }

    /**
     * 显示企查查引导弹窗
     */
    private void showQiChaChaErrorDialog(String msg, String cancleBtn, String confirmBtn) {
        // The negative button opens the customer chat without closing the dialog. The positive
        // button closes it.
        companyDialog.setMessage(msg);
        companyDialog.setNegativeStr(cancleBtn);
        companyDialog.setPositiveStr(confirmBtn);
        companyDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            @Override
            public void onNegativeClick() {
                //联系客服
                TianRunChatUtil.entryChat(getContext(), 4, "");
            }

            @Override
            public void onPositiveClick() {
                companyDialog.dismissDialog();
            }
        });
        companyDialog.showDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_new_regiest_company, container, false);
    }

    @Override
    protected void initContent() {
        // Sets the title bar text.
        setTitle(getString(R.string.setting_account_info));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView must run before requestData, since the getter's callbacks use the views and the
        // progress dialog created there.
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        requestData();
    }

    @Override
    public void onAttach(Context context) {
        // The host must implement OnAccountInfoFragmentListener; any other host makes attach fail
        // with a RuntimeException.
        super.onAttach(context);
        if (context instanceof OnAccountInfoFragmentListener) {
            mListener = (OnAccountInfoFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnAccountInfoFragmentListener");
        }
    }

    /**
     * Not an override, so it runs only when the host calls it; it forwards the back press to the
     * host listener.
     */
    public void onBackPressed() {
        if (mListener != null) {
            mListener.onAccountInfoBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type falls back to its current value, so a value set earlier by setType is kept if the
        // key is absent.
        if (getArguments() != null) {
            userId = getArguments().getString(KEY_USER_ID);
            unionId = getArguments().getString(KEY_UNION_ID);
            platform = (SharePlatform) getArguments().getSerializable(KEY_PLATFORM);
            phoneNum = getArguments().getString(KEY_PHONE);
            code = getArguments().getString(KEY_CODE);
            type = getArguments().getInt(KEY_TYPE, type);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that late callbacks see null and skip notifying a detached host.
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same status bar font setting is applied on both pause and resume.
        if (getActivity() != null) {
            //沉浸式状态栏
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            //沉浸式状态栏
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
    }


    public void setType(int type) {
        // Updates the field and stores it in the arguments, creating and attaching a bundle when
        // there is none, so onCreate reads it back.
        this.type = type;
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        args.putInt(KEY_TYPE, type);
    }

    /**
     * Implemented by the host activity: onAccountInfoBack is called from onBackPressed, and
     * onFinishAccountInfo is called after successful registration.
     */
    public interface OnAccountInfoFragmentListener {
        void onAccountInfoBack();

        void onFinishAccountInfo();
    }
}
