/*
 * Sends the user to the permission settings screen to turn notifications on.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.app.Activity;
import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

/**
 * 打开系统通知设置页，让用户开启通知
 */
public class OpenNotificationAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        // The helper needs an Activity. Any other context, such as an application context,
        // silently does nothing.
        if (context instanceof Activity) {
            PermissionUtils.openPermissionSetting((Activity) context);
        }
    }
}
