/*
 * Stand-in for the Aliyun VOD upload's result (com.alibaba.sdk.android.vod.upload.model.VodUploadResult):
 * no upload succeeds here, so it carries nothing.
 */
package com.alibaba.sdk.android.vod.upload.model;

public class VodUploadResult {
}
