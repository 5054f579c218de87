/*
 * Shows an empty recharge-record placeholder from view_recharge_record_empty and forwards taps on
 * goToRecharge to an optional OnButtonClickListener set through setmListener.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;

public class EmptyRecordLayout extends LinearLayout {
	private OnButtonClickListener listener;

	public EmptyRecordLayout(Context context) {
		// Does not inflate the layout; only the XML constructor does.
		super(context);
	}

	public EmptyRecordLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_recharge_record_empty, this, true);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	private void initViews() {
		findViewById(R.id.goToRecharge).setOnClickListener(new OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// The listener is read at tap time, so it can be set at any point after
				// construction; with none set, the tap only reaches VdsAgent.
				if(null!=listener){
					listener.onButtonClick();
				}
			}
		});
	}

	public void setmListener(OnButtonClickListener listener) {
		this.listener = listener;
	}

	public interface OnButtonClickListener {
		public void onButtonClick();
	}

}
