/*
 * ImageView that clips its drawing to a rounded rectangle covering the whole view. The corner
 * radius starts at DensityUtil.dip2px(context, 25f) and can be changed through setRectAdius.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalbelia.homedoapp.utils.DensityUtil;

public class RoundImageView extends ImageView {
	/**
	 * The view's bounds in its own coordinates; all zero until the first layout pass.
	 */
	private final RectF rect = new RectF();
	private final Paint maskPaint = new Paint();
	private final Paint whitePaint = new Paint();
	private float radius;

	public RoundImageView(Context context, AttributeSet attr) {
		super(context, attr);
		this.radius = DensityUtil.dip2px(context, 25f);
		initPaints();
	}

	public RoundImageView(Context context) {
		super(context);
		this.radius = DensityUtil.dip2px(context, 25f);

		initPaints();
	}

	private void initPaints() {
		maskPaint.setAntiAlias(true);
		// SRC_IN keeps this layer's pixels only where the layer beneath is already opaque.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		whitePaint.setAntiAlias(true);
		whitePaint.setColor(0xFFFFFFFF);
	}

	/**
	 * The same radius is used on both axes, and invalidate redraws with it. Example: a 50x50 view
	 * with radius 25 px is drawn as a circle.
	 */
	public void setRectAdius(float radius) {
		this.radius = radius;
		this.invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		final int w = getWidth();
		final int h = getHeight();
		rect.set(0, 0, w, h);
	}

	@Override
	public void draw(Canvas canvas) {
		// The outer layer gets a white rounded rectangle that serves as the shape mask.
		canvas.saveLayer(rect, whitePaint, Canvas.ALL_SAVE_FLAG);
		canvas.drawRoundRect(rect, radius, radius, whitePaint);
		// This layer's paint carries SRC_IN, so when restore composites it onto the white shape,
		// the image survives only inside the rounded corners.
		canvas.saveLayer(rect, maskPaint, Canvas.ALL_SAVE_FLAG);
		super.draw(canvas);
		canvas.restore();
	}
}
