/*
 * Stand-in for AMap's driving route (com.amap.api.services.route.DrivePath): no route is found here.
 */
package com.amap.api.services.route;

public class DrivePath {
}
