package com.zalbelia.homedoapp.fragment.member;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.GlideCacheEngine;
import com.zalbelia.homedoapp.utils.GlideEngine;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

public abstract class SelectPicDialogFragment extends DialogFragment {


    private final String CAMERA_FILENAME = "tmpfile";

    private IPictureSelected onPictureSelectedListener;

    /**
     * Set to the current time in onCreate and used only by getFileName.
     */
    private long mSuffix;

    /**
     * Asks for camera and storage permissions together; only a grant leads to takePhoto, and a
     * refusal does nothing.
     */
    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(getContext(), new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                takePhoto();
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected abstract View createContentView(LayoutInflater inflater);

    /**
     * Opens the gallery for images only, capped at one selection, compressing at quality 80 (files
     * under 1 KB stay uncompressed); the choice arrives in MyBlumCallback.
     */
    public void blum() {

        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(true)// 是否使用微信图片选择风格
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .isReturnEmpty(false)// 在不选中任何媒体文件情况下，是否可以点击确定按钮
                .closeAndroidQChangeWH(true)//Android Q 版本下获取图片尺寸走原有逻辑
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//Android Q 版本下获取视频尺寸走原有逻辑
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕旋转 int
                .isOriginalImageControl(false)// 启用原图功能 BOOL
                .selectionMode(2) // 单选or多选 int
                .isPreviewImage(true)// 是否可预览图片 BOOL
                .isCamera(true)// 显示拍照按钮 BOOL
                .isZoomAnim(true) // 图片列表点击 缩放效果 BOOL
                .isCompress(true)// 是否压缩 BOOL
                .compressQuality(80)// 图片压缩后输出质量 int
                .synOrAsy(true)//同步true或异步false 压缩 BOOL
                .isGif(true)// 是否显示gif图片 BOOL
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) BOOL
                .minimumCompressSize(1)// 小于该值(kb)的图片不压缩 int
                .forResult(new MyBlumCallback()); // 结果回调
    }

    /**
     * Shared result handler for gallery and camera; a null or empty result is ignored, and only
     * the first item is used.
     */
    private class MyBlumCallback implements  OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> result) {
            if (result != null && result.size() > 0) {
                LocalMedia localMedia = result.get(0);
                String originPath = TextUtils.isEmpty(localMedia.getCompressPath()) ? "file://" + localMedia.getPath() : "file://" + localMedia.getCompressPath();
                returnListenerPath(originPath);
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Yields a name with a leading dot, for example ".1000.jpg" when mSuffix is 1000.
     */
    public String getFileName() {
        return "." + mSuffix + ".jpg";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fixed once per onCreate, so a recreated fragment gets a new suffix.
        mSuffix = System.currentTimeMillis();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the title and makes outside touches cancel the dialog before the subclass content
        // is built.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        return createContentView(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizes the window to the display's full pixel width and height and anchors it at the
        // bottom; this runs in onStart, so it is reapplied whenever the dialog starts again.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.width = dm.widthPixels;
        wlp.height = dm.heightPixels;
        wlp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(wlp);
    }

    /**
     * Goes straight to the camera without going through requestPermission.
     */
    protected void openCamera() {
        takePhoto();
    }

    public void returnListenerPath(String path) {
        LogUtil.e("choose", "----originPath = " + path);


        if (onPictureSelectedListener != null) {
            onPictureSelectedListener.complete(path, path.startsWith("file://") ? path : "file://" + path);
        }
    }

    public void setOnPictureSelectedListener(IPictureSelected onPictureSelectedListener) {
        this.onPictureSelectedListener = onPictureSelectedListener;
    }

    /**
     * Camera capture with one image, compression quality 60 and crop quality 90; each of the three
     * file names reads the clock separately, so they can differ by a millisecond.
     */
    public void takePhoto(){

        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .closeAndroidQChangeWH(true)//Android Q 版本下获取图片尺寸走原有逻辑
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//Android Q 版本下获取视频尺寸走原有逻辑
                .selectionMode(2)// 单选or多选 int
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .cameraFileName(System.currentTimeMillis() + ".jpg")   //重命名拍照文件名、注意这个只在使用相机时可以使用，如果使用相机又开启了压缩或裁剪 需要配合压缩和裁剪文件名api
                .renameCompressFile(System.currentTimeMillis() + ".jpg")//重命名压缩文件名、 注意这个不要重复，只适用于单张图片压缩使用
                .renameCropFileName(System.currentTimeMillis() + ".jpg")// 重命名裁剪文件名、 注意这个不要重复，只适用于单张图裁剪使用
                .isPreviewImage(true)// 是否可预览图片 BOOL
                .isCamera(true)// 显示拍照按钮 BOOL
                .isCompress(true)// 是否压缩 BOOL
                .compressQuality(60)// 图片压缩后输出质量 int
                .isGif(true)// 是否显示gif图片 BOOL
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) BOOL
                .cutOutQuality(90)// 裁剪输出质量 int
                .minimumCompressSize(1)// 小于该值(kb)的图片不压缩 int
                .forResult(new MyBlumCallback());
    }


    public interface IPictureSelected {
        void complete(String originPath, String fileUri);
    }
}
