/*
 * Draws a bitmap taken from XML attributes, clipped to a circle or a rounded rectangle sized by
 * the view's measure pass. The constructor reads the image, the shape type and the corner radius.
 * onMeasure stores the measured width and height in fields, and onDraw passes them to one of two
 * helpers. Each helper paints a mask onto a fresh ARGB_8888 bitmap and composites the image into
 * it with SRC_IN. onDraw relies on onMeasure having run first and on the image attribute being
 * set.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;

public class CustomImageView1 extends ImageView{
	
	/**
	 * Any value other than the two handled in onDraw makes onDraw draw nothing; it stays 0, the
	 * circle, when the attribute is absent.
	 */
	private int shapeType;
	private int cornerRadius;
	/**
	 * In circle mode onDraw replaces this with a square scaled copy, so after the first draw a
	 * non-EXACTLY measure sees the scaled size rather than the decoded one.
	 */
	private Bitmap bitmap;
	/**
	 * Set by onMeasure and read by both draw helpers, so drawing follows the last measured size
	 * rather than getWidth()/getHeight().
	 */
	private int measuredWidth;
	private int measuredHeight;
	
	public CustomImageView1(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomImageView1(Context context) {
		this(context, null);
	}

	public CustomImageView1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray tA = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.CustomImageView, defStyle, 0);

		int n = tA.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = tA.getIndex(i);
			// attribute indices within R.styleable.CustomImageView
			switch (attr) {
			case 1:
				bitmap = BitmapFactory.decodeResource(getResources(),
						tA.getResourceId(attr, 0));
				break;
			case 2:
				shapeType = tA.getInt(attr, 0);
				break;
			// The loop visits only attributes set in XML, so when this one is absent cornerRadius
			// keeps 0 and the corners come out square.
			case 0:
				cornerRadius = tA.getDimensionPixelSize(attr, (int) TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
								getResources().getDisplayMetrics()));
				break;
			}
		}
		// recycle returns the TypedArray to the framework's pool, so it must not be read after
		// this point.
		tA.recycle();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		if(MeasureSpec.EXACTLY == widthMode){
			measuredWidth = widthSize;
		}else{
			// The bitmap is read here whenever the width spec is not EXACTLY; a view without
			// the image attribute counts it as zero size.
			int widthTmp = this.getPaddingLeft()+this.getPaddingRight()+(bitmap == null ? 0 : bitmap.getWidth());
			// With an AT_MOST spec of 90px, padding 8+8 and a 100px-wide bitmap, widthTmp is 116
			// and the width becomes min(116, 90) = 90; UNSPECIFIED would keep 116.
			if(MeasureSpec.AT_MOST == widthMode){
				measuredWidth = Math.min(widthTmp, widthSize);
			}else{
				measuredWidth = widthTmp;
			}
		}
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		if(MeasureSpec.EXACTLY == heightMode){
			measuredHeight = heightSize;
		}else{
			int heightTmp = this.getPaddingTop()+this.getPaddingBottom()+(bitmap == null ? 0 : bitmap.getHeight());
			if(MeasureSpec.AT_MOST == heightMode){
				measuredHeight = Math.min(heightTmp, heightSize);
			}else{
				measuredHeight = heightTmp;
			}
		}
		
		setMeasuredDimension(measuredWidth, measuredHeight);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The local shadows the field: this.bitmap is the source image, and bitmap is the
		// composited result that gets drawn.
		Bitmap bitmap = null;
		// 0: circle, 1: rounded rectangle
		switch (shapeType) {
		case 0:
			// The circle uses the shorter side: a 200x120 measure scales the image to 120x120,
			// ignoring its aspect ratio, and leaves the right-hand 80px empty.
			int min = Math.min(measuredWidth, measuredHeight);
			this.bitmap = Bitmap.createScaledBitmap(this.bitmap, min, min, false);
			bitmap = drawCircleBitmap(this.bitmap, min);
			canvas.drawBitmap(bitmap, 0, 0, null);
			break;
		case 1:
			bitmap = drawRoundBitmap(this.bitmap);
			canvas.drawBitmap(bitmap, 0, 0, null);
			break;
		}
	}
	
	/**
	 * Paints an opaque circle of diameter edgeLength, then draws bitmap with SRC_IN so that only
	 * its pixels inside the circle survive; bitmap is drawn unscaled, so it must already be
	 * edgeLength square. The halves use integer division: edgeLength 101 gives centre (50,50) and
	 * radius 50.
	 */
	private Bitmap drawCircleBitmap(Bitmap bitmap, int edgeLength) {
		Bitmap scaleBitmap = null;
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		scaleBitmap = Bitmap.createBitmap(edgeLength, edgeLength, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(scaleBitmap);
		canvas.drawCircle(edgeLength / 2, edgeLength / 2, edgeLength / 2, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return scaleBitmap;
	}

	/**
	 * Uses the same mask-then-SRC_IN scheme as the circle, but drawBitmap with a null source rect
	 * stretches the whole image into the measured rectangle, so no prior scaling is needed.
	 */
	private Bitmap drawRoundBitmap(Bitmap bitmap){
		Bitmap roundBitmap = null;
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		roundBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(roundBitmap);
		// The rounded shape and the drawn bitmap both follow the view's measured size, so the
		// corners line up with the view.
		RectF rect = new RectF(0, 0, measuredWidth, measuredHeight);
		canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, null, rect, paint);
		return roundBitmap;
	}

}
