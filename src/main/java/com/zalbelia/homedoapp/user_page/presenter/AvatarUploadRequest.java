/*
 * Uploads a local image as the user's avatar through UpdateAvaterRequest and passes the outcome to
 * one callback. The callback is read when the response arrives, so it should be set before upload;
 * with none set, the result is dropped. Each upload call builds a new request with its own
 * listener.
 */
package com.zalbelia.homedoapp.user_page.presenter;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.request.member.UpdateAvaterRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * 上传头像
 */
public class AvatarUploadRequest {

    private Context context;
    private AvatarUploadCallback callback;

    public AvatarUploadRequest(Context context) {
        this.context = context;
    }

    public void setCallback(AvatarUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * @param filePath 本地图片路径
     */
    public void upload(String filePath) {
        UpdateAvaterRequest request = new UpdateAvaterRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (callback != null) {
                    callback.onFailed(msg, code);
                }
            }
        });
        request.updateAvater(filePath);
    }

    public interface AvatarUploadCallback {
        /**
         * onSuccess is typed Object even though the request yields a StringResult, so the receiver
         * has to cast it back to read it.
         */
        void onSuccess(Object result);

        void onFailed(String msg, int errorCode);
    }
}
