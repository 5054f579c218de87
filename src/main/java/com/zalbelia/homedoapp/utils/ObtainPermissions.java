/*
 * Wraps PermissionUtils to ask for camera and storage permission for one Activity. Once both are
 * granted it runs the stored click callback; if they are refused it shows a toast.
 */
package com.zalbelia.homedoapp.utils;

import android.Manifest;
import android.app.Activity;

import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

/**
 * 拍照、相册所需的相机与存储权限：有权限时回调 clickCallback(弹出选图)
 */
public class ObtainPermissions {

    public interface PermissionListener {
        void clickCallback();
    }

    private final Activity mActivity;
    /**
     * Read when the grant arrives, not when the request starts, so a later setListener or another
     * isSHowPermissDialog call changes which callback runs.
     */
    private PermissionListener mListener;

    public ObtainPermissions(Activity activity) {
        mActivity = activity;
    }

    public void setListener(PermissionListener listener) {
        mListener = listener;
    }

    /**
     * 检查并申请权限，已授权或授权成功后回调
     */
    public void isSHowPermissDialog(PermissionListener listener) {
        mListener = listener;
        PermissionUtils.getInstance().requestPermission(mActivity, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                if (mListener != null) {
                    mListener.clickCallback();
                }
            }

            @Override
            public void failed() {
                // On refusal the listener is never called.
                ToastUtils.showSmallCenter("请开启相机和存储权限");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
