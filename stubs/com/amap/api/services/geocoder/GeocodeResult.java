/*
 * Stand-in for AMap's address search result (com.amap.api.services.geocoder.GeocodeResult).
 */
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class GeocodeResult {

    /**
     * Nothing fills this list here, so it stays empty, unlike AMap, where it holds the matches.
     */
    private final List<GeocodeAddress> geocodeAddressList = new ArrayList<>();

    public List<GeocodeAddress> getGeocodeAddressList() {
        return geocodeAddressList;
    }
}
