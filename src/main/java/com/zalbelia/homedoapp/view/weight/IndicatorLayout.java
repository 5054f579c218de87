/*
 * Draws a row of page dots for a ViewPager, one dot per page count given, with a single
 * fill-colored dot that slides across them as pages scroll. The dot size, gap and two colors start
 * as defaults converted from dp and can be overridden by styled attributes. The two paints both
 * fill and differ only in color. setViewPager must be called before the view sizes itself to the
 * dot row: it stores the page count used for measuring and drawing and registers the scroll
 * listener that moves the sliding dot. Until a pager with child views is attached, onMeasure keeps
 * the default measurement.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * Describe：轮播图的指示器
 */

public class IndicatorLayout extends View {
    /**
     * Dot diameter and gap, both in dp. init converts them to pixels for the current screen
     * density.
     */
    private static final int DEFAULT_INDICATOR_CIRCLE_LENGTH = 6;
    private static final int DEFAULT_INDICATOR_DISTANCE = 10;
    private static final int DEFAULT_FILL_INDICATOR_COLOR = 0xff000000;
    private static final int DEFAULT_STROKE_INDICATOR_COLOR = 0xffff0000;

    private ViewPager mViewPager;
    private int mFillColor = DEFAULT_FILL_INDICATOR_COLOR;
    private int mStrokeColor = DEFAULT_STROKE_INDICATOR_COLOR;

    // 指示器形状长度
    private float mCircleLength;
    // 距离
    private float mIndicatorDistance;

    private Paint mFillPaint;
    private Paint mStrokePaint;
    private float mIndicatorTranslateX;
    private int childCount = 0;

    public IndicatorLayout(Context context) {
        super(context);
        init(context, null);
    }

    public IndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The dp defaults are converted to pixels first, so each attribute left unset in XML falls
     * back to the converted value. The TypedArray is recycled once all four values are read, as
     * the platform requires.
     */
    private void init(Context context, AttributeSet attrs) {
        mCircleLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_INDICATOR_CIRCLE_LENGTH, getResources().getDisplayMetrics());
        mIndicatorDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_INDICATOR_DISTANCE, getResources().getDisplayMetrics());
        TypedArray mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorLayout);
        // attribute indices within R.styleable.IndicatorLayout
        mFillColor = mTypeArray.getColor(2,
                DEFAULT_FILL_INDICATOR_COLOR);
        mStrokeColor = mTypeArray.getColor(0,
                DEFAULT_STROKE_INDICATOR_COLOR);
        mCircleLength = mTypeArray.getDimension(3,
                mCircleLength);
        mIndicatorDistance = mTypeArray.getDimension(1,
                mIndicatorDistance);
        mTypeArray.recycle();
        initPaint();
    }

    private void initPaint() {
        mFillPaint = new Paint();
        mFillPaint.setColor(mFillColor);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setAntiAlias(true);

        mStrokePaint = new Paint();
        mStrokePaint.setColor(mStrokeColor);
        mStrokePaint.setStyle(Paint.Style.FILL);
        mStrokePaint.setAntiAlias(true);
    }

    /**
     * Ignores the measure mode and returns the smaller of the offered size and the dot diameter.
     * For example, an offered 100px with an 18px dot gives 18.
     */
    private int measuredHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int value = MeasureSpec.getSize(measureSpec);
        return Math.min(value, (int) mCircleLength);
    }

    /**
     * Width is n diameters plus n-1 gaps, capped at the offered size. At density 3 the defaults
     * are 18px and 30px, so 4 pages give 18*4 + 3*30 = 162. The diameter is cast to int before
     * multiplying, so fractional pixels are dropped per dot.
     */
    private int measuredWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int value = MeasureSpec.getSize(measureSpec);
        return Math.min(value, ((int) mCircleLength * childCount + (int) ((childCount - 1) * mIndicatorDistance)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * The sliding dot is drawn after the row so it covers the dot it sits on. save and restore
     * limit the translation to that one circle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokeCircle(canvas);
        canvas.save();
        canvas.translate(mIndicatorTranslateX, 0);
        canvas.drawCircle(mCircleLength / 2, getHeight() / 2, mCircleLength / 2, mFillPaint);
        canvas.restore();
    }

    /**
     * The first center sits one radius from the left edge and each next one a diameter plus a gap
     * further, the same spacing that measuredWidth reserves.
     */
    private void drawStrokeCircle(Canvas mCanvas) {
        float centerHeight = getHeight() / 2;
        int len = childCount;
        float centerX = mCircleLength / 2;
        LogUtil.i("IndicatorLayout", "drawStrokeCircle:" + childCount);
        for (int i = 0; i < len; i++) {
            mCanvas.drawCircle(centerX, centerHeight, mCircleLength / 2, mStrokePaint);
            centerX += (mCircleLength + mIndicatorDistance);
        }
    }


    /**
     * super sets the default size first, so the early return leaves that size when no pager is
     * attached or the pager has no child views yet. Only then is the size narrowed to the dot row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mViewPager == null || mViewPager.getChildCount() <= 0) {
            return;
        }
        final int measuredWidth = measuredWidth(widthMeasureSpec);
        final int measuredHeight = measuredHeight(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }


    /**
     * Each call adds another page-change listener without removing earlier ones. childCount is
     * stored after setCurrentItem, and nothing here requests a new layout or redraw.
     */
    public void setViewPager(ViewPager vp, int selectItem, int childCount) {
        mViewPager = vp;
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicatorScroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(selectItem);
        this.childCount = childCount;
    }

    /**
     * The sliding dot moves one dot pitch per page. For example, with a 48px pitch, position 1 and
     * offset 0.5 give 72px, halfway between the second and third dots.
     */
    private void indicatorScroll(int position, float offset) {
        float distance = (mCircleLength + mIndicatorDistance);
        mIndicatorTranslateX = distance * (position + offset);
        invalidate();
    }
}
