/*
 * Shared base for a picture-selection dialog. Subclasses supply the content view and call
 * openCamera or openPhoto. onActivityResult passes either image to SelectPicUtils.gotoCrop.
 * Request code 3000 is then read as the crop result: the file comes from
 * SelectPicUtils.imageCropFile and goes to the registered IPictureSelected. photoFile is shared
 * between takePhoto and onActivityResult, so the capture must start from this same instance before
 * its result arrives. A cancel at any step dismisses the dialog.
 */
package com.zalbelia.homedoapp.business.findgoods.fragment.detail;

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

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.zalbelia.homedoapp.utils.FileUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.SelectPicUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

import java.io.File;

/**
 *  图片选择对话框的公共部分（拍照、相册、裁剪）
 *  子类需要自行实现createContentView()方法
 */
public abstract  class AbsSelectPicDialogFragment extends DialogFragment {

    public interface IPictureSelected {
       void complete(DialogFragment dialogFragment, String originPath, String fileUrl);
    }

    private IPictureSelected onPictureSelectedListener;
    private  final String CAMERA_FILENAME = "tmpfile";
    private File photoFile;
    /**
     * Time in milliseconds, taken once in onCreate. It makes the names from getFinalFileName and
     * getFileName distinct for each dialog instance.
     */
    private long mSuffix;
    private String originPath;
    private Uri uri;

    public void setOnPictureSelectedListener(IPictureSelected onPictureSelectedListener) {
        this.onPictureSelectedListener = onPictureSelectedListener;
    }

    public AbsSelectPicDialogFragment() {
    }

    /**
     * Builds a file of the given name inside the image cache directory from FileUtils. The file is
     * only described here, not created.
     */
    private File getCameraPicFile(String filename) {
        File file = new File(FileUtils.getImgCacheDir(getActivity())
                + File.separator
                + filename);

        LogUtil.i("TAG", file.getAbsolutePath() + ":" + file.getName());
        return file;
    }

    /**
     * Example: with mSuffix 1234 the result is "tmpfile.1234.jpg", which equals getFileRoad() +
     * getFileName().
     */
    private String getFinalFileName() {
        return CAMERA_FILENAME + "." + mSuffix + ".jpg";
    }

    public String getFileRoad(){
        return CAMERA_FILENAME;
    }

    public String getFileName(){
        return "." + mSuffix + ".jpg";
    }

    /**
     * Asks for camera and storage read/write permissions through PermissionUtils. The camera
     * starts only on success; the failure callback takes no action.
     */
    private void requestPermission() {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.getInstance().requestPermission(getContext(), new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                takePhoto();
            }

            @Override
            public void failed() {
            }
        }, permissions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("TAG" , "AbsSelectPicDialogFragment:onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel from any request (camera, gallery or crop) closes the dialog before the request
        // code is looked at.
        if (resultCode == Activity.RESULT_CANCELED) {
            dismiss();
            return;
        }
        // Gallery pick: the picked image's uri comes from the result intent and goes straight to
        // cropping.
        if (requestCode == 2000) {
            Uri uri = data.getData();
            SelectPicUtils.gotoCrop(uri,getActivity(),this);

        } else if (requestCode == 1000) {
            // Camera: the capture app wrote the image into photoFile, so its content uri is looked
            // up from that file instead of from data.
            Uri uri = SelectPicUtils.getImageContentUri(getContext(), photoFile);
            SelectPicUtils.createImageFile(getActivity(),false);
            SelectPicUtils.gotoCrop(uri,getActivity(),this);
        }else if (requestCode == 3000){
            File img = SelectPicUtils.imageCropFile;
            // Without a crop file, or without a uri on Android R and above, the listener is not
            // called and the dialog stays open.
            if(img == null || img.getAbsolutePath() == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SelectPicUtils.uri == null)){
                return;
            }
            // On this path the dialog is not dismissed here; the listener receives the dialog
            // instead.
            runListener(img.getAbsolutePath());
        } else {
            // Any other request code closes the dialog.
            dismiss();
            return;
        }
    }

    private void runListener(String img) {
        LogUtil.e("choose", "----originPath = " + img);
        if(onPictureSelectedListener != null){
            onPictureSelectedListener.complete(this,  img,"file://" + img);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog is shown without a title bar and closes on a tap outside its content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        return createContentView(inflater);
    }

    protected  void openCamera(){
        takePhoto();
    }

    /**
     * photoFile and uri are kept in fields so that onActivityResult can find the captured image
     * when the camera returns with request code 1000.
     */
    private void takePhoto() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        photoFile = SelectPicUtils.createImageFile();
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            uri = FileProvider.getUriForFile(getContext(),"com.zalbelia.homedoapp.fileprovider",photoFile);
        }else {
            uri = Uri.fromFile(photoFile);
        }
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(captureIntent, 1000);
        LogUtil.i("TAG", " openCamera:");

    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the dialog window to the full display width and height and anchors it to the
        // bottom. This runs on every start, after super.onStart.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }


    /**
     * The picked image is handled in onActivityResult under request code 2000.
     */
    protected  void openPhoto(){
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2000);
    }

    /**
     * Called from onCreateView; the returned view becomes the dialog's content.
     */
    protected abstract View createContentView(LayoutInflater inflater);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSuffix = System.currentTimeMillis();
    }
}
