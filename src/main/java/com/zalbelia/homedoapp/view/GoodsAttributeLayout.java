/*
 * A text block whose content, once it is over one line, can be folded to one line or opened to
 * full height by clicking a strip under it. setContent sets the text, posts a task that reads the
 * line count, sets the state to spread and asks for layout. onLayout runs its check once per reset
 * of flag: it hides the strip for short text or posts InnerRunnable, which flips the line limit
 * and the arrow. A click resets flag, so the next layout does the toggle.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public class GoodsAttributeLayout extends LinearLayout implements View.OnClickListener {
	private static final int MAX_LINES = 1;
	private static final int SPREADTEXT_STATE_NONE = 0;
	private static final int SPREADTEXT_STATE_RETRACT = 1;
	private static final int SPREADTEXT_STATE_SPREAD = 2;
	/**
	 * Filled by the task that setContent posts; until that task runs it holds the earlier value, 0
	 * at first.
	 */
	private int actually_counts;
	private ImageView iv_stretchy_bottom;
    private LinearLayout ll_stretchy_content;
	/**
	 * SPREAD means the next toggle folds the text to MAX_LINES; RETRACT means the next toggle
	 * opens it.
	 */
	private int mState;
	private TextView tv_stretchy_content;
	private InnerRunnable runable; 
	private int maxLineCount = 1;
	/**
	 * False lets the next onLayout run its check; onLayout sets it true, so the layouts caused by
	 * the toggle's own changes do nothing.
	 */
	private boolean flag = false;

	public GoodsAttributeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view2 = LayoutInflater.from(getContext()).inflate(
				R.layout.layout_text,this);
		view2.setPadding(0, 0, 0, 0);
		this.tv_stretchy_content = ((TextView) view2.findViewById(R.id.tv_stretchy_content));
		this.iv_stretchy_bottom = ((ImageView) view2.findViewById(R.id.iv_stretchy_bottom));
        this.ll_stretchy_content = ((LinearLayout) view2.findViewById(R.id.ll_stretchy_content));
        this.ll_stretchy_content.setOnClickListener(this);
        setBottomTextGravity(Gravity.CENTER_HORIZONTAL);
        this.runable = new InnerRunnable();
	}

	/**
	 * Clearing flag makes the layout that follows post InnerRunnable once.
	 */
	public void onClick(View v){
			flag = false;
			requestLayout();
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		if(flag == false){
			flag = !flag;
			Log.i("test", "当前lines:" + tv_stretchy_content.getLineCount());
			Log.i("test", "实际行数:" + actually_counts);
			//内容不超过一行时隐藏展开按钮
			if (actually_counts <= 1 && tv_stretchy_content.getLineCount() <= 1) {
				this.mState = SPREADTEXT_STATE_NONE;
				this.ll_stretchy_content.setVisibility(View.GONE);
				this.tv_stretchy_content.setMaxLines(2);
			} else {
				// Posting moves the line-limit and visibility changes out of the running layout
				// pass.
				post(runable);
			}
		}

	}

	public void setBottomTextGravity(int gravity) {
		this.ll_stretchy_content.setGravity(gravity);
	}

	public final void setContent(CharSequence charSequence) {
		this.tv_stretchy_content.setText(charSequence, TextView.BufferType.NORMAL);
			post(new Runnable() {
				@Override
				public void run() {
					actually_counts = tv_stretchy_content.getLineCount();
					Log.i("test","xyz 获取实际行数:"+actually_counts);
				}
			});
		// New content starts as spread, so the first toggle folds it to one line.
		this.mState = SPREADTEXT_STATE_SPREAD;
		flag = false;
		requestLayout();
	}

	class InnerRunnable implements Runnable {
		InnerRunnable() {
		}

		public void run() {
			if (mState == SPREADTEXT_STATE_SPREAD) {
				tv_stretchy_content.setMaxLines(MAX_LINES);
				ll_stretchy_content.setVisibility(View.VISIBLE);
				iv_stretchy_bottom.setVisibility(View.VISIBLE);
				mState = SPREADTEXT_STATE_RETRACT;
			} else if (mState == SPREADTEXT_STATE_RETRACT) {
				tv_stretchy_content.setMaxLines(Integer.MAX_VALUE);
				ll_stretchy_content.setVisibility(View.VISIBLE);
				iv_stretchy_bottom.setVisibility(View.GONE);
				mState = SPREADTEXT_STATE_SPREAD;
			}
		}
	}

	/**
	 * 
	 * 设置字体颜色
	 * 
	 * @param contentColor
	 */
	public void setContentTextColor(int contentColor) {
		this.tv_stretchy_content.setTextColor(contentColor);
	}
	/**
	 * 设置字体大小
	 * contentTextSize
	 */
	public void setContentTextSize(float contentTextSize) {
		this.tv_stretchy_content.setTextSize(contentTextSize);
	}
	
	public void setMaxLineCount(int maxLineCount){
		this.maxLineCount = maxLineCount;
	}
}
