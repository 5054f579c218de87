/*
 * Stand-in for AMap's route search (com.amap.api.services.route.RouteSearch). The search service is
 * not here: a search reports failure (ERROR_NOT_AVAILABLE, no result) through the listener, on the
 * main thread, and nothing goes to the network.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteSearch {

    /** Result code of a search here (1000 would be success): the search service is not available. */
    public static final int ERROR_NOT_AVAILABLE = 1802;

    /** Driving mode: one route, the default one. */
    public static final int DRIVING_SINGLE_DEFAULT = 0;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(null, ERROR_NOT_AVAILABLE);
                }
            }
        });
    }

    public interface OnRouteSearchListener {

        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    /** Start and end of a route. */
    public static class FromAndTo {

        /**
         * Keeps neither point, and DriveRouteQuery keeps none of its arguments; AMap's classes
         * hold them for the search.
         */
        public FromAndTo(LatLonPoint from, LatLonPoint to) {
        }
    }

    /** A driving route query: ends, mode, points to pass, areas and road to avoid. */
    public static class DriveRouteQuery {

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
        }
    }
}
