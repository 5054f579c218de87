/*
 * Hosts the brand-hall filter web page in a BridgeWebView and answers its file-upload requests
 * with a photo taken by the camera or a gallery image cropped to a square. The web page's chooser
 * request stores its callback in fileCallback or fileCallbacks and shows a bottom popup; the pick
 * then runs through startActivityForResult with request code 1 (camera), 2 (gallery) or 3 (crop).
 * onActivityResult, handleCropResult or the popup's cancel button must hand the page a Uri or null
 * and then clear the stored callback, since a new chooser request is refused while fileCallbacks
 * is still set. photoPath is shared state: createImageFile sets it, and the result handlers later
 * read it.
 */
package com.zalbelia.homedoapp.home_page;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchActivity;
import com.zalbelia.homedoapp.h5_parse.H5WebViewClient;
import com.zalbelia.homedoapp.h5_parse.parser.H5Bridge;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.h5_parse.parser.H5CookieSync;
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
 * 品牌馆筛选
 */
public class SiftBrandActivity extends BaseActivity {

	/**
	 * Assigned in onAlreadyRegistered before the chrome client is attached, so onProgressChanged
	 * can use it.
	 */
	ProgressBar progressBar;

	private PhotoChooserPopup chooserPopup;

	/**
	 * Pending answers to the page's chooser request: the single-Uri form comes from the
	 * openFileChooser overloads and the array form from onShowFileChooser.
	 */
	private ValueCallback<Uri> fileCallback;
	private ValueCallback<Uri[]> fileCallbacks;

	/**
	 * Absolute path of the newest file from createImageFile; saveBitmap moves it to a fresh file.
	 */
	private String photoPath;

	private String photoName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before onLoginSuccess looks up views by id.
		setContentView(R.layout.activity_sift_brand);
		onLoginSuccess();
		TitleBarUtil.setTitle(this, "品牌馆筛选");
		LogUtil.debug("页面", "品牌馆筛选");
	}

	private void onLoginSuccess() {
		onBackRequested2();

		onAlreadyRegistered();
	}

	private void onBackRequested2() {
		ImageView home_bt = (ImageView) findViewById(R.id.home);
		home_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				startActivityOf(MainActivity.class);
			}
		});
		TextView searchFrameTv = (TextView) findViewById(R.id.search_frame_tv);
		searchFrameTv.setText(AccountManager.getInstance(this).getSearchHint());
		searchFrameTv.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				startActivityOf(NewSearchActivity.class);
			}
		});

		ImageView goback = (ImageView) findViewById(R.id.back_button);
		goback.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				finish();
			}
		});
	}

	/**
	 * Reads the page address from the "url" extra, wires bridge messages to H5BridgeHandler, syncs
	 * cookies for that address and then starts the load.
	 */
	private void onAlreadyRegistered() {
		String url = getIntent().getStringExtra("url");
		BridgeWebView webView = (BridgeWebView) findViewById(R.id.webview);
		// Handles bridge messages that name no registered handler; the raw data goes to
		// H5BridgeHandler with this activity.
		webView.setDefaultHandler(new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				parseH5Bean(data);
				H5BridgeHandler.getInstance().handle(data, SiftBrandActivity.this);
			}
		});
		webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				H5BridgeHandler.getInstance().handle(data, SiftBrandActivity.this);
			}
		});
		H5WebViewClient client = new H5WebViewClient(webView, this);
		webView.setWebViewClient(client);
		H5Bridge.getInstance(this).bind(webView);
		// Runs before the load call, so cookies for the address are synced before the page starts
		// loading.
		H5CookieSync.getInstance(this).sync(url);
		if (!(webView instanceof View)) {
			webView.loadUrl(url);
		} else {
			VdsAgent.loadUrl((View) webView, url);
		}
		progressBar = (ProgressBar) findViewById(R.id.pb);
		if (!(webView instanceof WebView)) {
			webView.setWebChromeClient(chromeClient);
		} else {
			VdsAgent.setWebChromeClient((WebView) webView, chromeClient);
		}

	}

	private void startActivityOf(Class clz) {
		Intent intent = new Intent(this, clz);
		startActivity(intent);
	}

	/**
	 * Returns null for null input, and also when Gson throws on malformed JSON, after logging the
	 * error.
	 */
	public H5Bean parseH5Bean(String vH5String) {
		H5Bean h5Bean = null;
		if (vH5String != null) {
			try {
				HttpLog.e("3" + vH5String.toString());
				Gson gson;
				gson = new Gson();
				h5Bean = gson.fromJson(vH5String, H5Bean.class);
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
		// 1 is the camera capture, 2 the gallery pick and 3 the crop of that pick.
		switch (requestCode) {
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				// photoPath is the file that createImageFile named before the camera started, so
				// the camera wrote its picture there.
				PhotoFileHelper.addToGallery(this, photoPath);
				Uri uri = null;
				File file = new File(photoPath);
				if (file.exists()) {
					uri = Uri.fromFile(file);
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
				}
				if (fileCallback != null) {
					fileCallback.onReceiveValue(uri);
					fileCallback = null;
				}
				if (fileCallbacks != null) {
					// The array form is answered with null rather than an empty array when the
					// file is missing.
					Uri[] datas = uri == null ? null : new Uri[] { uri };
					fileCallbacks.onReceiveValue(datas);
					fileCallbacks = null;
				}
			} else {
				// A cancelled or failed capture leaves no picture, so its file is removed and the
				// page receives null.
				PhotoFileHelper.removeFile(photoPath);
				if (fileCallback != null) {
					fileCallback.onReceiveValue(null);
					fileCallback = null;
				}
				if (fileCallbacks != null) {
					fileCallbacks.onReceiveValue(null);
					fileCallbacks = null;
				}
			}
			break;
		case 2:
			if (intent != null) {
				// The callbacks are left pending here; they are answered when the crop returns
				// under code 3.
				cropImage(intent.getData(), 150);
			} else {
				if (fileCallback != null) {
					fileCallback.onReceiveValue(null);
					fileCallback = null;
				}
				if (fileCallbacks != null) {
					fileCallbacks.onReceiveValue(null);
					fileCallbacks = null;
				}
			}
			break;
		case 3:
			if (intent != null) {
				// handleCropResult answers and clears the callbacks itself, so the null answers
				// below only run if it did not, for example when the intent or its extras are
				// null.
				handleCropResult(intent);
			}
			if (fileCallback != null) {
				fileCallback.onReceiveValue(null);
				fileCallback = null;
			}
			if (fileCallbacks != null) {
				fileCallbacks.onReceiveValue(null);
				fileCallbacks = null;
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * The popup is built once and reused; later calls only show it again at the bottom of the
	 * outer view.
	 */
	private void showImageChooser(int resLayout, int gravity) {
		if (chooserPopup == null) {
			chooserPopup = new PhotoChooserPopup(this, resLayout, new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					switch (v.getId()) {
					// takephoto_bt starts the camera capture and camera_bt opens the gallery
					// picker.
					case R.id.takephoto_bt:
						chooserPopup.dismiss();
						onResetSuccess();
						break;
					case R.id.camera_bt:
						chooserPopup.dismiss();
						Intent i = new Intent(Intent.ACTION_PICK, null);
						i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
						startActivityForResult(i, 2);
						break;
					case R.id.cancel_bt:
						chooserPopup.dismiss();
						chooserPopup.dismiss();
						// Answering null on cancel frees the page to open the chooser again.
						if (fileCallback != null) {
							fileCallback.onReceiveValue(null);
							fileCallback = null;
						}
						if (fileCallbacks != null) {
							fileCallbacks.onReceiveValue(null);
							fileCallbacks = null;
						}
						break;
					}
				}
			}, gravity);
			// Like Back, a tap outside does not close it; only a pick or cancel answers the page.
			chooserPopup.setOutsideTouchable(false);
		}
		PhotoChooserPopup popup = chooserPopup;
		View outer = findViewById(R.id.outer);
		if (!(popup instanceof PopupWindow)) {
			popup.showAtLocation(outer, Gravity.BOTTOM, 0, 0);
		} else {
			VdsAgent.showAtLocation((PopupWindow) popup, outer, Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * If the file cannot be created, the IOException is printed and no capture starts.
	 */
	private void onResetSuccess() {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		File photoFile = null;
		try {
			photoFile = createImageFile();
			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			startActivityForResult(takePictureIntent, 1);
		} catch (IOException e) {
			// Error occurred while creating the File
			e.printStackTrace();
		}
	}

	@SuppressLint("SimpleDateFormat")
	private File createImageFile() throws IOException {
		// Names have the form zalbelia_yyyyMMdd_HHmmss.png, so two calls in the same second give
		// the same file.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		photoName = "zalbelia_" + timeStamp + ".png";
		File image = new File(PhotoFileHelper.getPhotoDir(), photoName);

		photoPath = image.getAbsolutePath();
		return image;
	}

	/**
	 * Asks for a square crop of size by size pixels, 150 for gallery picks, with the bitmap
	 * returned in the result extras under "data".
	 */
	private void cropImage(Uri photoUri, int size) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(photoUri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	/**
	 * With a bitmap, saveBitmap writes it and moves photoPath to the new file, so the File made
	 * from photoPath afterwards is the saved crop. If saving failed, the file does not exist, uri
	 * stays null and the page receives null.
	 */
	private void handleCropResult(Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			Bitmap bitmap = bundle.getParcelable("data");
			File file = null;
			if (bitmap != null) {
				saveBitmap(bitmap);
				file = new File(photoPath);
			}
			Uri uri = null;
			if (file != null && file.exists()) {
				uri = Uri.fromFile(file);
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
			}
			if (fileCallback != null) {
				fileCallback.onReceiveValue(uri);
				fileCallback = null;
			}
			if (fileCallbacks != null) {
				Uri[] datas = uri == null ? null : new Uri[]{uri};
				fileCallbacks.onReceiveValue(datas);
				fileCallbacks = null;
			}
		}
	}

	public void saveBitmap(Bitmap bitmap) {
		LogUtil.info("ModifyInfoActivity", "保存图片");
		try {
			// This call points photoPath at a new file; an older file with the same name is
			// deleted first.
			File f = createImageFile();
			if (f.exists()) {
				f.delete();
			}
			FileOutputStream out = new FileOutputStream(f);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();
			LogUtil.debug("ModifyInfoActivity", "已经保存");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onBackPressed() {
		// While the chooser popup is showing, Back does nothing, so the pending page callback is
		// only answered by a pick or cancel.
		if (chooserPopup == null || !chooserPopup.isShowing()) {
			super.onBackPressed();
		}
	}

	/**
	 * This field initializer runs when the activity is constructed, so the client exists before
	 * onCreate attaches it.
	 */
	private WebChromeClient chromeClient = new WebChromeClient() {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			progressBar.setProgress(newProgress);
			super.onProgressChanged(view, newProgress);
			// At 100 the page has finished loading and the bar is hidden for good; it is never
			// shown again.
			if (newProgress == 100){
				progressBar.setVisibility(View.GONE);
			}
		}

		@SuppressWarnings("unused")
		public void openFileChooser(ValueCallback valueCallback, String acceptType) {
		}

		@SuppressWarnings("unused")
		public void openFileChooser(ValueCallback<Uri> valueCallback) {
			if (valueCallback != null) {
				fileCallback = valueCallback;
			}
		}

		// Returns true when this request will be answered later, and false when an earlier request
		// is still waiting in fileCallbacks.
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
				FileChooserParams fileChooserParams) {
			boolean state = true;
			if (fileCallbacks != null) {
				state = false;
			} else {
				fileCallbacks = filePathCallback;
				showImageChooser(R.layout.dialog_chooseimage, 1);
			}
			return state;
		}

		@SuppressWarnings("unused")
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			if (null != uploadMsg) {
				fileCallback = uploadMsg;
				showImageChooser(R.layout.dialog_chooseimage, 1);
			}
		}
	};

}
