/*
 * Shows a full-screen, frameless overlay that walks through three tip images, one per tap on the
 * next button, and then closes. createContentView reads three pixel offsets from the arguments:
 * "address.top", "sendtime.top" and "bill.top". It shows the first tip, and each tap then advances
 * stepIndex and moves the single ImageView to a new position. newInstance sets no arguments, so
 * the caller must supply them before the view is built.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.AbsSelectPicDialogFragment;

public class SettleGuideFragment extends AbsSelectPicDialogFragment{

	/**
	 * Counts taps on the next button. At 0 the first tip is showing, and any value above 2 closes
	 * the overlay.
	 */
	int stepIndex=0;
	
	public static SettleGuideFragment newInstance() {
		SettleGuideFragment frag = new SettleGuideFragment();
		return frag;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setStyle(STYLE_NO_FRAME, 0);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		window.setBackgroundDrawable(new ColorDrawable(50000000));
		window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		View v = window.getDecorView();
		v.setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.FILL_PARENT;
		window.setAttributes(lp);
	}
	@Override
	protected View createContentView(LayoutInflater inflater) {
		View v = inflater.inflate(R.layout.settle_guide_tips, null);
		final RelativeLayout rootView = (RelativeLayout) v.findViewById(R.id.guide_root);
		final ImageView next = (ImageView) v.findViewById(R.id.iv_next);
		int top = getArguments().getInt("address.top");
		final int sendTimeTop = getArguments().getInt("sendtime.top");
		final int billTop = getArguments().getInt("bill.top");
		ImageView guideImage = new ImageView(getActivity());
		guideImage.setBackgroundResource(R.drawable.address);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// For example, an "address.top" of 400 places the first tip 430 px down.
		lp.topMargin=top+30;
		rootView.addView(guideImage, lp);
		
		// This final reference lets the anonymous listener reach and reuse the same ImageView.
		final ImageView guideImage1 = guideImage;
		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				stepIndex++;
				if(stepIndex==1){
					guideImage1.setBackgroundResource(R.drawable.set_time);
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					lp.topMargin=sendTimeTop;
					// The same ImageView is re-added, so it must first leave its parent, because
					// addView throws if the child still has one.
					rootView.removeAllViews();
					rootView.addView(guideImage1, lp);
					
				}
				if(stepIndex==2){
					guideImage1.setBackgroundResource(R.drawable.invoice);
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					// Here the tip is aligned to the parent's bottom, so billTop is a distance up
					// from the bottom edge, not down from the top.
					lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					lp.bottomMargin=billTop;
					rootView.removeAllViews();
					rootView.addView(guideImage1, lp);
					// The button image changes on the last tip. The next tap takes stepIndex to 3
					// and dismisses.
					next.setBackgroundResource(R.drawable.know);
				}
				if(stepIndex>2){
					dismiss();
				}
			}
		});
		return v;
	}
	
}
