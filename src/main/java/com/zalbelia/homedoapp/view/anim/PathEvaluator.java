/*
 * Computes the in-between point for each animation frame between two PathPoint values: if the
 * target is a quadratic segment it follows the curve, otherwise it jumps straight to the target.
 */
package com.zalbelia.homedoapp.view.anim;

import android.animation.TypeEvaluator;

/**
 * 按路径点的方式计算动画中间位置：二阶贝塞尔按控制点插值，移动直接到终点
 */
public class PathEvaluator implements TypeEvaluator<PathPoint> {

    @Override
    public PathPoint evaluate(float t, PathPoint startValue, PathPoint endValue) {
        float x;
        float y;
        if (endValue.operation == PathPoint.QUAD) {
            float t2 = 1 - t;
            // Quadratic Bézier (1-t)²·start + 2t(1-t)·control + t²·end, using the end point's
            // control; e.g. start x 0, control 10, end 20 at t 0.5 gives 0 + 5 + 5 = 10.
            x = startValue.x * t2 * t2 + 2 * endValue.controlX * t * t2 + endValue.x * t * t;
            y = startValue.y * t2 * t2 + 2 * endValue.controlY * t * t2 + endValue.y * t * t;
        } else {
            x = endValue.x;
            y = endValue.y;
        }
        // Returns a new MOVE point every frame and never changes either input.
        return PathPoint.moveTo(x, y);
    }
}
