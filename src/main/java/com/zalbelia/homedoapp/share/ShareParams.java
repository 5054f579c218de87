/*
 * Mutable carrier of share content, filled in by callers and read by the per-platform share code.
 * It does no validation or conversion itself. Every field stays null until set, except the default
 * image resource, which stays 0. Several image sources can be set at the same time (a remote URL,
 * a cached local path, a Bitmap and a resource id), and nothing here chooses between them.
 */
package com.zalbelia.homedoapp.share;

import android.graphics.Bitmap;

/**
 * 分享参数：标题、内容、链接、图片等，由各分享类转成第三方平台的参数
 */
public class ShareParams {
    /** 标题 */
    private String title;
    /** 内容 */
    private String content;
    /** 链接 */
    private String url;
    /** 网络图片地址 */
    private String imgUrl;
    /** 本地图片（图片缓存中的地址） */
    private String localImgPath;
    /** 图片数据 */
    private Bitmap imageData;
    /** 应用资源里的默认图片 */
    private int defaultLocalImage;
    /** 微信分享类型：1 按网页分享，其余按小程序分享 */
    private String wxShareType;
    /** 活动名称 */
    private String activityName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLocalImgPath() {
        return localImgPath;
    }

    public void setLocalImgPath(String localImgPath) {
        this.localImgPath = localImgPath;
    }

    public Bitmap getImageData() {
        return imageData;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    /**
     * Returns 0 when no default image was set, because that is the int field's default value.
     */
    public int getDefaultLocalImage() {
        return defaultLocalImage;
    }

    public void setDefaultLocalImage(int defaultLocalImage) {
        this.defaultLocalImage = defaultLocalImage;
    }

    /**
     * Kept as a string. Per the field note, "1" selects web-page sharing and any other value,
     * including null, selects mini-program sharing.
     */
    public String getWxShareType() {
        return wxShareType;
    }

    public void setWxShareType(String wxShareType) {
        this.wxShareType = wxShareType;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
