/*
 * Lays out a login form that takes a phone number and a 6-digit code, inside the root layout
 * handed in through the BaseAuthPage override. The form has an authorization hint row, a rounded
 * row with an 11-digit phone field, a row with the code field and an underlined get-code link, and
 * a login button with a hidden spinner. Two text watchers copy each field's trimmed text into
 * phoneNumber and verifyCode. On every change to either field they recompute whether the login
 * button is enabled and which color it shows. The button starts disabled, and no click handlers
 * are set here.
 */
package cn.sharesdk.cmcc.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import cn.sharesdk.framework.utils.j;
import cn.sharesdk.framework.utils.m;

import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.UIHandler;

/**
 * 手机号 + 验证码登录界面
 */
public class PhoneAuthPage extends BaseAuthPage{

	/**
	 * Latest trimmed text of the phone field, written only by its watcher; it is null until that
	 * field first changes.
	 */
	public String phoneNumber;
	/**
	 * Latest trimmed text of the code field. It is null until the code field first changes, and
	 * the isEmpty check treats null as empty, so the button stays disabled.
	 */
	public String verifyCode;
	public TextView getCodeButton;
	public RelativeLayout loginButton;
	private TextView loginText;
	public LinearLayout loadingView;
	/**
	 * Created in buildLayout only while still null.
	 */
	private UIHandler uiHandler;


	/**
	 * isOnekeyLogin goes straight to BaseAuthPage; this class never reads it.
	 */
	public PhoneAuthPage(Activity activity, boolean isOnekeyLogin) {
		super(activity,isOnekeyLogin);
	}

	@Override
	protected void buildLayout(LinearLayout mRoot) {
		int borderWidth 		= j.b(1);
		j.b(2);
		int borderWidth_3 		= j.b(3);
		int dialog_padding 		= j.b(5);
		j.b(6);
		j.b(7);
		j.b(8);
		int pageWidth			= j.b(10);
		int pagePadding_15	 	= j.b(15);
		int pagePadding_18 		= j.b(18);
		int textSize_20			= j.b(20);
		j.b(16);
		int textSize_25			= j.b(25);
		int imageSize			= j.b(30);
		int marginWidthSmall		= j.b(45);
		int marginWidthLarge		= j.b(55);
		int pageMarginWidth_65	= j.b(65);
		int pageMarginWidth_75	= j.b(75);
		j.b(105);
		j.b(110);
		int pageMarginWidth_180	= j.b(180);

		// Keeps the existing handler if buildLayout runs more than once.
		if (uiHandler == null) {
			uiHandler = new UIHandler();
		}

		// Column with no padding of its own; each row sets its own j.b(45) side margins instead.
		LinearLayout mLayout = new LinearLayout(context);
		mLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout tipLayout = new LinearLayout(context);
		tipLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams lp_tipLayout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp_tipLayout.setMargins(marginWidthSmall,textSize_20,0,0);
		// The only weighted row in the column, so any spare column height goes to it.
		lp_tipLayout.weight = 1;
		ImageView identifyIcon = new ImageView(context);
		identifyIcon.setBackgroundResource(ResHelper.getBitmapRes(context,"ssdk_identify_icon"));
		LinearLayout.LayoutParams lp_icon 		= new LinearLayout.LayoutParams(imageSize,imageSize);
		lp_icon.gravity							= Gravity.CENTER_VERTICAL;
		tipLayout.addView(identifyIcon,lp_icon);
		TextView authText	  					= new TextView(context);
		authText.setText(ResHelper.getStringRes(context,"ssdk_cmcc_auth"));
		authText.setTextColor(Color.parseColor("#959595"));
		authText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pagePadding_18);
		authText.setGravity(Gravity.CENTER);
		authText.setPadding(dialog_padding,borderWidth_3,0,borderWidth_3);
		LinearLayout.LayoutParams lp_text		= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lp_text.gravity 						= Gravity.CENTER_HORIZONTAL;
		tipLayout.addView(authText,lp_text);
		mLayout.addView(tipLayout,lp_tipLayout);

		LinearLayout tipLayout2 				= new LinearLayout(context);
		tipLayout2.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams lp_tipLayout2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		// j.b(45) on both sides and j.b(25) above; the rounded grey fill comes from m.a(80, ...).
		lp_tipLayout2.setMargins(marginWidthSmall,textSize_25,marginWidthSmall,0);
		tipLayout2.setBackgroundDrawable(m.a(80, Color.parseColor("#F2F2F2")));

		TextView tipText 						= new TextView(context);
		tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_20);
		tipText.setTextColor(Color.parseColor("#323232"));
		tipText.setPadding(imageSize,pagePadding_18,0,pagePadding_18);
		tipText.setText(ResHelper.getStringRes(context, "ssdk_cmcc_phone_number"));
		LinearLayout.LayoutParams lp_tipText 	= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tipLayout2.addView(tipText,lp_tipText);

		ImageView line 							= new ImageView(context);
		line.setBackgroundColor(Color.parseColor("#C7C7C7"));
		LinearLayout.LayoutParams lp_line 		= new LinearLayout.LayoutParams(borderWidth,LayoutParams.FILL_PARENT);
		lp_line.setMargins(textSize_20,pagePadding_15,0,pagePadding_15);
		tipLayout2.addView(line,lp_line);

		// Fills the rest of the phone row after the label and separator.
		EditText phoneNum   	= new EditText(context);
		LinearLayout.LayoutParams lp_phone = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		phoneNum.setPadding(imageSize,pagePadding_18,textSize_25,pagePadding_18);
		phoneNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_20);
		phoneNum.setBackgroundColor(Color.TRANSPARENT);
		// Numeric keyboard. LengthFilter(11) rejects input past 11 characters, so the watcher's
		// length test can only fail for shorter input.
		phoneNum.setInputType(InputType.TYPE_CLASS_NUMBER);
		InputFilter[] filter = {new InputFilter.LengthFilter(11)};
		phoneNum.setFilters(filter);
		phoneNum.setTextColor(Color.parseColor("#323232"));
		phoneNum.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Trimmed before the length test, so surrounding spaces are not counted.
				phoneNumber = s.toString().trim();
				// Login is enabled only when the phone is exactly 11 characters and the code
				// exactly 6. Example: an 11-digit phone with a 5-digit code leaves the button
				// disabled with the paler #60A0C6 fill. Typing the sixth digit enables it with
				// #0080CC.
				if (TextUtils.isEmpty(phoneNumber) || (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() != 11)
						|| TextUtils.isEmpty(verifyCode) || (!TextUtils.isEmpty(verifyCode) && verifyCode.length() != 6)) {
					// The enabled state and the background color are always set together, so the
					// color shows the state.
					loginButton.setEnabled(false);
					loginButton.setBackgroundDrawable(m.a(50, Color.parseColor("#60A0C6")));
				} else {
					loginButton.setEnabled(true);
					loginButton.setBackgroundDrawable(m.a(50, Color.parseColor("#0080CC")));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {}
		});
		tipLayout2.addView(phoneNum, lp_phone);
		mLayout.addView(tipLayout2,lp_tipLayout2);

		LinearLayout codeLayout 				= new LinearLayout(context);
		codeLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams lp_codeLayout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		lp_codeLayout.setMargins(marginWidthSmall,textSize_25,marginWidthSmall,0);

		LinearLayout codeLayout2 = new LinearLayout(context);
		LinearLayout.LayoutParams codeParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		codeLayout2.setOrientation(LinearLayout.HORIZONTAL);
		// This rounded fill wraps only the code label, the separator and the code field; the
		// get-code link sits outside it.
		codeLayout2.setBackgroundDrawable(m.a(80, Color.parseColor("#F2F2F2")));
		TextView codeText							= new TextView(context);
		codeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_20);
		codeText.setTextColor(Color.parseColor("#323232"));
		codeText.setPadding(imageSize,pagePadding_18,0,pagePadding_18);
		codeText.setText(ResHelper.getStringRes(context, "ssdk_cmcc_ver_code"));
		LinearLayout.LayoutParams lp_codeText 		= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		codeLayout2.addView(codeText,lp_codeText);

		ImageView line2 							= new ImageView(context);
		line2.setBackgroundColor(Color.parseColor("#C7C7C7"));
		LinearLayout.LayoutParams lp_line2 		= new LinearLayout.LayoutParams(borderWidth,LayoutParams.FILL_PARENT);
		lp_line2.setMargins(textSize_20,pagePadding_15,0,pagePadding_15);
		codeLayout2.addView(line2,lp_line2);

		EditText code   	= new EditText(context);
		// Fixed width of j.b(180) rather than FILL_PARENT, so the wrapped code box leaves room for
		// the link beside it.
		LinearLayout.LayoutParams lp_code = new LinearLayout.LayoutParams(pageMarginWidth_180,LayoutParams.FILL_PARENT);
		code.setPadding(imageSize,pagePadding_18,textSize_25,pagePadding_18);
		code.setBackgroundColor(Color.TRANSPARENT);
		code.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_20);
		code.setInputType(InputType.TYPE_CLASS_NUMBER);
		// LengthFilter(6) caps the code at 6 characters.
		InputFilter[] codeFilter = {new InputFilter.LengthFilter(6)};
		code.setFilters(codeFilter);
		code.setTextColor(Color.parseColor("#323232"));
		code.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Same rule as the phone watcher, with the two checks in the other order. Typing
				// in either field re-evaluates the button from both stored values, so the order in
				// which the fields are filled doesn't matter.
				verifyCode = s.toString().trim();
				if (TextUtils.isEmpty(verifyCode) || (!TextUtils.isEmpty(verifyCode) && verifyCode.length() != 6)
				|| TextUtils.isEmpty(phoneNumber) || (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() != 11)) {
					loginButton.setEnabled(false);
					loginButton.setBackgroundDrawable(m.a(50, Color.parseColor("#60A0C6")));
				} else {
					loginButton.setEnabled(true);
					loginButton.setBackgroundDrawable(m.a(50, Color.parseColor("#0080CC")));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {}
		});
		codeLayout2.addView(code, lp_code);

		codeLayout.addView(codeLayout2,codeParams);

		// A TextView styled as an underlined blue link; no click handling is set on it here.
		getCodeButton 			   = new TextView(context);
		getCodeButton.setTextColor(Color.parseColor("#0080cc"));
		TextPaint tp = getCodeButton.getPaint();
		tp.setAntiAlias(true);
		tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);
		getCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, pagePadding_18);
		getCodeButton.setPadding(textSize_20,textSize_20,0,textSize_20);
		getCodeButton.setText(ResHelper.getStringRes(context, "ssdk_cmcc_get_vercode"));
		LinearLayout.LayoutParams lp_getCodeBtn = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		codeLayout.addView(getCodeButton,lp_getCodeBtn);

		mLayout.addView(codeLayout,lp_codeLayout);

		// The login button is j.b(65) high, with j.b(75) side margins, j.b(55) above and j.b(10)
		// below.
		loginButton 			   = new RelativeLayout(context);
		LinearLayout.LayoutParams lp_btn 		= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, pageMarginWidth_65);
		lp_btn.setMargins(pageMarginWidth_75,marginWidthLarge,pageMarginWidth_75,pageWidth);
		// Starts disabled with the paler fill, matching the watchers' disabled branch, because
		// both fields are empty at this point.
		loginButton.setBackgroundDrawable(m.a(50, Color.parseColor("#60A0C6")));
		loginButton.setEnabled(false);
		mLayout.addView(loginButton,lp_btn);

		loginText = new TextView(context);
		loginText.setText(ResHelper.getStringRes(context,"ssdk_cmcc_quick_login"));
		loginText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_25);
		loginText.setTextColor(Color.WHITE);
		LayoutParams lp_loginText = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp_loginText.addRule(RelativeLayout.CENTER_IN_PARENT);
		loginButton.addView(loginText,lp_loginText);

		// Same spinner setup as the one-tap page: it is built, startAnimation is called, and then
		// it is hidden with INVISIBLE so it keeps its place at the right edge.
		LoadingView loadingAnim = new LoadingView(activity);
		loadingView = loadingAnim.createView();
		LayoutParams lp_loadingAnim = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp_loadingAnim.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp_loadingAnim.addRule(RelativeLayout.CENTER_VERTICAL);
		lp_loadingAnim.setMargins(0,0,pagePadding_15,0);
		loginButton.addView(loadingView,lp_loadingAnim);
		loadingAnim.startAnimation();
		loadingView.setVisibility(View.INVISIBLE);

		// Centers the column horizontally and pins it to the top of mRoot.
		mRoot.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		mRoot.addView(mLayout);
	}
}
