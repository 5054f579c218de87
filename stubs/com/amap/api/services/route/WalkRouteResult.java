/*
 * Stand-in for AMap's route search result (WalkRouteResult, com.amap.api.services.route): no route is found here.
 */
package com.amap.api.services.route;

public class WalkRouteResult {
}
