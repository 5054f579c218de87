/*
 * Uploads images to the service directory with one FileSaveReturnRequest per path. Each success
 * stores the url in imageUrl and appends it to uploadedUrls before notifying both listener kinds.
 * A failure notifies them without its message or code. State lives as long as the uploader, so
 * reusing it keeps earlier urls.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

import com.zalbelia.homedoapp.net.http.upload.FileSaveReturnCmd;
import com.zalbelia.homedoapp.net.request.upload.FileSaveReturnRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 逐张上传图片：每传成功一张回调一次 onUploadSuccess，已传图片的地址在 getUploadedUrls 里
 */
public class ImageUploader {

    private final Context context;
    /**
     * Never cleared, so it collects every successful upload on this instance; failures add
     * nothing, so it can hold fewer urls than paths given. getUploadedUrls hands out this list
     * itself.
     */
    private final ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * Overwritten by each success, so after several uploads it holds the latest url.
     */
    private String imageUrl;
    private ImageUploadListener listener;
    private ImageUploadListener2 listener2;

    public ImageUploader(Context context) {
        this.context = context;
    }

    public void setListener(ImageUploadListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the same field as setListener. The ImageUploadListener2 overload sets a separate field,
     * and both are notified.
     */
    public void setUploadListener(ImageUploadListener listener) {
        this.listener = listener;
    }

    public void setUploadListener(ImageUploadListener2 listener) {
        this.listener2 = listener;
    }

    public ArrayList<String> getUploadedUrls() {
        return uploadedUrls;
    }

    /**
     * 单张上传后的图片地址
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void upload(List<String> paths) {
        uploadImages(paths);
    }

    public void uploadImages(List<String> paths) {
        if (paths == null) {
            return;
        }
        // Starts one request per path in list order; an empty list starts none.
        for (String path : paths) {
            request(path);
        }
    }

    public void upload(String path, Context context) {
        request(path);
    }

    private void request(String path) {
        FileSaveReturnRequest request = new FileSaveReturnRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String url) {
                imageUrl = url;
                uploadedUrls.add(url);
                if (listener != null) {
                    listener.onUploadSuccess();
                }
                if (listener2 != null) {
                    listener2.onUploadSuccess();
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (listener != null) {
                    listener.onUploadFailed();
                }
                if (listener2 != null) {
                    listener2.onUploadFailed();
                }
            }
        });
        // The path goes through UrlUtil.getPathFromUriPath before the request.
        request.requestFileSave(UrlUtil.getPathFromUriPath(path), FileSaveReturnCmd.FileDicType.service.name());
    }

    public interface ImageUploadListener {
        void onUploadSuccess();

        void onUploadFailed();
    }

    public interface ImageUploadListener2 {
        void onUploadSuccess();

        void onUploadFailed();
    }
}
