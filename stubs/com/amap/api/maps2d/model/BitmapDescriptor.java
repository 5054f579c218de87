/*
 * Stand-in for AMap's marker picture (com.amap.api.maps2d.model.BitmapDescriptor).
 */
package com.amap.api.maps2d.model;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
