/*
 * Stand-in for AMap's map controls settings (com.amap.api.maps2d.UiSettings): no controls are drawn
 * here.
 */
package com.amap.api.maps2d;

public class UiSettings {

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
