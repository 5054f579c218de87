/*
 * Shows a bottom sheet that lets the user capture a new photo, choose one from the gallery, or
 * back out. onCreateView sets up the window and then calls createView, which points all three
 * buttons at onClick. Each branch ends in dismiss. The two launch methods start their activities
 * from the host activity, so that activity receives the results: request code 1000 for the camera
 * and 2000 for the picker.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.util.ImageFileUtil;

import java.io.File;

public class SelectPictureBoard extends AbsDialogFragment implements android.view.View.OnClickListener {

    private String fileName;

    public static SelectPictureBoard newInstance(String fileName) {
        SelectPictureBoard frag = new SelectPictureBoard();
        Bundle bundle = new Bundle();
        // Keeping the name in the arguments Bundle lets it survive the fragment being destroyed
        // and rebuilt.
        bundle.putString("file_name", fileName);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // This request must be made before the dialog gets its content view, and onCreateView runs
        // before that happens.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside the sheet cancels it, as the cancel button does.
        getDialog().setCanceledOnTouchOutside(true);// 让popup
        // 外部点击消失
        WindowManager.LayoutParams lp = getDialog().getWindow()
                .getAttributes();
        // Filling the width with a wrapped height and zero horizontal margin stretches the sheet
        // edge to edge at the bottom.
        lp.width = WindowManager.LayoutParams.FILL_PARENT; // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度
        lp.horizontalMargin = 0;
        getDialog().getWindow().setAttributes(lp);
        return createView(inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fileName = getArguments().getString("file_name");
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = View.inflate(getActivity(), R.layout.dialog_chooseimage_complaint, null);
        Button takePhoto = (Button)view.findViewById(R.id.takephoto_bt);
        takePhoto.setOnClickListener(this);
        Button pickImage = (Button)view.findViewById(R.id.camera_bt);
        pickImage.setOnClickListener(this);
        Button cancel = (Button)view.findViewById(R.id.cancel_bt);
        cancel.setOnClickListener(this);
        return view;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        // Sends the click to the GrowingIO agent, then dispatches on the button's id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.takephoto_bt:
                takePhoto();
                dismiss();
                break;
            case R.id.camera_bt:
                pickImage();
                dismiss();
                break;
            case R.id.cancel_bt:
                dismiss();
                break;
            // Any other view id is ignored, and the sheet stays open.
            default:
                break;
        }

    }

    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = ImageFileUtil.createImageFile();
        Uri uri = Uri.fromFile(file);
        // The camera saves the picture into this file's Uri, so the caller reads the image from
        // the file, not from the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        getActivity().startActivityForResult(intent, 1000);
    }

    public void pickImage() {
        // The selected image is returned as a content Uri in the data of the result Intent.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        getActivity().startActivityForResult(intent, 2000);
    }
}
