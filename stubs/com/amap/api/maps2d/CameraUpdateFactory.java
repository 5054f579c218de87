/*
 * Stand-in for AMap's camera moves (com.amap.api.maps2d.CameraUpdateFactory).
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        // The position is dropped and the update is empty, unlike AMap's, which carries it.
        return new CameraUpdate();
    }
}
