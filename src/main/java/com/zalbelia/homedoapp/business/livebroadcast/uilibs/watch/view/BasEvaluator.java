/*
 * Computes points on a cubic Bezier curve for a PointF animation, from the animated start and end
 * values and two control points fixed at construction.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

//功能介绍:定义Point数据及运算方式
public class BasEvaluator implements TypeEvaluator<PointF>
{

    private PointF control1, control2;

    public BasEvaluator(PointF control1, PointF control2) {
        this.control1 = control1;
        this.control2 = control2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        PointF pointF = new PointF();
        //核心部分，自定义估值器的运行轨迹
        pointF.x = startValue.x * (1 - t) * (1 - t) * (1 - t) + 3 * control1.x * t * (1 - t) * (1 - t) + 3 * control2.x * t * t * (1 - t) + endValue.x * t * t * t;

        // Uses the same weights as x: at t = 0.5 they are 1/8, 3/8, 3/8 and 1/8 of start,
        // control1, control2 and end.
        pointF.y = startValue.y * (1 - t) * (1 - t) * (1 - t) + 3 * control1.y * t * (1 - t) * (1 - t) + 3 * control2.y * t * t * (1 - t) + endValue.y * t * t * t;
        return pointF;
    }
}
