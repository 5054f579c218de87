/*
 * Stand-in for AMap's reverse address search result (com.amap.api.services.geocoder.RegeocodeResult).
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
