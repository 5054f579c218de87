/*
 * Shows a bottom-sheet dialog that offers camera capture, a gallery pick or cancel. newInstance
 * puts a file name into the arguments, onCreate copies it into cameraFileName for callers to read
 * back, and onCreateView styles the window before building the three-button view. Each choice
 * starts a platform activity through the host activity and then closes the dialog. Results
 * therefore arrive in the activity's onActivityResult, with request code 1000 for the camera and
 * 2000 for the gallery.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.SelectPicUtils;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;

import java.io.File;

public class SelectPictureBoard extends AbsDialogFragment implements View.OnClickListener {
    private static final String BUNDLE_FILE = "file_name";

    private String cameraFileName;

    /**
     * Create the dialog through this factory, because onCreate reads the name from the arguments
     * and a bare constructor leaves them null.
     */
    public static SelectPictureBoard newInstance(String fileName) {
        SelectPictureBoard boardFragment = new SelectPictureBoard();
        Bundle args = new Bundle();
        args.putString(BUNDLE_FILE, fileName);
        boardFragment.setArguments(args);
        return boardFragment;
    }


    @Override
    protected View createContentView(LayoutInflater inflater) {
        View view = View.inflate(getActivity(), R.layout.dialog_chooseimage_complaint, null);
        Button btn_takePhoto = view.findViewById(R.id.takephoto_bt);
        btn_takePhoto.setOnClickListener(this);
        Button btn_cameraPho = view.findViewById(R.id.camera_bt);
        btn_cameraPho.setOnClickListener(this);
        Button btn_cancel = view.findViewById(R.id.cancel_bt);
        btn_cancel.setOnClickListener(this);
        return view;
    }

    /**
     * Returns the name passed to newInstance; openCamera writes to a file from
     * SelectPicUtils.createImageFile instead.
     */
    public String getCameraFileName() {
        return cameraFileName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.takephoto_bt://拍照
                // The intent starts before dismiss is called, while getActivity() still returns
                // the host.
                openCamera();
                dismiss();
                break;

            case R.id.camera_bt://相册
                openPhoto();
                dismiss();
                break;
            case R.id.cancel_bt://取消
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraFileName = getArguments().getString(BUNDLE_FILE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the window bottom-aligned, untitled, transparent and full width so the layout
        // reads as a sheet at the bottom of the screen; a tap outside cancels it.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams mLayoutParams = getDialog().getWindow().getAttributes();
        //设置dialog宽度为屏幕宽度，高度自适应
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.horizontalMargin = 0;
        getDialog().getWindow().setAttributes(mLayoutParams);
        return createContentView(inflater);
    }

    public void openCamera() {
        //指定开启系统相机的Action
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = SelectPicUtils.createImageFile();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getContext(), "com.zalbelia.homedoapp.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Started from the activity rather than the fragment, so the result goes to the activity's
        // onActivityResult under code 1000.
        getActivity().startActivityForResult(intent, 1000);
    }

    public void openPhoto() {
        //指定开启系统相册的Action
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The result reaches the activity's onActivityResult under code 2000, and the returned
        // intent's data holds the picked image's URI.
        getActivity().startActivityForResult(intent, 2000);
    }

}
