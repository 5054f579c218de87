/*
 * Shows an empty-data placeholder made of an icon, a message and an optional action button,
 * inflated from view_data_null. The constructor inflates the children and reads the XML attributes
 * into fields. onFinishInflate copies those fields into the children, and the public setters then
 * change the children directly. Button taps go to a single OnButtonClickListener, which may be set
 * or replaced at any time because the click handler reads the field on each tap.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;

public class DataNullLayout extends LinearLayout {
	private ImageView iconView;
	private TextView remindText;
	private TextView operateButton;
	private OnButtonClickListener buttonClickListener;
	private Context context;
	private String text;
	private String buttonText;
	private int textColor;
	private float textSize;
	private Bitmap iconBitmap;
	private boolean showButton;

	public DataNullLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DataNullLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.view_data_null, this,
				true);
		TypedArray tA = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.EmptyView, defStyle, 0);

		// Defaults are set before the loop so that XML values, which are visited only when
		// present, can overwrite them.
		textColor = getResources().getColor(R.color.NC9);
		textSize = 16;
		int n = tA.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = tA.getIndex(i);
			// attribute indices within R.styleable.EmptyView
			switch (attr) {
			case 4:
				text = tA.getString(attr);
				break;
			case 3:
				iconBitmap = BitmapFactory.decodeResource(getResources(),
						tA.getResourceId(attr, 0));
				break;
			case 5:
				textColor = tA.getColor(attr,
						getResources().getColor(R.color.NC9));
				break;
			case 6:
				// Read as a plain integer and later applied in sp units, so 18 in XML gives 18sp
				// text.
				textSize = tA.getInteger(attr, 16);
				break;
			case 1:
				buttonText = tA.getString(attr);
				break;
			case 2:
				// Fields stay at their defaults when an attribute is absent, so showButton is
				// false, textColor NC9 and textSize 16 unless set in XML.
				showButton = tA.getBoolean(attr, true);
				break;
			}
		}
		tA.recycle();
	}

	/**
	 * Runs after the constructor has inflated the children and read the attributes, so initViews
	 * can find the child views and apply the stored values.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	private void initViews() {
		iconView = (ImageView) findViewById(R.id.image_icon);
		remindText = (TextView) findViewById(R.id.remind_text);
		operateButton = (TextView) findViewById(R.id.operate_button);
		iconView.setImageBitmap(iconBitmap);
		remindText.setText(text);
		remindText.setTextColor(textColor);
		remindText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		operateButton.setText(buttonText);
		// Hiding from XML uses GONE, which removes the button's space; setShowButton below hides
		// with INVISIBLE instead, which keeps the space.
		if (showButton) {
			operateButton.setVisibility(View.VISIBLE);
		} else {
			operateButton.setVisibility(View.GONE);
		}
		operateButton.setOnClickListener(new OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// The listener field is read at click time, so a listener set after inflation
				// still receives taps; with none set, the tap only reaches VdsAgent.
				if (buttonClickListener != null) {
					buttonClickListener.onButtonClick();
				}
			}
		});
	}

	/**
	 * These setters act only once initViews has found the children; before that the null checks
	 * turn them into silent no-ops, and the value is not kept for later.
	 */
	public void setImage(int resid) {
		if (iconView != null) {
			iconView.setImageResource(resid);
		}
	}

	public void setText(String text) {
		if (remindText != null) {
			remindText.setText(text);
		}
	}

	public void setButtonText(String buttonText){
		if (operateButton != null) {
			operateButton.setText(buttonText);
		}
	}
	
	public void setTextColor(int color) {
		if (remindText != null) {
			remindText.setTextColor(color);
		}
	}

	public void setTextSize(float sizeSp) {
		if (remindText != null) {
			remindText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
		}
	}

	public void setButtonBg(int resid) {
		if (operateButton != null) {
			operateButton.setBackgroundResource(resid);
		}
	}

	public void setShowButton(boolean showButton) {
		if (operateButton != null) {
			if (showButton) {
				operateButton.setVisibility(View.VISIBLE);
			} else {
				operateButton.setVisibility(View.INVISIBLE);
			}
		}
	}

	public void setButtonClickListener(OnButtonClickListener listener) {
		this.buttonClickListener = listener;
	}

	public interface OnButtonClickListener {
		public void onButtonClick();
	}
}
