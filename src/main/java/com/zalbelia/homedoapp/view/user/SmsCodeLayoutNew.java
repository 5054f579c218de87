/*
 * Builds a phone-number input row with a delete icon and a get-SMS-code button, inflated from its
 * own layout and styled from XML attributes read in the two-argument constructor. The attributes
 * are stored in fields first and applied in onFinishInflate, which finds the child views and wires
 * their listeners. Each text change updates the delete icon. Unless changeCodeSttyle is set, each
 * change also enables the button only for an 11-character number with no running countdown, and
 * forwards the trimmed text to the input-check listener. setTimer and stopTimer share one lazily
 * created SmsCodeTimer bound to the button.
 */
package com.zalbelia.homedoapp.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;

public class SmsCodeLayoutNew extends RelativeLayout {

	private ImageView mDelBt;
	private Button mGetSmsCodeBt;
	private com.zalbelia.homedoapp.view.weight.SmsCodeTimer mTimer;
	private EditText mInputPhoneEt;

	private Drawable deleteSrc;

	private Drawable layoutBg;
	/**
	 * Mirrors the field's focus as last reported by the focus listener; delButtonStatus reads it
	 * because it runs from text callbacks that carry no focus state.
	 */
	private boolean isFocus;
	private String mInputHint;
	private int textColor;
	private int hintColor;
	private static final int PHONENUM_LENGTH = 11;
	private ISmsCodeLayoutListener mListener;
	private Context mContext;
	private RelativeLayout rootLayout;
	private LinearLayout inputLayout;

	private IInputCheckListener mTextListener;
	
	/**
	 * When true, text changes no longer recompute the button's enabled state or notify
	 * mTextListener, which leaves the button to setSmsCodeButtonStyle.
	 */
	private boolean changeCodeSttyle=false;

	/**
	 * 监听
	 */
	private void addListener() {
		mInputPhoneEt.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hashFocus) {
				// Losing focus hides the icon with INVISIBLE, which keeps its space in the layout,
				// unlike the GONE used by delButtonStatus.
				if (hashFocus && !TextUtils.isEmpty(mInputPhoneEt.getText().toString())) {
					mDelBt.setVisibility(VISIBLE);
				} else {
					mDelBt.setVisibility(INVISIBLE);
				}
				isFocus = hashFocus;
			}
		});

		mInputPhoneEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (!TextUtils.isEmpty(charSequence)) {
					mInputPhoneEt.setTypeface(Typeface.DEFAULT_BOLD);
				} else {
					mInputPhoneEt.setTypeface(Typeface.DEFAULT);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Runs both before and after each edit so the icon follows the text; for example,
				// deleting the last character hides it in afterTextChanged.
				delButtonStatus();
			}

			@Override
			public void afterTextChanged(Editable editable) {
				delButtonStatus();
				if(!changeCodeSttyle){
					getSmsCodeButtonStyle();
					checkListener(editable.toString().trim());
				}
			}
		});

		mDelBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clearing goes through the text watcher, which hides the icon. Unless
				// changeCodeSttyle is set, it also disables the button and reports an empty string
				// to the input-check listener.
				mInputPhoneEt.setText("");
			}
		});

		mGetSmsCodeBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The click starts no countdown itself; setTimer has to be called separately.
				if (mListener != null) {
					mListener.getSmsCode();
				}
			}
		});
	}

	private void checkListener(String text) {
		if (mTextListener != null) {
			mTextListener.onChanged(text);
		}
	}

	private void delButtonStatus() {
		if (isFocus && !TextUtils.isEmpty(mInputPhoneEt.getText().toString())) {
			mDelBt.setVisibility(Button.VISIBLE);
		} else {
			mDelBt.setVisibility(Button.GONE);
		}
	}

	private void finishTimer() {
		// Created lazily with the same arguments as in setTimer, so stopping before any start
		// still has a timer to finish.
		if (mTimer == null) {
			mTimer = new com.zalbelia.homedoapp.view.weight.SmsCodeTimer(mGetSmsCodeBt, mContext.getString(R.string.send_sms_again), mContext.getResources().getColor(R.color.white), mContext.getResources()
					.getColor(R.color.white));
		}
		mTimer.cancel();
		// onFinish is invoked directly after cancel so the end-of-countdown handling runs now
		// instead of when the countdown would have ended.
		mTimer.onFinish();
	}

	/***
	 * 功能描述：设置获取短信验证码的按钮样式
	 */
	private void getSmsCodeButtonStyle() {
		String phoneNum = mInputPhoneEt.getText().toString().trim();
		// Spaces around the number are trimmed before counting. Example: a 10-character entry
		// disables the button, while 11 characters enable it unless a countdown is running.
		if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != PHONENUM_LENGTH) {
			mGetSmsCodeBt.setEnabled(false);
			// 如果手机号正确但定时器正在计时，则保持按钮禁用
		} else if (mTimer != null && mTimer.getStatus()) {
			mGetSmsCodeBt.setEnabled(false);
			// 如果手机号正确，按钮可用
		} else {
			mGetSmsCodeBt.setEnabled(true);
		}
	}

	private void initTypeArray(Context context, AttributeSet attrs) {
		// Attributes are read by position within the styleable. The colours fall back to white
		// when unset, and the drawables to null.
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.SmsCodeLayoutLayout);
		mInputHint = mTypedArray.getString(0);
		hintColor = mTypedArray.getColor(2, getResources().getColor(R.color.white));
		textColor = mTypedArray.getColor(6, getResources().getColor(R.color.white));

		layoutBg = mTypedArray.getDrawable(5);
		deleteSrc = mTypedArray.getDrawable(1);
		// Recycled only after every value has been copied into fields, since the array must not be
		// used afterwards.
		mTypedArray.recycle();
	}

	private void initView() {
		mInputPhoneEt = (EditText) findViewById(R.id.input_content);
		mInputPhoneEt.setHint(mInputHint);
		mInputPhoneEt.setTextColor(textColor);
		mInputPhoneEt.setHintTextColor(hintColor);
		mGetSmsCodeBt = (Button) findViewById(R.id.get_sms_code);
		mDelBt = (ImageView) findViewById(R.id.del_button);

		inputLayout = (LinearLayout) findViewById(R.id.input_layout);

		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		// layoutBg is null when the attribute is absent, which leaves the root without a
		// background.
		rootLayout.setBackground(layoutBg);

		// Starting state for an empty field: the button is disabled and the delete icon is hidden
		// until the watcher sees text.
		mGetSmsCodeBt.setEnabled(false);
		mDelBt.setVisibility(GONE);
		mDelBt.setImageDrawable(deleteSrc);

		// Must run after the lookups above, because the listeners dereference all three child
		// views.
		addListener();
	}

	public SmsCodeLayoutNew(Context context) {
		super(context);
		mContext = context;
	}

	public SmsCodeLayoutNew(Context context, AttributeSet atrs) {
		super(context, atrs);
		// Children are attached to this view and the attributes stored here. Applying them waits
		// for onFinishInflate, which runs after construction.
		LayoutInflater.from(context).inflate(R.layout.view_sms_code_layout_new, this, true);
		mContext = context;
		initTypeArray(context, atrs);
	}

	/*********************************************************************
	 * 供外使用监听及接口
	 ********************************************************************/
	public interface ISmsCodeLayoutListener {
		void getSmsCode();
	}

	public EditText getEditView() {
		return mInputPhoneEt;
	}
	public String getContent() {
		return mInputPhoneEt.getText().toString();
	}

	public void setOnSmsCodeLayoutListener(ISmsCodeLayoutListener listener) {
		mListener = listener;
	}

	public void setContent(String content) {
		// Passes through the text watcher like typed input, so the icon, button state and listener
		// update too.
		mInputPhoneEt.setText(content);
	}
	
	public void setContentHint(String content) {
		mInputPhoneEt.setHint(content);
	}

	public void setOnInputCheckListener(IInputCheckListener listener) {
		mTextListener = listener;
	}

	public void setSmsCodeButtonStyle(boolean enable) {
		// The next text change recomputes the enabled state unless changeCodeSttyle is true, so
		// that edit can override this setting.
		mGetSmsCodeBt.setEnabled(enable);
	}

	public void setSmsCodeButtonHide(int status) {
		mGetSmsCodeBt.setVisibility(status);
	}

	public void stopTimer() {
		finishTimer();
	}

	public void setTimer() {
		if (mTimer == null) {
			mTimer = new com.zalbelia.homedoapp.view.weight.SmsCodeTimer(mGetSmsCodeBt, mContext.getString(R.string.send_sms_again), mContext.getResources().getColor(R.color.white), mContext
					.getResources().getColor(R.color.white));
		}
		// Repeated calls reuse the one timer instance, which stopTimer also cancels.
		mTimer.start();
	}

	public void showNormal() {
		if (this.rootLayout != null){
			// Both show methods do nothing while rootLayout is still null, that is, before
			// onFinishInflate has run.
			this.rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_grey_bg_shape));
		}
	}

	public void showError() {
		if (this.rootLayout != null){
			this.rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_red_bg_shape));
		}
	}

	public void setLayoutBg(Drawable layoutBg) {
		rootLayout.setBackground(layoutBg);
	}

	public void setChangeCodeSttyle(boolean style){
		changeCodeSttyle=style;
	}

	public void setmInputPhoneEtSize(float textSpSize) {
		mInputPhoneEt.setTextSize(textSpSize);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// initView needs the inflated children, and their view references are only looked up here.
		initView();
	}

	/*********************************************************************
	 * 调整新样式
	 *********************************************************************/

	public void setNewStyle() {
		// The casts require both views to be direct children of a LinearLayout in the inflated
		// layout.
		LinearLayout.LayoutParams inputParams = (LinearLayout.LayoutParams) mInputPhoneEt.getLayoutParams();
		inputParams.leftMargin = 0;
		mInputPhoneEt.setLayoutParams(inputParams);

		LinearLayout.LayoutParams delParams = (LinearLayout.LayoutParams) mDelBt.getLayoutParams();
		delParams.rightMargin = 0;
		mDelBt.setLayoutParams(delParams);
	}
}
