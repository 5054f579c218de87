/*
 * Stand-in for JPush's service that the app extends (cn.jpush.android.service.JCommonService): no
 * push connection is kept here, so it binds nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
