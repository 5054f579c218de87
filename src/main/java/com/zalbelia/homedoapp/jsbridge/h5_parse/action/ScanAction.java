/*
 * Opens the QR scanner once the camera permission is granted; the bean's fields are not used.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.scan.android.CaptureActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

/**
 * 跳转到扫一扫页面（先申请相机权限）
 */
public class ScanAction implements IH5ClickAction {
    @Override
    public void action(final Context context, H5Bean h5Bean) {
        // The context is captured as final because the scanner is started later, inside the
        // permission callback.
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                context.startActivity(new Intent(context, CaptureActivity.class));
            }

            // A denial does nothing, so the user simply stays on the page.
            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA);
    }
}
