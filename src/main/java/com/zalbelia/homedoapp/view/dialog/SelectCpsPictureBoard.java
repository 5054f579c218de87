/*
 * Shows a sheet anchored to the bottom with three buttons: take a photo, pick an existing image,
 * or cancel. onCreateView sets up the dialog window and then hands off to createView, which routes
 * all three buttons to this fragment's onClick. Each choice closes the sheet. The two image
 * choices first launch another app through the host activity, so their results reach that
 * activity's onActivityResult, not this fragment. The camera result carries code 1000 and the
 * gallery result carries code 2000.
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
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ImageFileUtil;

import java.io.File;

public class SelectCpsPictureBoard extends AbsDialogFragment implements android.view.View.OnClickListener {

    private String fileName;

    public static SelectCpsPictureBoard newInstance(String fileName) {
        SelectCpsPictureBoard frag = new SelectCpsPictureBoard();
        Bundle bundle = new Bundle();
        // The file name travels in the arguments Bundle, so it is still there when the framework
        // recreates the fragment.
        bundle.putString("file_name", fileName);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The title feature is dropped here because feature requests must come before the dialog
        // receives its content view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);// 让popup
        // 外部点击消失
        WindowManager.LayoutParams lp = getDialog().getWindow()
                .getAttributes();
        // Full width with wrapped height keeps the sheet as a strip along the bottom edge.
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
        // Reports the tap to the GrowingIO agent before the tap is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.takephoto_bt:
                takePhoto();
                // The sheet closes right after the launch call. The result is not lost, because
                // the request was made through the activity.
                dismiss();
                break;
            case R.id.camera_bt:
                pickImage();
                dismiss();
                break;
            case R.id.cancel_bt:
                dismiss();
                break;
            default:
                break;
        }

    }

    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = ImageFileUtil.createImageFile();
        Uri uri = Uri.fromFile(file);
        // With EXTRA_OUTPUT, the camera app writes the full image to this file's Uri instead of
        // returning only a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        getActivity().startActivityForResult(intent, 1000);
    }

    public void pickImage() {
        LogUtil.debug("123123121", "11111");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chosen image comes back as a content Uri in the result Intent's data.
        getActivity().startActivityForResult(intent, 2000);
    }
}
