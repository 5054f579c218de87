/*
 * Stand-in for the Aliyun VOD upload's video description (com.alibaba.sdk.android.vod.upload.model.VodInfo):
 * no upload happens here, so what it is given goes nowhere.
 */
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {

    /**
     * Setters keep nothing here, unlike the real class.
     */
    public void setTitle(String title) {
    }

    public void setDesc(String desc) {
    }

    public void setCateId(Integer cateId) {
    }
}
