/*
 * Stand-in for AMap's camera move (com.amap.api.maps2d.CameraUpdate).
 */
package com.amap.api.maps2d;

public class CameraUpdate {

    CameraUpdate() {
    }
}
