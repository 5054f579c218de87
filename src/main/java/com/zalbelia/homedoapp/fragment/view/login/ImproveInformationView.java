/*
 * Binds a profile-completion screen found in a Window, with account, password and referrer inputs
 * and submit and skip buttons. Submit logs an analytics event, then validates the username and
 * password in a fixed order. It stops at the first failure with a centered toast; otherwise it
 * passes all three values to the listener's sumbit. Skip logs its own event and calls goToSuccess
 * without reading any field. RequestNextOver dismisses the progress dialog if it is showing.
 */
package com.zalbelia.homedoapp.fragment.view.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LoginAndRegisterUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.StringTypeVertifyUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.user.TitleCircleInputLayout;
import com.zalbelia.homedoapp.view.user.TitleCircleInputPwdLayout;

public class ImproveInformationView{

	private Context mContext;
	private TitleCircleInputLayout mAccount,mRecommendedBy;
	private TitleCircleInputPwdLayout mPassword;
	private LinearLayout llSubmit, llRegister;
	private IRegisterViewActionListener mListener;
	private final Window mView;
	private Dialog mProgressDialog;

	public interface IRegisterViewActionListener {
		void sumbit(String account, String pwd, String recommendedBy);
		void goToSuccess();
	}

	public ImproveInformationView(Window view, Context context) {
		this.mContext = context;
		this.mView=view;
		initView(view, context);
	}

	private void initView(Window view, Context context) {

		// 5.0适配
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Activity activity = ((Activity) context);
			int height = StatusBarUtils.getStatusBarHeight(activity);
			View layout = view.findViewById(R.id.layout_title);
			layout.setPadding(0, height, 0, 0);

			// Beyond the title padding, StatusBarUtils also sets the status bar font for this
			// activity on Android 5.0 and later.
			StatusBarUtils.setStatusFont(activity,true);
		}

		mProgressDialog = DialogTool.createProgressDialog(context);

		mAccount = (TitleCircleInputLayout) view.findViewById(R.id.account);
		mPassword = (TitleCircleInputPwdLayout) view.findViewById(R.id.password);
		mRecommendedBy = (TitleCircleInputLayout) view.findViewById(R.id.recommendedBy);
		llSubmit = (LinearLayout) view.findViewById(R.id.ll_submit);
		llRegister = (LinearLayout) view.findViewById(R.id.ll_register);
		
		mPassword.setLayoutBg(context.getResources().getDrawable(
				R.drawable.new_white_bg_shape_bottom));
		mPassword.setmDeleteBtImage(context.getResources().getDrawable(R.drawable.icon_setting_nav_delate));

		mAccount.setNewStyle();
		mPassword.setNewStyle();
		mRecommendedBy.setNewStyle();
		llSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logged before validation, so a tap is recorded even when the input is then
				// rejected.
				LoginAndRegisterUtils.btnBurialPoint(mContext, "完善信息", "确认", "提交完善信息");
				loginStart();
			}
		});
		//点击跳过，完成注册
		llRegister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoginAndRegisterUtils.btnBurialPoint(mContext, "完善信息", "跳过，完成注册","跳过，完成注册");
				// Skipping neither reads nor validates any input.
				if(mListener!=null) mListener.goToSuccess();
			}
		});
	}

	private void loginStart() {
		
		// Checks run as empty, length, then the three StringTypeVertifyUtil rules, and only the
		// first failing one is reported.
		String username = mAccount.getContent();
		if (TextUtils.isEmpty(username)) {
			ToastUtils.showSmallCenter(mContext.getString(R.string.please_input_username));
			showErrorShape(true, false,false);
			return ;
		}
		
		// For example "a" (1 character) or a 21-character name fails here, while 2 to 20
		// characters pass on to the pattern checks.
		if (!volidateUsernameLength(username)) {
			ToastUtils.showSmallCenter(mContext.getString(R.string.please_input_username_length));
			showErrorShape(true, false,false);
			return ;
		}
		
		
		if (StringTypeVertifyUtil.isUsernameNum(username)) {
			ToastUtils.showSmallCenter(mContext.getString(R.string.please_input_username_num_account));
			showErrorShape(true, false,false);
			return ;
		}
		
		if (StringTypeVertifyUtil.isUsernameLine(username)) {
			ToastUtils.showSmallCenter(mContext.getString(R.string.please_input_username_line));
			showErrorShape(true, false,false);
			return ;
		}
		
		// A name failing this last rule gets the same message as the length check.
		if (!StringTypeVertifyUtil.isUsername(username)) {
			ToastUtils.showSmallCenter(mContext.getString(R.string.please_input_username_length));
			showErrorShape(true, false,false);
			return ;
		}
		
		// Password checks run only after every username check has passed.
		String password = mPassword.getContent();
		if (TextUtils.isEmpty(password)) {
			ToastUtils.showSmallCenter(mContext.getString(R.string.please_input_pwd));
			showErrorShape(false, true,false);
			return ;
		}
		
		if (!StringTypeVertifyUtil.isPassword(password)) {
			ToastUtils.showSmallCenter(mContext.getString(R.string.please_input_by_pwd_rules));
			showErrorShape(false, true,false);
			return ;
		}
		
		if (mListener != null) {
			// Fields are read again here, and the referrer goes through without any check, even
			// when empty.
			mListener.sumbit(mAccount.getContent(), mPassword.getContent(),mRecommendedBy.getContent());
		}
	}

	/**
	 * @param abs
	 *            昵称
	 * @param pwd
	 *            密码
	 * @param email
	 *            邮箱
	 */
	private void showErrorShape(boolean abs, boolean pwd, boolean email) {

	}
	
	
	/**
	 * 验证用户名长度
	 */
	private boolean volidateUsernameLength(String username) {
		// Counts Java chars, so the limits are 2 and 20 UTF-16 units, both inclusive.
		if (username.length() < 2 || username.length() > 20) {
			return false;
		}
		
		return true;
	}

	/**
	 * The host calls this when its submit request ends; it does nothing if the dialog is not
	 * showing.
	 */
	public void RequestNextOver() {
		if (mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Until this is called, submit validates but sends nothing, and skip does nothing.
	 */
	public void setOnLoginViewClickListener(IRegisterViewActionListener listener) {
		mListener = listener;
	}

}
