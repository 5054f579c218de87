/*
 * Shows the brand page from the "url" extra in a bridge WebView, with an image upload flow for the
 * page's file inputs. A file input stores a callback and opens a chooser popup. The image then
 * comes from the camera (request 1) or from a gallery pick (request 2) that is cropped (request
 * 3), and onActivityResult or handleCropResult answers the callback with a Uri or null. The
 * imagePath field, set by createImageFile, carries the output file from starting an activity to
 * reading its result. A title-bar button goes back to MainActivity, and default bridge messages
 * are also parsed into H5Bean.
 */
package com.zalbelia.homedoapp.home_page;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.h5_parse.H5WebViewClient;
import com.zalbelia.homedoapp.h5_parse.bridge.H5Bridge;
import com.zalbelia.homedoapp.h5_parse.bridge.H5BridgeHandler;
import com.zalbelia.homedoapp.h5_parse.bridge.H5CookieSync;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.home_page.photo.PhotoChooserPopup;
import com.zalbelia.homedoapp.home_page.photo.PhotoFileHelper;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.retrofit_http_library.base.HttpLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 原品牌馆页面
 * 
 */
public class OldBrandActivity extends TitleActivity {
	private BridgeWebView webView;
	ProgressBar progressBar;
	private LinearLayout noNetworkLayout;
	/**
	 * Pending callback from the single-Uri openFileChooser overloads; it is set to null after each
	 * answer.
	 */
	private ValueCallback<Uri> uploadMessage;
	/**
	 * Pending callback from onShowFileChooser; while it is non-null, further chooser requests get
	 * false.
	 */
	private ValueCallback<Uri[]> uploadMessageArray;
	/**
	 * 拍照弹层
	 */
	private PhotoChooserPopup photoPopup;

	/**
	 * 拍照文件路径
	 */
	private String imagePath;
	// 获得的图片文件名字
	private String imageFileName;
	/**
	 * Updates the progress bar and sends the page's file-input requests to the chooser popup.
	 */
	private WebChromeClient chromeClient = new WebChromeClient() {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			progressBar.setProgress(newProgress);
			super.onProgressChanged(view, newProgress);
			if (100 == newProgress) {
				progressBar.setVisibility(View.GONE);
			}
		}

		// 系统点击<input>中的控件时，执行的回调函数
		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			// Only stores the callback; this overload opens no popup.
			if (uploadMsg != null) {
				uploadMessage = uploadMsg;
			}
		}
		// 该重载不做处理
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		}
		@Override
		public void openFileChooser(ValueCallback<Uri> uploadMsg,
				String acceptType, String capture) {
			if (uploadMsg != null) {
				uploadMessage = uploadMsg;
				showPhotoPopup(R.layout.dialog_chooseimage, 1);
			}
		}
		// 系统点击<input>中的控件时，执行的回调函数
		@Override
		public boolean onShowFileChooser(WebView webView,
				ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
			// Returning true means this client takes valueCallback and will call it later through
			// one of the result paths.
			boolean isTaken = false;
			if (uploadMessageArray != null) {
				isTaken=false;
			}else{
				isTaken=true;
				uploadMessageArray = valueCallback;
				showPhotoPopup(R.layout.dialog_chooseimage, 1);
			}
			return isTaken;
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.initTitleActivity(savedInstanceState, R.layout.activity_brand);
		webView = (BridgeWebView) findViewById(R.id.webview);
		noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
		// The page name comes from a string resource here, not from the "title" extra used for the
		// title text.
		TitleBarUtil.setPageName(this, getResources().getString(R.string.barad));
		initWebView();

		LogUtil.debug("页面", "品牌馆");
	}

	@Override
	protected void initContent() {
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		setTitleText(title);
		initTitleButton();
	}

	/**
	 * 设置标题栏返回选择心功能版块按钮
	 */
	private void initTitleButton() {
		// The right title-bar button is inflated from its own layout and placed with
		// setRightView2.
		ImageView link = (ImageView) View.inflate(this, R.layout.view_title_right_img, null);
		link.setImageResource(R.drawable.return_home_page);
		link.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				// 返回选择心功能版块
				returnToChooseModule();
			}
		});
		setRightView2(link);
	}

	/**
	 * Messages on the default handler go both to H5BridgeHandler and to parseH5Bean; messages on
	 * "registerHDBridgeHandler" go only to H5BridgeHandler. This method also runs again when the
	 * network returns.
	 */
	private void initWebView() {
		String url = getIntent().getStringExtra("url");
		webView.setDefaultHandler(new com.github.lzyzsd.jsbridge.BridgeHandler() {
			@Override
			public void handler(String s, CallBackFunction function) {
				LogUtil.debug("TAG", s);
				H5BridgeHandler.getInstance().handle(s, OldBrandActivity.this);
				parseH5Bean(s);
			}
		});
		webView.registerHandler("registerHDBridgeHandler",
				new com.github.lzyzsd.jsbridge.BridgeHandler() {
					@Override
					public void handler(String s, CallBackFunction function) {
						H5BridgeHandler.getInstance().handle(s, OldBrandActivity.this);
					}
				});
		webView.setWebViewClient(new H5WebViewClient(webView, this));
		H5Bridge.getInstance(this).attach(webView);
		// Cookies are synced for the url before it is loaded.
		H5CookieSync.getInstance(this).sync(url);
		// 经由统计SDK加载页面
		if (!(webView instanceof View)) {
			webView.loadUrl(url);
		} else {
			VdsAgent.loadUrl((View) webView, url);
		}
		
		// The bar is assigned before the chrome client is attached, which reads it in
		// onProgressChanged.
		progressBar  = (ProgressBar)findViewById(R.id.pb);
		if (!(webView instanceof WebView)) {
			webView.setWebChromeClient(chromeClient);
		} else {
			VdsAgent.setWebChromeClient((WebView) webView, chromeClient);
		}
	}

	/**
	 * 返回选择心功能版块
	 */
	private void returnToChooseModule() {
		// finish() removes this page, so Back from MainActivity does not return here.
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void showOrHideNoNetWorkView(boolean network) {
		LogUtil.info("aaaa","----BrandActivity--"+network);
		if(network){
			noNetworkLayout.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			// When the network returns, handlers are registered again and the url is reloaded.
			initWebView();
		}else{
			noNetworkLayout.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
		}
	}

	/**
	 * 解析返回的H5Bean对象
	 *
	 * @param response
	 *            响应json
	 * @return H5Bean对象，解析失败时为null
	 */
	public H5Bean parseH5Bean(String response) {
		// Returns null when the response is null or when Gson throws while parsing; the default
		// handler ignores the returned value.
		H5Bean h5Bean = null;
		if (response != null) {
			try {
				HttpLog.e("3" + response.toString());
				h5Bean = new Gson().fromJson(response, H5Bean.class);
			} catch (Exception e) {
				HttpLog.e(e.getMessage());
				HttpLog.e("Gson Parse Error");
				e.printStackTrace();
			}
		}
		return h5Bean;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 1 is the camera writing to imagePath, 2 is a gallery pick, and 3 is the
		// crop started from case 2.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				PhotoFileHelper.addToGallery(this, imagePath);
				// 拍照后直接将图片回传给网页
				Uri[] uriArr = null;
				Uri uri = null;
				// The file at imagePath is the one handed to the camera in takePhoto; the page
				// gets its Uri only if the file exists.
				File imageFile = new File(imagePath);
				if (imageFile != null && imageFile.exists()) {
					uri = Uri.fromFile(imageFile);
					//发送广播
					Intent _intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri);
					sendBroadcast(_intent);
				}
				if (uploadMessage != null) {
					uploadMessage.onReceiveValue(uri);
					uploadMessage = null;
				}
				if (uploadMessageArray != null) {
					// A missing file gives the array callback null instead of an empty array.
					uriArr = uri == null ? null : new Uri[]{uri};
					uploadMessageArray.onReceiveValue(uriArr);
					uploadMessageArray = null;
				}

			} else {
				// A cancelled capture deletes the reserved file and answers null, which frees
				// onShowFileChooser to accept the next request.
				PhotoFileHelper.removeFile(imagePath);
				if (uploadMessage != null) {
					uploadMessage.onReceiveValue(null);
					uploadMessage = null;
				}
				if (uploadMessageArray != null) {
					uploadMessageArray.onReceiveValue(null);
					uploadMessageArray = null;
				}
			}
			break;
		case 2:
			if (intent != null) {
				// The picked image is cropped to a 150 by 150 square before anything is returned
				// to the page.
				cropImage(intent.getData(), 150);
			} else {
				if (uploadMessage != null) {
					uploadMessage.onReceiveValue(null);
					uploadMessage = null;
				}
				if (uploadMessageArray != null) {
					uploadMessageArray.onReceiveValue(null);
					uploadMessageArray = null;
				}
			}
			break;
		case 3:
			if (intent != null && intent.getExtras() != null) {
				// With no crop intent or no extras, the pending callbacks are answered with null.
				handleCropResult(intent);
			} else {
				if (uploadMessage != null) {
					uploadMessage.onReceiveValue(null);
					uploadMessage = null;
				}
				if (uploadMessageArray != null) {
					uploadMessageArray.onReceiveValue(null);
					uploadMessageArray = null;
				}
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, intent);

	}

	/**
	 * 弹出拍照选框
	 * @param layoutResID
	 * @param type
	 */
	private void showPhotoPopup(int layoutResID, int type) {
		if (photoPopup == null) {
			photoPopup = new PhotoChooserPopup(this, layoutResID, new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View view) {
					VdsAgent.onClick(this, view);
					// Take photo and gallery leave the callbacks pending for onActivityResult;
					// cancel answers both with null at once.
					switch (view.getId()) {
						case R.id.takephoto_bt://拍照
							photoPopup.dismiss();
							takePhoto();
							break;
						case R.id.camera_bt://手机
							photoPopup.dismiss();
							Intent i = new Intent(Intent.ACTION_PICK, null);
							i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
							startActivityForResult(i, 2);
							break;
						case R.id.cancel_bt://取消
							photoPopup.dismiss();
							photoPopup.dismiss();
							if (uploadMessage != null) {
								uploadMessage.onReceiveValue(null);
								uploadMessage = null;
							}
							if (uploadMessageArray != null) {
								uploadMessageArray.onReceiveValue(null);
								uploadMessageArray = null;
							}
							break;
						default:
							break;
					}
				}
			}, type);
			// Like Back, a tap outside does not close it; only a pick or cancel answers the page.
			photoPopup.setOutsideTouchable(false);
		}
		// Shown at the bottom of R.id.outer, through VdsAgent when the popup is a PopupWindow.
		PhotoChooserPopup    popupWindow =photoPopup;
		View parent = findViewById(R.id.outer);
		int gravity = Gravity.BOTTOM;
		int x = 0;
		int y = 0;
		if(!(popupWindow instanceof PopupWindow)) {
			popupWindow.showAtLocation(parent, gravity, x, y);
		} else {
			VdsAgent.showAtLocation((PopupWindow) popupWindow, parent, gravity, x, y);
		}
	}

	/**
	 * 调用照相机，照相
	 */
	private void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			// Creating the file sets imagePath before the camera starts, so case 1 knows where to
			// look.
			File photoFile = createImageFile();
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			startActivityForResult(intent, 1);
		} catch (IOException e) {
			e.printStackTrace();
		
		}
	}

	/**
	 * 创建照片文件
	 * @return
	 * @throws IOException
	 */
	@SuppressLint("SimpleDateFormat")
	private File createImageFile() throws IOException {
		// e.g. 20240131_093005 gives zalbelia_20240131_093005.png; files made within one second
		// collide.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		imageFileName = "zalbelia_" + timeStamp + ".png";
		File storageDir = PhotoFileHelper.getPhotoDir();
		File imageFile = new File(storageDir, imageFileName);
		// Overwrites the shared path, so only the newest camera or crop file is tracked.
		imagePath = imageFile.getAbsolutePath();
		return imageFile;
	}

	/**
	 * 裁剪图片方法实现
	 *
	 * @param uri
	 */
	private void cropImage(Uri uri, int size) {
		// 裁剪图片意图
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(uri, "image/*");
		cropIntent.putExtra("crop", "true");
		// 裁剪框的比例，1：1
		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);
		// 裁剪后输出图片的尺寸大小
		cropIntent.putExtra("outputX", size);
		cropIntent.putExtra("outputY", size);
		// The crop result carries the bitmap in extras under "data" instead of a file Uri.
		cropIntent.putExtra("return-data", true);
		startActivityForResult(cropIntent, 3);
	}

	/**
	 * 裁剪处理
	 * @param intent
	 */
	private void handleCropResult(Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras != null) {
			Uri uri = null;
			Bitmap bitmap = extras.getParcelable("data");
			File imageFile = null;
			if (bitmap != null) {
				// saveBitmap moves imagePath to a new file, so the File is built only after it
				// returns.
				saveBitmap(bitmap);
				imageFile = new File(imagePath);
			}
			// If no bitmap came back or saving failed, uri stays null and both callbacks get null.
			if (imageFile != null && imageFile.exists()) {
				uri = Uri.fromFile(imageFile);
				//发送广播
				Intent _intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
				sendBroadcast(_intent);
			}
			if (uploadMessage != null) {
				uploadMessage.onReceiveValue(uri);
				uploadMessage = null;
			}
			if (uploadMessageArray != null) {
				Uri[] uriArr = uri == null ? null : new Uri[]{uri};
				uploadMessageArray.onReceiveValue(uriArr);
				uploadMessageArray = null;
			}
		}
	}

	/**
	 * Saves the crop as PNG in a new timestamped file; the quality value does not affect PNG. IO
	 * errors are printed, not rethrown.
	 */
	public void saveBitmap(Bitmap bitmap) {
		LogUtil.info("ModifyInfoActivity", "保存图片");
		FileOutputStream fOut = null;
		try {
			File photoFile = createImageFile();
			if (photoFile.exists()) {
				photoFile.delete();
			}

			fOut = new FileOutputStream(photoFile);

			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
			fOut.flush();
			fOut.close();
			LogUtil.debug("ModifyInfoActivity", "已经保存");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onBackPressed() {
		//弹层显示时不响应返回键
		if (photoPopup != null) {
			// The popup can only be closed by its buttons, so Back does nothing while it shows.
			if (photoPopup.isShowing()) {
				return;
			}
		}
		super.onBackPressed();
	}
}
