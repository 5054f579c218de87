/*
 * Arranges child views in left-to-right rows that wrap when the next child would exceed the width
 * inside the padding. onMeasure measures each visible child and forces its margins to 10
 * horizontally and 2 vertically. It then sums the row widths and heights into this view's size,
 * except where a dimension is EXACTLY. onLayout regroups the children into rows from those
 * measured sizes and margins, records each row's width and height in shared lists, places the
 * children, and reports when more than two rows result. Because the margins are written while
 * measuring, layout relies on a measure pass having run first.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SkuFlowLayoutForCustomTag extends ViewGroup {

    /**
     * Rebuilt on every onLayout call; index i of lines, lineHeights and lineWidths describes the
     * same row, since all three are appended together.
     */
    protected List<List<View>> lines = new ArrayList<List<View>>();
    protected List<Integer> lineHeights = new ArrayList<Integer>();
    protected List<Integer> lineWidths = new ArrayList<Integer>();
    private static final String TAG = "FlowLayout";
    /**
     * Codes the switch in onLayout compares mGravity against to choose where each row starts.
     */
    private static final int LEFT = -1;
    private static final int CENTER = 0;
    private static final int RIGHT = 1;
	private int mGravity;
	/**
	 * Working list for the row being filled; onLayout replaces it with a new list at each wrap, so
	 * each row stored in lines is its own list.
	 */
	private List<View> lineViews = new ArrayList<View>();

	private LineChangedListener mLineChangedListener;
	/**
	 * Set to true by onLayout once the children span more than two rows.
	 */
	public  boolean  moreThan2Lines;

	public SkuFlowLayoutForCustomTag(Context context) {
		this(context, null);
	}

	public SkuFlowLayoutForCustomTag(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SkuFlowLayoutForCustomTag(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * All three generators return MarginLayoutParams, which the casts in onMeasure and onLayout
	 * expect.
	 */
	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(
			ViewGroup.LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		//清空所有的lineViews
		lines.clear();
		lineHeights.clear();
		lineWidths.clear();
		lineViews.clear();

		// The width used for wrapping is the laid-out width minus horizontal padding, as in
		// onMeasure.
		int width = getWidth();

		int lineWidth = 0;
		int lineHeight = 0;

		int cCount = getChildCount();
		for (int i = 0; i < cCount; i++) {
			View child = getChildAt(i);

			if (child.getVisibility() != View.GONE) {
				//每次循环， 都需要用该child获取mlp
				MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

				int childWidth = child.getMeasuredWidth();
				int childHeight = child.getMeasuredHeight();

				//如果 childWidth + lineWidth + lp.leftMargin +lp.rightMargin >parWidth，则换行
				//linewidth，lineheight，lineviews 这三个链表中的数据同步
				if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width
						- getPaddingLeft() - getPaddingRight()) {

					lineHeights.add(lineHeight);
					lines.add(lineViews);
					lineWidths.add(lineWidth);

					lineWidth = 0;
					// The new row's height starts from the child that caused the wrap; the max
					// below then keeps the tallest.
					lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
					//新建一行的链表
					lineViews = new ArrayList<View>();
				}

				lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
				//记得设置自己的lineHeight，因为每次是需要比较的
				lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
						+ lp.bottomMargin);
				lineViews.add(child);
			}

		}

		//最后一行没有在循环中加入，需要单独加入
		lineHeights.add(lineHeight);
		lineWidths.add(lineWidth);
		lines.add(lineViews);

		int left = getPaddingLeft();
		int top = getPaddingTop();

		int lineNum = lines.size();
		LogUtil.i("linenum--",lineNum+"--------"+(mLineChangedListener==null) );
		// The listener fires on every layout pass that produces three or more rows, not only the
		// first.
		if(lineNum>2){
			moreThan2Lines=true;
			if(mLineChangedListener!=null){
				mLineChangedListener.moreThan2Lines();
			}
		}
		for (int i = 0; i < lineNum; i++) {
			lineViews = lines.get(i);
			lineHeight = lineHeights.get(i);

			lineWidth = lineWidths.get(i);

			// Only the row's starting x depends on gravity; children in the row are then placed
			// left to right by their margins.
			switch (mGravity) {
			case LEFT:
				left = getPaddingLeft();
				break;
			case CENTER:
				left = getPaddingLeft();
				break;
			case RIGHT:
				left = width - lineWidth + getPaddingLeft();
				break;
			}
			for (int j = 0; j < lineViews.size(); j++) {
				View child = lineViews.get(j);
				if (child.getVisibility() == View.GONE) {
					continue;
				}
				MarginLayoutParams lp = (MarginLayoutParams) child
						.getLayoutParams();

				// Each child sits inside its slot offset by its left and top margins; advancing by
				// width plus both margins matches how the row width was summed.
				int lc = left + lp.leftMargin;
				int tc = top + lp.topMargin;
				int rc = lc + child.getMeasuredWidth();
				int bc = tc + child.getMeasuredHeight();

				child.layout(lc, tc, rc, bc);

				left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			}
			// Rows stack by the tallest child-plus-margins in each row.
			top += lineHeight;

		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

		int lineWidth = 0;
		int lineHeight = 0;

		int viewWidth = 0;
		int viewHeight = 0;


		int cCount = getChildCount();
		for (int i = 0; i < cCount; i++) {
			View child = getChildAt(i);
			// A GONE child is skipped, but if it is last it must still close the open row, because
			// the end-of-loop check below is never reached for it.
			if (child.getVisibility() == View.GONE) {
				//最后一块儿了，应该结束了
				if (i == cCount - 1) {
					viewWidth = Math.max(lineWidth, viewWidth);
					viewHeight += lineHeight;
				}
				continue;
			}
			// measureChild takes this view's padding into account but not the margins, which are
			// added to the measured size only afterwards.
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			/*
			 * 将child的l r t b 计算全， width和height就是lineW和lineH
			 */
			MarginLayoutParams lp = (MarginLayoutParams) child
					.getLayoutParams();
			// Margins are overwritten on every measure, replacing any set in XML; onLayout reads
			// these values.
			lp.leftMargin = 10;
			lp.rightMargin = 10;
			lp.topMargin = 2;
			lp.bottomMargin = 2;

			int childWidth = child.getMeasuredWidth() + lp.leftMargin
					+ lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin
					+ lp.bottomMargin;

			// Same comparison as onLayout: a row closes when the child's width plus margins would
			// push it past the inner width.
			if (lineWidth + childWidth > width - getPaddingLeft()
					- getPaddingRight()) {
				viewWidth = Math.max(viewWidth, lineWidth);
				viewHeight += lineHeight;

				lineHeight = childHeight;
				lineWidth = childWidth;
			} else {
				lineWidth += childWidth;
				lineHeight = Math.max(lineHeight, childHeight);
			}
			if (i == cCount - 1) {
				viewWidth = Math.max(lineWidth, viewWidth);
				viewHeight += lineHeight;
			}

		}


		//具体的宽度和高度需要设置了测量的mode，也就是match，wrap和固定大小
		width = (modeWidth == MeasureSpec.EXACTLY) ? width : viewWidth
				+ getPaddingLeft() + getPaddingRight();
		height = (modeHeight == MeasureSpec.EXACTLY) ? height : viewHeight
				+ getPaddingTop() + getPaddingBottom();

		setMeasuredDimension(width, height);
	}

	public void setmLineChangedListener(LineChangedListener mLineChangedListener) {
		this.mLineChangedListener = mLineChangedListener;
	}


	/**
	 * Callback that onLayout invokes when the children take more than two rows.
	 */
	public interface LineChangedListener{

		void moreThan2Lines();
    }
}
