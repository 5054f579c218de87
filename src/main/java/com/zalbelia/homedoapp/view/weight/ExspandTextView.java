/*
 * Displays text collapsed to one line with an expand icon and switches to full multi-line text
 * when the text or its container is tapped. After setContent changes the text, a task posted to
 * the view checks for truncation once layout exists. Text that already fits is shown fully, with
 * no icon and no click handling.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public class ExspandTextView extends LinearLayout{
	private TextView textView;
	private ImageView button;
	private LinearLayout ivStretchy;
	/**
	 * State shared with the listener: 0 means collapsed and expandable, 2 means expanded; there is
	 * no collapse back except through setContent.
	 */
	private int hideOrShow = 0;
	private OnClickListener onClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (hideOrShow == 0) {
				button.setVisibility(GONE);
				textView.setSingleLine(false);
				hideOrShow = 2;
			}
		}
	};

	public ExspandTextView(Context context) {
		this(context, null);
	}

	public ExspandTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.exspand_text_view, this);
		
		textView = (TextView) findViewById(R.id.tv_stretchy_content);
		button = (ImageView) findViewById(R.id.iv_stretchy_bottom);
		ivStretchy= (LinearLayout) findViewById(R.id.iv_stretchy);
		// The view starts collapsed before any text has been set.
		hideOrShow();
	}
	
	public void hideOrShow(){
		button.setVisibility(VISIBLE);
		textView.setSingleLine(true);
		ivStretchy.setOnClickListener(onClickListener);
		textView.setOnClickListener(onClickListener);
	}
	
	public void setContent(String content){
		textView.setText(content);
		hideOrShow = 0;
		hideOrShow();
		// Truncation is only known after the text is measured, so this check runs later on the
		// view's message queue rather than right away.
		textView.post(new Runnable() {
			
			@Override
			public void run() {
				// If there is still no layout, nothing changes and the collapsed state set above remains.
				if (textView.getLayout() == null) {
					return;
				}
				// With a single line, getLineCount() - 1 is 0; ellipsized characters on it mean
				// the text does not fit.
				if (textView.getLayout().getEllipsisCount(
						textView.getLineCount() - 1) > 0) {
					hideOrShow = 0;
					button.setVisibility(VISIBLE);
					textView.setSingleLine(true);
					textView.setOnClickListener(onClickListener);
					ivStretchy.setOnClickListener(onClickListener);
				} else {
					hideOrShow = 2;
					button.setVisibility(GONE);
					textView.setSingleLine(false);
					textView.setOnClickListener(null);
					ivStretchy.setOnClickListener(null);
				}
			}

		});
	}
	
}
