package com.zalbelia.homedoapp.view.popupwindow;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.GlideCacheEngine;
import com.zalbelia.homedoapp.utils.GlideEngine;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

public class TakePicPopWidow extends PopupWindow {
    /**
     * Cast to Activity by blum and takePhoto, so a non-Activity context throws ClassCastException
     * there.
     */
    Context context;
    /**
     * Optional; returnListenerPath skips the call when it is unset.
     */
    private IPictureSelected onPictureSelectedListener;

    public TakePicPopWidow(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_chose_pic, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Transparent so the layout's own backdrop shows, while focus and outside touches still
        // reach the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        view.setFocusableInTouchMode(true);
        initView(view);
    }

    private void initView(View view) {
        Button btCamera = view.findViewById(R.id.chose_avatar_camera);
        Button btGallery = view.findViewById(R.id.chose_avatar_gallery);
        Button btCancel = view.findViewById(R.id.chose_avatar_cancel);
        //取消
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //拍照
        btCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is launched before the chooser is dismissed; its result arrives later
                // through MyBlumCallback.
                takePhoto();
                dismiss();
            }
        });
        //相册
        btGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                blum();
                dismiss();
            }
        });

    }

    /**
     * On grant it opens the camera; on denial it does nothing.
     */
    private void requestPermission() {

        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                takePhoto();
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }



    /**
     * Opens the gallery for exactly one image at compression quality 80. The result goes through
     * MyBlumCallback like the camera's.
     */
    public void blum() {
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(true)
                .isMaxSelectEnabledMask(true)
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .selectionMode(2)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .isGif(true)
                .isPreviewEggs(true)
                .minimumCompressSize(1)
                .forResult(new MyBlumCallback());
    }

    public void returnListenerPath(String path) {
        if (onPictureSelectedListener != null)
            onPictureSelectedListener.complete(path, "file://" + path);
    }

    /**
     * 图片选取接口
     */
    public interface IPictureSelected {

        void complete(String imgPath, String localMedia);
    }

    public void setOnPictureSelectedListener(IPictureSelected li) {
        this.onPictureSelectedListener = li;
    }

    /**
     * Shared by the gallery and the camera launchers. Only the first item is used, and a null or
     * empty result is ignored, as is cancel.
     */
    private class MyBlumCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> result) {
            if (result != null && result.size() > 0) {
                LocalMedia localMedia = result.get(0);
                // Prefers the compressed file. An empty compress path, for example when
                // compression was skipped, falls back to the original path.
                String url = TextUtils.isEmpty(localMedia.getCompressPath()) ?
                        localMedia.getPath() : localMedia.getCompressPath();
                returnListenerPath(url);
            }
        }

        @Override
        public void onCancel() {

        }
    }


    /**
     * 拍照
     */
    public void takePhoto() {
        // Compresses at quality 60, lower than the gallery's 80, and sets crop quality to 90.
        PictureSelector.create((Activity) context)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .selectionMode(2)
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .cameraFileName(System.currentTimeMillis() + ".jpg")
                .renameCompressFile(System.currentTimeMillis() + ".jpg")
                .renameCropFileName(System.currentTimeMillis() + ".jpg")
                .isPreviewImage(true)
                .isCamera(true)
                .isCompress(true)
                .compressQuality(60)
                .isGif(true)
                .isPreviewEggs(true)
                .cutOutQuality(90)
                .minimumCompressSize(1) // 小于1kb的图片不压缩
                .forResult(new MyBlumCallback());

    }
}
