/*
 * Builds a text input row with an optional title, a delete icon and a styled background,
 * configured from XML attributes read in the two-argument constructor and applied in
 * onFinishInflate. Each edit updates the delete icon and passes the trimmed text to an input-check
 * listener. The exception is a change made by setEditText with skipNextCheck set, which is
 * absorbed once. setContent writes text with notification, moves the cursor to the end and
 * replaces the field's filters with one that accepts everything. setInputTypeNormal installs a
 * static filter that drops inserts containing listed special characters, and showError and
 * showNormal swap the root background.
 */
package com.zalbelia.homedoapp.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TitleCircleInputLayout extends RelativeLayout {

	private TextView mTitleTv;
	private EditText mInputContentEt;
	private ImageView mDeleteBt;

	private Drawable deleteSrc;

	private Drawable layoutBg;
	/**
	 * Last focus state from the focus listener, read by delButtonStatus and returned by getFocus.
	 */
	private boolean isFocus;
	private String mContent;
	private String mInputHint;
	private String mTitleString;
	private int textColor;
	private int hintColor;

	private IInputCheckListener mListener;
	private RelativeLayout rootLayout;

	private boolean mIsShowTitle;
	/**
	 * Minimum title width in pixels, left at 0 unless the attribute supplies a dimension.
	 */
	private float mTextMinSize;

	/**
	 * 监听
	 */
	private void addListener() {
		mInputContentEt.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hashFocus) {
				// Unlike delButtonStatus, losing focus here uses INVISIBLE, so the icon keeps its
				// place in the layout.
				if (hashFocus && !TextUtils.isEmpty(mInputContentEt.getText().toString())) {
					mDeleteBt.setVisibility(VISIBLE);
				} else {
					mDeleteBt.setVisibility(INVISIBLE);
				}
				isFocus = hashFocus;
			}
		});

		mInputContentEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Non-empty text is drawn bold, while an empty field returns to the default face,
				// so the hint shows in normal weight.
				if (!TextUtils.isEmpty(charSequence)) {
					mInputContentEt.setTypeface(Typeface.DEFAULT_BOLD);
				} else {
					mInputContentEt.setTypeface(Typeface.DEFAULT);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// A true skipNextCheck swallows exactly one change. The icon and the listener are
				// left untouched and the flag is cleared, so the next edit notifies again.
				if(!skipNextCheck){
					delButtonStatus();
					checkListener(editable.toString().trim());
				}else{
					skipNextCheck = false;
				}
			}

		});

		mDeleteBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mInputContentEt.setText("");
				// Hidden directly as well, because a skipped watcher pass would leave the icon
				// showing.
				mDeleteBt.setVisibility(GONE);
			}
		});
	}

	private void checkListener(String text) {
		if (mListener != null) {
			mListener.onChanged(text);
		}
	}

	private void delButtonStatus() {
		if (isFocus && !TextUtils.isEmpty(mInputContentEt.getText().toString())) {
			mDeleteBt.setVisibility(VISIBLE);
		} else {
			mDeleteBt.setVisibility(GONE);
		}
	}

	private void initTypeArray(Context context, AttributeSet attrs) {
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleInputLayout);
		// getDimension returns pixels. The default is the field's current value, which is 0 before
		// any read.
		mTextMinSize = mTypedArray.getDimension(9,mTextMinSize);
		// The title stays hidden unless this attribute is set to true.
		mIsShowTitle = mTypedArray.getBoolean(4,false);
		mTitleString = mTypedArray.getString(7);
		mInputHint = mTypedArray.getString(0);
		hintColor = mTypedArray.getColor(2, getResources().getColor(R.color.white));
		textColor = mTypedArray.getColor(6, getResources().getColor(R.color.white));

		layoutBg = mTypedArray.getDrawable(5);
		deleteSrc = mTypedArray.getDrawable(1);
		mTypedArray.recycle();
	}

	private void initView() {
		LogUtil.i("TAG","TITLE　input init");
		rootLayout = (RelativeLayout) findViewById(R.id.outer_layout);
		rootLayout.setBackground(layoutBg);

		mTitleTv = (TextView) findViewById(R.id.title);
		if (mIsShowTitle){
			mTitleTv.setVisibility(VISIBLE);
			mTitleTv.setText(mTitleString);
			// The float width is truncated, for example 48.6 px becomes 48.
			mTitleTv.setMinWidth((int) mTextMinSize);
		}else {
			mTitleTv.setVisibility(GONE);
		}

		mInputContentEt = (EditText) findViewById(R.id.input_content);
		mInputContentEt.setHint(mInputHint);
		mInputContentEt.setTextColor(textColor);
		mInputContentEt.setHintTextColor(hintColor);
		mDeleteBt = (ImageView) findViewById(R.id.del_button);
		mDeleteBt.setVisibility(GONE);
		mDeleteBt.setImageDrawable(deleteSrc);

		addListener();
	}

	public TitleCircleInputLayout(Context context) {
		super(context);
	}

	public TitleCircleInputLayout(Context context, AttributeSet atrs) {
		super(context, atrs);
		LayoutInflater.from(context).inflate(R.layout.view_circle_title_input_layout, this, true);
		// The attribute values are applied only when onFinishInflate calls initView, after this
		// constructor returns.
		initTypeArray(context, atrs);
	}

	/*********************************************************************
	 * 供外使用监听及接口
	 ********************************************************************/
	public EditText getInputContentEt(){
		return mInputContentEt;
	}
	public String getContent() {
		mContent = mInputContentEt.getText().toString();
		return mInputContentEt.getText().toString();
	}

	public void setContent(String content) {
		// Clearing the flag first means this write always notifies, even if a setEditText(...,
		// true) change was still pending.
		if (skipNextCheck) {
			skipNextCheck = false;
		}
		// Null becomes an empty string, which clears the field.
		if (TextUtils.isEmpty(content)) {
			content = "";
		}
		mInputContentEt.setText(content);
		// Puts the cursor at the end of the text actually stored, which filters may have shortened.
		mInputContentEt.setSelection(mInputContentEt.getText().length());
		// A filter that returns null accepts every edit unchanged. setFilters replaces any earlier
		// filters, including the one from setEditTextInhibitInputSpeChat, so later typing is
		// unfiltered.
		mInputContentEt.setFilters(new InputFilter[] { new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				return null;
			}
		} });
	}
	
	public void setContentHint(String content) {
		mInputContentEt.setHint(content);
	}

	public void setOnInputCheckListener(IInputCheckListener listener) {
		mListener = listener;
	}

	public void setContentHint(int hint) {
		mInputContentEt.setHint(hint);
	}

	public void setLayoutBg(Drawable layoutBg) {
		rootLayout.setBackground(layoutBg);
	}

	public void setTitle(int title) {
		mTitleTv.setText(title);
	}

	public void setTitle(String title) {
		mTitleTv.setText(title);
	}

	public void setmInputContentEtSize(float textSpSize) {
		mInputContentEt.setTextSize(textSpSize);
	}

	public void setInputType(int inputType) {
		   // Single-line mode is applied first, so the inputType passed in is the one the field
		   // keeps.
		   mInputContentEt.setSingleLine();
		   mInputContentEt.setInputType(inputType);
	}

	@Override
	protected void onFinishInflate() {
		LogUtil.i("TAG","TITLE　input onFinishInflate");
		super.onFinishInflate();
		initView();
	}

	/*********************************************************************
	 * 调整新样式
	 *********************************************************************/

	public void setNewStyle() {
		// LayoutParams here resolves to RelativeLayout.LayoutParams, so both views must sit
		// directly in a RelativeLayout; start and end margins follow the layout direction.
		LayoutParams inputParams = (LayoutParams) mInputContentEt.getLayoutParams();
		inputParams.setMarginStart(0);
		mInputContentEt.setLayoutParams(inputParams);

		LayoutParams delParams = (LayoutParams) mDeleteBt.getLayoutParams();
		delParams.setMarginEnd(0);
		mDeleteBt.setLayoutParams(delParams);
	}

	public void showError() {
		if (this.rootLayout != null){
			this.rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_red_bg_shape));
		}

	}

	public void showNormal(int drawableRes) {
		if (this.rootLayout != null){
			// drawableRes must name a drawable resource, and the call is skipped before
			// onFinishInflate.
			this.rootLayout.setBackgroundDrawable(getResources().getDrawable(drawableRes));
		}
	}
	public boolean getFocus() {
		return isFocus;
	}

	/**
	 * 输入栏禁止输入特殊字符
	 */
	public static void setEditTextInhibitInputSpeChat(EditText editText) {
		InputFilter filter = new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

				// Inside the character class each listed character is literal, including the
				// trailing '-' because it ends the class.
				String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？-]";
				Pattern pattern = Pattern.compile(speChat);
				Matcher matcher = pattern.matcher(source.toString());
				// find matches anywhere in the inserted chunk, so one listed character drops the
				// whole chunk: pasting "ab#c" inserts nothing, while "abc" passes.
				if (matcher.find()) {
					return "";
				} else {
					return null;// 这里返回null表示接受这个字符，相当于没过滤，仍然正常显示出来
				}
			}
		};
		// setFilters replaces the field's existing filters rather than adding to them.
		editText.setFilters(new InputFilter[] { filter });
	}

	/**
	 * Set by setEditText, consumed by the next afterTextChanged call and cleared by setContent.
	 */
	boolean skipNextCheck = false;

	public void setEditText(String string, boolean b) {
		if (TextUtils.isEmpty(string)){
			string = "";
		}
		// The flag is set before setText so the watcher sees it during the change this call
		// causes. Unlike setContent, this leaves the cursor and filters as they are.
		skipNextCheck = b;
		mInputContentEt.setText(string);
	}

	public void setInputTypeNormal(){
		// Does nothing before initView has found the field.
		if(mInputContentEt!=null){
			setEditTextInhibitInputSpeChat(mInputContentEt);
		}
	}
}
