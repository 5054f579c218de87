/*
 * Keeps the points of an animation path in the order they are added; moveTo and
 * secondBesselCurveTo each append one PathPoint built by the matching factory.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 属性动画的路径：按顺序记录路径上的点，交给 PathEvaluator 计算每一帧的位置
 */
public class AnimatorPath {

    private final ArrayList<PathPoint> mPoints = new ArrayList<>();

    /**
     * 移动到起点
     */
    public void moveTo(float x, float y) {
        mPoints.add(PathPoint.moveTo(x, y));
    }

    /**
     * 二阶贝塞尔曲线到 (x, y)，(c0X, c0Y) 为控制点
     */
    public void secondBesselCurveTo(float c0X, float c0Y, float x, float y) {
        mPoints.add(PathPoint.secondBesselCurveTo(c0X, c0Y, x, y));
    }

    /**
     * Returns the internal list itself, not a copy, so callers see later additions and can change
     * it.
     */
    public Collection<PathPoint> getPoints() {
        return mPoints;
    }
}
