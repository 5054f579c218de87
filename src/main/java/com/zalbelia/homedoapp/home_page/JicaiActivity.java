/*
 * Shows an H5 page, taken from the "url" and "title" intent extras, in a bridge WebView and lets
 * the page's file inputs receive an image from the camera or the gallery. The chrome client stores
 * the page's pending file callback and opens a chooser popup. The popup either starts the camera
 * (request 1) or a gallery pick (request 2), and a picked image is passed on to a square crop
 * (request 3). onActivityResult and handleCropResult answer the stored callback with a file Uri or
 * null and then clear it. The imagePath field, set by createImageFile, links the camera or crop
 * output file to that answer, and an event-bus refresh event reloads the page.
 */
package com.zalbelia.homedoapp.home_page;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.callback.HomePageCallback;
import com.zalbelia.homedoapp.callback.event.EventBus;
import com.zalbelia.homedoapp.h5_parse.H5WebViewClient;
import com.zalbelia.homedoapp.h5_parse.bridge.H5Bridge;
import com.zalbelia.homedoapp.h5_parse.bridge.H5BridgeHandler;
import com.zalbelia.homedoapp.h5_parse.bridge.H5CookieSync;
import com.zalbelia.homedoapp.home_page.photo.PhotoChooserPopup;
import com.zalbelia.homedoapp.home_page.photo.PhotoFileHelper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 承载H5页面的活动，支持网页选择图片
 */
public class JicaiActivity extends TitleActivity implements HomePageCallback<Object> {
    private BridgeWebView webView;
    ProgressBar progressBar;
    private LinearLayout noNetworkLayout;
    /**
     * Pending callback from the single-Uri openFileChooser overloads; it is cleared after each
     * answer so a stale callback is never called twice.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser; while it is non-null, new chooser requests are
     * refused.
     */
    private ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Name of the last generated image file, set together with imagePath by createImageFile.
     */
    private String imageFileName;
    /**
     * Created on the first show and reused afterwards, so its click listener is bound only once.
     */
    private PhotoChooserPopup photoPopup;
    /**
     * Absolute path of the most recent file from createImageFile; the camera writes to it, and
     * handleCropResult reads the saved crop back from it.
     */
    private String imagePath;
    final String[] chooseItems = new String[]
            {
                    "拍照",
                    "从相册选取",
                    "取消"
            };
    AlertDialog.Builder dialogBuilder = null;

    /**
     * Reports load progress to the bar and turns the page's file-input requests into the photo
     * popup.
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
            // This overload only stores the callback and shows no popup.
            if (uploadMsg != null) {
                uploadMessage = uploadMsg;
            }
        }
        // 该重载不做处理
        public void openFileChooser(ValueCallback<Uri> uploadMsg,String acceptType) {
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
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that this client owns valueCallback and will call
            // it; false is returned while an earlier request is still waiting for its answer.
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
        LogUtil.debug("sfAct", "*************");
        // initTitleActivity sets the content layout, so the findViewById calls must come after it.
        super.initTitleActivity(savedInstanceState, R.layout.activity_jicai);
        // Paired with unregister in onDestroy, so onEvent only receives events while this activity
        // exists.
        EventBus.getInstance().register(this);
        webView = (BridgeWebView) findViewById(R.id.bridge_webview);
        noNetworkLayout= (LinearLayout) findViewById(R.id.layout_no_network);
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    protected void initContent() {

        // Known titles map to a TitleBarUtil page name or page key; any other title, including
        // null, only sets the title text.
        String title = getIntent().getStringExtra("title");
        if ("询价馆".equals(title)){
            TitleBarUtil.setPageName(this, "询价馆");

            LogUtil.debug("页面","询价馆");
        }else if ("议价馆".equals(title)){
            TitleBarUtil.setPageName(this, "议价馆");

            LogUtil.debug("页面","议价馆");
        }else if ("生意助手".equals(title)){
            TitleBarUtil.setPageName(this, "生意助手");

            LogUtil.debug("页面","生意助手");
        }else if ("河姆渡贵宾厅".equals(title)){
            TitleBarUtil.setPageKey(this, "PurchaseMore");

            LogUtil.debug("页面","河姆渡贵宾厅");
        }else if ("工程设计".equals(title)){
            TitleBarUtil.setPageKey(this, "GoodGoodsToJoin");
        }else if ("每日一品".equals(title)){
            TitleBarUtil.setPageKey(this, "OneDayOneProduct");
        }else if ("河姆渡手机端专享福利".equals(title)){
            TitleBarUtil.setPageKey(this, "TenPanicBuying");
        }else if ("伙拼馆".equals(title)){
            TitleBarUtil.setPageKey(this, "GangFight");
        }
        setTitleText(title);
    }

    /**
     * Both the default handler and "registerHDBridgeHandler" pass the page's message string to
     * H5BridgeHandler with this activity; neither calls the CallBackFunction. This method runs
     * again from showOrHideNoNetWorkView, which repeats registration, cookie sync and loading.
     */
    private void initWebView() {
        String url = getIntent().getStringExtra("url");
        webView.setDefaultHandler(new com.github.lzyzsd.jsbridge.BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                LogUtil.debug("TAG", s);
                H5BridgeHandler.getInstance().handle(s, JicaiActivity.this);
            }
        });
        webView.registerHandler("registerHDBridgeHandler", new com.github.lzyzsd.jsbridge.BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                H5BridgeHandler.getInstance().handle(s, JicaiActivity.this);
            }
        });
        webView.setWebViewClient(new H5WebViewClient(webView, this));
        H5Bridge.getInstance(this).attach(webView);
        // Cookies for the url are synced before the load starts, so the first request can carry
        // them.
        H5CookieSync.getInstance(this).sync(url);
        // 经由统计SDK加载页面
        if (!(webView instanceof View)) {
            webView.loadUrl(url);
        } else {
            VdsAgent.loadUrl((View) webView, url);
        }
        // The bar is looked up before the chrome client is attached, so onProgressChanged finds it
        // set.
        progressBar = (ProgressBar) findViewById(R.id.pb);
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(chromeClient);
        } else {
            VdsAgent.setWebChromeClient((WebView) webView, chromeClient);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onEvent(Object event, int what, int MSG_ID) {
        // Event code 2000 reloads the current page; all other codes are ignored.
        if (what == 2000) {//刷新
            if (webView != null) {
                webView.reload();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request codes: 1 is a camera capture into imagePath, 2 is a gallery pick, and 3 is the
        // crop of that pick.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    PhotoFileHelper.addToGallery(this, imagePath);
                    // 拍照后直接将图片回传给网页
                    Uri[] uriArr = null;
                    Uri uri = null;
                    // takePhoto told the camera to write to imagePath, so success is judged by the
                    // file existing there.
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
                        // A missing file gives a null array.
                        uriArr = uri == null ? null : new Uri[]{uri};
                        uploadMessageArray.onReceiveValue(uriArr);
                        uploadMessageArray = null;
                    }

                } else {
                    // On cancel or failure, the file reserved for the camera is removed and both
                    // callbacks are answered with null so the page can ask again.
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
                    // A picked image is not returned directly; it is sent to cropImage for a 150
                    // by 150 square and answered in case 3.
                    cropImage(intent.getData(), 150);
                } else {
                    // No result intent, as when the pick is cancelled, answers the page with null.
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
                    // If the crop returns no intent or no extras, the page is answered with null
                    // so onShowFileChooser does not keep refusing new requests.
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
                    // Each button dismisses the popup first; cancel answers both callbacks with
                    // null at once, while the other two leave the answer to onActivityResult.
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

        // The popup is shown at the bottom of the R.id.outer view; when it is a PopupWindow, the
        // call goes through VdsAgent.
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
            // createImageFile also sets imagePath, which case 1 of onActivityResult reads back
            // after the camera returns.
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
        // Second-resolution timestamp: e.g. 20240131_093005 gives zalbelia_20240131_093005.png, so
        // two files made within one second share a name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageFileName = "zalbelia_" + timeStamp + ".png";
        File storageDir = PhotoFileHelper.getPhotoDir();
        File imageFile = new File(storageDir, imageFileName);
        // This is a shared field, so each later call overwrites it and only the newest file is
        // tracked.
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
        // return-data asks the crop activity to put the bitmap in the result extras under "data",
        // which handleCropResult reads.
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
            // The cropped image arrives as a Bitmap in the extras, not as a file.
            Bitmap bitmap = extras.getParcelable("data");
            File imageFile = null;
            if (bitmap != null) {
                // saveBitmap calls createImageFile, which replaces imagePath, so the File has to
                // be built after saving.
                saveBitmap(bitmap);
                imageFile = new File(imagePath);
            }
            // If saving failed, the file may not exist and the page receives null.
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
     * Writes the bitmap as PNG to a new timestamped file; for PNG the quality value 90 is ignored.
     * Errors are only printed, and handleCropResult then finds no file and answers null.
     */
    public void saveBitmap(Bitmap bitmap) {
        LogUtil.info("ModifyInfoActivity", "保存图片");
        FileOutputStream fOut = null;
        try {
            File photoFile = createImageFile();
            // An existing file with the same name is deleted before the new one is written.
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
            // Back is ignored while the popup shows, so it closes only through one of its buttons.
            if (photoPopup.isShowing()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void showOrHideNoNetWorkView(boolean network) {
        LogUtil.info("aaaa","----JiCaiActivity--"+network);
        if(network){
            noNetworkLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // When the network returns, the whole web setup runs again and the url is reloaded.
            initWebView();
        }else{
            noNetworkLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }

}
