/*
 * Loads the page named by the "url" intent extra into a BridgeWebView and sends every bridge
 * message from the page, named or unnamed, to H5BridgeHandler. It also answers the page's file
 * inputs with a photo taken by the camera or picked from the gallery. A file request from the page
 * stores its ValueCallback in fileUploadCallback or fileUploadCallbacks and opens a popup. The
 * user then either takes a photo (request 1) or picks one (request 2), and a pick goes on to a
 * square crop (request 3). The results come back through onActivityResult or onCropResult, where
 * the pending callbacks get a file Uri or null and are then cleared. photoPath is state shared
 * along this route: createImageFile sets it and the result handlers read it. A "筛选" button in the
 * title bar opens OldBrandActivity.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.h5_parse.H5WebViewClient;
import com.zalbelia.homedoapp.h5_parse.parser.H5Bridge;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.h5_parse.parser.H5ActionParser;
import com.zalbelia.homedoapp.h5_parse.parser.H5CookieSync;
import com.zalbelia.homedoapp.home_page.photo.PhotoChooserPopup;
import com.zalbelia.homedoapp.home_page.photo.PhotoFileHelper;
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
 * 品牌馆
 */
public class BrandActivity extends TitleActivity {

    private LinearLayout noNetworkLayout;

    private BridgeWebView webView;

    /**
     * photoPath is the absolute path last built by createImageFile. It is set before the camera
     * starts and again by saveBitmap, and it is read by the request 1 branch and by onCropResult.
     */
    private String photoPath;
    private String photoFileName;
    /**
     * This is the pending single-Uri callback from the openFileChooser forms. Each branch that
     * answers it also nulls it, so the page gets at most one reply per request.
     */
    private ValueCallback<Uri> fileUploadCallback;
    /**
     * This is the pending array callback from onShowFileChooser. While it is non-null, a new
     * chooser request is refused.
     */
    private ValueCallback<Uri[]> fileUploadCallbacks;

    private TextView rightTextView;
    private PhotoChooserPopup chooserPopup;
    ProgressBar progressBar;
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            // Progress runs from 0 to 100, and the bar is hidden once it reaches 100.
            progressBar.setProgress(i);
            super.onProgressChanged(webView, i);
            if (100 == i) {
                progressBar.setVisibility(View.GONE);
            }
        }

        // The one-argument form only stores the callback. It does not open the chooser.
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            if (valueCallback != null) {
                fileUploadCallback = valueCallback;
            }
        }

        public void openFileChooser(ValueCallback valueCallback, String s) {
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
            if (valueCallback != null) {
                fileUploadCallback = valueCallback;
                showPhotoChooser(R.layout.dialog_chooseimage, 1);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning false while an earlier request is pending tells WebView that this client
            // will not answer the new callback. The earlier one stays pending.
            if (fileUploadCallbacks != null) {
                return false;
            }
            fileUploadCallbacks = valueCallback;
            showPhotoChooser(R.layout.dialog_chooseimage, 1);
            // Returning true commits this class to calling valueCallback later, with a Uri array
            // or null.
            return true;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.initTitleActivity(savedInstanceState, R.layout.activity_brand);
        webView = (BridgeWebView) findViewById(R.id.webview);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        initWebView();
        TitleBarUtil.setPageTitle(this, getResources().getString(R.string.barad));
        LogUtil.i("页面", "品牌馆");

    }

    @Override
    protected void initContent() {

        // The title comes from the launching intent's "title" extra.
        String title = getIntent().getStringExtra("title");
        setTitleText(title);
        initFilterMenu();
    }

    private void initFilterMenu() {
        // The view is inflated with no parent, so it only gets layout parameters once
        // setRightView2 attaches it.
        rightTextView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        setRightView2(rightTextView);
        rightTextView.setText("筛选");
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BrandActivity.this, OldBrandActivity.class);
                // A fixed JSON action whose value is the path "/Brand/?Port=app" (with its slashes
                // escaped) is passed through H5ActionParser. The URL handed to OldBrandActivity is
                // whatever value the parser returns.
                intent.putExtra("url", H5ActionParser.getInstance().parse("{\"value\":\"\\/Brand\\/?Port=app\",\"title\":\"品牌馆\",\"name\":\"brand\"}").getValue());
                intent.putExtra("title", "品牌馆");
                startActivity(intent);
            }
        });

    }


    private void initWebView() {
        String url = getIntent().getStringExtra("url");

        // Messages sent without a handler name go to H5BridgeHandler with this activity as
        // context. The CallBackFunction is not invoked, so the page gets no reply.
        webView.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                H5BridgeHandler.getInstance().handle(data, BrandActivity.this);
            }
        });
        // progressBar must be assigned before setWebChromeClient, because onProgressChanged
        // dereferences it as soon as loading reports progress.
        progressBar = (ProgressBar) findViewById(R.id.pb);
        webView.setWebChromeClient(webChromeClient);
        H5WebViewClient webViewClient = new H5WebViewClient(webView, this);
        webView.setWebViewClient(webViewClient);
        H5Bridge.getInstance(this).register(webView);
        // This named handler logs the raw data and routes it exactly like the default handler, so
        // both named and unnamed messages reach H5BridgeHandler.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                HttpLog.e("-----" + s);
                H5BridgeHandler.getInstance().handle(s, BrandActivity.this);
            }
        });
        // The sync runs before loadUrl, so whatever it sets is already in place for the first
        // request to that URL.
        H5CookieSync.getInstance(BrandActivity.this).sync(url);
        webView.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        File file;
        // The request codes match the launches: 1 in takePhoto, 2 in the gallery button, 3 in
        // cropImage.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // On success the photo at photoPath is added to the gallery and a media scan
                    // is broadcast for it, so it shows up in other apps.
                    PhotoFileHelper.addToGallery(this, photoPath);
                    file = new File(photoPath);
                    // If the camera wrote no file, uri stays null and the waiting callbacks
                    // receive null.
                    if (file.exists()) {
                        uri = Uri.fromFile(file);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(intent);
                    }

                    if (fileUploadCallback != null) {
                        fileUploadCallback.onReceiveValue(uri);
                        fileUploadCallback = null;
                    }
                    if (fileUploadCallbacks != null) {
                        // When there is no file, the array callback gets null rather than an empty
                        // array. The single-Uri callback gets the Uri or null directly.
                        Uri[] uris = uri == null ? null : new Uri[]{uri};
                        fileUploadCallbacks.onReceiveValue(uris);
                        fileUploadCallbacks = null;
                    }
                } else {
                    // When the camera is cancelled, the file reserved at photoPath is removed
                    // before both callbacks are answered with null.
                    PhotoFileHelper.removeFile(photoPath);
                    if (fileUploadCallback != null) {
                        fileUploadCallback.onReceiveValue(null);
                        fileUploadCallback = null;
                    }
                    if (fileUploadCallbacks != null) {
                        fileUploadCallbacks.onReceiveValue(null);
                        fileUploadCallbacks = null;
                    }
                }
                break;
            case 2:
                if (data != null) {
                    // A picked image is not returned yet. It goes to a 150 by 150 crop, and the
                    // callbacks stay pending until request 3 arrives.
                    cropImage(data.getData(), 150);
                } else {
                    if (fileUploadCallback != null) {
                        fileUploadCallback.onReceiveValue(null);
                        fileUploadCallback = null;
                    }
                    if (fileUploadCallbacks != null) {
                        fileUploadCallbacks.onReceiveValue(null);
                        fileUploadCallbacks = null;
                    }
                }
                // 裁剪图片
                break;
            // Request 3 is the crop result; with no data or no extras the pending callbacks are
            // answered with null.
            case 3:
                if (data != null && data.getExtras() != null) {
                    onCropResult(data);
                } else {
                    if (fileUploadCallback != null) {
                        fileUploadCallback.onReceiveValue(null);
                        fileUploadCallback = null;
                    }
                    if (fileUploadCallbacks != null) {
                        fileUploadCallbacks.onReceiveValue(null);
                        fileUploadCallbacks = null;
                    }
                }
                break;
            default:
                break;
        }
        // super is called after the local handling, so the base class still sees every request
        // code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showPhotoChooser(int layoutId, int popupType) {
        // The popup is built only once and then reused. After that, layoutId and popupType from
        // later calls have no effect.
        if (chooserPopup == null) {
            chooserPopup = new PhotoChooserPopup(this, layoutId, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.takephoto_bt:
                            // 拍照
                            chooserPopup.dismiss();
                            takePhoto();

                            break;
                        case R.id.cancel_bt:
                            chooserPopup.dismiss();

                            chooserPopup.dismiss();
                            // Cancel answers both callbacks with null, which releases the page's
                            // file input.
                            if (fileUploadCallback != null) {
                                fileUploadCallback.onReceiveValue(null);
                                fileUploadCallback = null;
                            }
                            if (fileUploadCallbacks != null) {
                                fileUploadCallbacks.onReceiveValue(null);
                                fileUploadCallbacks = null;
                            }
                            break;
                        case R.id.camera_bt:
                            chooserPopup.dismiss();
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "image/*");
                            startActivityForResult(intent, 2);

                            break;

                        default:
                            break;
                    }

                }
            }, popupType);
            // Like Back, a tap outside does not close it; only a pick or cancel answers the page.
            chooserPopup.setOutsideTouchable(false);

        }
        // Each call shows the same popup anchored to the bottom of the outer view.
        chooserPopup.showAtLocation((View) findViewById(R.id.outer), Gravity.BOTTOM, 0, 0);
    }

    private void takePhoto() {
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // The camera writes its full-size image to the file from createImageFile. If building
            // that file throws, only a stack trace is printed and no camera is started.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createImageFile()));
            startActivityForResult(cameraIntent, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SimpleDateFormat")
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        photoFileName = "zalbelia_" + timeStamp + ".png";

        // No file is created on disk here. Only the path is built, and photoPath and photoFileName
        // are updated as a side effect.
        File image = new File(PhotoFileHelper.getPhotoDir(), photoFileName);

        photoPath = image.getAbsolutePath();
        return image;
    }


    private void cropImage(Uri uri, int size) {
        // The extras ask the system crop action for a 1:1 crop of size by size pixels. return-data
        // set to true asks for the bitmap in the result extras under "data", which onCropResult
        // reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * 剪切图片返回
     */
    private void onCropResult(Intent data) {
        Uri uri = null;
        Bundle bundle = data.getExtras();
        File file;
        if (bundle != null) {
            // A missing "data" bitmap leaves photo null, and the code below then answers the
            // callbacks with null.
            Bitmap photo = bundle.getParcelable("data");
            if (photo != null) {
                saveBitmap(photo);
            }

            // photoPath now points to the file saveBitmap just created; if saving failed the file
            // may be missing and uri stays null, as it does when no bitmap was returned.
            file = photo != null ? new File(photoPath) : null;
            if (file != null && file.exists()) {
                uri = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(intent);
            }

            if (fileUploadCallback != null) {
                fileUploadCallback.onReceiveValue(uri);
                fileUploadCallback = null;
            }
            if (fileUploadCallbacks != null) {
                Uri[] uris = uri == null ? null : new Uri[]{uri};
                fileUploadCallbacks.onReceiveValue(uris);
                fileUploadCallbacks = null;
            }
        }
    }

    /**
     * createImageFile moves photoPath to a new timestamped file, which onCropResult then reads.
     * Errors are only printed, so callers detect a failed save by checking whether that file
     * exists.
     */
    public void saveBitmap(Bitmap photo) {
        LogUtil.d("ModifyInfoActivity", "保存图片");


        try {
            File file = createImageFile();
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 has no effect on the output.
            photo.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            LogUtil.i("ModifyInfoActivity", "已经保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the chooser popup is showing. The popup stays open and the pending
        // callbacks are left untouched.
        if (chooserPopup == null || !chooserPopup.isShowing()) {
            super.onBackPressed();
        }
    }


}
