package com.zalbelia.homedoapp.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.homedoapp.util.ImageFileUtil;

/**
 * 具备自定义标题栏的图片选择界面
 */
public class SelectPictureTitleActivity extends TitleActivity {
    private String picturePath;

    private String cameraPath;

    protected void initActivity(Bundle savedInstanceState, int layoutResId) {
        super.initTitleActivity(savedInstanceState, layoutResId);
    }


    @Override
    protected void initContent() {

    }

    /**
     * Subclasses call this from their picture control to open the photo picker.
     */
    protected void onPictureClicked() {
        openCameraDialog();
    }

    protected void onPictureSelected(String pictureReference) {
    }

    protected void openCameraDialog() {
        com.zalbelia.homedoapp.view.dialog.PhotoPickerDialog.showPhotoPicker(this, "select_camera");
    }

    private String getCameraPath() {
        return cameraPath;
    }

    /**
     * 裁剪完成返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }


//        选择图片
        if (requestCode == 2000) {
            // The picked image path is read from the intent, and temp files are cleared before the
            // crop writes to cropOutputPath.
            picturePath = ImageFileUtil.getPathFromIntent(this, data);
            ImageFileUtil.clearTempFiles();
            ImageFileUtil.cropPicture(data,this, picturePath);
            onPictureSelected("file://" + ImageFileUtil.cropOutputPath);
        }
//        拍照
        else if (requestCode == 1000) {
            // Crops the image already at cropOutputPath and reports that same path.
            ImageFileUtil.cropPicture(data, this, ImageFileUtil.cropOutputPath);
            onPictureSelected("file://" +ImageFileUtil.cropOutputPath);
        } else if (requestCode == 3000) {
            // 3000 reports the crop output path.
            onPictureSelected("file://" + ImageFileUtil.cropOutputPath);
        }
    }

}
