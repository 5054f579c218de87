/*
 * Keeps an ordered list of PathPoint entries built by moveTo and quadTo calls, where each entry
 * says how to reach it from the one before. getPoints hands back the live list itself, in
 * insertion order, so later calls still extend what a caller already holds.
 */
package com.zalbelia.homedoapp.view.anim;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 动画路径：依次记录路径上的点，交给PathEvaluator计算每一帧的位置
 */
public class AnimatorPath {

    private final List<PathPoint> points = new ArrayList<>();

    public void moveTo(float x, float y) {
        points.add(PathPoint.moveTo(x, y));
    }

    public void quadTo(float controlX, float controlY, float x, float y) {
        points.add(PathPoint.quadTo(controlX, controlY, x, y));
    }

    public Collection<PathPoint> getPoints() {
        return points;
    }
}
