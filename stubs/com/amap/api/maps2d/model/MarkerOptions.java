/*
 * Stand-in for AMap's marker settings (com.amap.api.maps2d.model.MarkerOptions): the map draws no
 * marker here.
 */
package com.amap.api.maps2d.model;

public class MarkerOptions {

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
