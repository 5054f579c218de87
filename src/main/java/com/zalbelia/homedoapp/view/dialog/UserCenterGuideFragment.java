/*
 * Shows a full-screen, frameless overlay that steps through four tip images placed from offsets in
 * the arguments, and closes from the know button. Each tap on next raises stepIndex and moves the
 * one guide ImageView. The offsets used are "setting.top", then "login.top" and "login.left", then
 * "order.top", and finally "account.bottom". There is no factory method, so the caller creates the
 * fragment and sets those argument keys itself; a missing key reads as 0.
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
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.view.AbsSelectPicDialogFragment;

public class UserCenterGuideFragment extends AbsSelectPicDialogFragment {
	
	/**
	 * Counts taps on next. Values 1 to 3 each show a tip, and a larger value matches no branch, so
	 * nothing changes.
	 */
	int stepIndex=0;

	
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
		View v = inflater.inflate(R.layout.usercenter_guide_tips, null);
		final ImageView know = (ImageView) v.findViewById(R.id.know);
		final ImageView next = (ImageView) v.findViewById(R.id.iv_next);
		// know is the only control in this overlay whose handler calls dismiss.
		know.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				dismiss();
			}
		});
		final RelativeLayout roorView = (RelativeLayout) v.findViewById(R.id.guide_root);
		final ImageView guideImage = new ImageView(getActivity());
		// The first tip is positioned only by "setting.top" and stays at the left edge.
		guideImage.setBackgroundResource(R.drawable.set_informatione);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin=getArguments().getInt("setting.top");
		roorView.addView(guideImage, lp);
		
		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				stepIndex++;
				if(stepIndex==1){
					guideImage.setBackgroundResource(R.drawable.app_btn_dl);
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					lp.topMargin=getArguments().getInt("login.top");
					// "login.left" shifts this tip in from the left edge. It is the only step with
					// a horizontal offset.
					lp.leftMargin=getArguments().getInt("login.left");
					// The single ImageView still belongs to roorView, so it is removed before
					// being added again with new layout parameters.
					roorView.removeAllViews();
					roorView.addView(guideImage, lp);
				}
				if(stepIndex==2){
					guideImage.setBackgroundResource(R.drawable.view_order);
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					lp.topMargin=getArguments().getInt("order.top");
					roorView.removeAllViews();
					roorView.addView(guideImage, lp);
				}
				if(stepIndex==3){
					//hide next btn and show over btn
					next.setVisibility(View.INVISIBLE);
					know.setVisibility(View.VISIBLE);
					guideImage.setBackgroundResource(R.drawable.member);
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					// Lifts the last tip above the "account.bottom" offset by whatever
					// DensityUtil.dip2px returns for 70.0. For example, 900 with a result of 140
					// gives a top margin of 760.
					lp.topMargin=getArguments().getInt("account.bottom")-DensityUtil.dip2px(getActivity(), 70.0F);
					roorView.removeAllViews();
					roorView.addView(guideImage, lp);
				}
			}
		});
		
		
		return v;
	}

}
