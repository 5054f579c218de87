package com.zalbelia.homedoapp.activity.member;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.utils.SelectPicUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.member.CustomDialog;

public class SelectPictureTitleActivity extends TitleActivity{
    private static final String CAMERA_FILENAME = "select_camera";

    private String originPath;
    private String outputPath;

    @Override
    protected void initContent() {

    }

    protected void finishCropPic(String path) {

    }

    private String getOutputPath() {
        return outputPath;
    }

    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                showSelectPicBoard();
            }
            @Override
            public void failed() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void initTitleActivity(@Nullable Bundle savedInstanceState, int layoutResId) {
        super.initTitleActivity(savedInstanceState, layoutResId);
    }

    protected void setOutputPath(String path) {
        this.outputPath = path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel is ignored for every request.
        if (resultCode == RESULT_CANCELED)
            return;
        // 2000：相册选图；1000：拍照；3000：裁剪完成
        if (requestCode == 2000) {
            // Gallery: the chosen image's path is read from the result intent, then the image is
            // handed on and reported through the static SelectPicUtils.mCurrentPhotoPath.
            originPath = SelectPicUtils.getPhotoPicture(this, data);
            SelectPicUtils.createImageFile();
            SelectPicUtils.setImageToView(data, this, originPath);
            finishCropPic("file://" + SelectPicUtils.mCurrentPhotoPath);
        } else if (requestCode == 1000) {
            // Camera: the static SelectPicUtils.mCurrentPhotoPath is both the source and the
            // reported path, so it must already hold the photo's path when this result arrives.
            SelectPicUtils.setImageToView(data, this, SelectPicUtils.mCurrentPhotoPath);
            finishCropPic("file://" + SelectPicUtils.mCurrentPhotoPath);
        } else if (requestCode == 3000) {
            finishCropPic("file://" + getOutputPath());
        }
    }

    protected void showSelectPicBoard() {
        CustomDialog.showSelectPicDialog(this, CAMERA_FILENAME);
    }

    protected void startSelectPic() {
        requestPermission();
    }
}
