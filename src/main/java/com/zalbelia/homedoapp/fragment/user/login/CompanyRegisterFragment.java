/*
 * Collects and validates a company account registration form, checks the chosen username with the
 * server, and then submits either a third-party-bound or a plain registration. The values given to
 * newInstance travel in the arguments Bundle, are copied into fields by onCreate, and are later
 * put into the register params holder by requestRegister. A button tap runs checkLoginParams, then
 * initCheckAccount, which either opens a ListRadioDialog with the returned items or calls
 * requestRegister. The CompanyGetter callbacks close the progress dialog and report the result to
 * the hosting activity through OnAccountInfoFragmentListener. The checkingAccount flag stops a
 * second tap from starting another check while one is running.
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
import com.zalbelia.homedoapp.getter.user.login.CompanyGetter;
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

import retrofit2.Response;

/**
 * 企业账号注册
 *
 */
public class CompanyRegisterFragment extends TitleFragment {

	/**
	 * Argument keys written by newInstance and read back in onCreate; both sides must use the same
	 * constants.
	 */
	public static final String KEY_USER_ID = "user.id";
	public static final String KEY_UNION_ID = "user.union.id";
	public static final String KEY_PLATFORM = "platform";
	public static final String KEY_PHONE = "phone";
	public static final String KEY_CODE = "code";

	/**
	 * Sent unchanged as the tag group id in every registration made from this screen.
	 */
	public static final String COMPANY_GROUP_ID = "96";

	private String userId;
	private String unionId;
	private SharePlatform platform;
	private String phoneNum;
	private String code;
	private OnAccountInfoFragmentListener mListener;
	private CompanyGetter mDataGetter;
	private Dialog mProgressDialog;
	private ImageView bingdingEmailIv;
	private TextView bingdingEmailTv;

	/**
	 * Replaced by a new request object on every check, so each check has its own listener.
	 */
	private CheckAccountNewRequest checkAccountRequest;
	// 账号验证请求进行中
	private boolean checkingAccount;

    /**
     * 用户名输入框
     */
	TitleCircleInputLayout userNameLayout;
    /**
     * 介绍人输入框
     */
	TitleCircleInputLayout userIntroLayout;
    /**
     * 账户密码输入框
     */
    TitleCircleInputPwdLayout pwdLayout;
    /**
     * 邮箱输入框
     */
    private TitleCircleInputLayout emailLayout;
    /**
     * 注册按钮
     */
	Button loginButton;
	/**
	 * 绑定邮箱提示
     */
	private LinearLayout emailTipsLayout;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @return A new instance of fragment CompanyRegisterFragment.
	 */
	public static CompanyRegisterFragment newInstance(String userId,String unionId,SharePlatform platform,String phonenum,String code) {
		// Every value goes into the arguments Bundle so it is restored when the system re-creates
		// the fragment; platform is stored as Serializable, and passing null for it selects the
		// plain registration path in requestRegister.
		CompanyRegisterFragment fragment = new CompanyRegisterFragment();
		Bundle args = new Bundle();
		args.putString(KEY_USER_ID, userId);
		args.putString(KEY_UNION_ID, unionId);
		args.putSerializable(KEY_PLATFORM, platform);
		args.putString(KEY_PHONE, phonenum);
		args.putString(KEY_CODE, code);
		fragment.setArguments(args);
		return fragment;
	}

	public CompanyRegisterFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments all these fields stay null, and a null platform later routes
		// registration to requestNewRegister.
		if (getArguments() != null) {
			userId = getArguments().getString(KEY_USER_ID);
			unionId = getArguments().getString(KEY_UNION_ID);
			platform = (SharePlatform) getArguments().getSerializable(KEY_PLATFORM);
			phoneNum = getArguments().getString(KEY_PHONE);
			code = getArguments().getString(KEY_CODE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_regiest_company, container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Order matters: requestData's callbacks use mProgressDialog and loginButton, which
		// initView creates, and mDataGetter must exist before a tap can reach requestRegister.
		initView(view);
		requestData();
	}

	@Override
	protected void initContent() {
		setTitle(getString(R.string.setting_account_info));
	}

	private void initView(View rootView) {
		// On Lollipop and later the title bar is padded by the status bar height so its content
		// starts below the status bar.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			int dimen = StatusBarUtils.getStatusBarHeight(getActivity());
			rootView.findViewById(R.id.layout_title).setPadding(0, dimen, 0, 0);
			StatusBarUtils.setStatusFont(getActivity(), true);
		}
		// 添加头部的咨询按钮
		setRightView();
		// Created once here, shown by requestRegister and dismissed by the CompanyGetter
		// callbacks.
		mProgressDialog = DialogTool.createProgressDialog(getActivity());
		userNameLayout = (TitleCircleInputLayout) rootView.findViewById(R.id.user_name_layout);
		emailTipsLayout = (LinearLayout) rootView.findViewById(R.id.email_tips_layout);
        bingdingEmailIv = (ImageView)rootView.findViewById(R.id.bingding_email_iv);
        bingdingEmailTv = (TextView)rootView.findViewById(R.id.bingding_email_tv);
        emailLayout = (TitleCircleInputLayout) rootView.findViewById(R.id.email_layout);


		// The email tip row is shown only when the config holds a non-empty title; the icon is
		// loaded with R.drawable.zeng_hebi passed as the default image.
		String bingdingEmailTitle = AppConfig.getInstance(getContext()).getBindingEmailTitle();
		String bingdingEmailIcon = AppConfig.getInstance(getContext()).getBindingEmailIcon();
		if(!TextUtils.isEmpty(bingdingEmailTitle)){
			emailTipsLayout.setVisibility(View.VISIBLE);
			GlideLoadUtils.getInstance().glideLoad(this,bingdingEmailIcon,bingdingEmailIv,R.drawable.zeng_hebi);
			bingdingEmailTv.setText(bingdingEmailTitle);
		}else {
			emailTipsLayout.setVisibility(View.GONE);
		}

		userNameLayout.setInputTypeNormal();
		userIntroLayout = (TitleCircleInputLayout) rootView.findViewById(R.id.user_intro_layout);

		pwdLayout = (TitleCircleInputPwdLayout) rootView.findViewById(R.id.user_pwd_layout);
		loginButton = (Button) rootView.findViewById(R.id.login_button);

        // Only username and password edits re-evaluate the button; email and introducer edits
        // never change its enabled state.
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
                // Taps are ignored while a check is running, and a failed validation only shows
                // its toast; the flag is set before the request and cleared in both callbacks.
                if(checkingAccount || !checkLoginParams()){
                    return;
                }
                checkingAccount = true;
                initCheckAccount();
            }
        });
	}

    /**
     * 初始化校验账号
     */
	private void initCheckAccount() {
		checkAccountRequest = new CheckAccountNewRequest(getContext());
		checkAccountRequest.setListener(new BaseHttpRequest.IRequestListener<Response<CheckValidateAccountNewResult>>() {
			@Override
			public void onFailed(String result, int requestcode) {
				checkingAccount = false;
				ToastUtils.showSmallCenter(result);
			}

			@Override
			public void onSuccess(Response<CheckValidateAccountNewResult> response) {
				checkingAccount = false;
				// An empty or missing item list means the name can be used, so registration starts
				// at once. Otherwise the dialog lists the items, and a picked name is only written
				// into the username field, so the user must tap again to validate and check it.
				CheckValidateAccountNewResult.DataBean dataBean = response.body().getData();
				if (dataBean == null || dataBean.getItems() == null || dataBean.getItems().size() == 0) {
					requestRegister();
					return;
				}
				ListRadioDialog.showSingleDialog(getContext(),response, new ListRadioDialog.OnCallBackDialogListener() {
					@Override
					public void updateEditText(String accountName) {
						userNameLayout.setContent(accountName);
					}
				});
			}
		});
		// Sends the username exactly as typed, without trimming.
		checkAccountRequest.checkAccountNew(userNameLayout.getContent());
	}

    /**
     * 初始化数据
     */
	private void requestData() {
		// Only creates the getter and registers its callbacks; no request is sent from here.
		mDataGetter = new CompanyGetter(getActivity());
		// 设置回调
		mDataGetter.setOnIRegisterAccountListener(new CompanyGetter.IRegisterAccountListener() {
			@Override
			public void failRegister(String msg, int code) {
				// On failure the dialog is closed, a non-empty message is shown, and the button
				// that requestRegister disabled is enabled again.
				if (mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}

				if (!TextUtils.isEmpty(msg)) {
					ToastUtils.showSmallCenter(msg);
				}
				loginButton.setEnabled(true);
			}

			@Override
			public void successRegister(UserCenterData userCenterData) {
				// On success the button stays disabled and the host is told to move on.
				ToastUtils.showSmallCenter("账号注册成功");
				if (null != mListener) {
					mListener.onFinishRegisterCompanyInfo();
				}
				if (mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
			}
		});
	}

	/**
	 *  请求注册接口
	 */
	private void requestRegister() {
		// The button is disabled and the progress dialog shown before the request, so further taps
		// cannot submit again until failRegister enables it.
		loginButton.setEnabled(false);
		// 弹出加载框
		mProgressDialog.show();
		// The holder is built and the request sent only while a host listener is attached.
		if (null != mListener) {
			InputAccoutInfoFragmentNew.RegisterParamsHolder holder = new InputAccoutInfoFragmentNew.RegisterParamsHolder();
			holder.setAccount(userNameLayout.getContent());
			holder.setPwd(pwdLayout.getContent());
			holder.setTagGroupId(COMPANY_GROUP_ID);
			holder.setModelType("2");
			holder.setLoginChannel(getString(R.string.company_register)); // 默认为公司
			// A null introducer is sent as an empty string.
			holder.setIntroducer(userIntroLayout.getContent()==null?"":userIntroLayout.getContent());
			holder.setPhone(phoneNum);
			// The email is trimmed and set only when something remains after trimming; for
			// example, "  " leaves the holder's email unset.
			if(!TextUtils.isEmpty(emailLayout.getContent().trim())){
				holder.setEmail(emailLayout.getContent().trim());
			}

			holder.setThirdPlatform(this.platform);
			holder.setUserId(userId);
			holder.setUnionId(unionId);
			holder.setCode(code);

			// The typed username and password are saved in AppConfig before the registration
			// result is known.
			AppConfig appConfig = AppConfig.getInstance(getContext());
			appConfig.setLoginFlagUser(userNameLayout.getContent());
			appConfig.setLoginFlagPwd(pwdLayout.getContent());

			// A non-null platform sends the third-party registration carrying userId, unionId and
			// code; otherwise the plain registration is sent.
			if (null != this.platform) {
				mDataGetter.requestThirdRegister(holder);
			} else {
				mDataGetter.requestNewRegister(holder);
			}
		}
	}


	/**
	 * 重置按钮的颜色
	 */
	private void checkButtonState() {

		// Only checks that both fields are non-empty, so an enabled button can still fail the full
		// checks in checkLoginParams.
		boolean buttonClickable = !TextUtils.isEmpty(userNameLayout.getContent()) && !TextUtils.isEmpty(pwdLayout.getContent());

		if(buttonClickable){
			loginButton.setEnabled(true);
		}else{
			loginButton.setEnabled(false);
		}
	}

	private void setRightView() {
		// Builds the customer-service text shown on the right of the title bar; tapping it opens
		// the chat screen.
		TextView textView = (TextView) View.inflate(getActivity(), R.layout.view_title_right_text, null);
		textView.setText(getResources().getString(R.string.customer));
		textView.setTextColor(getResources().getColor(R.color.NC43));
		textView.setTextSize(16.0F);
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//跳转聊天界面
				TianRunChatUtil.entryChat(getActivity(),4,"");
			}
		});

		setRightView3(textView);
	}



	/**
	 * 校验登录参数
	 *
	 * @return 参数是否合法
	 */
	private boolean checkLoginParams() {
		// Checks run in a fixed order: username empty, length, isUsernameNum, isUsernameLine,
		// isUsername, then password empty and isPassword, then email and introducer. The first
		// failure shows its toast, outlines that field in red and returns false; for example, "a"
		// fails the length check before any pattern check runs.
		String userName = userNameLayout.getContent();
		if (TextUtils.isEmpty(userName)) {
			ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_username));
			showErrorShape(true, false, false, false, false);
			return false;
		}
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
		if (StringTypeVertifyUtil.isUsernameLine(userName)) {
			ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_username_line));
			showErrorShape(true, false, false, false, false);
			return false;
		}
		if (!StringTypeVertifyUtil.isUsername(userName)) {
			ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_username_length));
			showErrorShape(true, false, false, false, false);
			return false;
		}

		String userPwd = pwdLayout.getContent();
		if (TextUtils.isEmpty(userPwd)) {
			ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_pwd));
			showErrorShape(false, true, false, false, false);
			return false;
		}
		if (!StringTypeVertifyUtil.isPassword(userPwd)) {
			ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_by_pwd_rules));
			showErrorShape(false, true, false, false, false);
			return false;
		}

		// Email is optional: it is checked only when non-empty after trimming.
		String emailStr = emailLayout.getContent().trim();
		if(!TextUtils.isEmpty(emailStr)){
			if(!StringTypeVertifyUtil.isEmail(emailStr)){
				ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_right_email));
				showErrorShape(false, false, false, false, true);
				return false;
			}
		}

		// Up to 15 characters pass and 16 are rejected; this failure shows a toast but sets no red
		// outline.
		if(userIntroLayout.getContent().length() > 15){
			ToastUtils.showSmallCenter(getActivity().getString(R.string.please_input_user_intro));
			return false;
		}
		return true;
	}
	/**
	 * 校验用户长度输入
	 * 
	 * @param username
	 *            输入的用户名
	 * @return 输入的用户名是否合法
	 */
	private boolean volidateUsernameLength(String username) {
		// Accepts lengths from 2 to 20 inclusive; "ab" passes, while a 1-character or 21-character
		// name fails. Length counts UTF-16 chars.
		if (username.length() < 2 || username
				.length() > 20) {
			return false;
		}
		return true;
	}

	/**
	 * 描边
	 * 
	 * @param userNameResId
	 *            用户名是否标红
	 * @param pwdResId
	 *            密码是否标红
	 * @param emailResId
	 *            邮箱是否标红
	 */
	private void showErrorShape(boolean userNameResId, boolean pwdResId,
								boolean reNameResId, boolean reTypeResId,boolean emailResId) {
		// 用户名描边
		userNameLayout.setLayoutBg(getActivity()
				.getResources().getDrawable(
						userNameResId ? R.drawable.new_bottom_white_bg_shape_red_stroke
								: R.drawable.new_bottom_white_bg_shape));

		// 密码描边
        pwdLayout.setLayoutBg(getActivity()
				.getResources().getDrawable(
						pwdResId ? R.drawable.new_bottom_white_bg_shape_red_stroke
								: R.drawable.new_bottom_white_bg_shape));

		// 邮箱描边
		emailLayout.setLayoutBg(getActivity()
				.getResources().getDrawable(
						emailResId ? R.drawable.new_bottom_white_bg_shape_red_stroke
								: R.drawable.new_bottom_white_bg_shape));
	}



	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement the listener, or attaching throws a RuntimeException.
		if (context instanceof OnAccountInfoFragmentListener) {
			mListener = (OnAccountInfoFragmentListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnAccountInfoFragmentListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared on detach; every use in this class checks for null, so late getter callbacks do
		// not reach a detached activity.
		mListener = null;
	}

	/**
	 * Delegates back navigation to the host activity when one is attached.
	 */
	public void onBackPressed() {
		if(mListener != null){
			mListener.onAccountInfoBack();
		}
	}

	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated
	 * to the activity and potentially other fragments contained in that
	 * activity.
	 */
	public interface OnAccountInfoFragmentListener {
		/**
		 * 注册完毕
		 */
		void onFinishRegisterCompanyInfo();
		/**
		 * 点击返回
		 */
		void onAccountInfoBack();
	}

	@Override
    public void onResume() {
        super.onResume();
        // The same status bar font mode is applied on both resume and pause.
        if(getActivity() != null){
            StatusBarUtils.setStatusFont(getActivity(),true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(getActivity() != null){
            StatusBarUtils.setStatusFont(getActivity(),true);
        }
    }
}
