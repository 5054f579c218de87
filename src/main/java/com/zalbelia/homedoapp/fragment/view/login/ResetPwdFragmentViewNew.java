/*
 * Drives the reset-password screen. It shows a prompt containing the formatted phone number and
 * enables the finish button only while the password field has text. On tap it checks the length
 * rules and then hands the password to an IResetPwdViewActionListener. Submitting disables the
 * button and shows a progress dialog, and the host calls requestOver to undo both.
 */
package com.zalbelia.homedoapp.fragment.view.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.view.user.TitleCircleInputPwdLayout;

public class ResetPwdFragmentViewNew {
	
	private TitleCircleInputPwdLayout mPwdItem;
	private Button mFinishBt;
	
	private IResetPwdViewActionListener mListener;
	private Dialog mProgressDialog;
	private Context mContext;
	private TextView mPhoneNo;
	/**
	 * On Lollipop and later, initView casts the context to Activity, so it must be an Activity
	 * there.
	 */
	public ResetPwdFragmentViewNew(View view, Context context, String phoneStr) {
		mContext = context;
		initView(view, context, phoneStr);
	}
	private void addInputListener() {
		mPwdItem.setOnInputCheckListener(new IInputCheckListener() {
			@Override
			public void onChanged(String password) {
				checkButtonStyle();

			}
		});
	}
	private void checkButtonStyle() {
		if (TextUtils.isEmpty(mPwdItem.getContent())) {
			mFinishBt.setEnabled(false);
		} else {
			mFinishBt.setEnabled(true);
		}
	}
	/**
	 * Length must be 6 to 30 characters inclusive: 5 or 31 characters show the rules toast, while
	 * 6 and 30 pass.
	 */
	private boolean checkLoginParams() {
		if (TextUtils.isEmpty(mPwdItem.getContent())) {
			Toast.makeText(mContext, mContext.getString(R.string.please_input_pwd), Toast.LENGTH_SHORT).show();
			return false;
		}else if(mPwdItem.getContent().length()>30 || mPwdItem.getContent().length()<6){
			Toast.makeText(mContext, mContext.getString(R.string.please_input_by_pwd_rules), Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
	/**
	 * checkLoginParams is called on this path, so the length rules apply before submitting.
	 */
	private void finishAction() {
		if (checkLoginParams()) {
			startActionFinish();
		}
	}
	private void initView(View view, Context context, String mPhone) {
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
			int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
			view.findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
			StatusBarUtils.setStatusFont((Activity) mContext, true);
		}

		mProgressDialog = DialogTool.createProgressDialog(context);

		mPhoneNo = view.findViewById(R.id.reset_pwd_phone);
		setRemindTv(mPhone);
		mPwdItem = view.findViewById(R.id.password_layout);
		mFinishBt = view.findViewById(R.id.finish);
		// Stays disabled until a password change makes checkButtonStyle see a non-empty field.
		mFinishBt.setEnabled(false);
		mFinishBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finishAction();
			}
		});

		addInputListener();
	}

	private void setRemindTv(String mPhone) {
		String remindText = String.format(mContext.getString(R.string.please_set_password), TextUtil.formatPhoneNum(mPhone));
		SpannableStringBuilder style = new SpannableStringBuilder(remindText);
		// Colors the characters at indices 4 through 14 of the formatted prompt, so that text must
		// be at least 15 characters long or setSpan throws.
		style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.NC37)), 4, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mPhoneNo.setText(style);
	}

	/**
	 * The button is disabled and the dialog shown before the host check, so only requestOver
	 * restores them; set the listener before the user can tap finish.
	 */
	private void startActionFinish() {
		mFinishBt.setEnabled(false);
		mProgressDialog.show();
		if (mListener!=null) {
			mListener.onResetFinish(mPwdItem.getContent());
		}
	}
	
	public void onBackAction() {
		if (mListener!=null) {
			mListener.onBack();
		}
	}
	
	public void requestOver() {
		mFinishBt.setEnabled(true);
		if (mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	
	public interface IResetPwdViewActionListener {
		void onBack();
		
		void onResetFinish(String pwdString);
	}
	
	public void setOnResetPwdViewListener(IResetPwdViewActionListener listener){
		mListener = listener;
	}
}
