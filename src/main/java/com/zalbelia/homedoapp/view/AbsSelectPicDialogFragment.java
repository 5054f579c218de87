/*
 * Base class for bottom dialogs whose content view comes from subclasses through
 * createContentView. It can get a picture from the camera (request 1000) or the gallery (request
 * 2000). onActivityResult sends either result to ImageFileUtil.cropImage. A 3000 result is saved
 * to ImageFileUtil.imagePath and reported through notifyPicked to the callback. A cancel or an
 * unknown request code closes the dialog.
 */
package com.zalbelia.homedoapp.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.fragment.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;

import com.zalbelia.homedoapp.util.ImageFileUtil;
import com.zalbelia.homedoapp.utils.LogUtil;

public abstract class AbsSelectPicDialogFragment extends DialogFragment {
	public interface PicSelectCallback {
		void onPicked(DialogFragment fragment, String originPath, String uriPath);
	}
	
	private PicSelectCallback callback;
	
	private long createTime;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		createTime = System.currentTimeMillis();
	}
	
	private final String tempFileName = "tmpfile";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		// Must run before the dialog's window shows content, so it is done here, before the
		// subclass inflates its view.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(true);
		
		return createContentView(inflater);
	}

	protected abstract View createContentView(LayoutInflater inflater);
	
	@Override
	public void onStart() {
		super.onStart();
		
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
		
		// Makes the window as large as the screen and pins it to the bottom; subclasses that call
		// super.onStart first can resize it afterwards.
		p.width = dm.widthPixels;
		p.height = dm.heightPixels;
		p.gravity = Gravity.BOTTOM;
		getDialog().getWindow().setAttributes(p);     //设置生效
	}
	
	protected void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		
		// The camera writes to a file that ImageFileUtil creates; onActivityResult later rebuilds
		// that file's URI from ImageFileUtil.imagePath.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(ImageFileUtil.createImageFile()));
		startActivityForResult(intent, 1000);
		LogUtil.info("TAG", " openCamera:");
	}

	protected void openGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
		startActivityForResult(intent, 2000);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.info("TAG", "AbsSelectPicDialogFragment:onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		// A cancel closes the dialog before data is read.
		if (resultCode == Activity.RESULT_CANCELED) {
			dismiss();
			return;
		}
		else if (requestCode == 2000) {
			ImageFileUtil.createImageFile();
			ImageFileUtil.cropImage(this, data.getData(), ImageFileUtil.imagePath);
		}
		else if (requestCode == 1000) {
			// The camera wrote its photo to the file created in openCamera.
			Uri photoUri = Uri.fromFile(new File(ImageFileUtil.imagePath));
			ImageFileUtil.createImageFile();
			ImageFileUtil.cropImage(this, photoUri, ImageFileUtil.imagePath);
		}
		else if (requestCode == 3000){
			ImageFileUtil.saveCroppedImage(data, this.getActivity(), ImageFileUtil.imagePath);
			notifyPicked(ImageFileUtil.imagePath);
		}
		else {
			dismiss();
		}
	}
	
	/**
	 * Does nothing when no callback is set.
	 */
	private void notifyPicked(String picPath){
		LogUtil.debug("choose", "----originPath = " + picPath);				
		if(callback != null)	{
			callback.onPicked(this, picPath, "file://"+picPath);
		}
	}

	public void setCallback(PicSelectCallback callback) {
		this.callback = callback;
	}
}
