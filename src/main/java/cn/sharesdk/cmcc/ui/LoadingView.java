/*
 * Builds a small spinner: a transparent, vertical LinearLayout that holds one image rotating
 * forever around its own center. The constructor writes the activity and its base context into
 * static fields. Every instance therefore shares them, and createView uses whichever activity was
 * passed most recently, so construct an instance before calling createView.
 */
package cn.sharesdk.cmcc.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import cn.sharesdk.framework.utils.j;

import com.mob.tools.utils.ResHelper;

public class LoadingView {

	/**
	 * Static, so all instances share these fields and each constructor call overwrites them.
	 */
	private static Activity activity;
	private static Context context;
	private static LinearLayout layout;

	public LoadingView(Activity activity){
		LoadingView.activity = activity;
		context = activity.getBaseContext();
	}

	/**
	 * One full 0–360° turn, pivoting at 0.5 of the view's own width and height (its center). The
	 * linear interpolator keeps the speed constant, at one turn per 1000 ms, and the turn repeats
	 * without end. Fill-after keeps the last transform if the animation stops.
	 */
	private static RotateAnimation createRotateAnimation(){
		RotateAnimation rotateAnima = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		LinearInterpolator lin = new LinearInterpolator();
		rotateAnima.setInterpolator(lin);
		rotateAnima.setRepeatCount(Animation.INFINITE);
		rotateAnima.setDuration(1000);
		rotateAnima.setFillAfter(true);
		return rotateAnima;
	}

	public LinearLayout createView(){

		// j.a receives the stored context before j.b is called. The value from j.b(30) then
		// becomes both the width and the height of the image.
		j.a(context);
		int d = j.b(30);

		// Reassigned on each call, so the static field holds only the view built most recently.
		layout = new LinearLayout(context);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		layout.setLayoutParams(lp);
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.TRANSPARENT);

		ImageView imageView = new ImageView(context);
		imageView.setBackgroundResource(ResHelper.getBitmapRes(context, "ssdk_load_dot_white"));
		imageView.setVisibility(View.VISIBLE);
		// The image carries its own rotation instance, built fresh from createRotateAnimation.
		imageView.setAnimation(createRotateAnimation());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(d,d);
		layoutParams.gravity = Gravity.CENTER;
		layout.addView(imageView,layoutParams);

		return layout;
	}

	/**
	 * Creates a new animation with the same settings and sets its start time to now. This is a
	 * separate object from the one attached to the image in createView.
	 */
	public void startAnimation(){
		RotateAnimation animation = createRotateAnimation();
		animation.startNow();
	}

}
