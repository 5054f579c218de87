/*
 * Stand-in for AMap's driving route search result (com.amap.api.services.route.DriveRouteResult).
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing fills these fields: paths stays empty and both positions stay null, unlike AMap's
 * result, which a route search fills.
 */
public class DriveRouteResult {

    private final List<DrivePath> paths = new ArrayList<>();
    private LatLonPoint startPos;
    private LatLonPoint targetPos;

    public List<DrivePath> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }
}
