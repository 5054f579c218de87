/*
 * A bottom-anchored dialog that offers three buttons: one launches the camera to capture a photo,
 * one opens the gallery picker, and one just closes. The file name passed to newInstance travels
 * in the arguments bundle and is read back in onCreate, after which getCameraFileName returns it.
 * Both launches go through the hosting activity's startActivityForResult, with request code 1000
 * for the camera and 2000 for the gallery. The results therefore arrive in the activity, and the
 * dialog dismisses itself right after starting either one.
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
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.SelectPicUtils;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;

import java.io.File;

public class SelectCpsPictureBoard extends AbsDialogFragment implements View.OnClickListener{
    private static final String BUNDLE_FILE = "file_name";
    private String cameraFileName;

    public static SelectCpsPictureBoard newInstance(String fileName) {
        SelectCpsPictureBoard dialog = new SelectCpsPictureBoard();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_FILE,fileName);
        // Storing the name in the arguments keeps it across fragment re-creation, which the
        // framework restores from the bundle.
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        final View contentView = View.inflate(getActivity(), R.layout.dialog_chooseimage_complaint, null);
        Button takePhoto = (Button) contentView.findViewById(R.id.takephoto_bt);
        Button openCamera = (Button) contentView.findViewById(R.id.camera_bt);
        Button cancelBt = (Button)contentView.findViewById(R.id.cancel_bt);

        takePhoto.setOnClickListener(this);
        openCamera.setOnClickListener(this);
        cancelBt.setOnClickListener(this);
        return contentView;
    }

    public String getCameraFileName() {
        return cameraFileName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The takephoto_bt button starts camera capture and camera_bt starts the gallery pick.
            // Dismissing after each launch closes the sheet while the other screen is open.
            case R.id.takephoto_bt:
                openCamera();
                dismiss();
                break;
            case R.id.camera_bt:
                openPhoto();
                dismiss();
                break;
            case R.id.cancel_bt:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance must come from newInstance; with no arguments, getArguments returns null
        // and this line throws.
        cameraFileName = getArguments().getString(BUNDLE_FILE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Anchors the dialog at the bottom, removes the title bar and makes the window background
        // transparent so only the inflated layout shows. requestWindowFeature must run before
        // content is set, which is why it runs here before the view is returned.
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The dialog takes the full screen width and only the height of its content, with no
        // horizontal margin.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.horizontalMargin = 0;
        getDialog().getWindow().setAttributes(params);
        return createContentView(inflater);
    }

    public void  openCamera () {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = SelectPicUtils.createImageFile();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getContext(), "com.zalbelia.homedoapp.fileprovider", file) : Uri.fromFile(file));
        getActivity().startActivityForResult(intent,1000);
    }

    public void openPhoto()  {
        LogUtil.e("123123121", "11111");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The activity, not this fragment, starts the request, so the result goes to the
        // activity's onActivityResult with code 2000.
        getActivity().startActivityForResult(intent,2000);
    }
}
