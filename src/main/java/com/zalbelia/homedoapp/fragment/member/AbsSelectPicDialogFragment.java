/*
 * Abstract bottom dialog through which a subclass offers taking a photo or picking one from the
 * gallery, then hands the cropped image path to an IPictureSelected listener. Subclasses supply
 * the content view and call openCamera or openPhoto, and each of these starts an activity for
 * result. onActivityResult passes request code 1000 (camera) and 2000 (gallery) to
 * SelectPicUtils.gotoCrop, and treats 3000 as the crop result, reading
 * SelectPicUtils.imageCropFile. A cancel at any step, or an unknown request code, dismisses the
 * dialog.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.zalbelia.homedoapp.utils.FileUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.SelectPicUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

import java.io.File;

/**
 * 图片选择Fragment，包含从拍照和从相册
 */
public abstract  class AbsSelectPicDialogFragment extends DialogFragment {

    /**
     * Receives the final cropped path. If it is never set, results are still handled but nobody is
     * notified.
     */
    private IPictureSelected onPictureSelectedListener;
    private final String            CAMERA_FILENAME   = "tmpfile";
    private String                  originPath;
    /**
     * Set to the creation time in milliseconds in onCreate and used to build file names, so a
     * suffix of 12345 gives tmpfile.12345.jpg.
     */
    private long                    mSuffix;
    /**
     * Set by takePhoto and read back when the camera returns with request code 1000.
     */
    private File                    cameraFile;
    private Uri                     uri;

    protected abstract View createContentView(LayoutInflater inflater);

    /**
     * Builds a path for the given name under the image cache directory from FileUtils.
     */
    private File getCameraPicFile(String name) {
        File file = new File(FileUtils.getImgCacheDir(getActivity()) + File.separator + name);
        LogUtil.i("TAG",file.getAbsolutePath()+":"+file.getName());
        return file;
    }

    /**
     * With mSuffix 12345 this yields tmpfile.12345.jpg. getFileRoad followed by getFileName gives
     * the same string in two parts.
     */
    private String getFinalFileName() {
        return CAMERA_FILENAME+"."+mSuffix+".jpg";
    }

    /**
     * Asks for camera and storage permissions and takes the photo only when they are granted. On
     * refusal nothing happens.
     */
    private void requestPermission(){
        PermissionUtils.getInstance().requestPermission(getContext(), new PermissionUtils.PermissionListener() {
            @Override
            public void success() {

                takePhoto();
            }

            @Override
            public void failed() {

            }
        },
                Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected void openCamera() {
        takePhoto();
    }

    /**
     * Opens the system picker over external images. The chosen item's URI comes back in
     * onActivityResult under request code 2000.
     */
    protected void openPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("TAG","AbsSelectPicDialogFragment:onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel on the camera, gallery or crop screen closes the whole dialog before the
        // request code is checked.
        if (resultCode == Activity.RESULT_CANCELED) {
            dismiss();
            return;
        }
        if (requestCode == 2000) {
            SelectPicUtils.gotoCrop(data.getData(), getActivity(),this);
        } else if (requestCode == 1000) {
            // The file written by the camera is turned into a content URI for the crop step, and a
            // SelectPicUtils image file is created before cropping starts.
            Uri cameraFile = SelectPicUtils.getImageContentUri(getContext(), this.cameraFile);
            SelectPicUtils.createImageFile(getActivity(),false);
            SelectPicUtils.gotoCrop(cameraFile, getActivity(),this);
        } else if (requestCode == 3000) {

            // The crop result is read from the shared static file in SelectPicUtils, not from the
            // returned intent.
            File file = SelectPicUtils.imageCropFile;
            if (file != null && file.getAbsolutePath() != null) {
               // On API 30 and above the listener is called only when SelectPicUtils.uri is set;
               // on older versions the crop wrote straight into the file.
               if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || SelectPicUtils.uri != null) {
                   runListener(SelectPicUtils.imageCropFile.getAbsolutePath());
               }
            }

        } else {
            dismiss();
        }

    }

    private void runListener(String fileName) {
        LogUtil.e("choose","----originPath = "+fileName);
        if (onPictureSelectedListener != null) {
            onPictureSelectedListener.complete(this,fileName,"file://"+fileName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSuffix = System.currentTimeMillis();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before any content is set on the dialog, so it
        // runs here ahead of createContentView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        return createContentView(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizing runs in onStart, when the dialog window exists. It stretches the window to the
        // full display width and height and sets its gravity to the bottom.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams attributes = this.getDialog().getWindow().getAttributes();
        attributes.width = dm.widthPixels;
        attributes.height = dm.heightPixels;
        attributes.gravity = Gravity.BOTTOM;
        this.getDialog().getWindow().setAttributes(attributes);
    }

    public void setOnPictureSelectedListener(IPictureSelected onPictureSelectedListener) {
        this.onPictureSelectedListener = onPictureSelectedListener;
    }

    /**
     * From Nougat on, the camera file is shared through the app's FileProvider authority, because
     * file URIs passed to other apps are rejected there. Older versions use a plain file URI.
     */
    private void takePhoto() {
        Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //设置相机图片路径
        cameraFile = SelectPicUtils.createImageFile();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getContext(), "com.zalbelia.homedoapp.fileprovider", cameraFile);
        } else {
            uri = Uri.fromFile(cameraFile);
        }
        in.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera writes to EXTRA_OUTPUT, so onActivityResult takes the image from cameraFile
        // rather than from the returned intent.
        startActivityForResult(in, 1000);
        LogUtil.i("TAG"," openCamera:");
    }

    public String getFileName(){
        return "."+mSuffix+".jpg";
    }

    public String getFileRoad() {
        return CAMERA_FILENAME;
    }

    /**
     * 选择照片回调接口
     */
    public interface IPictureSelected {
        void complete(DialogFragment dialogFragment, String originPath, String smallPath);
    }
}
