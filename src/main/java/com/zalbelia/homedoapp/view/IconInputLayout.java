/*
 * Wraps an EditText with an optional leading icon and a clear button, inflated from
 * view_icon_input_layout. The XML constructor inflates the children and reads the icon, size,
 * visibility and hint attributes into fields. onFinishInflate then finds the children, applies
 * those fields and wires the listeners. From then on, each text change updates the clear button
 * and passes the trimmed text to an optional InputCheckListener, and each focus change records
 * hasFocus for the clear-button logic.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.LogUtil;

public class IconInputLayout extends RelativeLayout {
	private RelativeLayout outerLayout;
	private ImageView icon;
	private EditText inputContent;
	private ImageView delButton;
	private float iconDimension;
	private boolean showIcon;
	private String hint;
	private Bitmap iconBitmap;
	private String content;
	/**
	 * Mirrors the EditText's focus and is kept by the focus listener, so that afterTextChanged can
	 * tell whether the clear button should show.
	 */
	private boolean hasFocus;
	private InputCheckListener inputCheckListener;
	public IconInputLayout(Context context) {
		super(context);
	}

	public IconInputLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_icon_input_layout,
				this, true);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		
		// attribute indices within R.styleable.IconInputLayout
		TypedArray tA = context.obtainStyledAttributes(attrs,
				R.styleable.IconInputLayout);
		this.iconDimension = tA.getDimension(
				3, iconDimension);
		this.showIcon = tA.getBoolean(5,
				false);
		this.iconBitmap = BitmapFactory.decodeResource(getResources(),
				tA.getResourceId(4, 0));
		this.hint = tA.getString(0);
		tA.recycle();
	}

	@Override
	protected void onFinishInflate() {
		LogUtil.log("TAG", "TITLE　input onFinishInflate");
		super.onFinishInflate();
		initViews();
	}
	public void setOnInputCheckListener(InputCheckListener listener) {
		this.inputCheckListener = listener;
	}
	private void dispatchInput(String inputText) {
		if (inputCheckListener != null) {
			inputCheckListener.onInputCheck(inputText);
		}
	}
	private void initViews() {
		LogUtil.log("TAG", "TITLE　input init");
		outerLayout = (RelativeLayout) findViewById(R.id.outer_layout);
		icon = (ImageView) findViewById(R.id.icon);
		if (showIcon) {
			icon.setVisibility(VISIBLE);
			icon.setImageBitmap(iconBitmap);
		} else {
			icon.setVisibility(GONE);

		}
		inputContent = (EditText) findViewById(R.id.input_content);
		inputContent.setHint(hint);
		this.delButton = (ImageView) findViewById(R.id.del_button);
		this.delButton.setVisibility(View.GONE);
		setupListeners();
	}

	private void updateDeleteButton() {
		// Shows the clear button only when the field is both focused and non-empty; typing into a
		// focused empty field makes it VISIBLE, and deleting back to empty hides it with GONE.
		if (!hasFocus || inputContent.getText().toString().isEmpty()) {
			delButton.setVisibility(View.GONE);
		} else {
			delButton.setVisibility(View.VISIBLE);
		}
	}
	private void setupListeners() {

		inputContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Uses the callback's hasFocus parameter because the field is only updated
				// afterwards; losing focus hides the button with INVISIBLE, which keeps its space,
				// whereas updateDeleteButton uses GONE.
				if (!hasFocus
						|| inputContent.getText().toString().isEmpty()) {
					delButton.setVisibility(View.INVISIBLE);
				} else {
					delButton.setVisibility(View.VISIBLE);
				}
				IconInputLayout.this.hasFocus = hasFocus;
			}
		});
		inputContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				updateDeleteButton();
				// The listener receives trimmed text, so "  ab " arrives as "ab" and
				// whitespace-only input as an empty string; setContent and the clear button
				// trigger this call too.
				dispatchInput(s.toString().trim());
			}
		});

		delButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// setText fires afterTextChanged, which already hides the button through
				// updateDeleteButton and reports an empty string to the listener; the GONE below
				// repeats that.
				inputContent.setText("");
				delButton.setVisibility(View.GONE);
			}
		});


	}
	/**
	 * Like the other unguarded setters, this needs onFinishInflate to have found the children
	 * first; single-line mode is set before the input type.
	 */
	public void setInputType(int inputType) {
		this.inputContent.setSingleLine();
		this.inputContent.setInputType(inputType);
	}

	public void setIcon(int resid) {
		icon.setImageResource(resid);
	}
	public void setContentHint(int sResId) {
		inputContent.setHint(sResId);
	}

	public void setContentHint(String s) {
		inputContent.setHint(s);
	}

	/**
	 * Null becomes an empty string so that setSelection gets a valid length; the cursor goes to
	 * the end, so "abc" leaves it at 3.
	 */
	public void setContent(String str) {
		str = str == null ? "" : str;
		inputContent.setText(str);
		inputContent.setSelection(str.length());
		// A filter that returns null accepts every change as typed, and setFilters replaces every
		// filter set earlier on the field.
		InputFilter filter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				return null;
			}
		};
		inputContent.setFilters(new InputFilter[] { filter });
	}

	public String getContent() {
		this.content = inputContent.getText().toString();
		return inputContent.getText().toString();
	}
	/**
	 * Swaps the background of outer_layout between the red and grey drawables; the null check
	 * skips the call before initViews has run.
	 */
	public void showErrorBackground() {
		if (outerLayout != null) {
			outerLayout
					.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.bottom_red_bg_shape));
		}
	}
	public void showNormalBackground() {
		if (outerLayout != null) {
			outerLayout
					.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.bottom_grey_bg_shape));
		}
	}

}
