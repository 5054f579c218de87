/*
 * Stand-in for the Aliyun short-video upload client (com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl).
 * The upload service is not here: each upload fails through the callback, and nothing goes to the
 * network.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {

    public VODSVideoUploadClientImpl(Context context) {
    }

    @Override
    public void init() {
    }

    @Override
    public void uploadWithVideoAndImg(VodSessionCreateInfo createInfo, VODSVideoUploadCallback callback) {
        // Fails at once through the callback; the real client uploads the video and image.
        callback.onUploadFailed(VODUploadClientImpl.CODE_NOT_AVAILABLE, "video upload is not available here");
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void cancel() {
    }
}
