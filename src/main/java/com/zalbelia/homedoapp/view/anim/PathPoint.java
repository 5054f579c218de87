/*
 * Holds one point of an animation path: its coordinates, how it is reached from the previous
 * point, and the curve's control point for quadratic segments. Instances come only from the two
 * static factories, which set the operation to match the data supplied.
 */
package com.zalbelia.homedoapp.view.anim;

/**
 * 路径上的一个点：operation为到达这个点的方式（移动、二阶贝塞尔），control为贝塞尔曲线的控制点
 */
public class PathPoint {
    public static final int MOVE = 0;
    /**
     * PathEvaluator checks only for QUAD; any other operation makes it jump directly to the point.
     */
    public static final int QUAD = 2;

    public float x;
    public float y;
    public float controlX;
    public float controlY;
    /**
     * controlX and controlY are set only for QUAD points and stay 0 for MOVE points.
     */
    public int operation;

    private PathPoint(int operation, float x, float y) {
        this.operation = operation;
        this.x = x;
        this.y = y;
    }

    /**
     * Delegates to the other constructor with QUAD first, then adds the control point.
     */
    private PathPoint(float controlX, float controlY, float x, float y) {
        this(QUAD, x, y);
        this.controlX = controlX;
        this.controlY = controlY;
    }

    public static PathPoint moveTo(float x, float y) {
        return new PathPoint(MOVE, x, y);
    }

    public static PathPoint quadTo(float controlX, float controlY, float x, float y) {
        return new PathPoint(controlX, controlY, x, y);
    }
}
