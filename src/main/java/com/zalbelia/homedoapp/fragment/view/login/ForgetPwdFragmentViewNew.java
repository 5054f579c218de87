/*
 * Binds the password-recovery screen's widgets: a phone field with an SMS-code button, an SMS-code
 * input and a next button. Requesting an SMS code first checks the phone number, then shows a
 * popup web page for graphic verification. When the popup reports a code, the code is stored and
 * sent with the phone number to the listener's getSmsCode. The next button is enabled only while
 * both fields hold text. Pressing it disables the button, shows a progress dialog and calls
 * forgetNext, and the host must call requestOver afterwards to undo both.
 */
package com.zalbelia.homedoapp.fragment.view.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.popupwindow.AdvertPopupWin;
import com.zalbelia.homedoapp.view.user.IconInputLayout;
import com.zalbelia.homedoapp.view.user.SmsCodeLayoutNew;

public class ForgetPwdFragmentViewNew {

	private Context mContext;
	private SmsCodeLayoutNew mSmsItem;
	private IconInputLayout mInputSmsCodeItem;
	private Button mNextBt;
	private Dialog mProgressDialog;

	private IForgetPwdViewActionListener mListener;
	/**
	 * Last code reported by the popup, and null until one arrives; forgetNext receives it as is,
	 * even when still null.
	 */
	private String verificationCode;
	/**
	 * Built on the first SMS request and then kept for the life of this view.
	 */
	private AdvertPopupWin advertPopupWin;

	public interface IForgetPwdViewActionListener {
		void onBack();
		void forgetNext(String verificationCode, String mobilePhone, String messageCode);
		void changePic();
		void getSmsCode(String auth_string, String mobilename);
	}

	public ForgetPwdFragmentViewNew(View view, Context context) {
		this.mContext = context;
		initView(view, context);
	}

	private void initView(View view, Context context) {
		// android 5.0适配
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The context must be an Activity for this cast; the top padding moves the title bar
			// below the status bar.
			int height = StatusBarUtils.getStatusBarHeight((Activity) context);
			View layout = view.findViewById(R.id.layout_title);
			layout.setPadding(0, height, 0, 0);
		}

		mProgressDialog = DialogTool.createProgressDialog(context);
		mSmsItem = (SmsCodeLayoutNew) view.findViewById(R.id.sms_code);
		mSmsItem.setOnSmsCodeLayoutListener(new SmsCodeLayoutNew.ISmsCodeLayoutListener() {
			@Override
			public void getSmsCode() {
				// Without a listener the graphic code would have nowhere to go, so the popup is
				// never opened.
				if (mListener == null) {
					return;
				}

				if (!checkSmsCodeParams()) {
					return;
				}

				showVerification(mSmsItem);
			}
		});

		mInputSmsCodeItem = (IconInputLayout) view.findViewById(R.id.input_sms_code);
		mNextBt = (Button) view.findViewById(R.id.next_button);
		mNextBt.setTextColor(Color.WHITE);
		mNextBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nextAction();
			}
		});

		addInputListener();
	}

	/**
	 * 显示图形验证码
	 */
	private void showVerification(View anchor) { 
		// The popup is built on the first request. Later requests reuse the same window, reload
		// the verification page and show it again if it was dismissed.
		if(advertPopupWin!=null){
			advertPopupWin.refreshH5(ConstUrl.URL_VERIFICATION);
			if(!advertPopupWin.isShowing()){
				advertPopupWin.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
			}
		}else{
			advertPopupWin = new AdvertPopupWin(mContext,R.layout.view_verification_popup,ConstUrl.URL_VERIFICATION);
			advertPopupWin.setView(anchor);
			advertPopupWin.setOnAdvertWindowClick(new AdvertPopupWin.OnAdvertWindowListener() {

				@Override
				public void jumpTo(final String judge, final String canJumpTo) {
				}

				@Override
				public void jumpToGoods(String goodsId) {}
				
				@Override
				public void getVerificationCode(String verifycationCode) {
					 ForgetPwdFragmentViewNew.this.verificationCode=verifycationCode;
					 // The phone number is read when the popup reports the code, not when it was
					 // opened, so edits made in between are used.
					 mListener.getSmsCode(verifycationCode,mSmsItem.getContent());
				}
			});
			advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
			advertPopupWin.setOutsideTouchable(true);
			advertPopupWin.setFocusable(true);
			advertPopupWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); 
			advertPopupWin.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		}
	} 
	private void addInputListener() {
		mSmsItem.setOnInputCheckListener(new IInputCheckListener() {
			@Override
			public void onChanged(String result) {
				checkButtonStyle();
			}
		});

		mInputSmsCodeItem.setOnInputCheckListener(new IInputCheckListener() {
			@Override
			public void onChanged(String result) {
				checkButtonStyle();
			}
		});
	}

	/**
	 * Called on every edit of either field; for example a phone "13800000000" with an empty SMS
	 * code disables the button.
	 */
	private void checkButtonStyle() {
		if (!TextUtils.isEmpty(mSmsItem.getContent())
				&& !TextUtils.isEmpty(mInputSmsCodeItem.getContent())) {
			mNextBt.setEnabled(true);
		} else {
			mNextBt.setEnabled(false);
		}
	}

	public void onBackAction() {
		if (mListener != null) {
			mListener.onBack();
		}
	}

	public void setOnForgetPwdViewClickListener(IForgetPwdViewActionListener listener) {
		mListener = listener;
	}

	private void nextAction() {
		// 验证参数
		if (!checkParams()) {
			return;
		}

		startRequestNext();
	}

	/**
	 * Checks the phone first, so when both fields are empty only the phone toast appears.
	 */
	private boolean checkParams() {
		if (TextUtils.isEmpty(mSmsItem.getContent())) {
			Toast.makeText(mContext, mContext.getString(R.string.please_input_right_phone), Toast.LENGTH_SHORT).show();
			return false;
		}

		if (TextUtils.isEmpty(mInputSmsCodeItem.getContent())) {
			Toast.makeText(mContext, mContext.getString(R.string.please_input_sms_code), Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}

	private void startRequestNext() {
		// Stays disabled until requestOver, which blocks a second submission while one is pending.
		mNextBt.setEnabled(false);
		mProgressDialog.show();
		
		if (mListener != null) {
			mListener.forgetNext(verificationCode, mSmsItem.getContent(), mInputSmsCodeItem.getContent());
		}
	}

	/**
	 * The host calls this when the forgetNext request ends, whether it succeeded or failed.
	 */
	public void requestOver() {
		mNextBt.setEnabled(true);

		if (mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	private boolean checkSmsCodeParams() {
		// Only the first character is checked: "13800000000" passes, while "23800000000" or an
		// empty field shows the toast and stops the request.
		if (!mSmsItem.getContent().startsWith("1")) {
			Toast.makeText(mContext, mContext.getString(R.string.please_input_confirm_phone), Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}
	
	/**设置获得的短信验证码*/
	public void setSmsCode(String code){
		mInputSmsCodeItem.setContent(code);
	}

	public void setTimer() {
		// The host calls this after the SMS is sent, to start the countdown in SmsCodeLayoutNew.
		mSmsItem.setTimer();
	}

	public void resetInputEt() {
		// Clears only the two fields; the stored verificationCode and the popup are kept.
		mSmsItem.setContent("");
		mInputSmsCodeItem.setContent("");
	}
}
