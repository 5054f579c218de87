/*
 * Stand-in for AMap's address search (com.amap.api.services.geocoder.GeocodeQuery): an address and
 * the city to look in.
 */
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    public GeocodeQuery(String locationName, String city) {
    }
}
