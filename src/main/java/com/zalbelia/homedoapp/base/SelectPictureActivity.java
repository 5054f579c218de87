package com.zalbelia.homedoapp.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.homedoapp.util.CameraPathUtil;
import com.zalbelia.homedoapp.util.ImageFileUtil;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.io.File;

/**
 * 包含选择图片功能
 */
public class SelectPictureActivity extends BaseActivity {
    private String picturePath;
    private String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void onPictureSelected(String pictureReference) {

    }

    /**
     * The path is computed once per instance and cached, so the crop target and the 3000 report
     * name the same file.
     */
    private String getCameraPath() {
        if (cameraPath == null) {
            cameraPath = CameraPathUtil.getCameraFile("select_crop").getAbsolutePath();
        }
        return cameraPath;
    }

    /**
     * 裁剪完成返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_CANCELED) {

            if (requestCode ==2000) {
                LogUtil.log("123123121","1");
                picturePath = ImageFileUtil.getPathFromIntent(this, intent);
                // The crop target is cameraPath, assigned on first use by getCameraPath().
                ImageFileUtil.cropPicture(this, picturePath, getCameraPath());
            } else if (requestCode == 1000) {
                LogUtil.log("123123121","2");
                // For 1000 the photo is read from the "select_camera" file rather than from the
                // intent.
                File cameraFile = CameraPathUtil.getCameraFile("select_camera");
                picturePath = cameraFile.getAbsolutePath();
                ImageFileUtil.cropPicture(this, picturePath, getCameraPath());
            } else if (requestCode == 3000) {
                onPictureSelected("file://" + getCameraPath());
            }
        }
    }

}
