/*
 * Stand-in for the Aliyun short-video upload client (com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient).
 */
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

public interface VODSVideoUploadClient {

    void init();

    void uploadWithVideoAndImg(VodSessionCreateInfo createInfo, VODSVideoUploadCallback callback);

    void pause();

    void resume();

    void cancel();
}
