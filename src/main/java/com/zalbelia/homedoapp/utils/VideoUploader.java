/*
 * Wraps two clients of the VOD upload SDK. startUpLoad2 drives a VODUploadClient with an upload
 * auth and address. startUpload drives a VODSVideoUploadClient with STS credentials and reports
 * progress to the given ProgressBar. cancelUpload, pauseUpload and resumeUpload act only on the
 * second client. Toasts and progress updates are posted through a main-looper Handler, so UI
 * changes run on the main thread whatever thread the SDK calls back on.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

/**
 * <p>
 * 阿里云视频点播上传工具类
 */
public class VideoUploader {
    private VODUploadClient uploader;
    private VODSVideoUploadClient uploadClient;

    private Context context;
    private ProgressBar progressBar;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoUploader(Context context, ProgressBar progressBar) {
        // Keeps the application context rather than the one passed in. Toasts are shown with it,
        // while the ProgressBar is still held directly.
        this.context = context.getApplicationContext();
        this.progressBar = progressBar;
        initUploadClient();
    }

    private void initUploadClient() {
        // uploader is only constructed here. Its init happens per call in startUpLoad2, because
        // init needs the callback that captures that call's auth and address.
        uploader = new VODUploadClientImpl(context);
        uploadClient = new VODSVideoUploadClientImpl(context);
        uploadClient.init();
    }

    private void resetProgress() {
        mainHandler.post(() -> progressBar.setProgress(0));
    }

    private void showToast(String message) {
        mainHandler.post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }

    // 取消上传
    public void cancelUpload() {
        if (uploadClient != null) {
            // Only cancel resets the bar to 0. Pause and resume leave the last progress showing.
            uploadClient.cancel();
            resetProgress();
        }
    }

    public void pauseUpload() {
        if (uploadClient != null) {
            uploadClient.pause();
        }
    }

    public void resumeUpload() {
        if (uploadClient != null) {
            uploadClient.resume();
        }
    }

    /**
     * 二次开发上传需要调用VODUploadClientImpl的 setUploadAuthAndAddress 方法将上传凭证和上传地址设置成功
     * @param videoPath
     */
    public void startUpLoad2(String title, String videoPath, String accessKeyId, String accessKeySecret, String secret, String upAuth, String upAddress) {

        // Apart from onUploadStarted, these callbacks only log. Nothing is shown to the user and
        // the ProgressBar is not touched on this path.
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info, VodUploadResult result) {
                super.onUploadSucceed(info, result);
                // 文件上传成功 可以获取videoId
                Log.d("wwwww", "onUploadSucceed ------------------ " + info.getFilePath());
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                Log.d("wwwww", "onfailed ------------------ " + info.getFilePath() + " " + code + " " + message);
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                Log.d("wwwww", "onProgress ------------------ " + info.getFilePath() + " " + uploadedSize + " " + totalSize);
            }

            @Override
            public void onUploadTokenExpired() {
                Log.d("wwwww", "onExpired ------------- ");
            }

            @Override
            public void onUploadRetry(String code, String message) {

            }

            @Override
            public void onUploadRetryResume() {

            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                /**
                 * 这里设置上传凭证和上传地址
                 */
                uploader.setUploadAuthAndAddress(uploadFileInfo, upAuth, upAddress);
            }
        };

        // Order matters: init registers the callback, addFile queues videoPath with its metadata,
        // and start begins the queue.
        uploader.init(callback);
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(title);
        vodInfo.setDesc("");
        vodInfo.setCateId(19);
        uploader.addFile(videoPath, vodInfo);

        // 直接调用开始上传
        uploader.start();

    }

    // 开始上传视频
    public void startUpload(String videoPath, String accessKeyId, String accessKeySecret, String securityToken) {
        // Allows 2 retries with 15000 ms connect and socket timeouts. The session built next has
        // an empty image path, so only the video is sent. Its expiry is the current epoch millis
        // plus 3600000, one hour ahead, passed as a decimal string.
        VodHttpClientConfig config = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)
                .setConnectionTimeout(15000)
                .setSocketTimeout(15000)
                .build();
        // 构建上传信息
        VodSessionCreateInfo createInfo = new VodSessionCreateInfo.Builder()
                .setImagePath("")
                .setVideoPath(videoPath)
                .setAccessKeyId(accessKeyId)
                .setAccessKeySecret(accessKeySecret)
                .setSecurityToken(securityToken)
                .setExpriedTime(String.valueOf(System.currentTimeMillis() + 3600000)) // 设置过期时间
                .setVodHttpClientConfig(config) // 可选配置
                .build();

        // uploadClient is created and initialised in initUploadClient, so it is ready for this call.
        uploadClient.uploadWithVideoAndImg(createInfo, new VODSVideoUploadCallback() {
            @Override
            public void onUploadSucceed(String videoId, String imageUrl) {
                showToast("上传成功！视频ID：" + videoId);
                // The bar is cleared after both success and failure, so it never stays at 100
                // after a finished upload.
                resetProgress();
            }

            @Override
            public void onUploadFailed(String code, String message) {
                showToast("上传失败：" + code + " - " + message);
                resetProgress();
            }

            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skips updates until a total size is known, which also avoids division by
                        // zero.
                        if (totalSize > 0) {
                            // Multiplies before dividing in long arithmetic so small fractions are
                            // not truncated to 0. For example 512 of 2048 bytes gives 51200 / 2048
                            // = 25.
                            int progress = (int) (uploadedSize * 100 / totalSize);
                            progressBar.setProgress(progress);
                        }
                    }
                });
            }

            @Override
            public void onSTSTokenExpried() {
                Log.d("TAG", "onSTSTokenExpried");
                // 刷新sts回调
                refreshSTSToken();
            }

            @Override
            public void onUploadRetry(String code, String message) {
                Log.d("TAG", "onUploadRetrycode" + code + "message" + message);

            }

            @Override
            public void onUploadRetryResume() {
                Log.d("TAG", "onUploadRetryResume");
            }
        });
    }

    private void refreshSTSToken() {
    }
}
