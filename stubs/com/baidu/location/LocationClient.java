/*
 * Stand-in for Baidu's location client (com.baidu.location.LocationClient). No location service is
 * here: a start answers a failed fix (one with no address) through the listener, on the main thread,
 * and nothing goes to the network.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {

    private BDAbstractLocationListener listener;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onReceiveLocation(new BDLocation(null));
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
