/*
 * Uploads one file through UploadFileUtils and forwards the returned url or the error message to
 * an UploadListener. The bridge listener is set once in the constructor and reads the listener
 * field only when a result arrives, so setUploadListener can be called any time before then. With
 * no listener, the result is dropped.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

import com.zalbelia.homedoapp.utils.UploadFileUtils;

/**
 * 上传一个本地文件，回调服务器返回的文件地址
 */
public class FileUploader {

    private final UploadFileUtils uploadFileUtils;
    private UploadListener listener;

    public FileUploader(Context context) {
        uploadFileUtils = new UploadFileUtils(context);
        uploadFileUtils.setUploadFileListener(new UploadFileUtils.UploadFileListener() {
            @Override
            public void onRequestFail(String errorMsg) {
                if (listener != null) {
                    listener.onFailed(errorMsg);
                }
            }

            @Override
            public void onRequestSuccess(String url) {
                if (listener != null) {
                    listener.onSuccess(url);
                }
            }
        });
    }

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * @param path    本地文件路径
     * @param fileDic 文件在服务器的目录
     */
    public void upload(String path, String fileDic) {
        uploadFileUtils.uploadFile(path, fileDic);
    }

    public interface UploadListener {
        void onSuccess(String response);

        void onFailed(String errMsg);
    }
}
