/*
 * Stand-in for AMap's address search (com.amap.api.services.geocoder.GeocodeSearch). The search
 * service is not here: a search reports failure (ERROR_NOT_AVAILABLE, no result) through the
 * listener, on the main thread, and nothing goes to the network.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GeocodeSearch {

    /** Result code of a search here (1000 would be success): the search service is not available. */
    public static final int ERROR_NOT_AVAILABLE = 1802;

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(null, ERROR_NOT_AVAILABLE);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
