/*
 * Places start, via and end markers for a driving route on an AMap 2D map and moves the camera to
 * the midpoint of start and end. Points arrive as LatLonPoint, and the constructor converts start
 * and end to LatLng once. A null point is skipped rather than drawn. Call addToMap to draw the
 * markers and zoomToSpan to place the camera; both return at once when the map is null. Each
 * MarkerOptions added is also kept in a local list, which removeFromMap empties.
 */
package com.zalbelia.homedoapp.business.toolmodule.bean;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：在地图上标出起点、终点（以及途经点），并把镜头移到路线范围
 */
public class DrivingOverlay {

    private Context context;
    private AMap aMap;
    private DrivePath drivePath;
    private LatLng startPoint;
    private LatLng endPoint;
    private List<LatLonPoint> throughPointList;
    // 是否显示途经点
    private boolean nodeIconVisible = true;
    // 是否用颜色展示交通拥堵情况
    private boolean isColorfulline = true;
    // 已添加到地图上的标记
    private List<MarkerOptions> markers = new ArrayList<>();

    /**
     * A null start or end stays null after conversion, so addToMap skips that marker and
     * zoomToSpan does nothing.
     */
    public DrivingOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end,
                          List<LatLonPoint> throughPointList) {
        this.context = context;
        this.aMap = amap;
        this.drivePath = path;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPointList = throughPointList;
    }

    /**
     * Returns null for a null point, which lets callers pass a missing point without a check.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean isColorfulline) {
        this.isColorfulline = isColorfulline;
    }

    /**
     * 添加起点、终点和途经点标记
     */
    public void addToMap() {
        if (aMap == null) {
            return;
        }
        // Adds markers in the order start, via points, end; via points are drawn only while
        // setNodeIconVisibility has left them visible and a list was given.
        addMarker(startPoint, "起点");
        if (nodeIconVisible && throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                addMarker(toLatLng(point), "途经点");
            }
        }
        addMarker(endPoint, "终点");
    }

    /**
     * Each call adds a new marker, so calling addToMap twice draws every point twice.
     */
    private void addMarker(LatLng position, String title) {
        if (position == null) {
            return;
        }
        MarkerOptions options = new MarkerOptions().position(position).title(title);
        aMap.addMarker(options);
        // Keeps the options, not a returned Marker, so this list can't remove anything from the
        // map itself.
        markers.add(options);
    }

    /**
     * 去掉本图层的标记（地图上的覆盖物由 aMap.clear() 统一清理）
     */
    public void removeFromMap() {
        // Only empties the local record, so a later addToMap starts a fresh list.
        markers.clear();
    }

    /**
     * 镜头移到起点和终点的中间
     */
    public void zoomToSpan() {
        if (aMap == null || startPoint == null || endPoint == null) {
            return;
        }
        // Takes the plain average of the coordinates; start (30, 120) and end (32, 122) give the
        // centre (31, 121).
        LatLng center = new LatLng((startPoint.latitude + endPoint.latitude) / 2,
                (startPoint.longitude + endPoint.longitude) / 2);
        // Uses a fixed zoom of 10 with tilt and bearing 0, so a long route may not fit on screen.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 10, 0, 0)));
    }
}
