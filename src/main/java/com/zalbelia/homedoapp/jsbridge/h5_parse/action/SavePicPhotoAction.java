/*
 * Saves a picture from the page after storage permissions are granted. Value may be an image
 * address or base64 data. The decoding and saving are done by the hosting web activity's
 * url2bitmap.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.activity.webview.BaseWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

/**
 * 保存图片至系统相册，value为图片地址或base64数据
 */
public class SavePicPhotoAction implements IH5ClickAction {
    @Override
    public void action(final Context context, final H5Bean h5Bean) {
        // The save logic lives on BaseWebViewActivity, so any other context or an empty value ends
        // the action before any permission prompt.
        if (!(context instanceof BaseWebViewActivity) || TextUtils.isEmpty(h5Bean.getValue())) {
            return;
        }
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // url2bitmap runs on a fresh background thread, so it must not touch views
                // directly. Each tap starts its own thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseWebViewActivity) context).url2bitmap(h5Bean.getValue());
                    }
                }).start();
            }

            // A denial is ignored; neither the page nor the user is told here.
            @Override
            public void failed() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
