/*
 * Holds one step of an animation path as public mutable fields, built only through static
 * factories that set the operation code and endpoint.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

/**
 * 动画路径上的一个点：终点坐标、到达方式（mOperation：0 移动，1 直线，2 二阶贝塞尔，3 三阶贝塞尔）以及贝塞尔曲线的控制点
 */
public class PathPoint {

    public float mX, mY;
    public float mContorl0X, mContorl0Y;
    public float mContorl1X, mContorl1Y;
    /**
     * Only 0 and 2 are produced here; the second control point fields are never written by these
     * factories and stay 0f.
     */
    public int mOperation;

    private PathPoint(int operation, float x, float y) {
        mOperation = operation;
        mX = x;
        mY = y;
    }

    /**
     * 起点，直接跳到该点
     */
    public static PathPoint moveTo(float x, float y) {
        return new PathPoint(0, x, y);
    }

    /**
     * 二阶贝塞尔曲线到 (x, y)，(c0X, c0Y) 为控制点
     */
    public static PathPoint secondBesselCurveTo(float c0X, float c0Y, float x, float y) {
        PathPoint point = new PathPoint(2, x, y);
        point.mContorl0X = c0X;
        point.mContorl0Y = c0Y;
        return point;
    }
}
