/*
 * Handles the face-verification page's request to capture video. A WebChromeClient file-chooser
 * callback is routed here; this class records the pending WebView callback and starts the system
 * camera with a fixed request code. The activity later passes its result to
 * receiveH5FaceVerifyResult, which hands the video Uri to the callback. One process-wide instance
 * holds the pending callback between those two calls, so both calls must reach the same object and
 * happen in that order.
 */
package com.zalbelia.homedoapp.jsbridge;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * H5刷脸认证：网页要求录制视频时（accept为video/webank）调起系统录像，并把录好的视频交回网页
 */
public class WBH5FaceVerifySDK {
    /**
     * 录制视频的请求码
     */
    private static final int VIDEO_REQUEST = 0x11;
    private static final String ACCEPT_TYPE_VIDEO = "video/webank";

    /**
     * Lazily created inside a synchronized getter, so concurrent first calls still produce a
     * single instance.
     */
    private static WBH5FaceVerifySDK instance;
    /**
     * At most one pending callback per API path. A new request replaces the stored one, and
     * delivery clears it.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    private WBH5FaceVerifySDK() {
    }

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    /**
     * 刷脸页面需要的WebView设置
     */
    public void setWebViewSettings(WebView webView, Context context) {
        // A null WebView returns before any setting is touched.
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * 5.0以下：网页要求录制视频时调起录像，返回true表示已处理
     */
    public boolean recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        // Only the exact accept type matches. On a mismatch nothing is stored and false is
        // returned, so the caller can handle the chooser another way.
        if (ACCEPT_TYPE_VIDEO.equals(acceptType)) {
            mUploadMessage = uploadMsg;
            recordVideo(activity);
            return true;
        }
        return false;
    }

    /**
     * 5.0及以上：网页要求录制视频时调起录像，返回true表示已处理
     */
    @TargetApi(21)
    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                       WebChromeClient.FileChooserParams fileChooserParams) {
        String[] acceptTypes = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
        String url = webView == null ? null : webView.getUrl();
        if ((acceptTypes != null && acceptTypes.length > 0 && ACCEPT_TYPE_VIDEO.equals(acceptTypes[0]))
                || (url != null && url.startsWith("https://ida.webank.com/"))) {
            mUploadCallbackAboveL = filePathCallback;
            recordVideo(activity);
            return true;
        }
        return false;
    }

    private void recordVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1); // 前置摄像头
        activity.startActivityForResult(intent, VIDEO_REQUEST);
    }

    /**
     * 把录像结果交回网页，返回true表示是刷脸录像的结果
     */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        // A cancelled capture or a missing intent both become null. Passing null on is how the
        // WebView learns that nothing was chosen.
        Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
        // The API 21 callback takes priority. After delivery each callback is set to null so it is
        // never invoked twice.
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadCallbackAboveL = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
        // Returns true for any result with this request code, even when no callback was pending,
        // so the caller stops looking for another handler.
        return true;
    }
}
