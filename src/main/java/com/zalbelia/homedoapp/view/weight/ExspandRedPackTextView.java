/*
 * Shows text on a single line with an expand icon, and a tap opens it to the full multi-line text.
 * setContent resets to that collapsed look, then waits until the view is laid out and checks
 * whether the line was cut off. If it was not, the icon is hidden and tap handling is removed.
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

public class ExspandRedPackTextView extends LinearLayout{
	private TextView textView;
	private ImageView button;
	private LinearLayout ivStretchy;
	/**
	 * Only 0 (collapsed, a tap can expand) and 2 (expanded) are used; 2 turns the shared listener
	 * into a no-op until setContent runs again.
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

	public ExspandRedPackTextView(Context context) {
		this(context, null);
	}

	public ExspandRedPackTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.exspand_text_view, this);
		
		textView = (TextView) findViewById(R.id.tv_stretchy_content);
		button = (ImageView) findViewById(R.id.iv_stretchy_bottom);
		ivStretchy= (LinearLayout) findViewById(R.id.iv_stretchy);
		hideOrShow();
	}
	
	/**
	 * Applies the collapsed look and attaches the listener but leaves the state field alone, so
	 * callers set it first.
	 */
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
		textView.post(new Runnable() {
			
			@Override
			public void run() {
				// Not laid out yet: the collapsed state set above is kept.
				if (textView.getLayout() == null) {
					return;
				}
				// In single-line mode the last line is index 0; a nonzero ellipsis count means the
				// text overflowed, so collapsing stays useful.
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
