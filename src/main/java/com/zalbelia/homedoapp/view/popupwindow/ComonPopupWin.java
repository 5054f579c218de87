/*
 * Attaches a caller-supplied click listener to the buttons of an inflated popup layout; the camera
 * and photo buttons are wired only in state 1. The constructor hands the listener and state to
 * setParams, bindViews looks up the views, and prepare attaches the listener, so views must be
 * bound before prepare runs.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.zalbelia.homedoapp.R;

public class ComonPopupWin extends BasePopupWindow implements View.OnClickListener {

	private Button photoBT;  
	private Button cameraBT;  
	private Button CancelBT;  
	private Button maleBT; 
	private Button femaleBT; 
	private Button secretBT;
	private View outer;
	private View.OnClickListener clickListener;
	private int state;

	public ComonPopupWin(Context context, int layResId, 
			View.OnClickListener clickListener, int state) {
		super(context, layResId, clickListener,state);  
		
		
	}

	@Override
	protected void prepare() {
		if(state == 1){
			cameraBT.setOnClickListener(clickListener);
			photoBT.setOnClickListener(clickListener);
		}
		CancelBT.setOnClickListener(clickListener);
		outer.setOnClickListener(clickListener);
		
	}

	@Override
	protected void setParams(Object... params) {
		
		clickListener= (View.OnClickListener) params[0];
		// Params must be a View.OnClickListener followed by an Integer, in that order; a null
		// second element fails on unboxing.
		state =(Integer) params[1];
		
	}

	@Override
	protected void initData(Object... param) {
		
	}

	@Override
	protected void bindViews(View view) { 
		cameraBT = (Button) view.findViewById(R.id.camera_bt);  
		photoBT = (Button) view.findViewById(R.id.takephoto_bt);  
		CancelBT = (Button) view.findViewById(R.id.cancel_bt); 
		outer = view.findViewById(R.id.outer);
	}

	@Override
	public void onClick(View v) {
		// Only a click on the outer view dismisses; every other id is ignored.
		switch (v.getId()) {
		case R.id.outer:
			dismiss();
			break;

		default:
			break;
		}
		
	}

}
