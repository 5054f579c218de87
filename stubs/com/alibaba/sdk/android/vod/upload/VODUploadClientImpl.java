/*
 * Stand-in for the Aliyun VOD upload client (com.alibaba.sdk.android.vod.upload.VODUploadClientImpl).
 * The upload service is not here: starting fails each added file through the callback, and nothing
 * goes to the network.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {

    /** Error code of an upload here: the upload service is not available. */
    public static final String CODE_NOT_AVAILABLE = "NotAvailable";

    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath));
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress) {
    }

    @Override
    public void start() {
        // Each queued file fails at once through the callback, then the queue empties; the real
        // client uploads them.
        for (UploadFileInfo file : files) {
            if (callback != null) {
                callback.onUploadFailed(file, CODE_NOT_AVAILABLE, "video upload is not available here");
            }
        }
        files.clear();
    }
}
