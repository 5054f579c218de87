/*
 * Stand-in for AMap's map coordinate (com.amap.api.maps2d.model.LatLng).
 */
package com.amap.api.maps2d.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
