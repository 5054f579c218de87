/*
 * Watches connectivity changes and reports each one, as connected or not, to a page that binds to
 * the service. onCreate registers a receiver for CONNECTIVITY_ACTION; on each broadcast it checks
 * the network through CheckNetStatusUtil and calls whichever of its two listener slots is set. A
 * bound page gets the binder, calls getService() and sets its listener; onDestroy unregisters the
 * receiver.
 */
package com.zalbelia.homedoapp.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;

import com.zalbelia.homedoapp.utils.CheckNetStatusUtil;

/**
 * 监听网络连接状态，绑定它的页面通过回调得到网络的连接与断开
 */
public class NetworkService extends Service {

    private GetConnectState onGetConnectState;
    private OnNetworkChangeListener onNetworkChangeListener;
    private final NetworkBinder binder = new NetworkBinder();

    /**
     * Registered without a handler, so onReceive and both callbacks run on the main thread.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                boolean connected = CheckNetStatusUtil.checkNetStatuc(context);
                if (onGetConnectState != null) {
                    onGetConnectState.GetState(connected);
                }
                if (onNetworkChangeListener != null) {
                    onNetworkChangeListener.onNetworkChanged(connected);
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering in onCreate rather than onBind keeps one registration per service instance
        // however many clients bind; the matching unregister in onDestroy prevents a leaked
        // receiver.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder, so all clients reach the same service instance and
        // share its two listener slots.
        return binder;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    /**
     * Each slot holds one listener: setting a new one replaces the previous, and null stops that
     * callback.
     */
    public void setOnGetConnectState(GetConnectState onGetConnectState) {
        this.onGetConnectState = onGetConnectState;
    }

    public void setOnNetworkChangeListener(OnNetworkChangeListener onNetworkChangeListener) {
        this.onNetworkChangeListener = onNetworkChangeListener;
    }

    public GetConnectState getOnGetConnectState() {
        return onGetConnectState;
    }

    public OnNetworkChangeListener getOnNetworkChangeListener() {
        return onNetworkChangeListener;
    }

    public class MyBinder extends Binder {
        public NetworkService getService() {
            return NetworkService.this;
        }
    }

    /**
     * Adds nothing to MyBinder; a client can cast to either and call getService().
     */
    public class NetworkBinder extends MyBinder {
    }

    /**
     * 网络状态回调（true 为已连接）
     */
    public interface GetConnectState {
        void GetState(boolean state);
    }

    public interface OnNetworkChangeListener {
        void onNetworkChanged(boolean networkConnected);
    }
}
