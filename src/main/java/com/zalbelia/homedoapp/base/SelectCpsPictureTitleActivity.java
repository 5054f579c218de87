/*
 * Title-bar screen that opens a camera picker and passes the cropped image path to subclasses
 * through onPictureSaved. For results 2000 and 1000 it starts ImageFileUtil's crop and reports
 * ImageFileUtil.cropOutputPath right after the crop call. Cancelled results and other request
 * codes stop after the parent handler.
 */
package com.zalbelia.homedoapp.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.homedoapp.util.ImageFileUtil;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * CPS 选择图片界面
 */
public class SelectCpsPictureTitleActivity extends  BlueTitleActivity{
    private String picturePath;
    private String cropPath;

    @Override
    protected void setupActivity(Bundle savedInstanceState, int layoutResId) {
        super.setupActivity(savedInstanceState, layoutResId);
    }

    @Override
    protected void onLoginSuccess() {

    }

    /**
     * Opening the camera picker here means the picker appears as soon as the title views are set
     * up.
     */
    protected void findTitleViews() {
        openCameraDialog();
    }

    protected void onPictureSaved(String cropPath) {

    }
    protected void openCameraDialog() {
        com.zalbelia.homedoapp.view.dialog.PhotoPickerDialog.showCameraPicker(this,"select_camera");
    }
    //设置裁剪的图片
    protected void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    /**
     * 裁剪完成返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.log("123123121","3333      "+requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // For 2000 the image path comes from the intent, and temp files are cleared before the
        // crop writes to cropOutputPath.
        if (requestCode == 2000) {
            picturePath = ImageFileUtil.getPathFromIntent(this, data);
            ImageFileUtil.clearTempFiles();
            ImageFileUtil.cropPicture(data,this, picturePath);
            //post路径
            onPictureSaved(ImageFileUtil.cropOutputPath);
        } else if (requestCode == 1000) {
            // For 1000 the crop is run on cropOutputPath itself, and the same path is reported.
            ImageFileUtil.cropPicture(data, this, ImageFileUtil.cropOutputPath);
            onPictureSaved(ImageFileUtil.cropOutputPath);
        }
    }
}
