/*
 * Stand-in for AMap's 2D map (com.amap.api.maps2d.AMap): nothing is drawn here, so camera moves and
 * markers go nowhere.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.MarkerOptions;

public class AMap {

    private final UiSettings uiSettings = new UiSettings();

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
    }

    /**
     * Returns nothing here; AMap's addMarker returns the Marker it added.
     */
    public void addMarker(MarkerOptions options) {
    }

    /** Takes every marker and overlay off the map. */
    public void clear() {
    }
}
