/*
 * Shows a full-screen, frameless overlay with one tip image. The tip sits below a screen position
 * that the caller passes in, and a button tap closes the overlay. onCreate picks the frameless
 * style, onStart stretches the window over the screen, and createContentView builds the layout
 * from the "neicai.bottom" argument. newInstance attaches no arguments, so the caller must set a
 * Bundle holding that key before the view is built.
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

public class NeicaiGuideFragment extends AbsSelectPicDialogFragment {


	public static NeicaiGuideFragment newInstance() {
		NeicaiGuideFragment frag = new NeicaiGuideFragment();
		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style has to be set here, before the dialog object is created, or it would not take
		// effect.
		this.setStyle(STYLE_NO_FRAME, 0);
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		window.setBackgroundDrawable(new ColorDrawable(50000000));
		window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		View v = window.getDecorView();
		// Zero decor padding lets the overlay reach every screen edge.
		v.setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.FILL_PARENT;
		window.setAttributes(lp);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		View v = inflater.inflate(R.layout.category_guide_tips, null);
		RelativeLayout rootView = (RelativeLayout) v.findViewById(R.id.guide_root);
		ImageView next = (ImageView) v.findViewById(R.id.iv_next);
		next.setBackgroundResource(R.drawable.know_new);
		int bottom = getArguments().getInt("neicai.bottom");
		final ImageView guideImage = new ImageView(getActivity());
		guideImage.setBackgroundResource(R.drawable.neicai_tips);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The argument is used as a pixel offset from the top. A missing key reads as 0 and puts
		// the tip at the very top.
		lp.topMargin = bottom;
		rootView.addView(guideImage, lp);

		next.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				dismiss();

			}
		});

		return v;
	}

}
