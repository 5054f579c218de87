/*
 * Gives a property animator the point at progress t along one path segment from startValue to
 * endValue; the curve kind and the control points come from endValue. Example: a quadratic segment
 * with start x 0, control x 10 and end x 0 gives, at t 0.5, 0·0.25 + 2·10·0.5·0.5 + 0 = 5.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

import android.animation.TypeEvaluator;

public class PathEvaluator implements TypeEvaluator<PathPoint>{

	/**
	 * @param t
	 *         一个小数，取值范围为[0,1]；
	 *         该参数代表当前动画的执行进度，为后面计算shi合适的动画使用；
	 * @param startValue
	 *         动画的起点值
	 * @param endValue
	 *         动画的终点值
	 */
	@Override
	public PathPoint evaluate(float t, PathPoint startValue, PathPoint endValue) {
		// t2 is the remaining progress, 1 − t. With it the curves return exactly the start point
		// at t 0 and the end point at t 1.
		float t2 = 1 - t;
		float x, y;
		// 3: cubic Bezier, 2: quadratic Bezier, 1: straight line, otherwise jump to the end point
		if (endValue.mOperation == 3) {
			x = startValue.mX * t2 * t2 * t2 + 3 * endValue.mContorl0X * t * t2 * t2
					+ 3 * endValue.mContorl1X * t * t * t2
					+ endValue.mX * t * t * t;
			y = startValue.mY * t2 * t2 * t2 + 3 * endValue.mContorl0Y * t * t2 * t2
					+ 3 * endValue.mContorl1Y * t * t * t2
					+ endValue.mY * t * t * t;
		} else if (endValue.mOperation == 2) {
			x = startValue.mX * t2 * t2 + 2 * endValue.mContorl0X * t * t2
					+ endValue.mX * t * t;
			y = startValue.mY * t2 * t2 + 2 * endValue.mContorl0Y * t * t2
					+ endValue.mY * t * t;
		} else if (endValue.mOperation == 1) {
			x = startValue.mX + t * (endValue.mX - startValue.mX);
			y = startValue.mY + t * (endValue.mY - startValue.mY);
		} else {
			// Any other operation keeps the end point for the whole animation, so t has no effect.
			x = endValue.mX;
			y = endValue.mY;
		}
		return PathPoint.moveTo(x, y);
	}
}
